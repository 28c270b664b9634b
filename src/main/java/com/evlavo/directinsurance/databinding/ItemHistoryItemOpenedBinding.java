package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.customViews.CustomMapView;

/**
 * Base for the expanded trip history row: holds the views of R.layout.item_history_item_opened and
 * the values shown in them. Only the subclass's setters write these values and push them to the
 * views.
 */
public abstract class ItemHistoryItemOpenedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eventDetailsHolder;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final ImageView fullhistoryHolder;

  @NonNull
  public final ImageView historyHolder;

  @NonNull
  public final ImageView imgEvent;

  @NonNull
  public final ImageView imgHistoryArrow;

  @NonNull
  public final ImageView imgHistoryMore;

  @NonNull
  public final ImageView loadingBlockImg;

  @NonNull
  public final CustomMapView map;

  @NonNull
  public final CardView mapHolder;

  @NonNull
  public final TextView txtTripDist;

  @NonNull
  public final TextView txtTripEndDate;

  @NonNull
  public final TextView txtTripStartDate;

  /**
   * The bindable values start as null (Strings) or false (booleans) until a setter runs. Each
   * getter returns whatever was last stored, not what a view currently shows.
   */
  @Bindable
  protected String mTripDist;

  @Bindable
  protected String mTripStartTime;

  @Bindable
  protected String mTripStartAddress;

  @Bindable
  protected String mTripEndTime;

  @Bindable
  protected String mTripEndAddress;

  @Bindable
  protected String mEventName;

  @Bindable
  protected String mEventId;

  @Bindable
  protected String mEventTime;

  @Bindable
  protected String mEventLocation;

  /**
   * Controls whether the event views are visible, separately from the event text values.
   */
  @Bindable
  protected boolean mShowEventDetails;

  /**
   * Controls whether the loading views are visible.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Each view argument must be the view of the matching type from the inflated layout.
   * _localFieldCount is the number of observable objects the binding tracks.
   */
  protected ItemHistoryItemOpenedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView eventDetailsHolder, TextView eventTime, ImageView fullhistoryHolder,
      ImageView historyHolder, ImageView imgEvent, ImageView imgHistoryArrow,
      ImageView imgHistoryMore, ImageView loadingBlockImg, CustomMapView map, CardView mapHolder,
      TextView txtTripDist, TextView txtTripEndDate, TextView txtTripStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventDetailsHolder = eventDetailsHolder;
    this.eventTime = eventTime;
    this.fullhistoryHolder = fullhistoryHolder;
    this.historyHolder = historyHolder;
    this.imgEvent = imgEvent;
    this.imgHistoryArrow = imgHistoryArrow;
    this.imgHistoryMore = imgHistoryMore;
    this.loadingBlockImg = loadingBlockImg;
    this.map = map;
    this.mapHolder = mapHolder;
    this.txtTripDist = txtTripDist;
    this.txtTripEndDate = txtTripEndDate;
    this.txtTripStartDate = txtTripStartDate;
  }

  /**
   * Getter for the field "TripDist"
   * @return The Trip Dist
   */
  public String getTripDist() {
    return mTripDist;
  }

  /**
   * Getter for the field "TripStartTime"
   * @return The Trip Start Time
   */
  public String getTripStartTime() {
    return mTripStartTime;
  }

  /**
   * Getter for the field "TripStartAddress"
   * @return The Trip Start Address
   */
  public String getTripStartAddress() {
    return mTripStartAddress;
  }

  /**
   * Getter for the field "TripEndTime"
   * @return The Trip End Time
   */
  public String getTripEndTime() {
    return mTripEndTime;
  }

  /**
   * Getter for the field "TripEndAddress"
   * @return The Trip End Address
   */
  public String getTripEndAddress() {
    return mTripEndAddress;
  }

  /**
   * Getter for the field "EventName"
   * @return The Event Name
   */
  public String getEventName() {
    return mEventName;
  }

  /**
   * Getter for the field "EventId"
   * @return The Event id
   */
  public String getEventId() {
    return mEventId;
  }

  /**
   * Getter for the field "EventTime"
   * @return The Event Time
   */
  public String getEventTime() {
    return mEventTime;
  }

  /**
   * Getter for the field "EventLocation"
   * @return The Event Location
   */
  public String getEventLocation() {
    return mEventLocation;
  }

  /**
   * Getter for the field "ShowEventDetails"
   * @return The Show Event Details
   */
  public boolean getShowEventDetails() {
    return mShowEventDetails;
  }

  /**
   * Getter for the field "IsLoading"
   * @return The Is Loading
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Uses the process-wide default binding component. When attachToRoot is true, the inflated view
   * is added to root.
   */
  @NonNull
  public static ItemHistoryItemOpenedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Prefer the overload without a component; this one passes the component through as given.
   */
  @Deprecated
  @NonNull
  public static ItemHistoryItemOpenedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The result is always built from R.layout.item_history_item_opened. A different layout id
    // would not give this binding type.
    return ViewDataBinding.<ItemHistoryItemOpenedBinding>inflateInternal(inflater, R.layout.item_history_item_opened, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach. The caller must add the root view and give it
   * layout params.
   */
  @NonNull
  public static ItemHistoryItemOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHistoryItemOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_* attributes have no parent to be resolved against.
    return ViewDataBinding.<ItemHistoryItemOpenedBinding>inflateInternal(inflater, R.layout.item_history_item_opened, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_history_item_opened layout.
   */
  public static ItemHistoryItemOpenedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryItemOpenedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id matches this binding class.
    return (ItemHistoryItemOpenedBinding)bind(component, view, R.layout.item_history_item_opened);
  }

  /**
   * Setter for the field "EventId"
   * @param eventId the Event Id "value"
   */
  public abstract void setEventId(@Nullable String eventId);

  /**
   * Setter for the field "TripEndAddress"
   * @param tripEndAddress the Trip End Address "value"
   */
  public abstract void setTripEndAddress(@Nullable String tripEndAddress);

  /**
   * Setter for the field "EventTime"
   * @param eventTime the Event Time "value"
   */
  public abstract void setEventTime(@Nullable String eventTime);

  /**
   * Setter for the field "EventLocation"
   * @param eventLocation the Event Location "value"
   */
  public abstract void setEventLocation(@Nullable String eventLocation);

  /**
   * Setter for the field "TripStartTime"
   * @param tripStartTime the Trip Start Time "value"
   */
  public abstract void setTripStartTime(@Nullable String tripStartTime);

  /**
   * Setter for the field "TripStartAddress"
   * @param tripStartAddress the Trip Start Address "value"
   */
  public abstract void setTripStartAddress(@Nullable String tripStartAddress);

  /**
   * Setter for the field "TripDist"
   * @param tripDist the Trip Dist "value"
   */
  public abstract void setTripDist(@Nullable String tripDist);

  /**
   * Setter for the field "TripEndTime"
   * @param tripEndTime the Trip End Time "value"
   */
  public abstract void setTripEndTime(@Nullable String tripEndTime);

  /**
   * Setter for the field "ShowEventDetails"
   * @param showEventDetails the Show Event Details "value"
   */
  public abstract void setShowEventDetails(boolean showEventDetails);

  /**
   * Setter for the field "EventName"
   * @param eventName the Event Name "value"
   */
  public abstract void setEventName(@Nullable String eventName);

  /**
   * Setter for the field "IsLoading"
   * @param isLoading the Is Loading "value"
   */
  public abstract void setIsLoading(boolean isLoading);
}
