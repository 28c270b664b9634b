/*
 * Exposes the six views of the dialog_set_car_name layout as final fields, along with two bindable
 * values, a listener and the car's full name, whose setters a subclass implements. Instances come
 * from inflate, which builds the layout, or from bind, which wraps an existing root built from it.
 * Each overload without a component argument forwards DataBindingUtil's default component.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.customViews.BoxedCustomEditInput;

/**
 * Binding for the rename-car dialog: the name field, the car's model and plate line, Done, the card
 * and the close icon, with a shared click listener.
 */
public abstract class DialogSetCarNameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDialogDone;

  @NonNull
  public final BoxedCustomEditInput edtCarName;

  @NonNull
  public final ConstraintLayout frameView;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final TextView txtDialogCarData;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * getListener returns this field as is, and it stays null until assigned.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Returned unchanged by getFullCarName, and null until assigned.
   */
  @Bindable
  protected String mFullCarName;

  /**
   * Arguments arrive in the same order as the fields above. Because the fields are final, each
   * view is stored once and kept for the binding's lifetime.
   */
  protected DialogSetCarNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDialogDone, BoxedCustomEditInput edtCarName, ConstraintLayout frameView,
      AppCompatImageView imgCancel, TextView txtDialogCarData, TextView txtDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogDone = btnDialogDone;
    this.edtCarName = edtCarName;
    this.frameView = frameView;
    this.imgCancel = imgCancel;
    this.txtDialogCarData = txtDialogCarData;
    this.txtDialogTitle = txtDialogTitle;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setFullCarName(@Nullable String FullCarName);

  @Nullable
  public String getFullCarName() {
    return mFullCarName;
  }

  @NonNull
  public static DialogSetCarNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root as well as returned; when root is
    // null nothing is attached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetCarNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_set_car_name and returns the binding for its new
    // root.
    return ViewDataBinding.<DialogSetCarNameBinding>inflateInternal(inflater, R.layout.dialog_set_car_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetCarNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetCarNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root comes back detached, and the caller
    // must place it, for example as a dialog's content view.
    return ViewDataBinding.<DialogSetCarNameBinding>inflateInternal(inflater, R.layout.dialog_set_car_name, null, false, component);
  }

  @NonNull
  public static DialogSetCarNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetCarNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_set_car_name layout; the library's bind result is cast
    // to this type.
    return (DialogSetCarNameBinding)bind(component, view, R.layout.dialog_set_car_name);
  }
}
