/*
 * Fills an account-choice item from three values. The insurance flag of the VehicleModel drives
 * imgInsuranceActive through visibleGone, carName is written to txtCarName, and carPlate goes
 * through DataBindingExt.vehiclePlateTxt to txtCarPlate. Each setter marks one bit in mDirtyFlags
 * and requests a rebind, and executeBindings clears the bits and refreshes only the matching
 * views. Bit 0x8, set by invalidateAll, is in every mask, so the pass after construction writes
 * all three.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evlavo.directinsurance.DataBindingExt;
import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

public class ItemAcountToChoseBindingImpl extends ItemAcountToChoseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // frame is located by its id and lands in slot 4, the last of the five slots that
        // mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills slots 0 to 4 from root.
     */
    public ItemAcountToChoseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Passes frame from slot 4, imgInsuranceActive from slot 3 and the two text views from slots 1
     * and 2. frame is never written by this binding and keeps its tag.
     */
    private ItemAcountToChoseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imgInsuranceActive.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCarName.setTag(null);
        this.txtCarPlate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x8, the bit that every mask in executeBindings contains.
     */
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

    /**
     * Returns false for an unknown id, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.carData == variableId) {
            setCarData((com.evlavo.directinsurance.network.models.coremodels.VehicleModel) variable);
        }
        else if (BR.carName == variableId) {
            setCarName((java.lang.String) variable);
        }
        else if (BR.carPlate == variableId) {
            setCarPlate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Uses bit 0x1 for carData, 0x2 for carName and 0x4 for carPlate; each setter stores the
     * value, marks its bit, notifies observers and then requests a rebind.
     */
    @Override
    public void setCarData(@Nullable com.evlavo.directinsurance.network.models.coremodels.VehicleModel CarData) {
        this.mCarData = CarData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carData);
        super.requestRebind();
    }
    @Override
    public void setCarName(@Nullable java.lang.String CarName) {
        this.mCarName = CarName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.carName);
        super.requestRebind();
    }
    @Override
    public void setCarPlate(@Nullable java.lang.String CarPlate) {
        this.mCarPlate = CarPlate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.carPlate);
        super.requestRebind();
    }

    /**
     * Always returns false, because no observable field is watched and the local field count is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so a value set during this pass triggers a new
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.directinsurance.network.models.coremodels.VehicleModel carData = mCarData;
        java.lang.String carName = mCarName;
        java.lang.String carPlate = mCarPlate;

        // Starts as false, so a null carData passes false to visibleGone.
        boolean boundViewInItemAcountToChoseCarDataGetIsInsuranceActive = false;

        // Runs only when carData changed or a full rebind is pending, so a change to the name or
        // plate leaves the insurance view untouched.
        if ((dirtyFlags & 0x9L) != 0) {
                if (carData != null) {
                    // read carData.isInsuranceActive
                    boundViewInItemAcountToChoseCarDataGetIsInsuranceActive = carData.isInsuranceActive();
                }

                DataBindingExt.visibleGone(imgInsuranceActive, boundViewInItemAcountToChoseCarDataGetIsInsuranceActive);
        }
        // 0xa is carName's bit 0x2 plus the full-rebind bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
                TextViewBindingAdapter.setText(this.txtCarName, carName);
        }
        // For example, after only setCarPlate("X"), dirtyFlags is 0x4. Then 0x4 & 0x9 and 0x4 &
        // 0xa are both 0, while 0x4 & 0xc is 0x4, so vehiclePlateTxt is the only call made.
        if ((dirtyFlags & 0xcL) != 0) {
                DataBindingExt.vehiclePlateTxt(txtCarPlate, carPlate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carData
        flag 1 (0x2L): carName
        flag 2 (0x4L): carPlate
        flag 3 (0x8L): null
    flag mapping end*/
}
