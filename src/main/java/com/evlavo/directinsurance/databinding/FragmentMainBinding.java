/*
 * Declares the fragment_main binding contract. A concrete binding hands its views in through the
 * constructor, and its setters write the @Bindable backing fields. Static factories inflate or
 * bind the layout. Each getter reads its protected field directly. Before any setter runs, the
 * three booleans read false and the five reference values read null, which are the Java field
 * defaults.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.customViews.CustomTopBar;
import com.evlavo.directinsurance.customViews.StartButton;

/**
 * Base for the fragment_main layout: holds 18 views and 8 bindable values. Setters are abstract,
 * and getters return the last value a subclass stored.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  /**
   * Each view field is public and final, so callers may use the views directly but cannot replace
   * them after construction.
   */
  @NonNull
  public final CustomTopBar actionBar;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView correctTimeTxt;

  @NonNull
  public final TextView distanceInfoTxt;

  @NonNull
  public final TextView distanceNumTxt;

  @NonNull
  public final TextView drivingGreetingTxt;

  @NonNull
  public final LottieAnimationView prgWaitForServerAnswer;

  @NonNull
  public final StartButton startDriveBtn;

  @NonNull
  public final TextView startDriveTxt1;

  @NonNull
  public final TextView startDriveTxt2;

  @NonNull
  public final TextView startDriveTxt3;

  @NonNull
  public final TextView startDriveTxt4;

  @NonNull
  public final TextView startDriveTxt5;

  @NonNull
  public final TextView startDriveTxt6;

  @NonNull
  public final Button stopDriveBtn;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView vehiclesSpinnerBtn;

  @NonNull
  public final ImageView vehiclesSpinnerBtnBg;

  @Bindable
  protected String mUserName;

  @Bindable
  protected boolean mHasMultipleAccounts;

  @Bindable
  protected String mDistance;

  @Bindable
  protected boolean mIsInsuranceActive;

  /**
   * The one click listener variable of this layout. Which views receive it is decided by the
   * concrete binding, not here.
   */
  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected String mUserCarName;

  @Bindable
  protected String mTripDistance;

  @Bindable
  protected boolean mWaitForServerAnswer;

  /**
   * The parameters follow the field order, sorted by view name. A subclass must pass the views in
   * exactly this order, because many share the type TextView and a swap would still compile.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTopBar actionBar, Guideline centerGuideline, TextView correctTimeTxt,
      TextView distanceInfoTxt, TextView distanceNumTxt, TextView drivingGreetingTxt,
      LottieAnimationView prgWaitForServerAnswer, StartButton startDriveBtn,
      TextView startDriveTxt1, TextView startDriveTxt2, TextView startDriveTxt3,
      TextView startDriveTxt4, TextView startDriveTxt5, TextView startDriveTxt6,
      Button stopDriveBtn, TextView titleTxt, TextView vehiclesSpinnerBtn,
      ImageView vehiclesSpinnerBtnBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.centerGuideline = centerGuideline;
    this.correctTimeTxt = correctTimeTxt;
    this.distanceInfoTxt = distanceInfoTxt;
    this.distanceNumTxt = distanceNumTxt;
    this.drivingGreetingTxt = drivingGreetingTxt;
    this.prgWaitForServerAnswer = prgWaitForServerAnswer;
    this.startDriveBtn = startDriveBtn;
    this.startDriveTxt1 = startDriveTxt1;
    this.startDriveTxt2 = startDriveTxt2;
    this.startDriveTxt3 = startDriveTxt3;
    this.startDriveTxt4 = startDriveTxt4;
    this.startDriveTxt5 = startDriveTxt5;
    this.startDriveTxt6 = startDriveTxt6;
    this.stopDriveBtn = stopDriveBtn;
    this.titleTxt = titleTxt;
    this.vehiclesSpinnerBtn = vehiclesSpinnerBtn;
    this.vehiclesSpinnerBtnBg = vehiclesSpinnerBtnBg;
  }

  /**
   * Abstract, so the concrete binding decides how storing a value leads to a view update. The
   * matching getter only returns the field.
   */
  public abstract void setUserName(@Nullable String userName);

  @Nullable
  public String getUserName() {
    return mUserName;
  }

  public abstract void setHasMultipleAccounts(boolean hasMultipleAccounts);

  public boolean getHasMultipleAccounts() {
    return mHasMultipleAccounts;
  }

  public abstract void setDistance(@Nullable String distance);

  @Nullable
  public String getDistance() {
    return mDistance;
  }

  public abstract void setIsInsuranceActive(boolean isInsuranceActive);

  public boolean getIsInsuranceActive() {
    return mIsInsuranceActive;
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

  public abstract void setTripDistance(@Nullable String tripDistance);

  @Nullable
  public String getTripDistance() {
    return mTripDistance;
  }

  public abstract void setWaitForServerAnswer(boolean waitForServerAnswer);

  public boolean getWaitForServerAnswer() {
    return mWaitForServerAnswer;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, or null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // The layout id is fixed here, so every overload yields a binding for fragment_main only.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // No container is given, so the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only when view is the root of a fragment_main layout.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
