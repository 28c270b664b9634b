/*
 * Pushes the adapter, click listener and car name of the vehicle-choice dialog into its three
 * views. Setters store a value, OR in its dirty bit under the lock and request a rebind;
 * executeBindings takes and clears the bits and updates only the views whose variable changed,
 * with 0x8 covering all of them. The constructor locates the views with mapBindings and ends with
 * invalidateAll, so the first pass fills everything.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.BR;

/**
 * Dirty bits: 0x1 adapter, 0x2 listener, 0x4 userCarName, 0x8 full rebind.
 */
public class DialogChooseVehicleBindingImpl extends DialogChooseVehicleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogChooseVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, the name text and the list. No view is mapped by id, so all three are
        // found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogChooseVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The root and the name text have no public field in the base class, so this class keeps
        // its own references.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.vehiclesRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 alone because it covers every view; any earlier bits are dropped.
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
        // Returns false for any id other than adapter, listener or userCarName; a value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((com.evlavo.directinsurance.adapters.VehicleChosenAdapter) variable);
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

    @Override
    public void setAdapter(@Nullable com.evlavo.directinsurance.adapters.VehicleChosenAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setUserCarName(@Nullable java.lang.String UserCarName) {
        this.mUserCarName = UserCarName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userCarName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered with a local field count of 0, so there is nothing to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.directinsurance.adapters.VehicleChosenAdapter adapter = mAdapter;
        android.view.View.OnClickListener listener = mListener;
        java.lang.String userCarName = mUserCarName;

        // 0xa pairs the listener bit with the full-rebind bit; the root and the name text get the
        // same listener, null included.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setOnClickListener(listener);
            this.mboundView1.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc covers a userCarName change or a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userCarName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 covers an adapter change or a full rebind; a null adapter detaches whatever
            // adapter the list held.
            this.vehiclesRecyclerView.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): listener
        flag 2 (0x4L): userCarName
        flag 3 (0x8L): null
    flag mapping end*/
}
