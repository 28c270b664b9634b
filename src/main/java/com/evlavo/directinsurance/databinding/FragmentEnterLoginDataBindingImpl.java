/*
 * Connects the login-data layout to its bindable values. Only the listener, add-vehicle-mode and
 * loading setters set dirty bits (0x10, 0x20 and 0x40) and request a rebind. The other five
 * setters just store their value for the getters. invalidateAll sets 0x100, which every mask in
 * executeBindings contains, so the first pass applies all three tracked values. Each pass puts the
 * shared click listener on four views, drives the action bar from add-vehicle mode, and drives the
 * activation button from the negated loading flag and two other views from the flag itself.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

public class FragmentEnterLoginDataBindingImpl extends FragmentEnterLoginDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 10 hold views looked up by id; the constructor reads edtPhone from 8, edtCar
        // from 9 and txtTermsTextAction from 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edtPhone, 8);
        sViewsWithIds.put(R.id.edtCar, 9);
        sViewsWithIds.put(R.id.txtTermsTextAction, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView mboundView7;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEnterLoginDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11 , sIncludes, sViewsWithIds));
    }

    private FragmentEnterLoginDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, and slots 6 and 7 are the two views kept in private fields.
        // The remaining slots fill the superclass fields in its parameter order; for example, slot
        // 5 becomes btnActivateUser.
        super(bindingComponent, root, 0
            , (com.evlavo.directinsurance.customViews.CustomTopBar) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.evlavo.directinsurance.customViews.CustomEditInput) bindings[9]
            , (com.evlavo.directinsurance.customViews.CustomEditInput) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // bindings and mappings
        this.actionBar.setTag(null);
        this.btnActivateUser.setTag(null);
        this.chkTerms.setTag(null);
        this.imgLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.airbnb.lottie.LottieAnimationView) bindings[7];
        this.mboundView7.setTag(null);
        this.txtTermsTextLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-pass bit; masks 0x110, 0x120 and 0x140 all include it.
                mDirtyFlags = 0x100L;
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
        // Returns false for unknown ids; a null passed for addVehicleModeEnabled or isLoading
        // fails the boolean cast with a NullPointerException.
        boolean variableSet = true;
        if (BR.termsAgreed == variableId) {
            setTermsAgreed((java.lang.Boolean) variable);
        }
        else if (BR.plateNotValid == variableId) {
            setPlateNotValid((java.lang.Boolean) variable);
        }
        else if (BR.showErrorMessage == variableId) {
            setShowErrorMessage((java.lang.Boolean) variable);
        }
        else if (BR.phoneNotValid == variableId) {
            setPhoneNotValid((java.lang.Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.addVehicleModeEnabled == variableId) {
            setAddVehicleModeEnabled((boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        }
        else if (BR.canAskOtp == variableId) {
            setCanAskOtp((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without setting a dirty bit or requesting a rebind, and executeBindings
     * never reads it; the plate, error-message, phone and OTP setters behave the same way.
     */
    public void setTermsAgreed(@Nullable java.lang.Boolean TermsAgreed) {
        this.mTermsAgreed = TermsAgreed;
    }
    public void setPlateNotValid(@Nullable java.lang.Boolean PlateNotValid) {
        this.mPlateNotValid = PlateNotValid;
    }
    public void setShowErrorMessage(@Nullable java.lang.Boolean ShowErrorMessage) {
        this.mShowErrorMessage = ShowErrorMessage;
    }
    public void setPhoneNotValid(@Nullable java.lang.Boolean PhoneNotValid) {
        this.mPhoneNotValid = PhoneNotValid;
    }
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x10 marks only the listener block for the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setAddVehicleModeEnabled(boolean AddVehicleModeEnabled) {
        this.mAddVehicleModeEnabled = AddVehicleModeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.addVehicleModeEnabled);
        super.requestRebind();
    }
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    public void setCanAskOtp(@Nullable java.lang.Boolean CanAskOtp) {
        this.mCanAskOtp = CanAskOtp;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable fields, so there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs afterwards
        // schedules its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notLoading = false;
        android.view.View.OnClickListener listener = mListener;
        boolean addVehicleModeEnabled = mAddVehicleModeEnabled;
        boolean isLoading = mIsLoading;

        // notLoading keeps its false default when this mask is clear, but it is used only inside
        // the block with the same mask, so that default never reaches a view.
        if ((dirtyFlags & 0x140L) != 0) {
            notLoading = !isLoading;
        }
        // The same listener object receives clicks from all four views; after setListener alone,
        // the flags are 0x10 and only this block runs.
        if ((dirtyFlags & 0x110L) != 0) {
            this.btnActivateUser.setOnClickListener(listener);
            this.chkTerms.setOnClickListener(listener);
            this.imgLogo.setOnClickListener(listener);
            this.txtTermsTextLabel.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.actionBar, addVehicleModeEnabled);
        }
        // For example, setIsLoading(true) gives flags 0x40 and notLoading false, so the button
        // gets visibleHidden(false) and both loading views get visibleGone(true).
        if ((dirtyFlags & 0x140L) != 0) {
            com.evlavo.directinsurance.DataBindingExt.visibleHidden(this.btnActivateUser, notLoading);
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.mboundView6, isLoading);
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.mboundView7, isLoading);
        }
    }
}
