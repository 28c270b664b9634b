/*
 * Declares typed references to the OTP layout's five edit fields, five image views, three
 * guidelines and three text views, plus one bindable click listener. The constructor receives each
 * view from a subclass and stores it once, and the subclass implements setListener. The inflate
 * and bind overloads without a component pass DataBindingUtil's default component to those that
 * take one, and every one uses R.layout.fragment_enter_otp.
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

import com.evlavo.directinsurance.R;

/**
 * Every view field is final, so references stay fixed after construction.
 */
public abstract class FragmentEnterOtpBinding extends ViewDataBinding {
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
  public final Guideline fieldsGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView txtOtpStatusMessage;

  @NonNull
  public final TextView txtOtpUserMessage;

  @NonNull
  public final TextView txtSendOtpAgain;

  /**
   * Null until setListener runs; getListener returns whatever value was last stored.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The sixteen views must be passed in this exact order, since a subclass supplies them
   * positionally and each is assigned to the field of the same name.
   */
  protected FragmentEnterOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView edtImg1, ImageView edtImg2, ImageView edtImg3, ImageView edtImg4,
      ImageView edtImg5, AppCompatEditText edtOtp1, AppCompatEditText edtOtp2,
      AppCompatEditText edtOtp3, AppCompatEditText edtOtp4, AppCompatEditText edtOtp5,
      Guideline fieldsGuideline, Guideline leftGuideline, Guideline rightGuideline,
      TextView txtOtpStatusMessage, TextView txtOtpUserMessage, TextView txtSendOtpAgain) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.fieldsGuideline = fieldsGuideline;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.txtOtpStatusMessage = txtOtpStatusMessage;
    this.txtOtpUserMessage = txtOtpUserMessage;
    this.txtSendOtpAgain = txtSendOtpAgain;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable View.OnClickListener Listener);

  /**
   * Inflates the layout and returns its binding; root and attachToRoot keep their usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static FragmentEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterOtpBinding>inflateInternal(inflater, R.layout.fragment_enter_otp, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and false for attaching, so the new root view is not added to any group.
   */
  @NonNull
  public static FragmentEnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterOtpBinding>inflateInternal(inflater, R.layout.fragment_enter_otp, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout; the cast in the two-argument form relies on
   * that.
   */
  @NonNull
  public static FragmentEnterOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterOtpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEnterOtpBinding)bind(component, view, R.layout.fragment_enter_otp);
  }
}
