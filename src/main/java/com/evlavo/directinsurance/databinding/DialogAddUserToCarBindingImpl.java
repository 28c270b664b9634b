/*
 * Implements the add-user-to-car dialog binding. Each setter for a variable the layout uses
 * records a bit in mDirtyFlags and schedules a rebind. executeBindings later snapshots and clears
 * those bits and writes only the views whose inputs changed. Showing the error drives the done
 * button's colour, background and text. The error flag and isFieldsOk together drive its alpha.
 * The listener is wired to four views, and fullCarName fills the car data text. Bit 0x200 stands
 * for a full refresh and is part of every mask, so the constructor's call to invalidateAll makes
 * the first pass perform every update. Setters, invalidateAll, hasPendingBindings and
 * executeBindings touch mDirtyFlags only while holding this object's lock.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

public class DialogAddUserToCarBindingImpl extends DialogAddUserToCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 to 11 of the bindings array for views that have an id but carry no
     * expression. Slots 0 to 4 go to the root and the views with expressions, which are found by
     * their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtDialogTitle, 5);
        sViewsWithIds.put(R.id.edtFirstName, 6);
        sViewsWithIds.put(R.id.edtLastName, 7);
        sViewsWithIds.put(R.id.edtPhone, 8);
        sViewsWithIds.put(R.id.edtTZ, 9);
        sViewsWithIds.put(R.id.imgAddUserToCarMessage, 10);
        sViewsWithIds.put(R.id.txtInsuranceMessage, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAddUserToCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 12-slot array, indexes 0 to 11. The
        // private constructor casts these slots into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogAddUserToCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.evlavo.directinsurance.customViews.BoxedCustomEditInput) bindings[6]
            , (com.evlavo.directinsurance.customViews.BoxedCustomEditInput) bindings[7]
            , (com.evlavo.directinsurance.customViews.BoxedCustomEditInput) bindings[8]
            , (com.evlavo.directinsurance.customViews.BoxedCustomEditInput) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags that mapBindings used to find the views that carry expressions.
        this.btnDialogDone.setTag(null);
        this.frameView.setTag(null);
        this.imgCancel.setTag(null);
        // Slot 0 is the root ConstraintLayout. It is held privately because it receives the click
        // listener but has no public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDialogCarData.setTag(null);
        // Stores this binding on the root view. invalidateAll then schedules the first pass, which
        // fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone is enough because every mask tested in
                // executeBindings includes it, so any bits pending from setters are covered.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0x200 full-refresh bit, until the next
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids are the ones generated in the BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this binding does not handle, so the caller can tell the value
        // was ignored. A value of the wrong type throws ClassCastException. Passing null for
        // showErrorMessage or isFieldsOk throws NullPointerException when the cast unboxes it.
        boolean variableSet = true;
        if (BR.showErrorMessage == variableId) {
            setShowErrorMessage((boolean) variable);
        }
        else if (BR.firstNameEntered == variableId) {
            setFirstNameEntered((java.lang.Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.TZEntered == variableId) {
            setTZEntered((java.lang.Boolean) variable);
        }
        else if (BR.isFieldsOk == variableId) {
            setIsFieldsOk((boolean) variable);
        }
        else if (BR.PhoneEntered == variableId) {
            setPhoneEntered((java.lang.Boolean) variable);
        }
        else if (BR.car_model == variableId) {
            setCarModel((java.util.Calendar) variable);
        }
        else if (BR.lastNameEntered == variableId) {
            setLastNameEntered((java.lang.Boolean) variable);
        }
        else if (BR.FullCarName == variableId) {
            setFullCarName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowErrorMessage(boolean ShowErrorMessage) {
        // For example, true sets bit 0x1, so the next pass paints the button with the error
        // colour, background and text, and recomputes its alpha to 1.0.
        this.mShowErrorMessage = ShowErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showErrorMessage);
        super.requestRebind();
    }
    @Override
    public void setFirstNameEntered(@Nullable java.lang.Boolean FirstNameEntered) {
        // Only stores the value. No dirty bit, notification or rebind follows, and executeBindings
        // never reads this field.
        this.mFirstNameEntered = FirstNameEntered;
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // Bit 0x4 makes the next pass give this listener to the done button, frameView, imgCancel
        // and the root. Passing null removes their click listeners.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setTZEntered(@Nullable java.lang.Boolean TZEntered) {
        // Like setFirstNameEntered, only stores the field.
        this.mTZEntered = TZEntered;
    }
    @Override
    public void setIsFieldsOk(boolean IsFieldsOk) {
        // Bit 0x10 feeds only the alpha computation. The button's colour, text and background do
        // not depend on this value.
        this.mIsFieldsOk = IsFieldsOk;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isFieldsOk);
        super.requestRebind();
    }
    @Override
    public void setPhoneEntered(@Nullable java.lang.Boolean PhoneEntered) {
        // Only stores the field, with no dirty bit or rebind.
        this.mPhoneEntered = PhoneEntered;
    }
    @Override
    public void setCarModel(@Nullable java.util.Calendar CarModel) {
        // Only stores the field, with no dirty bit or rebind.
        this.mCarModel = CarModel;
    }
    @Override
    public void setLastNameEntered(@Nullable java.lang.Boolean LastNameEntered) {
        // Only stores the field, with no dirty bit or rebind.
        this.mLastNameEntered = LastNameEntered;
    }
    @Override
    public void setFullCarName(@Nullable java.lang.String FullCarName) {
        // Bit 0x100 triggers only the txtDialogCarData text update on the next pass.
        this.mFullCarName = FullCarName;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.FullCarName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields: the constructor passed a local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. Bits set by a setter while this pass runs
        // therefore stay in mDirtyFlags and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, and the rest of the pass works only on these
        // locals.
        boolean showErrorMessage = mShowErrorMessage;
        android.view.View.OnClickListener listener = mListener;
        boolean isFieldsOk = mIsFieldsOk;
        java.lang.String fullCarName = mFullCarName;
        // These defaults are only placeholders. Each value is computed and written to its view
        // under the same mask, so a default is never applied to a view.
        int btnDialogDoneTextColor = 0;
        android.graphics.drawable.Drawable btnDialogDoneBackground = null;
        java.lang.String btnDialogDoneText = null;
        boolean isFieldsOkOrShowErrorMessage = false;
        float btnDialogDoneAlpha = 0;

        // Mask 0x201 means showErrorMessage changed or a full refresh is due. The bits OR'ed in
        // below only record in the local copy which branch was taken. The resource reads that
        // follow pick the error or normal colour, drawable and string.
        if ((dirtyFlags & 0x201L) != 0) {
                if (showErrorMessage) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }

                        // read showErrorMessage ? @color/error : @color/gradeColor
                        btnDialogDoneTextColor = getColorFromResource(this.btnDialogDone, showErrorMessage ? R.color.error : R.color.gradeColor);
                        // read showErrorMessage ? @drawable/login_button_error_message : @drawable/login_button
                        btnDialogDoneBackground = showErrorMessage ? AppCompatResources.getDrawable(this.btnDialogDone.getContext(), R.drawable.login_button_error_message) : AppCompatResources.getDrawable(this.btnDialogDone.getContext(), R.drawable.login_button);
                        // read showErrorMessage ? @string/fill_empty_fields_error_message : @string/add_user_to_car_confirm
                        btnDialogDoneText = this.btnDialogDone.getResources().getString(showErrorMessage ? R.string.fill_empty_fields_error_message : R.string.add_user_to_car_confirm);
        }

        // Mask 0x211 adds isFieldsOk. Bit 0x400 marks that isFieldsOk is false, which is the case
        // where showErrorMessage decides the alpha.
        if ((dirtyFlags & 0x211L) != 0) {
                if (isFieldsOk) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
        }
        // When isFieldsOk is false, repeats the showErrorMessage branch marking. This changes only
        // local bits and no view.
        if ((dirtyFlags & 0x400L) != 0) {
                if ((dirtyFlags & 0x201L) != 0) {
                        if (showErrorMessage) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000L;
                        } else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                        }
                }
        }

        // Worked through: isFieldsOk true gives 1.0 whatever showErrorMessage is. isFieldsOk false
        // with showErrorMessage true gives 1.0. Both false gives 0.5.
        if ((dirtyFlags & 0x211L) != 0) {
                        // read isFieldsOk ? true : showErrorMessage
                        isFieldsOkOrShowErrorMessage = isFieldsOk ? true : showErrorMessage;
                        if ((dirtyFlags & 0x211L) != 0) {
                                if (isFieldsOkOrShowErrorMessage) {
                                        dirtyFlags |= 0x20000L;
                                } else {
                                        dirtyFlags |= 0x10000L;
                                }
                        }

                        // button is fully opaque only when the fields are ok or the error is shown
                        btnDialogDoneAlpha = isFieldsOkOrShowErrorMessage ? 1.0f : 0.5f;
        }
        // Applied under the same mask the values were computed under, so a change to the listener
        // alone leaves the background, text and colour untouched.
        if ((dirtyFlags & 0x201L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnDialogDone, btnDialogDoneBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDialogDone, btnDialogDoneText);
            this.btnDialogDone.setTextColor(btnDialogDoneTextColor);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // View.setAlpha exists only from API level 11, so older platforms skip the fade.
            if(getBuildSdkInt() >= 11) {

                this.btnDialogDone.setAlpha(btnDialogDoneAlpha);
            }
        }
        // Mask 0x204 means the listener changed or a full refresh is due.
        if ((dirtyFlags & 0x204L) != 0) {
            this.btnDialogDone.setOnClickListener(listener);
            this.frameView.setOnClickListener(listener);
            this.imgCancel.setOnClickListener(listener);
            this.mboundView0.setOnClickListener(listener);
        }
        // Mask 0x300 means fullCarName changed or a full refresh is due.
        if ((dirtyFlags & 0x300L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDialogCarData, fullCarName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): showErrorMessage
        flag 1 (0x2L): firstNameEntered
        flag 2 (0x4L): listener
        flag 3 (0x8L): TZEntered
        flag 4 (0x10L): isFieldsOk
        flag 5 (0x20L): phoneEntered
        flag 6 (0x40L): carModel
        flag 7 (0x80L): lastNameEntered
        flag 8 (0x100L): fullCarName
        flag 9 (0x200L): null
    flag mapping end*/
}
