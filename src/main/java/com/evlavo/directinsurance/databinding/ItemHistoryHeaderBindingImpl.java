/*
 * Fills a day header row from three nullable strings: the day date shown as is, and a trip count
 * and a trip distance that are each passed as the argument to a string resource format. Each
 * setter stores its value, ORs in its own dirty bit (0x1 count, 0x2 distance, 0x4 date) and
 * requests a rebind, while invalidateAll sets bit 0x8. executeBindings snapshots and clears the
 * bits under the lock, then refreshes only the views whose own bit or the 0x8 bit is set. Setting
 * one variable therefore leaves the other two texts as they were.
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

public class ItemHistoryHeaderBindingImpl extends ItemHistoryHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemHistoryHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 and 2 go to the superclass as its two text views,
        // and 3 is the distance text kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHistoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtDayDate.setTag(null);
        this.txtTripCount.setTag(null);
        setRootTag(root);
        // Ends construction with the 0x8 full-invalidate bit, so the first pass fills every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids are checked in turn; the first match wins, and any other id returns false without
        // changing state.
        boolean variableSet = true;
        // generated variable ids: 75 tripCount, 76 tripDist, 30 dayDate
        if (BR.tripCount == variableId) {
            setTripCount((java.lang.String) variable);
        }
        else if (BR.tripDist == variableId) {
            setTripDist((java.lang.String) variable);
        }
        else if (BR.dayDate == variableId) {
            setDayDate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTripCount(@Nullable java.lang.String TripCount) {
        this.mTripCount = TripCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tripCount);
        super.requestRebind();
    }
    public void setTripDist(@Nullable java.lang.String TripDist) {
        this.mTripDist = TripDist;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tripDist);
        super.requestRebind();
    }
    public void setDayDate(@Nullable java.lang.String DayDate) {
        this.mDayDate = DayDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dayDate);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the 0 passed to super), so there is no field change to
     * react to.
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
        java.lang.String tripCount = mTripCount;
        java.lang.String tripDist = mTripDist;
        java.lang.String dayDate = mDayDate;
        java.lang.String tripDistMboundView3AndroidStringHistoryListKmFormatTripDist = null;
        java.lang.String tripCountTxtTripCountAndroidStringHistoryListTripFormatTripCount = null;

        // Mask 0x9 is tripCount (0x1) or full invalidate (0x8). Example: after only setTripDist,
        // dirtyFlags is 0x2, so 0x2 & 0x9 is 0 and this format is skipped, leaving txtTripCount
        // with its old text, while 0x2 & 0xa is 0x2 and the distance text is rebuilt.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read @{@string/history_list_trip_format(tripCount)}
                    tripCountTxtTripCountAndroidStringHistoryListTripFormatTripCount = txtTripCount.getResources().getString(R.string.history_list_trip_format, tripCount);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                    // read @{@string/history_list_km_format(tripDist)}
                    tripDistMboundView3AndroidStringHistoryListKmFormatTripDist = mboundView3.getResources().getString(R.string.history_list_km_format, tripDist);
        }
        // The write reuses the 0xa mask of the read above, so the formatted string is only written
        // in passes where it was just built, never as its null default.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tripDistMboundView3AndroidStringHistoryListKmFormatTripDist);
        }
        // Mask 0xc is dayDate (0x4) or full invalidate; the raw string goes in unformatted.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDayDate, dayDate);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTripCount, tripCountTxtTripCountAndroidStringHistoryListTripFormatTripCount);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
