/*
 * Gives callers a typed handle on the dialog_add_user_to_car layout: eleven view references filled
 * once by the constructor, plus nine variables that the layout's expressions can read. Callers get
 * an instance through the static inflate or bind factories, which pass the layout id to
 * ViewDataBinding and return the subclass it creates. The variable setters are abstract, so
 * storing a value and refreshing views happens in that subclass. The getters here only read the
 * protected fields.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.customViews.BoxedCustomEditInput;

import java.util.Calendar;

public abstract class DialogAddUserToCarBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDialogDone;

  @NonNull
  public final BoxedCustomEditInput edtFirstName;

  @NonNull
  public final BoxedCustomEditInput edtLastName;

  @NonNull
  public final BoxedCustomEditInput edtPhone;

  @NonNull
  public final BoxedCustomEditInput edtTZ;

  @NonNull
  public final View frameView;

  @NonNull
  public final ImageView imgAddUserToCarMessage;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final TextView txtDialogCarData;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtInsuranceMessage;

  @Bindable
  protected boolean mShowErrorMessage;

  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected boolean mIsFieldsOk;

  /**
   * The four ...Entered variables are boxed Booleans, so unlike mShowErrorMessage and mIsFieldsOk
   * they start as null rather than false, and their getters can return null.
   */
  @Bindable
  protected Boolean mTZEntered;

  @Bindable
  protected Boolean mPhoneEntered;

  /**
   * Typed as a Calendar, so any value passed through setVariable for car_model is cast to
   * Calendar.
   */
  @Bindable
  protected Calendar mCarModel;

  @Bindable
  protected Boolean mLastNameEntered;

  @Bindable
  protected Boolean mFirstNameEntered;

  @Bindable
  protected String mFullCarName;

  /**
   * Receives the views in declaration order and stores each one in its final field.
   * _localFieldCount tells ViewDataBinding how many observable fields it must track.
   */
  protected DialogAddUserToCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDialogDone, BoxedCustomEditInput edtFirstName, BoxedCustomEditInput edtLastName,
      BoxedCustomEditInput edtPhone, BoxedCustomEditInput edtTZ, View frameView,
      ImageView imgAddUserToCarMessage, AppCompatImageView imgCancel, TextView txtDialogCarData,
      TextView txtDialogTitle, TextView txtInsuranceMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogDone = btnDialogDone;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPhone = edtPhone;
    this.edtTZ = edtTZ;
    this.frameView = frameView;
    this.imgAddUserToCarMessage = imgAddUserToCarMessage;
    this.imgCancel = imgCancel;
    this.txtDialogCarData = txtDialogCarData;
    this.txtDialogTitle = txtDialogTitle;
    this.txtInsuranceMessage = txtInsuranceMessage;
  }

  /**
   * Abstract because the subclass decides whether storing this value also marks a view update and
   * schedules a rebind.
   */
  public abstract void setShowErrorMessage(boolean showErrorMessage);

  public boolean getShowErrorMessage() {
    return mShowErrorMessage;
  }

  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setIsFieldsOk(boolean isFieldsOk);

  public boolean getIsFieldsOk() {
    return mIsFieldsOk;
  }

  public abstract void setTZEntered(@Nullable Boolean TZEntered);

  @Nullable
  public Boolean getTZEntered() {
    return mTZEntered;
  }

  public abstract void setPhoneEntered(@Nullable Boolean PhoneEntered);

  @Nullable
  public Boolean getPhoneEntered() {
    return mPhoneEntered;
  }

  public abstract void setCarModel(@Nullable Calendar carModel);

  @Nullable
  public Calendar getCarModel() {
    return mCarModel;
  }

  public abstract void setLastNameEntered(@Nullable Boolean LastNameEntered);

  @Nullable
  public Boolean getLastNameEntered() {
    return mLastNameEntered;
  }

  public abstract void setFirstNameEntered(@Nullable Boolean FirstNameEntered);

  @Nullable
  public Boolean getFirstNameEntered() {
    return mFirstNameEntered;
  }

  public abstract void setFullCarName(@Nullable String FullCarName);

  @Nullable
  public String getFullCarName() {
    return mFullCarName;
  }

  /**
   * Uses the default binding component. The parent supplies layout parameters, and the inflated
   * view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static DialogAddUserToCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddUserToCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_add_user_to_car and returns the binding created for it as
    // this type.
    return ViewDataBinding.<DialogAddUserToCarBinding>inflateInternal(inflater, R.layout.dialog_add_user_to_car, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddUserToCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, so no parent layout parameters
    // are applied to the new root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAddUserToCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddUserToCarBinding>inflateInternal(inflater, R.layout.dialog_add_user_to_car, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static DialogAddUserToCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAddUserToCarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against this layout id and casts the result to this class.
    return (DialogAddUserToCarBinding)bind(component, view, R.layout.dialog_add_user_to_car);
  }
}
