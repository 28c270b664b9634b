/*
 * Binds the rename-car dialog's two variables. The listener goes onto Done, the card, the close
 * icon and the root, and the full car name is written into txtDialogCarData through
 * TextViewBindingAdapter.setText. Each setter stores its value, sets its bit under the object's
 * lock, notifies observers and requests a rebind. executeBindings takes and clears the bits and
 * updates only the views whose variable changed, or all of them after invalidateAll. The
 * constructor maps seven slots and binds everything once.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

/**
 * Dirty bits: 0x1 listener, 0x2 fullCarName, 0x4 full rebind.
 */
public class DialogSetCarNameBindingImpl extends DialogSetCarNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Neither the title nor the name field has a binding expression, so mapBindings finds them
        // by id and places them after the four bound views in slots 1 to 4.
        sViewsWithIds.put(R.id.txtDialogTitle, 5);
        sViewsWithIds.put(R.id.edtCarName, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSetCarNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are the root at 0, the four bound views at 1 to 4, and the two id-mapped
        // views at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSetCarNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.evlavo.directinsurance.customViews.BoxedCustomEditInput) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.btnDialogDone.setTag(null);
        this.frameView.setTag(null);
        this.imgCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDialogCarData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both masks in executeBindings (0x4 & 0x5 = 4, 0x4 & 0x6 = 4), so
                // one pass rebinds both the listener and the name.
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
        // Unmatched ids return false, so the caller learns this layout has no such variable; a
        // value of the wrong type throws ClassCastException.
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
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
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setFullCarName(@Nullable java.lang.String FullCarName) {
        this.mFullCarName = FullCarName;
        synchronized(this) {
            // After only this setter the flags are 0x2. Then 0x2 & 0x5 = 0 leaves the four
            // listeners alone, and 0x2 & 0x6 = 2 rewrites the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.FullCarName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setter that runs during the pass marks a new
        // bit and schedules another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        java.lang.String fullCarName = mFullCarName;

        // A null listener leaves all four views with no click handler.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnDialogDone.setOnClickListener(listener);
            this.frameView.setOnClickListener(listener);
            this.imgCancel.setOnClickListener(listener);
            this.mboundView0.setOnClickListener(listener);
        }
        // Same characters as the marked text DialogSetCarName sets, so the adapter leaves its
        // spans in place.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDialogCarData, fullCarName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): FullCarName
        flag 2 (0x4L): null
    flag mapping end*/
}
