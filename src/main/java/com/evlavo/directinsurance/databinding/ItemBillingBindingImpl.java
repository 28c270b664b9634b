/*
 * Binding for item_billing that copies five strings into five TextViews. Each setter stores its
 * value, sets one bit in mDirtyFlags, notifies listeners and requests a rebind. executeBindings
 * then takes and clears the flags under the same lock and calls setText only for views whose own
 * bit, or the refresh bit 0x20, is set. The constructor finds the views with mapBindings and ends
 * with invalidateAll, so the first pass fills every bound view. distType and txtPriceType are held
 * in fields but never written.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

public class ItemBillingBindingImpl extends ItemBillingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expression, so they take slots 6 and 7. The bound
        // views fill slots 1 to 5 and the root is slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.distType, 6);
        sViewsWithIds.put(R.id.txtPriceType, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBillingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots from the layout, and the private constructor casts
        // each slot into a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBillingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor order, so slot 6 becomes distType and
        // slot 1 becomes txtDate. A wrong index would give a field the wrong view or fail the
        // cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings located these views through their tags; the tags are cleared once the views
        // are held in fields.
        this.mboundView0.setTag(null);
        this.txtDate.setTag(null);
        this.txtDist.setTag(null);
        this.txtDistExtra.setTag(null);
        this.txtPrice.setTag(null);
        this.txtPriceExtra.setTag(null);
        setRootTag(root);
        // Sets the refresh bit so the first executeBindings writes all five texts, including
        // nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is needed here, because every mask in executeBindings includes it, so
                // this one bit refreshes every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a bound view still has to be updated.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a BR id to its typed setter and returns false for ids this layout does not declare. A
     * value that is not a String fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.billingDist == variableId) {
            setBillingDist((String) variable);
        }
        else if (BR.billingPrice == variableId) {
            setBillingPrice((String) variable);
        }
        else if (BR.billingPriceExtra == variableId) {
            setBillingPriceExtra((String) variable);
        }
        else if (BR.billingDate == variableId) {
            setBillingDate((String) variable);
        }
        else if (BR.billingDistExtra == variableId) {
            setBillingDistExtra((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBillingDist(@Nullable String BillingDist) {
        this.mBillingDist = BillingDist;
        synchronized(this) {
            // Bit 0x1 comes from the flag map below. OR keeps bits that other setters set since
            // the last pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told before the rebind runs, and getBillingDist already returns the new
        // value at that point.
        notifyPropertyChanged(BR.billingDist);
        super.requestRebind();
    }
    @Override
    public void setBillingPrice(@Nullable String BillingPrice) {
        this.mBillingPrice = BillingPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.billingPrice);
        super.requestRebind();
    }
    @Override
    public void setBillingPriceExtra(@Nullable String BillingPriceExtra) {
        this.mBillingPriceExtra = BillingPriceExtra;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.billingPriceExtra);
        super.requestRebind();
    }
    @Override
    public void setBillingDate(@Nullable String BillingDate) {
        this.mBillingDate = BillingDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.billingDate);
        super.requestRebind();
    }
    @Override
    public void setBillingDistExtra(@Nullable String BillingDistExtra) {
        this.mBillingDistExtra = BillingDistExtra;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.billingDistExtra);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this never asks for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter that runs during this pass sets
        // its bit again and is handled on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String billingDist = mBillingDist;
        java.lang.String billingPrice = mBillingPrice;
        java.lang.String billingPriceExtra = mBillingPriceExtra;
        java.lang.String billingDate = mBillingDate;
        java.lang.String billingDistExtra = mBillingDistExtra;
        // 0x28 is the date bit 0x8 plus 0x20. After only setBillingDate the flags are 0x8, so only
        // this block runs: 0x8 ANDed with 0x21, 0x30, 0x22 or 0x24 is zero.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, billingDate);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDist, billingDist);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDistExtra, billingDistExtra);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, billingPrice);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPriceExtra, billingPriceExtra);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BillingDist
        flag 1 (0x2L): BillingPrice
        flag 2 (0x4L): BillingPriceExtra
        flag 3 (0x8L): BillingDate
        flag 4 (0x10L): BillingDistExtra
        flag 5 (0x20L): null
    flag mapping end*/
}
