/*
 * Implements the manage-cars binding, whose one view write is the car list adapter. The adapter
 * setter sets bit 0x2 and requests a rebind, and executeBindings then installs that adapter on the
 * RecyclerView. The constructor maps the view tree into six slots and invalidates everything, so
 * the first pass also installs the adapter.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.adapters.ManageCarAdapter;

public class FragmentManageUsersCarsBindingImpl extends FragmentManageUsersCarsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are found by id; slot 0 is the root and slot 1 the list, both filled
        // through layout tags.
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.startGuideLine, 3);
        sViewsWithIds.put(R.id.endGuideLine, 4);
        sViewsWithIds.put(R.id.btnAddVehicle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits: 0x2 means the adapter changed and 0x4 means full invalidation; the all-ones start
     * value is replaced in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentManageUsersCarsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentManageUsersCarsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.evlavo.directinsurance.customViews.CustomTopBar) bindings[2]
            );
        this.lstCars.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask tested in executeBindings, so a full invalidation
                // reapplies the adapter.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false; a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.topBarTitle == variableId) {
            setTopBarTitle((String) variable);
        }
        else if (BR.carlistadapter == variableId) {
            setCarlistadapter((com.evlavo.directinsurance.adapters.ManageCarAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopBarTitle(@Nullable String TopBarTitle) {
        this.mTopBarTitle = TopBarTitle;
    }
    public void setCarlistadapter(@Nullable ManageCarAdapter Carlistadapter) {
        this.mCarlistadapter = Carlistadapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.carlistadapter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter running meanwhile queues
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.directinsurance.adapters.ManageCarAdapter carlistadapter = mCarlistadapter;

        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter goes to setAdapter as it is, so a null detaches any adapter the list
            // had.
            this.lstCars.setAdapter(carlistadapter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }
}
