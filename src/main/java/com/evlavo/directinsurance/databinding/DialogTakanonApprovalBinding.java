/*
 * Exposes the approval dialog's Done button, check box and title as final fields, together with
 * one bindable click listener. It also offers static factories that inflate the
 * dialog_takanon_approval layout or bind an existing one. Each overload without a component
 * argument passes DataBindingUtil's default component to its deprecated twin. The listener setter
 * is abstract, so the concrete binding decides how the listener reaches the views.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.R;

/**
 * Binding for the Takanon approval dialog: the title holding the Takanon link, the approval check
 * box and Done, with a click listener.
 */
public abstract class DialogTakanonApprovalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDialogDone;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * Null until a listener is stored; getListener returns it as it stands.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected DialogTakanonApprovalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDialogDone, CheckBox checkBox, TextView txtDialogTitle) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogDone = btnDialogDone;
    this.checkBox = checkBox;
    this.txtDialogTitle = txtDialogTitle;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogTakanonApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot true the inflated view is added to root; otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTakanonApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTakanonApprovalBinding>inflateInternal(inflater, R.layout.dialog_takanon_approval, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTakanonApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTakanonApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the returned root gets no layout parameters
    // from a container.
    return ViewDataBinding.<DialogTakanonApprovalBinding>inflateInternal(inflater, R.layout.dialog_takanon_approval, null, false, component);
  }

  @NonNull
  public static DialogTakanonApprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTakanonApprovalBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the given view tree instead of inflating a new one. The cast assumes the view is the
    // root of dialog_takanon_approval.
    return (DialogTakanonApprovalBinding)bind(component, view, R.layout.dialog_takanon_approval);
  }
}
