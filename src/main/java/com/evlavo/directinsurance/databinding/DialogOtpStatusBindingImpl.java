/*
 * Binds the OTP status dialog: a click listener goes onto the root and frameView, and a user name
 * is passed with txtOtpStatus to DataBindingExt.greetingTxt. Each setter stores its value, sets a
 * dirty bit under the object's lock, notifies observers and requests a rebind. executeBindings
 * later takes and clears the bits in one locked step and updates only the views whose bit, or the
 * full-rebind bit, is set. The constructor maps 24 view slots, passes them to the base class and
 * calls invalidateAll so that the first pass applies both values.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

/**
 * Dirty bits: 0x1 listener, 0x2 userName, 0x4 full rebind.
 */
public class DialogOtpStatusBindingImpl extends DialogOtpStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are the root and the two bound views; the looked-up views follow in
        // document order.
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings finds each of these views by its id and stores it at the index given here.
        sViewsWithIds.put(R.id.leftGuideline, 3);
        sViewsWithIds.put(R.id.rightGuideline, 4);
        sViewsWithIds.put(R.id.fieldsGuideline, 5);
        sViewsWithIds.put(R.id.errorAnimGuideLine, 6);
        sViewsWithIds.put(R.id.topBar, 7);
        sViewsWithIds.put(R.id.vehiclesSpinnerBtnBg, 8);
        sViewsWithIds.put(R.id.successAnimGuideLine, 9);
        sViewsWithIds.put(R.id.prgOtpWaiting, 10);
        sViewsWithIds.put(R.id.txtOtpErrorStatus, 11);
        sViewsWithIds.put(R.id.txtOtpUserMessage, 12);
        sViewsWithIds.put(R.id.edtOtp1, 13);
        sViewsWithIds.put(R.id.edtImg1, 14);
        sViewsWithIds.put(R.id.edtOtp2, 15);
        sViewsWithIds.put(R.id.edtImg2, 16);
        sViewsWithIds.put(R.id.edtOtp3, 17);
        sViewsWithIds.put(R.id.edtImg3, 18);
        sViewsWithIds.put(R.id.edtOtp4, 19);
        sViewsWithIds.put(R.id.edtImg4, 20);
        sViewsWithIds.put(R.id.edtOtp5, 21);
        sViewsWithIds.put(R.id.edtImg5, 22);
        sViewsWithIds.put(R.id.bottomBarFaker, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogOtpStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one more than the highest index in sViewsWithIds (23), so every mapped view has a
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogOtpStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed fields, which is why onFieldChange never has work.
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.evlavo.directinsurance.customViews.CustomTopBar) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tags the layout used to mark bound views, leaving each view's tag free once
        // mapping is done.
        this.frameView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtOtpStatus.setTag(null);
        // Stores this binding on the root so that a later bind or DataBindingUtil lookup on that
        // view returns it instead of building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x4 passes both masks in executeBindings (0x4 & 0x5
                // and 0x4 & 0x6 are non-zero), so other bits would add nothing.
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
        boolean variableSet = true;
        // Unknown ids fall through and return false, so a caller that sets variables by BR id can
        // tell this layout lacks that one. A value of the wrong type throws ClassCastException
        // here.
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.userName == variableId) {
            setUserName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // There is no equality check, so setting the same listener again still marks the bit
            // and rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setUserName(@Nullable java.lang.String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            // Bit 0x2 selects only the greeting block: 0x2 & 0x5 is 0, so the click listeners are
            // not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass sets a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        java.lang.String userName = mUserName;

        // A tap anywhere on the dialog reaches the listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.frameView.setOnClickListener(listener);
            this.mboundView0.setOnClickListener(listener);
        }
        // Example: after setListener alone the flags are 0x1, and 0x1 & 0x6 is 0, so greetingTxt
        // is not called again.
        if ((dirtyFlags & 0x6L) != 0) {
            com.evlavo.directinsurance.DataBindingExt.greetingTxt(this.txtOtpStatus, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
