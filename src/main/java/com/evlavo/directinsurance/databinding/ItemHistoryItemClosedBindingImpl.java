/*
 * Fills a closed trip row from five nullable strings: start and end time, start and end address,
 * and distance, each copied unformatted into its own text view. Each setter stores its value, ORs
 * in one dirty bit (0x1 start time, 0x2 end address, 0x4 start address, 0x8 distance, 0x10 end
 * time) and requests a rebind; invalidateAll uses 0x20. executeBindings snapshots and clears the
 * bits under the lock and writes only the views whose own bit or the 0x20 bit is set. Three image
 * views are looked up by id and handed to the superclass, but nothing here writes to them.
 */
package com.evlavo.directinsurance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

public class ItemHistoryItemClosedBindingImpl extends ItemHistoryItemClosedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without a binding expression are found by id and placed at array slots 6 to 8,
        // after the tagged views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.historyHolder, 6);
        sViewsWithIds.put(R.id.imgHistoryArrow, 7);
        sViewsWithIds.put(R.id.imgHistoryMore, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemHistoryItemClosedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 5 come from the layout's binding tags and 6 to 8 from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHistoryItemClosedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Only the tagged views have their tag cleared; the three image views found by id at slots
        // 6 to 8 are left as they are.
        this.txtTripDist.setTag(null);
        this.txtTripEndDate.setTag(null);
        this.txtTripStartDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is one bit above the five setter bits, so a fresh binding writes all five
                // texts on its first pass.
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false, and a non-String value for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // generated variable ids: 81 tripStartTime, 78 tripEndAddress, 80 tripStartAddress, 76 tripDist, 79 tripEndTime
        if (BR.tripStartTime == variableId) {
            setTripStartTime((java.lang.String) variable);
        }
        else if (BR.tripEndAddress == variableId) {
            setTripEndAddress((java.lang.String) variable);
        }
        else if (BR.tripStartAddress == variableId) {
            setTripStartAddress((java.lang.String) variable);
        }
        else if (BR.tripDist == variableId) {
            setTripDist((java.lang.String) variable);
        }
        else if (BR.tripEndTime == variableId) {
            setTripEndTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTripStartTime(@Nullable java.lang.String TripStartTime) {
        this.mTripStartTime = TripStartTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tripStartTime);
        super.requestRebind();
    }
    public void setTripEndAddress(@Nullable java.lang.String TripEndAddress) {
        this.mTripEndAddress = TripEndAddress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tripEndAddress);
        super.requestRebind();
    }
    public void setTripStartAddress(@Nullable java.lang.String TripStartAddress) {
        this.mTripStartAddress = TripStartAddress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tripStartAddress);
        super.requestRebind();
    }
    public void setTripDist(@Nullable java.lang.String TripDist) {
        this.mTripDist = TripDist;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tripDist);
        super.requestRebind();
    }
    public void setTripEndTime(@Nullable java.lang.String TripEndTime) {
        this.mTripEndTime = TripEndTime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tripEndTime);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tripStartTime = mTripStartTime;
        java.lang.String tripEndAddress = mTripEndAddress;
        java.lang.String tripStartAddress = mTripStartAddress;
        java.lang.String tripDist = mTripDist;
        java.lang.String tripEndTime = mTripEndTime;

        // Each mask pairs one variable bit with 0x20: 0x24 start address, 0x22 end address, 0x28
        // distance, 0x30 end time, 0x21 start time. Example: after only setTripEndTime, dirtyFlags
        // is 0x10, and only 0x30 & 0x10 is nonzero, so just txtTripEndDate changes.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tripStartAddress);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, tripEndAddress);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTripDist, tripDist);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTripEndDate, tripEndTime);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTripStartDate, tripStartTime);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any binding pass reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
