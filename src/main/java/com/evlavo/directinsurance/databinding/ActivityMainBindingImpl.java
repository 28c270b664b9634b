/*
 * Concrete activity_main binding that stores the three flags and turns dialogEnabled into the
 * container's visibility. The constructor maps the layout into three slots, hands the drawer and
 * container to the superclass and marks a full rebind. Setting dialogEnabled marks its bit,
 * notifies observers and requests a rebind; executeBindings then applies the flag when that bit or
 * the full-rebind bit is set.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

/**
 * Dirty bits: 0x1 autoCloseDialog, 0x2 dialogCancelable, 0x4 dialogEnabled, 0x8 full rebind. Only
 * dialogEnabled is read by the layout (the dialog container's visibility); the other two are
 * stored for the activity to read.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container is not listed here yet still lands in slot 1; the constructor clears its
        // tag afterwards.
        sViewsWithIds.put(R.id.drawer, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evlavo.directinsurance.customViews.CustomDrawer) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.globalDialog.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, so the first pass applies dialogEnabled before any
                // setter runs, with its default false.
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
        boolean variableSet = true;
        if (BR.autoCloseDialog == variableId) {
            // Casting the Object to boolean unboxes it, so a null value throws
            // NullPointerException.
            setAutoCloseDialog((boolean) variable);
        }
        else if (BR.dialogCancelable == variableId) {
            setDialogCancelable((boolean) variable);
        }
        else if (BR.dialogEnabled == variableId) {
            setDialogEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAutoCloseDialog(boolean AutoCloseDialog) {
        // Stores only: no dirty bit, no notification and no rebind.
        this.mAutoCloseDialog = AutoCloseDialog;
    }
    @Override
    public void setDialogCancelable(boolean DialogCancelable) {
        this.mDialogCancelable = DialogCancelable;
    }
    @Override
    public void setDialogEnabled(boolean DialogEnabled) {
        this.mDialogEnabled = DialogEnabled;
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings pass apply the new value.
            mDirtyFlags |= 0x4L;
        }
        // Observers registered for BR.dialogEnabled hear of the change before the views update.
        notifyPropertyChanged(BR.dialogEnabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // marks a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean dialogEnabled = mDialogEnabled;

        // The container is shown on the next binding pass after the flag is set, not at once.
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc is 0x4 plus 0x8: flags 0x5 give 0x4 and apply the value, while 0x1 or 0x2
            // alone give 0 and leave the container as it is.
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.globalDialog, dialogEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
