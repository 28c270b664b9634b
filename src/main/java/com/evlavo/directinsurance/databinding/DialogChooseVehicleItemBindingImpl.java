/*
 * Fills a vehicle row from a VehicleItem: its name into one text view, its plate through
 * vehiclePlateTxt, and a selected or unselected drawable into the radio image. setVehicleItem
 * stores the item, marks bit 0x1 and requests a rebind; executeBindings then reads all three
 * properties from the item and rewrites all three views together. The item is not observed, so a
 * change made inside the same item object reaches the views only after setVehicleItem or
 * invalidateAll runs again.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

/**
 * Dirty bits: 0x1 vehicleItem, 0x2 full rebind. Bits 0x4 and 0x8 are set only on the local copy
 * in executeBindings.
 */
public class DialogChooseVehicleItemBindingImpl extends DialogChooseVehicleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // bottomLine is found by its id into slot 4; it gets no bound values and its tag is left
        // alone.
        sViewsWithIds.put(R.id.bottomLine, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogChooseVehicleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, name, plate and radio image come from binding tags, and bottomLine
        // comes from its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogChooseVehicleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.carNameTxt.setTag(null);
        this.carPlateTxt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone covers every view in the row.
                mDirtyFlags = 0x2L;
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
        // Any id other than vehicleItem returns false; a value that is not a VehicleItem throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.vehicleItem == variableId) {
            setVehicleItem((com.evlavo.directinsurance.adapters.VehicleChosenAdapter.VehicleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVehicleItem(@Nullable com.evlavo.directinsurance.adapters.VehicleChosenAdapter.VehicleItem VehicleItem) {
        this.mVehicleItem = VehicleItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vehicleItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 the item is not observed, so nothing calls this with a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once before the checks, so one pass uses a single item reference
        // throughout.
        com.evlavo.directinsurance.adapters.VehicleChosenAdapter.VehicleItem vehicleItem = mVehicleItem;
        java.lang.String vehicleItemName = null;
        java.lang.String vehicleItemPlate = null;
        boolean vehicleItemIsSelected = false;
        android.graphics.drawable.Drawable vehicleItemIsSelectedRadioBtnAndroidDrawableIcVehicleSelectedRadioBtnAndroidDrawableIcVehicleUnselected = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves name and plate null and isSelected false, so nulls are passed
                // on and the unselected drawable is chosen.
                if (vehicleItem != null) {
                    // read vehicleItem.name
                    vehicleItemName = vehicleItem.getName();
                    // read vehicleItem.plate
                    vehicleItemPlate = vehicleItem.getPlate();
                    // read vehicleItem.isSelected
                    vehicleItemIsSelected = vehicleItem.isSelected();
                }
            // Worked case: isSelected true sets 0x8 and loads ic_vehicle_selected; false, or a
            // null item, sets 0x4 and loads ic_vehicle_unselected. The drawable itself is chosen
            // from the boolean, not from these bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(vehicleItemIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read vehicleItem.isSelected ? @drawable/ic_vehicle_selected : @drawable/ic_vehicle_unselected
                vehicleItemIsSelectedRadioBtnAndroidDrawableIcVehicleSelectedRadioBtnAndroidDrawableIcVehicleUnselected = ((vehicleItemIsSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(radioBtn.getContext(), R.drawable.ic_vehicle_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(radioBtn.getContext(), R.drawable.ic_vehicle_unselected)));
        }
        // Any change rewrites all three views, since the item is one variable with no per-property
        // bits.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carNameTxt, vehicleItemName);
            com.evlavo.directinsurance.DataBindingExt.vehiclePlateTxt(this.carPlateTxt, vehicleItemPlate);
            // The drawable is loaded through AppCompatResources with radioBtn's own context, which
            // lets vector drawables inflate on older platform versions.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.radioBtn, vehicleItemIsSelectedRadioBtnAndroidDrawableIcVehicleSelectedRadioBtnAndroidDrawableIcVehicleUnselected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vehicleItem
        flag 1 (0x2L): null
        flag 2 (0x4L): vehicleItem.isSelected ? @drawable/ic_vehicle_selected : @drawable/ic_vehicle_unselected
        flag 3 (0x8L): vehicleItem.isSelected ? @drawable/ic_vehicle_selected : @drawable/ic_vehicle_unselected
    flag mapping end*/
}
