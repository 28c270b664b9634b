/*
 * Binds the top bar: actionBack chooses between a back-arrow and a menu icon, one listener is set
 * on both the back and call images, and unreadMessages feeds a badge text shown only when not in
 * back mode and the count is positive. Each setter stores its value, ORs a bit into mDirtyFlags,
 * notifies observers and requests a rebind. executeBindings later snapshots and clears the flags
 * and updates only the views whose inputs changed. Bits 0x1 to 0x8 mark inputs, while higher bits
 * are set inside executeBindings to record which branch of each conditional was taken.
 */
package com.evlavo.directinsurance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

public class CustomTopbarBindingImpl extends CustomTopbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title image and title text are found by id; the other filled slots, 0 to 3, are
        // the views whose tags the constructor clears after mapping.
        sViewsWithIds.put(R.id.imgTopBarTitle, 4);
        sViewsWithIds.put(R.id.txtTopBarTitle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CustomTopbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, back image, badge text, call image, title image, title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomTopbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.imgTopBarBackAction.setTag(null);
        this.imgTopBarCallAction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with the single 0x8 bit, so the first
        // executeBindings refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.actionBack == variableId) {
            setActionBack((Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.unreadMessages == variableId) {
            // Casting the Object to int unboxes an Integer, so a null value throws
            // NullPointerException here.
            setUnreadMessages((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionBack(@Nullable Boolean ActionBack) {
        this.mActionBack = ActionBack;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actionBack);
        // The flag is set before requestRebind, so the scheduled pass sees this change; the same
        // pattern repeats in the other two setters.
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setUnreadMessages(int UnreadMessages) {
        this.mUnreadMessages = UnreadMessages;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.unreadMessages);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean actionBack = mActionBack;
        android.view.View.OnClickListener listener = mListener;
        int unreadMessages = mUnreadMessages;
        java.lang.String unreadMessagesString = null;
        java.lang.String unreadMessagesCount = null;
        boolean actionBackNot = false;
        boolean actionBackGetBinding = false;
        android.graphics.drawable.Drawable actionBackImgTopBarBackActionAndroidDrawableIcBackArrowImgTopBarBackActionAndroidDrawableIcMenu = null;
        boolean unreadMessagesPositive = false;
        boolean unreadMessagesOver99 = false;

        // Entered when actionBack, unreadMessages or invalidate-all changed, since both the icon
        // and the badge visibility depend on actionBack.
        if ((dirtyFlags & 0xdL) != 0) {
                // read ActionBack
                actionBackGetBinding = androidx.databinding.ViewDataBinding.safeUnbox(actionBack);
            // 0x200 and 0x100 record actionBack true and false, while 0x80 and 0x40 below record
            // whether !actionBack is true or false.
            if((dirtyFlags & 0x9L) != 0) {
                if(actionBackGetBinding) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read !ActionBack
                actionBackNot = !actionBackGetBinding;
            if((dirtyFlags & 0xdL) != 0) {
                if(actionBackNot) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            if((dirtyFlags & 0x9L) != 0) {
                // read ActionBack ? @drawable/ic_back_arrow : @drawable/ic_menu
                actionBackImgTopBarBackActionAndroidDrawableIcBackArrowImgTopBarBackActionAndroidDrawableIcMenu = ((actionBackGetBinding) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgTopBarBackAction.getContext(), R.drawable.ic_back_arrow)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgTopBarBackAction.getContext(), R.drawable.ic_menu)));
            }
        }
        // 0x20 records a count above 99 and 0x10 a count of 99 or less; only the 0x10 case needs
        // the numeric string.
        if ((dirtyFlags & 0xcL) != 0) {
                // read UnreadMessages > 99
                unreadMessagesOver99 = (unreadMessages) > (99);
            if((dirtyFlags & 0xcL) != 0) {
                if(unreadMessagesOver99) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // For example actionBack false and unreadMessages 5 set 0x80 and 0x10, giving
        // unreadMessagesPositive true and unreadMessagesCount "5"; with 150 only 0x80 applies, so
        // the count string stays null and the label is used.
        if ((dirtyFlags & 0x90L) != 0) {
                // read !ActionBack && UnreadMessages > 0
                unreadMessagesPositive = ((dirtyFlags & 0x80L) != 0) && (unreadMessages) > (0);
            if ((dirtyFlags & 0x10L) != 0) {
                unreadMessagesCount = java.lang.String.valueOf(unreadMessages);
            }
        }
        // With 150 the text becomes the too_many_messages_label string; with 99 or less it is the
        // decimal count.
        if ((dirtyFlags & 0xcL) != 0) {
                // read (UnreadMessages > 99) ? @string/too_many_messages_label : UnreadMessages
                unreadMessagesString = ((unreadMessagesOver99) ? (mboundView2.getResources().getString(R.string.too_many_messages_label)) : (unreadMessagesCount));
        }
        // Reuses actionBackNot as the final visibility flag: true only when actionBack is false or
        // null and the count exceeds 0, so back mode or 0 unread yields false.
        if ((dirtyFlags & 0xdL) != 0) {
                    // read !ActionBack ? UnreadMessages > 0 : false
                    actionBackNot = ((actionBackNot) ? (unreadMessagesPositive) : (false));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgTopBarBackAction, actionBackImgTopBarBackActionAndroidDrawableIcBackArrowImgTopBarBackActionAndroidDrawableIcMenu);
        }
        // Both images receive the same listener instance, so one callback handles back and call
        // clicks.
        if ((dirtyFlags & 0xaL) != 0) {
            this.imgTopBarBackAction.setOnClickListener(listener);
            this.imgTopBarCallAction.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, unreadMessagesString);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The computed flag goes to DataBindingExt.visibleGone together with the badge text
            // view.
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.mboundView2, actionBackNot);
        }
    }
    // dirty flag: 0x1 actionBack, 0x2 listener, 0x4 unreadMessages, 0x8 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
