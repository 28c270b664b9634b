/*
 * Exposes the trip history screen's views as final fields, each set once in the constructor. It
 * also keeps six bindable values, among them the trip list adapter, two strings for the month and
 * the current date, and a click listener. Each value has a protected field, a public getter that
 * returns the field as stored, and an abstract setter, so the concrete binding decides which views
 * a change reaches. Static inflate overloads create fragment_history, and the bind overloads wrap
 * an existing tree. The overloads without a component pass DataBindingUtil's default component to
 * their deprecated twins.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.adapters.SafetyTripHistoryAdapter;
import com.evlavo.directinsurance.customViews.CustomTopBar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

/**
 * Binding for the trip history screen: the top bar, the calendar inside its collapsing layout, the
 * scrolling content with the day's trip list, and the month picker.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CustomTopBar actionBar;

  @NonNull
  public final NestedScrollView calendarContentView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView lstHistory;

  @NonNull
  public final TextView monthPicker;

  /**
   * Defaults to false until a value is stored.
   */
  @Bindable
  protected boolean mFoundData;

  /**
   * A plain String, null until set; the same holds for mCurrDate and mUserCarName.
   */
  @Bindable
  protected String mMonthName;

  /**
   * Null until set. The binding holds only a reference and does not build the adapter.
   */
  @Bindable
  protected SafetyTripHistoryAdapter mHistoryListAdapter;

  @Bindable
  protected String mCurrDate;

  /**
   * Null until set; which views receive it depends on the concrete setter.
   */
  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected String mUserCarName;

  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTopBar actionBar, NestedScrollView calendarContentView, CalendarLayout calendarLayout,
      CalendarView calendarView, RecyclerView lstHistory, TextView monthPicker) {
    // The local field count is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.calendarContentView = calendarContentView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.lstHistory = lstHistory;
    this.monthPicker = monthPicker;
  }

  /**
   * Takes a primitive boolean, so this value is never null; read it back with getFoundData.
   */
  public abstract void setFoundData(boolean foundData);

  public boolean getFoundData() {
    return mFoundData;
  }

  public abstract void setMonthName(@Nullable String monthName);

  @Nullable
  public String getMonthName() {
    return mMonthName;
  }

  public abstract void setHistoryListAdapter(@Nullable SafetyTripHistoryAdapter historyListAdapter);

  @Nullable
  public SafetyTripHistoryAdapter getHistoryListAdapter() {
    return mHistoryListAdapter;
  }

  public abstract void setCurrDate(@Nullable String currDate);

  @Nullable
  public String getCurrDate() {
    return mCurrDate;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setUserCarName(@Nullable String userCarName);

  @Nullable
  public String getUserCarName() {
    return mUserCarName;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // A null root inflates the view detached. A non-null root with attachToRoot false only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  public static FragmentHistoryBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Wraps an existing tree without inflating. The cast assumes the view is the root of
    // fragment_history.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
