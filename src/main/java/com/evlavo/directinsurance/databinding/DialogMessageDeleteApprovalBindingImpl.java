/*
 * Implements the delete-approval dialog binding. The listener, title and message setters set bits
 * 0x1, 0x2 and 0x4 in mDirtyFlags under the object lock and request a rebind. executeBindings
 * takes and clears those bits, computes the title text and two visibility flags, and writes only
 * the views whose inputs changed. invalidateAll sets 0x8, which every check in executeBindings
 * accepts, and the constructor calls it so the first pass writes all views.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.BR;

public class DialogMessageDeleteApprovalBindingImpl extends DialogMessageDeleteApprovalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public DialogMessageDeleteApprovalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root parentView and 1 to 7 are the other tagged views,
        // matched to the superclass arguments below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogMessageDeleteApprovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find each view.
        this.btnDialogCancel.setTag(null);
        this.btnDialogDone.setTag(null);
        this.frameView.setTag(null);
        this.imgCancel.setTag(null);
        this.imgErrorIcon.setTag(null);
        this.parentView.setTag(null);
        this.txtDialogMessage.setTag(null);
        this.txtDialogTitle.setTag(null);
        // Registers this binding on root, then marks everything dirty and schedules the first
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; the 0x8 bit alone passes the 0xe, 0x9 and 0xc
                // checks.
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
        // An id this layout does not declare returns false. A value of the wrong type fails its
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.errorTitle == variableId) {
            setErrorTitle((java.lang.String) variable);
        }
        else if (BR.errorMessage == variableId) {
            setErrorMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // The field is written outside the lock. The bit set under the lock is what tells
        // executeBindings to reread it.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setErrorTitle(@Nullable java.lang.String ErrorTitle) {
        this.mErrorTitle = ErrorTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorTitle);
        super.requestRebind();
    }
    @Override
    public void setErrorMessage(@Nullable java.lang.String ErrorMessage) {
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorMessage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter racing with this pass sets a new
        // bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        java.lang.String errorTitle = mErrorTitle;
        java.lang.String errorMessage = mErrorMessage;
        boolean errorTitleNotNull = false;
        boolean errorTitleNull = false;
        boolean errorMessageNotNull = false;
        boolean titleVisible = false;
        boolean messageVisible = false;
        java.lang.String titleText = null;

        // Bits 0x10/0x20, 0x40/0x80 and 0x100/0x200 record each null check's outcome in the local
        // copy only.
        if ((dirtyFlags & 0xeL) != 0) {
                    // read errorTitle != null
                    errorTitleNotNull = (errorTitle) != (null);
                    // read errorTitle == null
                    errorTitleNull = (errorTitle) == (null);
                    // read errorMessage != null
                    errorMessageNotNull = (errorMessage) != (null);

                if((dirtyFlags & 0xeL) != 0) {
                    if(errorTitleNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(errorTitleNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(errorMessageNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        // Example: title null and message "Remove this item?" give titleVisible true, titleText
        // equal to the message and messageVisible false. Both set gives all true with the title as
        // titleText. Both null gives both flags false and a null titleText.
        if ((dirtyFlags & 0xeL) != 0) {
                // read errorTitle != null ? true : errorMessage != null
                titleVisible = ((errorTitleNotNull) ? (true) : (errorMessageNotNull));
                // read errorTitle == null ? errorMessage : errorTitle
                titleText = ((errorTitleNull) ? (errorMessage) : (errorTitle));
                // read errorMessage != null ? errorTitle != null : false
                messageVisible = ((errorMessageNotNull) ? (errorTitleNotNull) : (false));
        }
        // 0x9 covers listener or full refresh. The one listener, null included, goes to all six
        // views, and the View argument of onClick tells which was tapped.
        if ((dirtyFlags & 0x9L) != 0) {
            this.btnDialogCancel.setOnClickListener(listener);
            this.btnDialogDone.setOnClickListener(listener);
            this.frameView.setOnClickListener(listener);
            this.imgCancel.setOnClickListener(listener);
            this.imgErrorIcon.setOnClickListener(listener);
            this.parentView.setOnClickListener(listener);
        }
        // 0xc covers message or full refresh. The message text is written even when messageVisible
        // is false.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDialogMessage, errorMessage);
        }
        // 0xe covers title, message or full refresh, since every derived value here depends on
        // both strings.
        if ((dirtyFlags & 0xeL) != 0) {
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.txtDialogMessage, messageVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDialogTitle, titleText);
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.txtDialogTitle, titleVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
