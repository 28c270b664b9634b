/*
 * Gives callers a typed handle on the dialog_call_options layout: eleven final view references set
 * once by the constructor, and one bindable click listener. Instances come from the static inflate
 * or bind factories, which hand the layout id to ViewDataBinding and return its subclass.
 * setListener is abstract, so storing the listener and wiring it to views happens in that
 * subclass. getListener here only returns the field.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.R;

public abstract class DialogCallOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final View frameView;

  @NonNull
  public final ImageView imgCustomerSupport;

  @NonNull
  public final ImageView imgInsurance;

  @NonNull
  public final ImageView imgTechSupport;

  @NonNull
  public final ImageView imgTopBarCallAction;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final Space topBarHolder;

  @NonNull
  public final TextView txtCustomerSupport;

  @NonNull
  public final TextView txtInsurance;

  @NonNull
  public final TextView txtTechSupport;

  /**
   * A single listener is shared by several views, so its handler must tell them apart by the View
   * it receives.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Receives the views in declaration order and stores each one in its final field.
   */
  protected DialogCallOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideLine, View frameView, ImageView imgCustomerSupport, ImageView imgInsurance,
      ImageView imgTechSupport, ImageView imgTopBarCallAction, Guideline startGuideLine,
      Space topBarHolder, TextView txtCustomerSupport, TextView txtInsurance,
      TextView txtTechSupport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideLine = endGuideLine;
    this.frameView = frameView;
    this.imgCustomerSupport = imgCustomerSupport;
    this.imgInsurance = imgInsurance;
    this.imgTechSupport = imgTechSupport;
    this.imgTopBarCallAction = imgTopBarCallAction;
    this.startGuideLine = startGuideLine;
    this.topBarHolder = topBarHolder;
    this.txtCustomerSupport = txtCustomerSupport;
    this.txtInsurance = txtInsurance;
    this.txtTechSupport = txtTechSupport;
  }

  /**
   * Abstract so the subclass can mark the listener dirty and schedule a rebind.
   */
  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogCallOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The new root is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCallOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_call_options and returns its binding as this type.
    return ViewDataBinding.<DialogCallOptionsBinding>inflateInternal(inflater, R.layout.dialog_call_options, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCallOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCallOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCallOptionsBinding>inflateInternal(inflater, R.layout.dialog_call_options, null, false, component);
  }

  public static DialogCallOptionsBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogCallOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against this layout id and casts the result to this class.
    return (DialogCallOptionsBinding)bind(component, view, R.layout.dialog_call_options);
  }
}
