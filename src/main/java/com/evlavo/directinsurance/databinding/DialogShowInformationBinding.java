/*
 * Exposes four views of the dialog_show_information layout and one bindable click listener whose
 * setter a subclass implements. inflate builds the layout, and bind wraps an existing root.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated forms,
 * which call into ViewDataBinding with R.layout.dialog_show_information.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.R;

/**
 * Binding for the sliding information card: the card with its title, body and close icon, and a
 * shared click listener.
 */
public abstract class DialogShowInformationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frameView;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final TextView txtDialogBody;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * getListener returns this field unchanged, and it is null until assigned.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The fields are final, so the views passed here are the ones the binding refers to for its
   * whole lifetime.
   */
  protected DialogShowInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout frameView, AppCompatImageView imgCancel,
      TextView txtDialogBody, TextView txtDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameView = frameView;
    this.imgCancel = imgCancel;
    this.txtDialogBody = txtDialogBody;
    this.txtDialogTitle = txtDialogTitle;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogShowInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component; with attachToRoot true the
    // new root is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShowInformationBinding>inflateInternal(inflater, R.layout.dialog_show_information, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShowInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller gets a detached root and must place it.
    return ViewDataBinding.<DialogShowInformationBinding>inflateInternal(inflater, R.layout.dialog_show_information, null, false, component);
  }

  @NonNull
  public static DialogShowInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_show_information layout; the library's bind result is
    // cast to this type.
    return (DialogShowInformationBinding)bind(component, view, R.layout.dialog_show_information);
  }
}
