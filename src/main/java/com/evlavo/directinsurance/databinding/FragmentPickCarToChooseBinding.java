/*
 * Declares the view references and bindable state of the pick-car screen and leaves the setters
 * abstract, so a subclass decides how each value reaches the views. The static inflate and bind
 * methods resolve fragment_pick_car_to_choose through ViewDataBinding, using the default component
 * from DataBindingUtil unless a component is given, and return the binding cast to this type.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.adapters.AccountChosenAdapter;

public abstract class FragmentPickCarToChooseBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final Guideline listGuideLine;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final TextView txtOtpStatusMessage;

  @NonNull
  public final TextView txtOtpUserMessage;

  /**
   * Bindable values are held here and read through the getters, and they stay null until a setter
   * stores them.
   */
  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected String mUserName;

  @Bindable
  protected AccountChosenAdapter mAccountListAdapter;

  /**
   * Receives views already located by the subclass and keeps them in public final fields, so
   * callers can use them directly.
   */
  protected FragmentPickCarToChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideLine, Guideline listGuideLine, Guideline startGuideLine,
      TextView txtOtpStatusMessage, TextView txtOtpUserMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideLine = endGuideLine;
    this.listGuideLine = listGuideLine;
    this.startGuideLine = startGuideLine;
    this.txtOtpStatusMessage = txtOtpStatusMessage;
    this.txtOtpUserMessage = txtOtpUserMessage;
  }

  /**
   * Abstract, so the concrete binding can store the value and schedule whatever view update it
   * needs.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setUserName(@Nullable String userName);

  @Nullable
  public String getUserName() {
    return mUserName;
  }

  public abstract void setAccountListAdapter(@Nullable AccountChosenAdapter accountListAdapter);

  @Nullable
  public AccountChosenAdapter getAccountListAdapter() {
    return mAccountListAdapter;
  }

  @NonNull
  public static FragmentPickCarToChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPickCarToChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated root is
    // not added to it.
    return ViewDataBinding.<FragmentPickCarToChooseBinding>inflateInternal(inflater, R.layout.fragment_pick_car_to_choose, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPickCarToChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPickCarToChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated without parent layout parameters and left
    // detached for the caller to place.
    return ViewDataBinding.<FragmentPickCarToChooseBinding>inflateInternal(inflater, R.layout.fragment_pick_car_to_choose, null, false, component);
  }

  @NonNull
  public static FragmentPickCarToChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPickCarToChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, and the cast assumes the view came from this layout.
    return (FragmentPickCarToChooseBinding)bind(component, view, R.layout.fragment_pick_car_to_choose);
  }
}
