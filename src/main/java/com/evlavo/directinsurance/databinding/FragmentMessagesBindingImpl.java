/*
 * Binds four variables of the messages screen (car name, message title, an empty flag and a list
 * adapter) to their views, and tracks which of them changed in a bit mask. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object lock, notifies listeners and requests a
 * rebind. executeBindings later takes and clears the mask, then pushes only the changed values
 * into the views. Bits 0x1, 0x2, 0x4 and 0x8 belong to userCarName, messageTitle, isEmpty and
 * adapter, and 0x10 marks a full refresh. Bits 0x20 and 0x40 are local branch bits for a null or a
 * non-null title.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

public class FragmentMessagesBindingImpl extends FragmentMessagesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 and 7 of the bindings array are views located by id, while slots 0 to 5 come
        // from the layout's tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 6);
        sViewsWithIds.put(R.id.messagesFrame, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;

    public FragmentMessagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into an 8-slot array indexed 0 to 7, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so the local field count is 0, and the casts are
        // passed in the order the superclass constructor takes them, not in slot order.
        super(bindingComponent, root, 0
            , (com.evlavo.directinsurance.customViews.CustomTopBar) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings read, which frees the
        // views' tag slot for other use.
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.noMessagesImg.setTag(null);
        this.noMessagesTxt.setTag(null);
        this.title.setTag(null);
        this.vehiclesSpinnerBtnBg.setTag(null);
        setRootTag(root);
        // Forces the first pass to apply every variable, including ones still null or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it, and 0x10 alone is enough because
                // each group mask tested in executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including the full-refresh bit, is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a BR id to its typed setter, and an id this layout does not declare leaves all
        // state untouched and returns false.
        if (BR.userCarName == variableId) {
            setUserCarName((String) variable);
        }
        else if (BR.messageTitle == variableId) {
            setMessageTitle((String) variable);
        }
        else if (BR.isEmpty == variableId) {
            // The Boolean is unboxed into the boolean parameter of setIsEmpty, so passing null
            // here throws NullPointerException.
            setIsEmpty((Boolean) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.evlavo.directinsurance.adapters.MessagesAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserCarName(@Nullable String UserCarName) {
        this.mUserCarName = UserCarName;
        synchronized(this) {
            // Marks only the car name as changed, so the next pass rewrites just the car name
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userCarName);
        super.requestRebind();
    }
    public void setMessageTitle(@Nullable String MessageTitle) {
        this.mMessageTitle = MessageTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.messageTitle);
        super.requestRebind();
    }
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.evlavo.directinsurance.adapters.MessagesAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a setter that runs during this
            // pass sets a fresh bit for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userCarName = mUserCarName;
        java.lang.String messageTitle = mMessageTitle;
        boolean isEmpty = mIsEmpty;
        com.evlavo.directinsurance.adapters.MessagesAdapter adapter = mAdapter;

        boolean messageTitleNotNull = false;
        boolean messageTitleNotEmpty = false;
        boolean titleVisible = false;

        // With the title bit 0x2 or the refresh bit 0x10 set, the null check runs and picks branch
        // bit 0x40 for a non-null title or 0x20 for null.
        if ((dirtyFlags & 0x12L) != 0) {
                    messageTitleNotNull = (messageTitle) != (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(messageTitleNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // the emptiness check only runs on the non-null branch
        if ((dirtyFlags & 0x40L) != 0) {
                messageTitleNotEmpty = !(messageTitle != null ? messageTitle.isEmpty() : false);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // the title is shown only when it is set and not empty
                titleVisible = messageTitleNotNull ? messageTitleNotEmpty : false;
        }

        // Mask 0x18 means the adapter changed or a full refresh is pending.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView5.setAdapter(adapter);
        }
        // Mask 0x14 means isEmpty changed or a refresh is pending, and both placeholder views
        // receive the same value.
        if ((dirtyFlags & 0x14L) != 0) {
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.noMessagesImg, isEmpty);
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.noMessagesTxt, isEmpty);
        }
        // Example: title "" yields titleVisible false, so the text is set to "" and the view is
        // passed false, while a null title takes branch 0x20 and is passed false too.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, messageTitle);
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.title, titleVisible);
        }
        // Mask 0x11 means the car name changed or a refresh is pending, and a null name is handed
        // to setText as it is.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehiclesSpinnerBtnBg, userCarName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
