/*
 * Keeps the views of the history layout in step with six values. Each setter stores its value,
 * raises its own dirty bit under the object lock, announces the property change and asks for a
 * rebind. The later executeBindings pass takes and clears all bits at once and updates only the
 * views whose mask meets a raised bit, so several setter calls before one pass cost a single
 * update. The constructor finds the views once through mapBindings and starts with the full-rebind
 * bit, so the first pass writes every bound view.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

/**
 * Dirty bits: 0x1 foundData, 0x2 monthName, 0x4 historyListAdapter, 0x8 currDate, 0x10 listener,
 * 0x20 userCarName, 0x40 full rebind.
 */
public class FragmentHistoryBindingImpl extends FragmentHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reached by id take slots 6 to 9, while slots 0 to 5 come from the layout's binding
        // tags. The array size of 10 passed to mapBindings must cover slot 9.
        sViewsWithIds.put(R.id.actionBar, 6);
        sViewsWithIds.put(R.id.calendarLayout, 7);
        sViewsWithIds.put(R.id.calendarView, 8);
        sViewsWithIds.put(R.id.calendarContentView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the base constructor's parameters, not the slot numbers,
        // so slot 9 goes second and slot 5 fifth. A swap between views of the same type would
        // still compile. The local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.evlavo.directinsurance.customViews.CustomTopBar) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.haibin.calendarview.CalendarLayout) bindings[7]
            , (com.haibin.calendarview.CalendarView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Views found through their layout tags have the tag cleared once mapped, each of slots 0
        // to 5 in turn. setRootTag then marks the root so that a later bind on the same root finds
        // this binding.
        this.lstHistory.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.monthPicker.setTag(null);
        setRootTag(root);
        // This runs last, after every view field is assigned, because the pass it schedules reads
        // them all.
        invalidateAll();
    }

    /**
     * The flags are replaced, not ORed, with the full-rebind bit 0x40. Every mask in
     * executeBindings includes 0x40, so the next pass rewrites all six bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    /**
     * Routes a value by its BR id to the typed setter, and returns false when this layout has no
     * such variable. A null foundData fails on unboxing with NullPointerException, and a value of
     * the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.foundData == variableId) {
            setFoundData((boolean) variable);
        }
        else if (BR.monthName == variableId) {
            setMonthName((java.lang.String) variable);
        }
        else if (BR.historyListAdapter == variableId) {
            setHistoryListAdapter((com.evlavo.directinsurance.adapters.SafetyTripHistoryAdapter) variable);
        }
        else if (BR.currDate == variableId) {
            setCurrDate((java.lang.String) variable);
        }
        else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.userCarName == variableId) {
            setUserCarName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value before raising its bit, so a pass that sees the bit also sees
     * the value. For example, setFoundData alone leaves flags at 0x1, which meets only the
     * visibility mask 0x41.
     */
    @Override
    public void setFoundData(boolean FoundData) {
        this.mFoundData = FoundData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.foundData);
        super.requestRebind();
    }
    @Override
    public void setMonthName(@Nullable java.lang.String MonthName) {
        this.mMonthName = MonthName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.monthName);
        super.requestRebind();
    }
    @Override
    public void setHistoryListAdapter(@Nullable com.evlavo.directinsurance.adapters.SafetyTripHistoryAdapter HistoryListAdapter) {
        this.mHistoryListAdapter = HistoryListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.historyListAdapter);
        super.requestRebind();
    }
    @Override
    public void setCurrDate(@Nullable java.lang.String CurrDate) {
        this.mCurrDate = CurrDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.currDate);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setUserCarName(@Nullable java.lang.String UserCarName) {
        this.mUserCarName = UserCarName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.userCarName);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are taken and zeroed under the lock, so a setter that runs during this pass raises
     * its bit for the next pass instead of having it wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so one pass uses one value per variable even if a
        // setter changes it meanwhile.
        boolean foundData = mFoundData;
        java.lang.String monthName = mMonthName;
        com.evlavo.directinsurance.adapters.SafetyTripHistoryAdapter historyListAdapter = mHistoryListAdapter;
        java.lang.String currDate = mCurrDate;
        android.view.View.OnClickListener listener = mListener;
        java.lang.String userCarName = mUserCarName;
        boolean noData = false;

        // Example: with foundData false and flags 0x1, noData becomes true, so lstHistory gets
        // false and both message texts get true. Outside this mask noData keeps its default of
        // false, but nothing reads it there.
        if ((dirtyFlags & 0x41L) != 0) {
                // read !foundData
                noData = !foundData;
        }
        // The list and the empty-day texts always get opposite visibility from the same flag, so
        // an adapter left from an earlier day is hidden while a day has no trips.
        if ((dirtyFlags & 0x41L) != 0) {
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.lstHistory, foundData);
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.mboundView3, noData);
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.mboundView4, noData);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.lstHistory.setAdapter(historyListAdapter);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userCarName);
        }
        // mboundView3 takes both this text and the noData visibility. setCurrDate alone gives
        // flags 0x8, which meets only this mask, so the list and its visibility are left as they
        // were.
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, currDate);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // monthPicker gets both this listener and the monthName text below. A null listener
            // removes its click handling.
            this.monthPicker.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthPicker, monthName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
