/*
 * Binds a start-button layout to one boolean, isStarted: it shows or hides one image and
 * cross-fades the alpha of two others. The constructor maps seven views into a bindings array,
 * hands six image views to the superclass, and calls invalidateAll so the first binding pass runs.
 * setIsStarted stores the value, sets a dirty bit and requests a rebind, and executeBindings later
 * applies the views' properties. mDirtyFlags is the state shared between setters and that pass,
 * and each read or write of it is guarded by synchronized(this).
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

public class StartButtonLayoutBindingImpl extends StartButtonLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 4 to 6 of the bindings array, so round_img_anim lands in slot 5 and
        // round_img in slot 6; the super call passes them in 6, 5 order.
        sViewsWithIds.put(R.id.inner_img, 4);
        sViewsWithIds.put(R.id.round_img_anim, 5);
        sViewsWithIds.put(R.id.round_img, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StartButtonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, one slot for each index from 0 to 6 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StartButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        this.animContainer.setTag(null);
        this.animContainer2.setTag(null);
        this.gapRoundImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask tested in executeBindings, so the first pass
                // applies mIsStarted at its default of false: animContainer GONE, animContainer2
                // alpha 0, gapRoundImg alpha 1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value seen before invalidateAll
            // replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only isStarted is accepted, and any other id returns false. The variable is cast to
        // boolean, so a null value throws NullPointerException on unboxing.
        if (BR.isStarted == variableId) {
            setIsStarted((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsStarted(boolean IsStarted) {
        // The field is written outside the lock; only the dirty-bit update is synchronized.
        this.mIsStarted = IsStarted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isStarted);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isStarted = mIsStarted;
        int animContainerAndroidInvisibleGone = 0;
        float animContainer2AlphaAndroidFloatAnimContainer2AlphaAnimValue1Float0Float10 = 0.0f;
        float animContainer2AlphaAndroidFloatAnimContainer2AlphaAnimValue1Float0Float1 = 0.0f;

        if ((dirtyFlags & 0x3L) != 0) {



                if (isStarted) {
                    dirtyFlags |= 0xa8L;
                }
                else {
                    dirtyFlags |= 0x54L;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // INVISIBLE keeps the view's layout space, while GONE removes it. With isStarted
                // true the result is INVISIBLE, animContainer2 alpha 1 and gapRoundImg alpha 0;
                // with false it is GONE, 0 and 1.
                animContainerAndroidInvisibleGone = (isStarted) ? android.view.View.INVISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                animContainer2AlphaAndroidFloatAnimContainer2AlphaAnimValue1Float0Float10 = (isStarted) ? 1.0f : 0.0f;
                animContainer2AlphaAndroidFloatAnimContainer2AlphaAnimValue1Float0Float1 = (isStarted) ? 0.0f : 1.0f;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.animContainer.setVisibility(animContainerAndroidInvisibleGone);
            // The alpha setters are applied only when the build SDK level is 11 or higher.
            if(getBuildSdkInt() >= 11) {

                    this.animContainer2.setAlpha(animContainer2AlphaAndroidFloatAnimContainer2AlphaAnimValue1Float0Float10);
                    this.gapRoundImg.setAlpha(animContainer2AlphaAndroidFloatAnimContainer2AlphaAnimValue1Float0Float1);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsStarted
        flag 1 (0x2L): null
    flag mapping end*/
}
