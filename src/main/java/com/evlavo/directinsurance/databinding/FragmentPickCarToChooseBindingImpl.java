/*
 * Fills the abstract view references of the pick-car screen from a 7-slot bindings array, then
 * pushes the account adapter and the user name into views when they change. The adapter and user
 * name setters store the value, set a bit in mDirtyFlags under the lock and request a rebind.
 * executeBindings copies and clears that mask and updates only the views whose bits are set. Bit
 * 0x1 is the adapter, 0x4 is the user name and 0x8 is a full refresh.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

public class FragmentPickCarToChooseBindingImpl extends FragmentPickCarToChooseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 are looked up by view id, and slots 0 to 2 are the tagged views whose tags
        // the constructor later clears.
        sViewsWithIds.put(R.id.txtOtpUserMessage, 3);
        sViewsWithIds.put(R.id.listGuideLine, 4);
        sViewsWithIds.put(R.id.startGuideLine, 5);
        sViewsWithIds.put(R.id.endGuideLine, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public FragmentPickCarToChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPickCarToChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guideline and text view casts follow the parameter order of the superclass
        // constructor, not slot order: end is 6, list is 4 and start is 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtOtpStatusMessage.setTag(null);
        setRootTag(root);
        // Schedules a first pass that applies the current values even if no setter was ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers both update blocks, because each of their masks includes it.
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
        // Returns false for any variable id this layout does not declare, and changes nothing.
        if (BR.accountListAdapter == variableId) {
            setAccountListAdapter((com.evlavo.directinsurance.adapters.AccountChosenAdapter) variable);
        }
        else if (BR.listener == variableId) {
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

    public void setAccountListAdapter(@Nullable com.evlavo.directinsurance.adapters.AccountChosenAdapter AccountListAdapter) {
        this.mAccountListAdapter = AccountListAdapter;
        synchronized(this) {
            // Sets only the adapter bit, so the next pass reassigns the list's adapter without
            // touching the greeting.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.accountListAdapter);
        super.requestRebind();
    }
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
    }
    public void setUserName(@Nullable java.lang.String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Copying and clearing under the lock keeps a concurrent setter's bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlavo.directinsurance.adapters.AccountChosenAdapter accountListAdapter = mAccountListAdapter;
        java.lang.String userName = mUserName;

        // Mask 0x9 means the adapter changed or a refresh is pending, and a null adapter is passed
        // to the RecyclerView as it is.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView2.setAdapter(accountListAdapter);
        }
        // Mask 0xc means user name bit 0x4 or refresh bit 0x8: for example, setUserName alone sets
        // 0x4, so only this block runs on the next pass.
        if ((dirtyFlags & 0xcL) != 0) {
            com.evlavo.directinsurance.DataBindingExt.greetingTxt(this.txtOtpStatusMessage, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
