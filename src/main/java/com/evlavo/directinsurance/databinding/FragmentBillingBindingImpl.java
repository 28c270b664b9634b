/*
 * Binds a vehicle name, a list adapter and a found-data flag to the views of the billing layout.
 * Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the same lock and updates only the views
 * whose bits are set. Bit 0x1 is the name, 0x2 the adapter and 0x4 the flag. Bit 0x8 marks every
 * value stale; invalidateAll sets it from the constructor, so the first pass applies all three
 * values.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

public class FragmentBillingBindingImpl extends FragmentBillingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are slots in the bindings array that mapBindings fills, and the private
        // constructor reads the same slots back: for example, actionBar comes from slot 6 and
        // imgBillingMsg from slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.centerGuideline, 5);
        sViewsWithIds.put(R.id.actionBar, 6);
        sViewsWithIds.put(R.id.vehiclesSpinnerBtnBg, 7);
        sViewsWithIds.put(R.id.imgBillingBkg, 8);
        sViewsWithIds.put(R.id.imgBillingMsg, 9);
        sViewsWithIds.put(R.id.txtAttentionMsg, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBillingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, covering slots 0 to 10 that the casts below
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11 , sIncludes, sViewsWithIds));
    }

    private FragmentBillingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which fits onFieldChange always returning
        // false; each cast takes its view from the slot the bindings array holds for it.
        super(bindingComponent, root, 0
            , (com.evlavo.directinsurance.customViews.CustomTopBar) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            );
        // bindings and mappings
        this.imgNoData.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtNoData.setTag(null);
        this.vehiclesSpinnerBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in each mask used in executeBindings (0xc, 0xa, 0x9), so the first
                // pass runs every block even if no setter was called.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell nothing was
        // applied; a null passed for foundData fails the cast to boolean with a
        // NullPointerException.
        boolean variableSet = true;
        if (BR.userCarName == variableId) {
            setUserCarName((java.lang.String) variable);
        }
        else if (BR.billingAdapter == variableId) {
            setBillingAdapter((com.evlavo.directinsurance.adapters.BillingAdapter) variable);
        }
        else if (BR.foundData == variableId) {
            setFoundData((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserCarName(@Nullable java.lang.String UserCarName) {
        this.mUserCarName = UserCarName;
        synchronized(this) {
            // The bit is ORed under the lock executeBindings uses to read and clear the flags, so
            // a change made during a pass survives for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userCarName);
        super.requestRebind();
    }
    public void setBillingAdapter(@Nullable com.evlavo.directinsurance.adapters.BillingAdapter BillingAdapter) {
        this.mBillingAdapter = BillingAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.billingAdapter);
        super.requestRebind();
    }
    public void setFoundData(boolean FoundData) {
        this.mFoundData = FoundData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.foundData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step; a setter running after this sets its bit
        // again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userCarName = mUserCarName;
        com.evlavo.directinsurance.adapters.BillingAdapter billingAdapter = mBillingAdapter;
        boolean foundData = mFoundData;
        boolean noData = false;

        // 0xc is the foundData bit plus the full-pass bit: after setFoundData(false) alone,
        // dirtyFlags is 0x4, noData becomes true and the block below runs.
        if ((dirtyFlags & 0xcL) != 0) {
            noData = !foundData;
        }
        // The list gets foundData while the empty-state image and text get its negation, so the
        // two sides always receive opposite values.
        if ((dirtyFlags & 0xcL) != 0) {
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.imgNoData, noData);
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.mboundView2, foundData);
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.txtNoData, noData);
        }
        // 0xa is the adapter bit or a full pass; the 0x9 check below is the name bit or a full
        // pass.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setAdapter(billingAdapter);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehiclesSpinnerBtn, userCarName);
        }
    }
}
