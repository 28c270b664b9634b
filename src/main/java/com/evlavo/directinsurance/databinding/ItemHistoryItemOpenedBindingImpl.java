/*
 * Binds the opened history item's trip and event values to its views. The constructor receives an
 * array of views indexed by slot, stores them, clears their mapping tags and calls invalidateAll
 * to schedule a first full pass. Each setter stores its value, ORs its own bit into mDirtyFlags
 * under the object's lock, notifies listeners and requests a rebind. executeBindings takes and
 * clears those flags, then updates only the views whose variable bit or the full-rebind bit 0x800
 * is set. mDirtyFlags is the state shared between the setters and the binding pass, and every
 * write to it is guarded by synchronized(this).
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavo.directinsurance.DataBindingExt;
import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

public class ItemHistoryItemOpenedBindingImpl extends ItemHistoryItemOpenedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The six id-only views get fixed slots 13 to 18, and the constructor reads them back from
        // those indices; for example, map comes from slot 18. Unlike the views in slots 0 to 12,
        // they do not get setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fullhistoryHolder, 13);
        sViewsWithIds.put(R.id.historyHolder, 14);
        sViewsWithIds.put(R.id.imgHistoryArrow, 15);
        sViewsWithIds.put(R.id.imgHistoryMore, 16);
        sViewsWithIds.put(R.id.mapHolder, 17);
        sViewsWithIds.put(R.id.map, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Lottie view that is shown or hidden together with loadingBlockImg by isLoading.
     */
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ItemHistoryItemOpenedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the length of the bindings array and covers slots 0 to 18, which the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemHistoryItemOpenedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which matches
        // onFieldChange returning false. The casts follow the superclass parameter order, so
        // bindings[6] becomes eventDetailsHolder and bindings[9] becomes eventTime.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (com.evlavo.directinsurance.customViews.CustomMapView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.eventDetailsHolder.setTag(null);
        this.eventTime.setTag(null);
        this.imgEvent.setTag(null);
        this.loadingBlockImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (com.airbnb.lottie.LottieAnimationView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.txtTripDist.setTag(null);
        this.txtTripEndDate.setTag(null);
        this.txtTripStartDate.setTag(null);
        // The bound views have their mapping tags cleared first, and then the root is tagged with
        // this binding.
        setRootTag(root);
        // This runs only after every view field is assigned, so the first executeBindings can
        // reach all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are set to 0x800 rather than ORed with it, which replaces the all-ones
                // starting value. Every mask in executeBindings includes 0x800, so the next pass
                // refreshes every bound view.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter or invalidateAll call until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A false result tells the caller the id is not a variable of this layout. A null passed
        // for showEventDetails or isLoading fails when the boolean cast unboxes it.
        boolean variableSet = true;
        if (BR.eventId == variableId) {
            setEventId((java.lang.String) variable);
        }
        else if (BR.tripEndAddress == variableId) {
            setTripEndAddress((java.lang.String) variable);
        }
        else if (BR.eventTime == variableId) {
            setEventTime((java.lang.String) variable);
        }
        else if (BR.eventLocation == variableId) {
            setEventLocation((java.lang.String) variable);
        }
        else if (BR.tripStartTime == variableId) {
            setTripStartTime((java.lang.String) variable);
        }
        else if (BR.tripStartAddress == variableId) {
            setTripStartAddress((java.lang.String) variable);
        }
        else if (BR.tripDist == variableId) {
            setTripDist((java.lang.String) variable);
        }
        else if (BR.tripEndTime == variableId) {
            setTripEndTime((java.lang.String) variable);
        }
        else if (BR.showEventDetails == variableId) {
            setShowEventDetails((boolean) variable);
        }
        else if (BR.eventName == variableId) {
            setEventName((java.lang.String) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventId(@Nullable String EventId) {
        // Each setter owns one bit: eventId 0x1, tripEndAddress 0x2, eventTime 0x4, eventLocation
        // 0x8, tripStartTime 0x10, tripStartAddress 0x20, tripDist 0x40, tripEndTime 0x80,
        // showEventDetails 0x100, eventName 0x200, isLoading 0x400. The field is written before
        // the bit is set, so a pass that sees the bit also reads the new value.
        this.mEventId = EventId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventId);
        super.requestRebind();
    }
    @Override
    public void setTripEndAddress(@Nullable String TripEndAddress) {
        this.mTripEndAddress = TripEndAddress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tripEndAddress);
        super.requestRebind();
    }
    @Override
    public void setEventTime(@Nullable String EventTime) {
        this.mEventTime = EventTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.eventTime);
        super.requestRebind();
    }
    @Override
    public void setEventLocation(@Nullable String EventLocation) {
        this.mEventLocation = EventLocation;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventLocation);
        super.requestRebind();
    }
    @Override
    public void setTripStartTime(@Nullable String TripStartTime) {
        this.mTripStartTime = TripStartTime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tripStartTime);
        super.requestRebind();
    }
    @Override
    public void setTripStartAddress(@Nullable String TripStartAddress) {
        this.mTripStartAddress = TripStartAddress;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.tripStartAddress);
        super.requestRebind();
    }
    @Override
    public void setTripDist(@Nullable String TripDist) {
        this.mTripDist = TripDist;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.tripDist);
        super.requestRebind();
    }
    @Override
    public void setTripEndTime(@Nullable String TripEndTime) {
        this.mTripEndTime = TripEndTime;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.tripEndTime);
        super.requestRebind();
    }
    @Override
    public void setShowEventDetails(boolean ShowEventDetails) {
        this.mShowEventDetails = ShowEventDetails;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.showEventDetails);
        super.requestRebind();
    }
    @Override
    public void setEventName(@Nullable String EventName) {
        this.mEventName = EventName;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.eventName);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A setter that runs during this pass
        // sets a fresh bit and requests another rebind, so its update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local variable, so every branch below uses the same
        // value.
        java.lang.String eventId = mEventId;
        java.lang.String tripEndAddress = mTripEndAddress;
        java.lang.String eventTime = mEventTime;
        java.lang.String eventLocation = mEventLocation;
        java.lang.String tripStartTime = mTripStartTime;
        java.lang.String tripStartAddress = mTripStartAddress;
        java.lang.String tripDist = mTripDist;
        java.lang.String tripEndTime = mTripEndTime;
        boolean showEventDetails = mShowEventDetails;
        java.lang.String eventName = mEventName;
        boolean isLoading = mIsLoading;

        // each view is refreshed when its variable's bit or the full-rebind bit 0x800 is set
        if ((dirtyFlags & 0x900L) != 0) {
            // 0x900 is the showEventDetails bit 0x100 plus 0x800. For example, if only
            // setShowEventDetails ran, dirtyFlags is 0x100: ANDed with 0x900 it is nonzero, so
            // these five views change visibility, but ANDed with 0x804 it is zero, so the
            // eventTime text is left as it is.
            DataBindingExt.visibleGone(this.eventDetailsHolder, showEventDetails);
            DataBindingExt.visibleGone(this.eventTime, showEventDetails);
            DataBindingExt.visibleGone(this.imgEvent, showEventDetails);
            DataBindingExt.visibleGone(this.mboundView10, showEventDetails);
            DataBindingExt.visibleGone(this.mboundView8, showEventDetails);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            // 0x804 combines the eventTime bit 0x4 with the full-rebind bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTime, eventTime);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // The event image is chosen from eventId alone and is redrawn only when that bit (0x1)
            // or 0x800 is set.
            DataBindingExt.eventImage(this.imgEvent, eventId);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // 0xc00 is the isLoading bit 0x400 plus 0x800, and it toggles both loading views
            // together.
            DataBindingExt.visibleGone(this.loadingBlockImg, isLoading);
            DataBindingExt.visibleGone(this.mboundView12, isLoading);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // Each text branch from here on pairs one variable bit with 0x800. For example, 0x808
            // covers eventLocation (0x8) and 0x820 covers tripStartAddress (0x20).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, eventLocation);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tripStartAddress);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, tripEndAddress);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // 0xa00 is the eventName bit 0x200 plus 0x800.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, eventName);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTripDist, tripDist);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTripEndDate, tripEndTime);
        }
        // 0x810 is the tripStartTime bit 0x10 plus 0x800, and it drives txtTripStartDate.
        if ((dirtyFlags & 0x810L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTripStartDate, tripStartTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This returns false for every call: there are no observed local fields, so no field
        // change marks the binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
