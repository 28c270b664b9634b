/*
 * Attaches the bindable click listener to the resend text view and to nothing else. The five code
 * fields, their images, the guidelines and the message texts are only located by id. The
 * constructor fills a 17-slot array, passes the casts to the base constructor in its parameter
 * order, and calls invalidateAll for the first pass. setListener and invalidateAll set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears the
 * bits, then sets the listener if either bit was set.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

/**
 * Dirty bits: 0x1 listener, 0x2 full rebind.
 */
public class FragmentEnterOtpBindingImpl extends FragmentEnterOtpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 16 follow this order: the guidelines at 2 to 4, the two message texts at 5
        // and 6, then each code field followed by its image, for example edtOtp3 at 11 and edtImg3
        // at 12.
        sViewsWithIds.put(R.id.leftGuideline, 2);
        sViewsWithIds.put(R.id.rightGuideline, 3);
        sViewsWithIds.put(R.id.fieldsGuideline, 4);
        sViewsWithIds.put(R.id.txtOtpStatusMessage, 5);
        sViewsWithIds.put(R.id.txtOtpUserMessage, 6);
        sViewsWithIds.put(R.id.edtOtp1, 7);
        sViewsWithIds.put(R.id.edtImg1, 8);
        sViewsWithIds.put(R.id.edtOtp2, 9);
        sViewsWithIds.put(R.id.edtImg2, 10);
        sViewsWithIds.put(R.id.edtOtp3, 11);
        sViewsWithIds.put(R.id.edtImg3, 12);
        sViewsWithIds.put(R.id.edtOtp4, 13);
        sViewsWithIds.put(R.id.edtImg4, 14);
        sViewsWithIds.put(R.id.edtOtp5, 15);
        sViewsWithIds.put(R.id.edtImg5, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEnterOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root at slot 0, the resend text at slot 1 and the fifteen
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentEnterOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the base constructor's, not the slot order. The five images (the even
        // slots 8 to 16) come first, then the five code fields (the odd slots 7 to 15), then
        // fieldsGuideline at slot 4 before the left guideline at 2 and the right one at 3.
        // Swapping two arguments of the same type still compiles but wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the resend text carry binding tags; the id-only views have none to
        // clear.
        this.txtSendOtpAgain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 with 0x2. Both bits lead to the same listener
                // assignment.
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
        boolean variableSet = true;
        // Any other id returns false, and a value that is not an OnClickListener fails the cast.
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
        // Written before the bit is set under the lock, so the next executeBindings reads this
        // value.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means that a setListener call made
            // during the pass raises a new bit and triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // Both 0x2 after construction and 0x1 after setListener pass the 0x3 mask. A null listener
        // removes the resend handler, and the code fields get no handler here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.txtSendOtpAgain.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
