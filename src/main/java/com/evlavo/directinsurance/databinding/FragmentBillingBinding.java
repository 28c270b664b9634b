/*
 * Exposes the billing screen's views as final fields, each set once in the constructor. It also
 * keeps the car name, the billing adapter and a found-data flag as bindable values. Each value has
 * a protected field, a public getter that returns the field as it stands, and an abstract setter,
 * so the concrete binding decides how a new value reaches the views. Static inflate overloads
 * create fragment_billing, and the bind overloads wrap an existing tree. The overloads without a
 * component pass DataBindingUtil's default component to their deprecated twins.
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
import com.evlavo.directinsurance.adapters.BillingAdapter;
import com.evlavo.directinsurance.customViews.CustomTopBar;

/**
 * Base for the fragment_billing layout: holds 9 views and 3 bindable values.
 */
public abstract class FragmentBillingBinding extends ViewDataBinding {
  @NonNull
  public final CustomTopBar actionBar;

  /**
   * A layout guideline used for positioning; it shows no content.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView imgBillingBkg;

  @NonNull
  public final ImageView imgBillingMsg;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final TextView txtAttentionMsg;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView vehiclesSpinnerBtn;

  @NonNull
  public final ImageView vehiclesSpinnerBtnBg;

  /**
   * Null until a value is stored; getUserCarName returns it as stored.
   */
  @Bindable
  protected String mUserCarName;

  /**
   * Null until set. The binding only keeps the reference and does not create the adapter itself.
   */
  @Bindable
  protected BillingAdapter mBillingAdapter;

  /**
   * Defaults to false, so getFoundData reports false until a value is stored.
   */
  @Bindable
  protected boolean mFoundData;

  protected FragmentBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTopBar actionBar, Guideline centerGuideline, ImageView imgBillingBkg,
      ImageView imgBillingMsg, ImageView imgNoData, TextView txtAttentionMsg, TextView txtNoData,
      TextView vehiclesSpinnerBtn, ImageView vehiclesSpinnerBtnBg) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.centerGuideline = centerGuideline;
    this.imgBillingBkg = imgBillingBkg;
    this.imgBillingMsg = imgBillingMsg;
    this.imgNoData = imgNoData;
    this.txtAttentionMsg = txtAttentionMsg;
    this.txtNoData = txtNoData;
    this.vehiclesSpinnerBtn = vehiclesSpinnerBtn;
    this.vehiclesSpinnerBtnBg = vehiclesSpinnerBtnBg;
  }

  public abstract void setUserCarName(@Nullable String userCarName);

  @Nullable
  public String getUserCarName() {
    return mUserCarName;
  }

  public abstract void setBillingAdapter(@Nullable BillingAdapter billingAdapter);

  @Nullable
  public BillingAdapter getBillingAdapter() {
    return mBillingAdapter;
  }

  /**
   * Takes a primitive, so unlike the other two values this one cannot be null.
   */
  public abstract void setFoundData(boolean foundData);

  /**
   * Uses the get prefix, so callers must call getFoundData rather than isFoundData.
   */
  public boolean getFoundData() {
    return mFoundData;
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // A null root inflates the view detached. A non-null root with attachToRoot false only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<FragmentBillingBinding>inflateInternal(inflater, R.layout.fragment_billing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<FragmentBillingBinding>inflateInternal(inflater, R.layout.fragment_billing, null, false, component);
  }

  public static FragmentBillingBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Wraps an existing tree without inflating. The cast assumes the view is the root of
    // fragment_billing.
    return (FragmentBillingBinding)bind(component, view, R.layout.fragment_billing);
  }
}
