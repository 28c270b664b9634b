/*
 * Holds the safety screen's views and its bindable state: a listener, a car name, a month name,
 * several metric strings, a grade and three flags. Each value sits in a protected field with a
 * public getter, while its setter is abstract, so a subclass controls how changes reach the views.
 * Callers get an instance through inflate or bind, which resolve the fragment_safety layout
 * through ViewDataBinding, using the default component unless one is passed.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.customViews.CustomTopBar;

public abstract class FragmentSafetyBinding extends ViewDataBinding {
  /**
   * View references are fixed at construction and never reassigned, so callers may use them
   * directly after inflate or bind.
   */
  @NonNull
  public final CustomTopBar actionBar;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView imgAccelerations;

  @NonNull
  public final ImageView imgBreaks;

  @NonNull
  public final ImageView imgChangeDate;

  @NonNull
  public final ImageView imgDateSelectedBkg;

  @NonNull
  public final ImageView imgSafetyHolder;

  @NonNull
  public final ImageView imgSpeedLimit;

  @NonNull
  public final ImageView imgTurns;

  @NonNull
  public final ImageView imgsafetyGrade;

  @NonNull
  public final TextView txtAccelerations;

  @NonNull
  public final TextView txtBreaks;

  @NonNull
  public final TextView txtDateSelected;

  @NonNull
  public final TextView txtGrade;

  @NonNull
  public final TextView txtSpeedLimit;

  @NonNull
  public final TextView txtTurns;

  @NonNull
  public final TextView vehiclesSpinnerBtn;

  @NonNull
  public final ImageView vehiclesSpinnerBtnBg;

  /**
   * Bindable fields are protected, so only this class and its subclass write them, while outside
   * code reads them through the getters.
   */
  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected String mUserCarName;

  @Bindable
  protected String mMonthName;

  /**
   * The three boolean flags are primitives, so they read false until their setters run.
   */
  @Bindable
  protected boolean mCurrMonth;

  @Bindable
  protected boolean mGotSafety;

  /**
   * Metric values are held as String, so callers pass them in already as text.
   */
  @Bindable
  protected String mAccelerations;

  @Bindable
  protected String mBrakes;

  @Bindable
  protected String mGrade;

  @Bindable
  protected String mExceededSpeedLimits;

  @Bindable
  protected String mTurns;

  @Bindable
  protected boolean mIsLoading;

  /**
   * Receives every view from the subclass in one call, and each argument must be supplied in this
   * parameter order, because adjacent parameters share types and a swap would not fail to compile.
   */
  protected FragmentSafetyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTopBar actionBar, Guideline centerGuideline, ImageView imgAccelerations,
      ImageView imgBreaks, ImageView imgChangeDate, ImageView imgDateSelectedBkg,
      ImageView imgSafetyHolder, ImageView imgSpeedLimit, ImageView imgTurns,
      ImageView imgsafetyGrade, TextView txtAccelerations, TextView txtBreaks,
      TextView txtDateSelected, TextView txtGrade, TextView txtSpeedLimit, TextView txtTurns,
      TextView vehiclesSpinnerBtn, ImageView vehiclesSpinnerBtnBg) {
    // The base class receives the component, the root and the count of observable local fields
    // before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.centerGuideline = centerGuideline;
    this.imgAccelerations = imgAccelerations;
    this.imgBreaks = imgBreaks;
    this.imgChangeDate = imgChangeDate;
    this.imgDateSelectedBkg = imgDateSelectedBkg;
    this.imgSafetyHolder = imgSafetyHolder;
    this.imgSpeedLimit = imgSpeedLimit;
    this.imgTurns = imgTurns;
    this.imgsafetyGrade = imgsafetyGrade;
    this.txtAccelerations = txtAccelerations;
    this.txtBreaks = txtBreaks;
    this.txtDateSelected = txtDateSelected;
    this.txtGrade = txtGrade;
    this.txtSpeedLimit = txtSpeedLimit;
    this.txtTurns = txtTurns;
    this.vehiclesSpinnerBtn = vehiclesSpinnerBtn;
    this.vehiclesSpinnerBtnBg = vehiclesSpinnerBtnBg;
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

  public abstract void setMonthName(@Nullable String monthName);

  @Nullable
  public String getMonthName() {
    return mMonthName;
  }

  public abstract void setCurrMonth(boolean currMonth);

  /**
   * Primitive getters return false by default rather than null, so callers need no null check.
   */
  public boolean getCurrMonth() {
    return mCurrMonth;
  }

  public abstract void setGotSafety(boolean gotSafety);

  public boolean getGotSafety() {
    return mGotSafety;
  }

  public abstract void setAccelerations(@Nullable String accelerations);

  @Nullable
  public String getAccelerations() {
    return mAccelerations;
  }

  public abstract void setBrakes(@Nullable String brakes);

  @Nullable
  public String getBrakes() {
    return mBrakes;
  }

  public abstract void setGrade(@Nullable String grade);

  @Nullable
  public String getGrade() {
    return mGrade;
  }

  public abstract void setExceededSpeedLimits(@Nullable String exceededSpeedLimits);

  @Nullable
  public String getExceededSpeedLimits() {
    return mExceededSpeedLimits;
  }

  public abstract void setTurns(@Nullable String turns);

  @Nullable
  public String getTurns() {
    return mTurns;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Delegates to the four-argument overload with the default component from DataBindingUtil.
   */
  @NonNull
  public static FragmentSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_safety and returns it typed as this class, and with attachToRoot false the
    // parent only contributes layout parameters.
    return ViewDataBinding.<FragmentSafetyBinding>inflateInternal(inflater, R.layout.fragment_safety, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the returned root to a
    // container.
    return ViewDataBinding.<FragmentSafetyBinding>inflateInternal(inflater, R.layout.fragment_safety, null, false, component);
  }

  @NonNull
  public static FragmentSafetyBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSafetyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_safety.
    return (FragmentSafetyBinding)bind(component, view, R.layout.fragment_safety);
  }
}
