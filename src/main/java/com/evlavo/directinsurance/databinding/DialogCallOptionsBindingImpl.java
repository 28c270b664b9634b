/*
 * Implements the call-options dialog binding, whose only variable is a click listener. setListener
 * stores the listener, sets bit 0x1 and schedules a rebind. executeBindings then snapshots and
 * clears mDirtyFlags and gives the same listener to the root and seven child views. Bit 0x2 stands
 * for a full refresh, which the constructor requests through invalidateAll. The first pass
 * therefore sets listeners even before setListener is called, installing null.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

public class DialogCallOptionsBindingImpl extends DialogCallOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 11 go to views found by id that carry no expressions. Slots 0 to 7 hold the
        // root and the clickable views, which are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.endGuideLine, 8);
        sViewsWithIds.put(R.id.startGuideLine, 9);
        sViewsWithIds.put(R.id.topBarHolder, 10);
        sViewsWithIds.put(R.id.imgTopBarCallAction, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogCallOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 12-slot array, indexes 0 to 11, which the private constructor
        // casts into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogCallOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.Space) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags on the eight views that receive the listener, which mapBindings
        // found by tag.
        this.frameView.setTag(null);
        this.imgCustomerSupport.setTag(null);
        this.imgInsurance.setTag(null);
        this.imgTechSupport.setTag(null);
        // Slot 0 is the root ConstraintLayout, held privately so that it can receive the listener
        // too.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCustomerSupport.setTag(null);
        this.txtInsurance.setTag(null);
        this.txtTechSupport.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because the only mask tested, 0x3, includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has taken and cleared every set bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable id is the one generated in the BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id except the listener's. A value that is not an OnClickListener
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        // Bit 0x1 makes the next pass reassign the listener to all eight views. Passing null
        // removes their click listeners.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, which matches the local field count of 0 passed to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setListener call during this pass
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // Mask 0x3 means the listener changed or a full refresh is due. Both cases set the same
        // listener on every view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.frameView.setOnClickListener(listener);
            this.imgCustomerSupport.setOnClickListener(listener);
            this.imgInsurance.setOnClickListener(listener);
            this.imgTechSupport.setOnClickListener(listener);
            this.mboundView0.setOnClickListener(listener);
            this.txtCustomerSupport.setOnClickListener(listener);
            this.txtInsurance.setOnClickListener(listener);
            this.txtTechSupport.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
