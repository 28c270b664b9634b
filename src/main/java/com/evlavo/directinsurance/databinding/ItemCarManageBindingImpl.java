/*
 * Binding for item_car_manage that turns two strings, two booleans and an adapter into text,
 * visibility and list content. Setters store the value, set a bit in mDirtyFlags, notify listeners
 * and request a rebind. executeBindings then applies only the groups whose bit, or the refresh bit
 * 0x20, is set. canUpdateUsers controls three views together, and currCar controls four views, one
 * of them through its negation. The constructor ends with invalidateAll so that every bound view
 * is set once.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.adapters.ManageUserAdapter;

public class ItemCarManageBindingImpl extends ItemCarManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have ids but no binding expressions, so they take slots 10 to 13. They
        // are held in fields and never written by executeBindings.
        sViewsWithIds.put(R.id.imgEdit, 10);
        sViewsWithIds.put(R.id.imgInsuranceHolder, 11);
        sViewsWithIds.put(R.id.txtInsuranceMessage, 12);
        sViewsWithIds.put(R.id.bottomFiller, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCarManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots hold the root plus the thirteen views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemCarManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 13 becomes bottomFiller and slot 9 becomes btnAddSecUser. Each cast must match the
        // view's type in the layout, or construction fails.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        this.btnAddSecUser.setTag(null);
        this.imgMyCarHolderBkg.setTag(null);
        this.imgMyCarIcon.setTag(null);
        this.imgRemoveCar.setTag(null);
        this.lstSecUsers.setTag(null);
        // The root is kept only as a field; no binding writes to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.txtCarName.setTag(null);
        this.txtCarPlate.setTag(null);
        this.txtSecUsersListLabel.setTag(null);
        setRootTag(root);
        // Sets only the refresh bit, which all five masks in executeBindings include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Dispatches by BR id and returns false for unknown ids. The boolean casts need a Boolean:
     * null fails on unboxing with NullPointerException, and any other type fails with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.carName == variableId) {
            setCarName((String) variable);
        }
        else if (BR.canUpdateUsers == variableId) {
            setCanUpdateUsers((boolean) variable);
        }
        else if (BR.usersAdapter == variableId) {
            setUsersAdapter((com.evlavo.directinsurance.adapters.ManageUserAdapter) variable);
        }
        else if (BR.carPlate == variableId) {
            setCarPlate((String) variable);
        }
        else if (BR.currCar == variableId) {
            setCurrCar((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarName(@Nullable String CarName) {
        this.mCarName = CarName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carName);
        super.requestRebind();
    }
    @Override
    public void setCanUpdateUsers(boolean CanUpdateUsers) {
        this.mCanUpdateUsers = CanUpdateUsers;
        synchronized(this) {
            // Bit 0x2 is the one tested, with 0x20, by the visibility block for the user controls.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.canUpdateUsers);
        super.requestRebind();
    }
    @Override
    public void setUsersAdapter(@Nullable ManageUserAdapter UsersAdapter) {
        this.mUsersAdapter = UsersAdapter;
        synchronized(this) {
            // Bit 0x4 alone triggers setAdapter on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.usersAdapter);
        super.requestRebind();
    }
    @Override
    public void setCarPlate(@Nullable String CarPlate) {
        this.mCarPlate = CarPlate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.carPlate);
        super.requestRebind();
    }
    @Override
    public void setCurrCar(boolean CurrCar) {
        this.mCurrCar = CurrCar;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.currCar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing together means a setter that runs mid-pass sets its bit again for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carName = mCarName;
        boolean canUpdateUsers = mCanUpdateUsers;
        com.evlavo.directinsurance.adapters.ManageUserAdapter usersAdapter = mUsersAdapter;
        java.lang.String carPlate = mCarPlate;
        boolean currCar = mCurrCar;
        // currCarNot is computed under the same 0x30 mask that guards its use below, so the false
        // default is never applied to a view.
        boolean currCarNot = false;
        if ((dirtyFlags & 0x30L) != 0) {
            currCarNot = !currCar;
        }
        // 0x22 is the canUpdateUsers bit 0x2 or 0x20. The same flag goes to
        // DataBindingExt.visibleGone for the button, the list and the label.
        if ((dirtyFlags & 0x22L) != 0) {

            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.btnAddSecUser, canUpdateUsers);
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.lstSecUsers, canUpdateUsers);
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.txtSecUsersListLabel, canUpdateUsers);
        }
        // 0x30 is the currCar bit 0x10 or 0x20. When currCar is true, the background, the icon and
        // textView get true and imgRemoveCar gets false; when it is false, the values swap.
        if ((dirtyFlags & 0x30L) != 0) {

            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.imgMyCarHolderBkg, currCar);
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.imgMyCarIcon, currCar);
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.imgRemoveCar, currCarNot);
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.textView, currCar);
        }
        // 0x24 means setUsersAdapter was called or a full refresh is pending. The adapter is set
        // again even if it is the same object, and null is passed through unchanged.
        if ((dirtyFlags & 0x24L) != 0) {

            this.lstSecUsers.setAdapter(usersAdapter);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The texts are written only for their own bits, 0x1 here and 0x8 for the plate, or
            // for 0x20.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCarName, carName);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCarPlate, carPlate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CarName
        flag 1 (0x2L): CanUpdateUsers
        flag 2 (0x4L): UsersAdapter
        flag 3 (0x8L): CarPlate
        flag 4 (0x10L): CurrCar
        flag 5 (0x20L): null
    flag mapping end*/
}
