/*
 * Binds eight variables of the main fragment layout to its views. Each setter stores its value,
 * sets one bit in mDirtyFlags under a lock and asks for a rebind. executeBindings later takes and
 * clears those bits and writes only the views whose inputs changed. The constructor maps the
 * inflated tree into slots, hands them to the base class, then invalidates everything so the first
 * pass writes every view. The insurance flag drives a group of alphas, visibilities and the start
 * button animation. The accounts flag decides whether the vehicle button shows an arrow and gets
 * the click listener.
 */
package com.evlavo.directinsurance.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evlavo.directinsurance.DataBindingExt;
import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by resource id rather than by binding tag; each id maps to its
        // slot in the bindings array, here slots 15 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.centerGuideline, 15);
        sViewsWithIds.put(R.id.actionBar, 16);
        sViewsWithIds.put(R.id.vehiclesSpinnerBtnBg, 17);
        sViewsWithIds.put(R.id.drivingGreetingTxt, 18);
        sViewsWithIds.put(R.id.startDriveTxt5, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView13;

    /**
     * Bits of pending work: 0x1 userName, 0x2 hasMultipleAccounts, 0x4 distance, 0x8
     * isInsuranceActive, 0x10 listener, 0x20 userCarName, 0x40 tripDistance, 0x80
     * waitForServerAnswer, 0x100 everything. It starts as all ones and the constructor's
     * invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 20 slots, using sViewsWithIds for the
        // id-matched views; the private constructor then reads each view out of that array by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must match the slot the layout tags or sViewsWithIds assign to that
        // view; a local field count of 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (com.evlavo.directinsurance.customViews.CustomTopBar) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.evlavo.directinsurance.customViews.StartButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            );
        // Once the views are mapped their tags are reset to null.
        this.correctTimeTxt.setTag(null);
        this.distanceInfoTxt.setTag(null);
        this.distanceNumTxt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.prgWaitForServerAnswer.setTag(null);
        this.startDriveBtn.setTag(null);
        this.startDriveTxt1.setTag(null);
        this.startDriveTxt2.setTag(null);
        this.startDriveTxt3.setTag(null);
        this.startDriveTxt4.setTag(null);
        this.startDriveTxt6.setTag(null);
        this.stopDriveBtn.setTag(null);
        this.titleTxt.setTag(null);
        this.vehiclesSpinnerBtn.setTag(null);
        // Registers this binding on the root view before invalidateAll schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so a full invalidation
                // rewrites all bound views.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on BR ids; an unknown id returns false and changes nothing. A value of the
        // wrong type throws ClassCastException, and a null for any of the three Boolean variables
        // throws NullPointerException when unboxed for its boolean setter.
        boolean variableSet = true;
        if (BR.userName == variableId) {
            setUserName((String) variable);
        }
        else if (BR.hasMultipleAccounts == variableId) {
            setHasMultipleAccounts((Boolean) variable);
        }
        else if (BR.distance == variableId) {
            setDistance((String) variable);
        }
        else if (BR.isInsuranceActive == variableId) {
            setIsInsuranceActive((Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.userCarName == variableId) {
            setUserCarName((String) variable);
        }
        else if (BR.tripDistance == variableId) {
            setTripDistance((String) variable);
        }
        else if (BR.waitForServerAnswer == variableId) {
            setWaitForServerAnswer((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the value, set its own bit under the lock, notify
     * property listeners, then request a rebind; bits from several setters pile up until the next
     * executeBindings.
     */
    public void setUserName(@Nullable String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userName);
        super.requestRebind();
    }
    public void setHasMultipleAccounts(boolean HasMultipleAccounts) {
        this.mHasMultipleAccounts = HasMultipleAccounts;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasMultipleAccounts);
        super.requestRebind();
    }
    public void setDistance(@Nullable String Distance) {
        this.mDistance = Distance;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.distance);
        super.requestRebind();
    }
    public void setIsInsuranceActive(boolean IsInsuranceActive) {
        this.mIsInsuranceActive = IsInsuranceActive;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isInsuranceActive);
        super.requestRebind();
    }
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setUserCarName(@Nullable String UserCarName) {
        this.mUserCarName = UserCarName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.userCarName);
        super.requestRebind();
    }
    public void setTripDistance(@Nullable String TripDistance) {
        this.mTripDistance = TripDistance;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.tripDistance);
        super.requestRebind();
    }
    public void setWaitForServerAnswer(boolean WaitForServerAnswer) {
        this.mWaitForServerAnswer = WaitForServerAnswer;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.waitForServerAnswer);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking the bits and zeroing the field in one locked step means a setter that runs during
        // this pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass sees the same set of
        // values.
        java.lang.String userName = mUserName;
        boolean hasMultipleAccounts = mHasMultipleAccounts;
        java.lang.String distance = mDistance;
        boolean isInsuranceActive = mIsInsuranceActive;
        android.view.View.OnClickListener listener = mListener;
        java.lang.String userCarName = mUserCarName;
        java.lang.String tripDistance = mTripDistance;
        boolean waitForServerAnswer = mWaitForServerAnswer;
        Drawable vehiclesSpinnerBtnDrawableEnd = null;
        android.view.View.OnClickListener vehiclesSpinnerBtnListener = null;
        boolean distanceNotNull = false;
        float correctTimeTxtAlpha = 0;
        float inactiveAlpha = 0;
        float activeAlpha = 0;

        // 0x112 covers hasMultipleAccounts, listener and full invalidation, the inputs of the
        // vehicle button. For example, hasMultipleAccounts false with a listener set leaves both
        // the drawable and the button listener null, so the button ends up with no arrow and no
        // click handler.
        if ((dirtyFlags & 0x112L) != 0) {
            if ((dirtyFlags & 0x102L) != 0) {
                dirtyFlags |= hasMultipleAccounts ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x112L) != 0) {
                dirtyFlags |= hasMultipleAccounts ? 0x10000L : 0x8000L;
            }
            // the down arrow is only shown when there is a vehicle to choose
            if ((dirtyFlags & 0x102L) != 0 && hasMultipleAccounts) {
                vehiclesSpinnerBtnDrawableEnd = AppCompatResources.getDrawable(vehiclesSpinnerBtn.getContext(), R.drawable.ic_down_arrow);
            }
            // the spinner button only reacts to clicks when there are several accounts
            if (hasMultipleAccounts) {
                vehiclesSpinnerBtnListener = listener;
            }
        }
        // distanceNotNull is recomputed only for a distance change or full invalidation; it is
        // read only under the same mask below.
        if ((dirtyFlags & 0x104L) != 0) {
                // read distance != null
                distanceNotNull = (distance) != (null);
        }
        // Worked values: active gives inactiveAlpha 0, activeAlpha 1 and correctTimeTxtAlpha 0;
        // inactive gives 1, 0 and 0.75, so the correct-time text is drawn partly transparent while
        // the other idle views are fully opaque.
        if ((dirtyFlags & 0x108L) != 0) {
                dirtyFlags |= isInsuranceActive ? 0x144400L : 0xA2200L;
                // read isInsuranceActive ? 0.0f : 1.0f
                inactiveAlpha = ((isInsuranceActive) ? (0.0f) : (1.0f));
                // read isInsuranceActive ? 1.0f : 0.0f
                activeAlpha = ((isInsuranceActive) ? (1.0f) : (0.0f));
                // read isInsuranceActive ? 0.0f : 0.75f
                correctTimeTxtAlpha = ((isInsuranceActive) ? (0.0f) : (0.75f));
        }

        if ((dirtyFlags & 0x104L) != 0) {

                // Both texts pass the same null check to DataBindingExt.visibleGone, and the
                // number text is formatted from the same distance value.
                DataBindingExt.visibleGone(this.correctTimeTxt, distanceNotNull);
                DataBindingExt.visibleGone(this.distanceInfoTxt, distanceNotNull);
                com.evlavo.directinsurance.DataBindingExt.totalDistanceTxt((android.widget.TextView)distanceNumTxt, mDistance);
        }
        if ((dirtyFlags & 0x108L) != 0) {

                // Below level 11 the alphas are skipped, but the animation and visibilities below
                // are still applied.
                if (getBuildSdkInt() >= 11) {

                    // Android 3.0+, we CAN set alpha
                    this.correctTimeTxt.setAlpha(correctTimeTxtAlpha);
                    this.distanceInfoTxt.setAlpha(inactiveAlpha);
                    this.distanceNumTxt.setAlpha(inactiveAlpha);
                    this.startDriveTxt1.setAlpha(inactiveAlpha);
                    this.startDriveTxt2.setAlpha(inactiveAlpha);
                    this.startDriveTxt3.setAlpha(activeAlpha);
                    this.startDriveTxt4.setAlpha(activeAlpha);
                    this.stopDriveBtn.setAlpha(activeAlpha);
                }
                    // startDriveTxt1 and startDriveTxt2 receive the negated flag while
                    // startDriveTxt3 and stopDriveBtn receive the flag itself, so the two groups
                    // always get opposite values.
                    com.evlavo.directinsurance.customViews.StartButton.setAnimStarted(this.startDriveBtn, isInsuranceActive);
                    DataBindingExt.visibleGone(this.startDriveTxt1, !isInsuranceActive);
                    DataBindingExt.visibleGone(this.startDriveTxt2, !isInsuranceActive);
                    DataBindingExt.visibleGone(this.startDriveTxt3, isInsuranceActive);
                    DataBindingExt.visibleGone(this.stopDriveBtn, isInsuranceActive);
        }
        if ((dirtyFlags & 0x110L) != 0) {

                // distanceInfoTxt takes the listener whenever it changes, regardless of the
                // account count.
                this.distanceInfoTxt.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x180L) != 0) {

                // The image and the progress view both follow waitForServerAnswer.
                com.evlavo.directinsurance.DataBindingExt.visibleGone(mboundView13, waitForServerAnswer);

                com.evlavo.directinsurance.DataBindingExt.visibleGone(prgWaitForServerAnswer, waitForServerAnswer);
        }
        if ((dirtyFlags & 0x140L) != 0) {

                // startDriveTxt3 shows tripDistance unchanged, while startDriveTxt6 gets it
                // through totalDistanceTxt.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDriveTxt3, tripDistance);
                com.evlavo.directinsurance.DataBindingExt.totalDistanceTxt((android.widget.TextView)startDriveTxt6, tripDistance);
        }
        if ((dirtyFlags & 0x101L) != 0) {

                // The title text is built by DataBindingExt.greetingTxt from the user name.
                DataBindingExt.greetingTxt(this.titleTxt, userName);
        }
        if ((dirtyFlags & 0x102L) != 0) {

                TextViewBindingAdapter.setDrawableEnd(this.vehiclesSpinnerBtn, vehiclesSpinnerBtnDrawableEnd);
        }
        if ((dirtyFlags & 0x112L) != 0) {

                // A null listener here clears any earlier click handler on the button.
                this.vehiclesSpinnerBtn.setOnClickListener(vehiclesSpinnerBtnListener);
        }
        if ((dirtyFlags & 0x120L) != 0) {

                TextViewBindingAdapter.setText(this.vehiclesSpinnerBtn, userCarName);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever schedules a rebind.
        return false;
    }
}
