/*
 * Turns a user's name, phone and delete-mode flag into view state for one row. Each setter stores
 * its value, sets a dirty bit (name 0x1, phone 0x2, delete mode 0x4) and requests a rebind, while
 * invalidateAll sets 0x8. executeBindings takes those bits and refreshes only the views whose
 * inputs changed. It switches the row between normal and delete mode: visibility of the delete
 * icon and the cancel and confirm texts, the background drawable, the text sizes, and the title
 * and subtitle text.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

public class ItemUserManageBindingImpl extends ItemUserManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no includes and no id-only views, so mapBindings fills all seven slots from
        // the bound views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit mask of bindings waiting to be rebound
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUserManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemUserManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.imgDeleteUser.setTag(null);
        this.imgUserManageBkg.setTag(null);
        // The root ConstraintLayout is kept here because the superclass has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCancelDeleteMode.setTag(null);
        this.txtConfirmDelete.setTag(null);
        this.txtUserName.setTag(null);
        this.txtUserPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is in every mask in executeBindings (0xc, 0xd
                // and 0xf), so every view refreshes.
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
        // Unknown ids return false; the deleteMode cast unboxes, so it throws on null.
        if (BR.userName == variableId) {
            setUserName((java.lang.String) variable);
        }
        else if (BR.userPhone == variableId) {
            setUserPhone((java.lang.String) variable);
        }
        else if (BR.deleteMode == variableId) {
            setDeleteMode((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in masks 0xd and 0xf, so a name change refreshes the title and also, in delete
     * mode, the question text that embeds the name.
     */
    public void setUserName(@Nullable java.lang.String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userName);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is only in mask 0xf, so a phone change refreshes only the subtitle text.
     */
    public void setUserPhone(@Nullable java.lang.String UserPhone) {
        this.mUserPhone = UserPhone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userPhone);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in all three masks because delete mode affects every bound view.
     */
    public void setDeleteMode(boolean DeleteMode) {
        this.mDeleteMode = DeleteMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.deleteMode);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared atomically, so a setter running during the pass queues a
        // new rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = mUserName;
        java.lang.String userPhone = mUserPhone;
        boolean deleteMode = mDeleteMode;

        int deleteModeViewImgVi = 0;
        int deleteModeViewTxtVi = 0;
        android.graphics.drawable.Drawable deleteModeViewImgBkgDrawable = null;
        java.lang.String userPhoneJavaLangObjectUserN = null;
        float deleteModeViewTxtUserPhoneSize = 0f;
        float deleteModeViewTxtUserNameSize = 0f;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc means delete mode or a full refresh. The bits from 0x10 to 0x20000 set here and
            // below record which side of each ternary is taken; of these, only 0x8000 is tested
            // later.
            if ((dirtyFlags & 0xcL) != 0) {
                if(deleteMode) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(deleteMode) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // This runs for any input change; in delete mode the 0x8000 bit triggers the formatted
            // question text below.
            if((dirtyFlags & 0xfL) != 0) {
                if(deleteMode) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            // Example: with deleteMode true the delete icon is GONE, cancel and confirm are
            // VISIBLE, the delete background is used, and the name and phone are sized by
            // user_item_delete_title and user_item_username. With false the icon is VISIBLE, the
            // texts are GONE, the normal background is used, and the sizes are user_item_username
            // and user_item_phone.
            if ((dirtyFlags & 0xcL) != 0) {

                // read deleteMode ? View.GONE : View.VISIBLE
                deleteModeViewImgVi = ((deleteMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read deleteMode ? View.VISIBLE : View.GONE
                deleteModeViewTxtVi = ((deleteMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read deleteMode ? @dimen/user_item_delete_title : @dimen/user_item_username
                deleteModeViewTxtUserPhoneSize = txtUserName.getResources().getDimension(deleteMode ? R.dimen.user_item_delete_title : R.dimen.user_item_username);
                // read deleteMode ? @dimen/user_item_username : @dimen/user_item_phone
                deleteModeViewTxtUserNameSize = txtUserPhone.getResources().getDimension(deleteMode ? R.dimen.user_item_username : R.dimen.user_item_phone);
                // read deleteMode ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgUserManageBkg.getContext(), R.drawable.user_manage_delete_bkg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgUserManageBkg.getContext(), R.drawable.user_manage_bkg))
                deleteModeViewImgBkgDrawable = ((deleteMode) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgUserManageBkg.getContext(), R.drawable.user_manage_delete_bkg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgUserManageBkg.getContext(), R.drawable.user_manage_bkg)));
            }
        }
        // 0x8000 is set only in delete mode, so only then is the name formatted into
        // ask_if_delete; otherwise the variable stays null and is not used.
        if ((dirtyFlags & 0x8040L) != 0) {

                if ((dirtyFlags & 0x8000L) != 0) {



                        // read String.format(@string/ask_if_delete, userName)
                        userPhoneJavaLangObjectUserN = java.lang.String.format(txtUserPhone.getResources().getString(R.string.ask_if_delete), userName);
                }
        }
        // userName is reused here: in delete mode it becomes the fixed delete title. The question
        // above must be built first, while it still holds the raw name.
        if ((dirtyFlags & 0xdL) != 0) {



                // read deleteMode ? @string/user_delete_title : userName
                userName = ((deleteMode) ? (txtUserName.getResources().getString(R.string.user_delete_title)) : (userName));
        }
        // In delete mode the phone line shows the formatted question, so a name change alone also
        // updates this line; otherwise it shows the stored phone.
        if ((dirtyFlags & 0xfL) != 0) {



                // read deleteMode ? String.format(@string/ask_if_delete, userName) : userPhone
                userPhone = ((deleteMode) ? (userPhoneJavaLangObjectUserN) : (userPhone));
        }
        // Only delete mode or a full refresh changes visibility, drawable and sizes; a name or
        // phone change leaves them as they are.
        if ((dirtyFlags & 0xcL) != 0) {

            this.imgDeleteUser.setVisibility(deleteModeViewImgVi);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgUserManageBkg, deleteModeViewImgBkgDrawable);
            this.txtCancelDeleteMode.setVisibility(deleteModeViewTxtVi);
            this.txtConfirmDelete.setVisibility(deleteModeViewTxtVi);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.txtUserName, deleteModeViewTxtUserPhoneSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.txtUserPhone, deleteModeViewTxtUserNameSize);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, userName);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserPhone, userPhone);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }
}
