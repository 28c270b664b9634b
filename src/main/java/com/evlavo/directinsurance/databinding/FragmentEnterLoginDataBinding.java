/*
 * Declares the typed view references and bindable values for the login-data layout, plus the
 * static entry points that inflate that layout or bind an existing view to it. Subclasses
 * implement the setters, and the getters here read the protected fields those setters write. Each
 * overload without a component forwards to the one that takes it, passing DataBindingUtil's
 * default component, and all of them use R.layout.fragment_enter_login_data.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.customViews.CustomEditInput;
import com.evlavo.directinsurance.customViews.CustomTopBar;

/**
 * View references are final and set once in the constructor, so they point at the same views for
 * the life of the binding.
 */
public abstract class FragmentEnterLoginDataBinding extends ViewDataBinding {
  @NonNull
  public final CustomTopBar actionBar;

  @NonNull
  public final Button btnActivateUser;

  @NonNull
  public final ImageView chkTerms;

  @NonNull
  public final CustomEditInput edtCar;

  @NonNull
  public final CustomEditInput edtPhone;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtTermsTextAction;

  @NonNull
  public final TextView txtTermsTextLabel;

  /**
   * boolean fields start false and Boolean fields start null until a setter runs, so getters such
   * as getCanAskOtp or getTermsAgreed can return null.
   */
  @Bindable
  protected boolean mAddVehicleModeEnabled;

  @Bindable
  protected Boolean mCanAskOtp;

  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected Boolean mPhoneNotValid;

  @Bindable
  protected Boolean mPlateNotValid;

  @Bindable
  protected Boolean mShowErrorMessage;

  @Bindable
  protected Boolean mTermsAgreed;

  /**
   * The views must arrive in exactly this parameter order, because a subclass supplies them
   * positionally from its bindings array.
   */
  protected FragmentEnterLoginDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTopBar actionBar, Button btnActivateUser, ImageView chkTerms, CustomEditInput edtCar,
      CustomEditInput edtPhone, ImageView imgLogo, TextView txtTermsTextAction,
      TextView txtTermsTextLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnActivateUser = btnActivateUser;
    this.chkTerms = chkTerms;
    this.edtCar = edtCar;
    this.edtPhone = edtPhone;
    this.imgLogo = imgLogo;
    this.txtTermsTextAction = txtTermsTextAction;
    this.txtTermsTextLabel = txtTermsTextLabel;
  }

  /**
   * The setters are abstract, so the subclass decides which ones set dirty bits and cause view
   * updates.
   */
  public abstract void setAddVehicleModeEnabled(boolean addVehicleModeEnabled);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable View.OnClickListener Listener);

  public abstract void setCanAskOtp(@Nullable Boolean CanAskOtp);

  public abstract void setIsLoading(boolean isLoading);

  public abstract void setTermsAgreed(@Nullable Boolean TermsAgreed);

  public abstract void setPlateNotValid(@Nullable Boolean PlateNotValid);

  public abstract void setShowErrorMessage(@Nullable Boolean ShowErrorMessage);

  public abstract void setPhoneNotValid(@Nullable Boolean PhoneNotValid);

  @Nullable
  public Boolean getTermsAgreed() {
    return mTermsAgreed;
  }

  @Nullable
  public Boolean getPhoneNotValid() {
    return mPhoneNotValid;
  }

  @Nullable
  public Boolean getPlateNotValid() {
    return mPlateNotValid;
  }

  @Nullable
  public Boolean getShowErrorMessage() {
    return mShowErrorMessage;
  }

  @Nullable
  public Boolean getCanAskOtp() {
    return mCanAskOtp;
  }

  public boolean getAddVehicleModeEnabled() {
    return mAddVehicleModeEnabled;
  }

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Creates the views from the layout and returns their binding; root and attachToRoot keep their
   * usual LayoutInflater meaning.
   */
  @NonNull
  public static FragmentEnterLoginDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterLoginDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterLoginDataBinding>inflateInternal(inflater, R.layout.fragment_enter_login_data, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false for attaching, so the returned root view is not added to any
   * group.
   */
  @NonNull
  public static FragmentEnterLoginDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterLoginDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterLoginDataBinding>inflateInternal(inflater, R.layout.fragment_enter_login_data, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout; the cast in the two-argument
   * form relies on the view coming from that layout.
   */
  @NonNull
  public static FragmentEnterLoginDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterLoginDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEnterLoginDataBinding)bind(component, view, R.layout.fragment_enter_login_data);
  }
}
