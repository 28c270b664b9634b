/*
 * Declares the views and bindable inputs of the OTP status dialog layout. It holds public
 * references to image views, five OTP edit texts with numbered images, guidelines, a Lottie
 * animation view, a CustomTopBar and status texts, plus a click listener and a user name. The
 * setters for those two inputs are abstract, so a subclass decides how they reach the views; the
 * getters return the stored fields. Static inflate and bind factories create a binding for
 * R.layout.dialog_otp_status, and the component-free overloads forward the default component.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.customViews.CustomTopBar;

public abstract class DialogOtpStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomBarFaker;

  @NonNull
  public final ImageView edtImg1;

  @NonNull
  public final ImageView edtImg2;

  @NonNull
  public final ImageView edtImg3;

  @NonNull
  public final ImageView edtImg4;

  @NonNull
  public final ImageView edtImg5;

  /**
   * edtOtp1 to edtOtp5 are five separate fields, one per entry box, sharing their numbering with
   * edtImg1 to edtImg5.
   */
  @NonNull
  public final AppCompatEditText edtOtp1;

  @NonNull
  public final AppCompatEditText edtOtp2;

  @NonNull
  public final AppCompatEditText edtOtp3;

  @NonNull
  public final AppCompatEditText edtOtp4;

  @NonNull
  public final AppCompatEditText edtOtp5;

  @NonNull
  public final Guideline errorAnimGuideLine;

  @NonNull
  public final Guideline fieldsGuideline;

  @NonNull
  public final View frameView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final LottieAnimationView prgOtpWaiting;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView successAnimGuideLine;

  @NonNull
  public final CustomTopBar topBar;

  @NonNull
  public final TextView txtOtpErrorStatus;

  @NonNull
  public final TextView txtOtpStatus;

  @NonNull
  public final TextView txtOtpUserMessage;

  @NonNull
  public final ImageView vehiclesSpinnerBtnBg;

  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected String mUserName;

  /**
   * Each view is assigned once and its field is final. A subclass must pass the views in exactly
   * this parameter order, which follows the field list.
   */
  protected DialogOtpStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomBarFaker, ImageView edtImg1, ImageView edtImg2, ImageView edtImg3,
      ImageView edtImg4, ImageView edtImg5, AppCompatEditText edtOtp1,
      AppCompatEditText edtOtp2, AppCompatEditText edtOtp3, AppCompatEditText edtOtp4,
      AppCompatEditText edtOtp5, Guideline errorAnimGuideLine, Guideline fieldsGuideline,
      View frameView, Guideline leftGuideline, LottieAnimationView prgOtpWaiting,
      Guideline rightGuideline, TextView successAnimGuideLine, CustomTopBar topBar,
      TextView txtOtpErrorStatus, TextView txtOtpStatus, TextView txtOtpUserMessage,
      ImageView vehiclesSpinnerBtnBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarFaker = bottomBarFaker;
    this.edtImg1 = edtImg1;
    this.edtImg2 = edtImg2;
    this.edtImg3 = edtImg3;
    this.edtImg4 = edtImg4;
    this.edtImg5 = edtImg5;
    this.edtOtp1 = edtOtp1;
    this.edtOtp2 = edtOtp2;
    this.edtOtp3 = edtOtp3;
    this.edtOtp4 = edtOtp4;
    this.edtOtp5 = edtOtp5;
    this.errorAnimGuideLine = errorAnimGuideLine;
    this.fieldsGuideline = fieldsGuideline;
    this.frameView = frameView;
    this.leftGuideline = leftGuideline;
    this.prgOtpWaiting = prgOtpWaiting;
    this.rightGuideline = rightGuideline;
    this.successAnimGuideLine = successAnimGuideLine;
    this.topBar = topBar;
    this.txtOtpErrorStatus = txtOtpErrorStatus;
    this.txtOtpStatus = txtOtpStatus;
    this.txtOtpUserMessage = txtOtpUserMessage;
    this.vehiclesSpinnerBtnBg = vehiclesSpinnerBtnBg;
  }

  /**
   * Abstract: a subclass stores the listener and arranges for the views to pick it up.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  /**
   * Returns the stored listener, which is null until setListener runs.
   */
  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Abstract like setListener; how the name reaches the views is left to the subclass.
   */
  public abstract void setUserName(@Nullable String userName);

  /**
   * Returns the last name set, not text read back from any view.
   */
  @Nullable
  public String getUserName() {
    return mUserName;
  }

  @NonNull
  public static DialogOtpStatusBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOtpStatusBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // Inflates R.layout.dialog_otp_status. root supplies layout params and becomes the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<DialogOtpStatusBinding>inflateInternal(inflater, R.layout.dialog_otp_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOtpStatusBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOtpStatusBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // No parent is given, so the view comes back detached and parent layout params are not
    // applied.
    return ViewDataBinding.<DialogOtpStatusBinding>inflateInternal(inflater, R.layout.dialog_otp_status, null, false, component);
  }

  public static DialogOtpStatusBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOtpStatusBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The view must come from dialog_otp_status; the returned binding is cast to this type.
    return (DialogOtpStatusBinding)bind(component, view, R.layout.dialog_otp_status);
  }
}
