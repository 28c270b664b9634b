/*
 * Fills in the error dialog layout. It keeps a click listener, a title and a message, records each
 * change as a bit in mDirtyFlags, and applies pending changes to the views in executeBindings.
 * Each setter stores its value, sets its bit under the object lock, notifies property observers
 * and asks for a rebind. executeBindings later takes and clears the bits, then touches only the
 * views whose inputs changed. The constructor calls invalidateAll so the first pass writes every
 * view. Bit 0x1 is the listener, 0x2 the title, 0x4 the message and 0x8 a full refresh.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.BR;

public class DialogErrorMessageBindingImpl extends DialogErrorMessageBinding  {

    /**
     * Both lookup tables are null: there are no included layouts and no views referenced only by
     * id, so mapBindings finds just the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogErrorMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 7-slot array. Index 0 is the root ConstraintLayout
        // and 1 to 6 are the child views handed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogErrorMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to locate each view.
        this.btnDialogDone.setTag(null);
        this.frameView.setTag(null);
        this.imgCancel.setTag(null);
        this.imgErrorIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDialogMessage.setTag(null);
        this.txtDialogTitle.setTag(null);
        // Attaches this binding to root so it can be found from the view later. invalidateAll then
        // marks everything dirty and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The 0x8 bit alone passes the 0xe, 0x9 and 0xc
                // checks in executeBindings, so earlier per-variable bits are not needed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not declare returns false. A value of the wrong type makes the
        // cast throw ClassCastException.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step. A setter running during the pass then
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        java.lang.String errorTitle = mErrorTitle;
        java.lang.String errorMessage = mErrorMessage;
        boolean errorTitleNull = false;
        boolean errorMessageNotNull = false;
        boolean errorTitleNotNull = false;
        boolean messageVisible = false;
        java.lang.String titleText = null;

        // 0xe covers title, message or full refresh. Bits 0x10/0x20 record whether the title is
        // non-null or null, and 0x40/0x80 whether the message is null or non-null, in the local
        // copy only.
        if ((dirtyFlags & 0xeL) != 0) {
                    // read errorTitle == null
                    errorTitleNull = (errorTitle) == (null);
                    // read errorMessage != null
                    errorMessageNotNull = (errorMessage) != (null);

                if((dirtyFlags & 0xeL) != 0) {
                    if(errorTitleNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(errorMessageNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // errorTitleNotNull is only computed when the message is non-null, which is the only case
        // where messageVisible reads it.
        if ((dirtyFlags & 0x80L) != 0) {
                // read errorTitle != null
                errorTitleNotNull = (errorTitle) != (null);
        }
        // Example: title null and message "Card declined" give titleText "Card declined" and
        // messageVisible false. Title "Error" with that message gives titleText "Error" and
        // messageVisible true. A null message always gives false.
        if ((dirtyFlags & 0xeL) != 0) {
                // read errorTitle == null ? errorMessage : errorTitle
                titleText = ((errorTitleNull) ? (errorMessage) : (errorTitle));
                // read errorMessage != null ? errorTitle != null : false
                messageVisible = ((errorMessageNotNull) ? (errorTitleNotNull) : (false));
        }
        // 0x9 covers listener or full refresh. One listener, null included, is set on all five
        // views, so it tells them apart by the View passed to onClick.
        if ((dirtyFlags & 0x9L) != 0) {
            this.btnDialogDone.setOnClickListener(listener);
            this.frameView.setOnClickListener(listener);
            this.imgCancel.setOnClickListener(listener);
            this.imgErrorIcon.setOnClickListener(listener);
            this.mboundView0.setOnClickListener(listener);
        }
        // 0xc covers message or full refresh. The message text is written even when messageVisible
        // is false.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDialogMessage, errorMessage);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.txtDialogMessage, messageVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDialogTitle, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
