/*
 * Binds the navigation drawer layout to six variables: a shared click listener, an
 * insurance-active flag, model name, car plate, unread-message count and a drawer-open value. Each
 * setter stores its value, marks a dirty bit under the object lock and asks for a rebind.
 * executeBindings later takes and clears all bits at once and touches only the views whose bits
 * are set, with 0x40 forcing every view. Views are located once in the constructor through
 * mapBindings, and the constructor ends with invalidateAll so the first pass fills every view.
 */
package com.evlavo.directinsurance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

/**
 * Dirty bits: 0x1 drawerOpen (stored only), 0x2 listener, 0x4 insuranceActive, 0x8 modelName, 0x10
 * carPlate, 0x20 unreadMessages, 0x40 full rebind. 0x80 and 0x100 are set only on the local copy
 * in executeBindings.
 */
public class CustomDrawerBindingImpl extends CustomDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only three views are looked up by resource id, into slots 17 to 19; the rest of the
        // twenty slots are filled from binding tags placed in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgDrawerDivider, 17);
        sViewsWithIds.put(R.id.qr_scanner_text, 18);
        sViewsWithIds.put(R.id.termsDivider, 19);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView12;

    public CustomDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots. Slot 0 is the root and is also drawer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CustomDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags that mapBindings used to find each bound view, so later getTag calls on
        // these views start from null; the three views located by id are not cleared.
        this.billingWindow.setTag(null);
        this.calenderWindow.setTag(null);
        this.drawer.setTag(null);
        this.homeWindow.setTag(null);
        this.imgCancel.setTag(null);
        this.imgInsuranceActive.setTag(null);
        this.managementWindow.setTag(null);
        // These two views have no public field in the base class, so this class keeps its own
        // references to them.
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.messagesWindow.setTag(null);
        this.qrScanner.setTag(null);
        this.safetyWindow.setTag(null);
        this.takanonWindow.setTag(null);
        this.termstWindow.setTag(null);
        this.txtCarPlate.setTag(null);
        this.txtModelName.setTag(null);
        this.version.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the field initializer's all-ones value with only the full-rebind bit, which
        // every mask in executeBindings includes, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already covers every view and other
                // pending bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, the full-rebind bit included, means a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by its BR id and returns false for ids this layout does not declare. A
        // value of the wrong type throws ClassCastException, and a null for insuranceActive or
        // unreadMessages throws NullPointerException when unboxed to a primitive.
        boolean variableSet = true;
        if (BR.drawerOpen == variableId) {
            setDrawerOpen((java.lang.Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.insuranceActive == variableId) {
            setInsuranceActive((boolean) variable);
        }
        else if (BR.modelName == variableId) {
            setModelName((java.lang.String) variable);
        }
        else if (BR.carPlate == variableId) {
            setCarPlate((java.lang.String) variable);
        }
        else if (BR.unreadMessages == variableId) {
            setUnreadMessages((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrawerOpen(@Nullable java.lang.Boolean DrawerOpen) {
        // Sets no dirty bit and requests no rebind, so this setter alone leaves hasPendingBindings
        // false and changes no view.
        this.mDrawerOpen = DrawerOpen;
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        // The bit is set under the same lock that executeBindings uses to take and clear the
        // flags, so a change made during a pass is kept for the next pass rather than lost.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding hear of the change; requestRebind then schedules a pass
        // instead of binding at once, so several setters in a row share one executeBindings.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setInsuranceActive(boolean InsuranceActive) {
        this.mInsuranceActive = InsuranceActive;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.insuranceActive);
        super.requestRebind();
    }
    @Override
    public void setModelName(@Nullable java.lang.String ModelName) {
        this.mModelName = ModelName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.modelName);
        super.requestRebind();
    }
    @Override
    public void setCarPlate(@Nullable java.lang.String CarPlate) {
        this.mCarPlate = CarPlate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.carPlate);
        super.requestRebind();
    }
    @Override
    public void setUnreadMessages(int UnreadMessages) {
        this.mUnreadMessages = UnreadMessages;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.unreadMessages);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 passed to the base class, no observable is registered, so
        // there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, then reads the fields outside it; a setter
        // that runs after the copy marks its bit again and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        boolean insuranceActive = mInsuranceActive;
        java.lang.String modelName = mModelName;
        java.lang.String carPlate = mCarPlate;
        int unreadMessages = mUnreadMessages;
        java.lang.String unreadMessagesString = null;
        java.lang.String unreadMessagesCount = null;
        boolean unreadMessagesPositive = false;
        boolean unreadMessagesOver99 = false;

        // Worked cases: 150 gives over99 true and positive true; 7 gives over99 false and positive
        // true; 0 gives both false, so visibleGone receives false for the badge. A negative count
        // is handled like 0 for visibility.
        if ((dirtyFlags & 0x60L) != 0) {
                // read UnreadMessages > 99
                unreadMessagesOver99 = (unreadMessages) > (99);
                // read UnreadMessages > 0
                unreadMessagesPositive = (unreadMessages) > (0);
            if((dirtyFlags & 0x60L) != 0) {
                if(unreadMessagesOver99) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // The number is only formatted when it is 99 or less.
                unreadMessagesCount = java.lang.String.valueOf(unreadMessages);
        }
        // For 150 the label is read from mboundView12's resources and unreadMessagesCount stays
        // null, since 0x80 was not set; for 7 the text is "7", and for 0 it is "0".
        if ((dirtyFlags & 0x60L) != 0) {
                // read (UnreadMessages > 99) ? @string/too_many_messages_label : UnreadMessages
                unreadMessagesString = ((unreadMessagesOver99) ? (mboundView12.getResources().getString(R.string.too_many_messages_label)) : (unreadMessagesCount));
        }
        // Every entry shares one listener, which tells them apart by view id.
        if ((dirtyFlags & 0x42L) != 0) {
            // 0x42 joins the listener bit with the full-rebind bit; the same listener, null
            // included, is set on all eleven views.
            this.billingWindow.setOnClickListener(listener);
            this.calenderWindow.setOnClickListener(listener);
            this.homeWindow.setOnClickListener(listener);
            this.imgCancel.setOnClickListener(listener);
            this.managementWindow.setOnClickListener(listener);
            this.messagesWindow.setOnClickListener(listener);
            this.qrScanner.setOnClickListener(listener);
            this.safetyWindow.setOnClickListener(listener);
            this.takanonWindow.setOnClickListener(listener);
            this.termstWindow.setOnClickListener(listener);
            this.version.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The icon and the unnamed text at slot 5 follow the same flag; this runs on 0x4 or a
            // full rebind.
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.imgInsuranceActive, insuranceActive);
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.mboundView5, insuranceActive);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Text and visibility both use values computed earlier in this same pass, on 0x20 or
            // 0x40.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, unreadMessagesString);
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.mboundView12, unreadMessagesPositive);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The plate goes through vehiclePlateTxt rather than a plain setText; this runs on
            // 0x10 or 0x40.
            com.evlavo.directinsurance.DataBindingExt.vehiclePlateTxt(this.txtCarPlate, carPlate);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Runs on 0x8 or 0x40; a null name is handed to TextViewBindingAdapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtModelName, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
