/*
 * Gives typed access to the views of the dialog_error_message layout and declares three bindable
 * values whose setters a subclass supplies. Callers get an instance from inflate, which builds the
 * layout, or from bind, which wraps a view already built from it. Each overload without a
 * component argument forwards DataBindingUtil's default component to the deprecated form that
 * takes one. The getters only return the protected fields, so what they report depends on the
 * subclass writing those fields in its setters.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.R;

/**
 * Binding for the error dialog: six views, a shared click listener, and title and message strings.
 */
public abstract class DialogErrorMessageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDialogDone;

  @NonNull
  public final View frameView;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatImageView imgErrorIcon;

  @NonNull
  public final TextView txtDialogMessage;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * getListener returns this field as is, and it stays null until something assigns it.
   */
  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected String mErrorTitle;

  @Bindable
  protected String mErrorMessage;

  protected DialogErrorMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDialogDone, View frameView, AppCompatImageView imgCancel,
      AppCompatImageView imgErrorIcon, TextView txtDialogMessage, TextView txtDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogDone = btnDialogDone;
    this.frameView = frameView;
    this.imgCancel = imgCancel;
    this.imgErrorIcon = imgErrorIcon;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogTitle = txtDialogTitle;
  }

  /**
   * Abstract, so when the views pick up the new listener is left to the concrete binding; the
   * getter below reads mListener, not what this method receives.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setErrorTitle(@Nullable String errorTitle);

  @Nullable
  public String getErrorTitle() {
    return mErrorTitle;
  }

  public abstract void setErrorMessage(@Nullable String errorMessage);

  @Nullable
  public String getErrorMessage() {
    return mErrorMessage;
  }

  @NonNull
  public static DialogErrorMessageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component. With attachToRoot
    // true the inflated root is added to root as well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogErrorMessageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // inflateInternal inflates R.layout.dialog_error_message and returns the binding tied to its
    // root; the type argument only fixes the static return type.
    return ViewDataBinding.<DialogErrorMessageBinding>inflateInternal(inflater, R.layout.dialog_error_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogErrorMessageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogErrorMessageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // A null parent and attachToRoot false mean the new root is not added anywhere, so the caller
    // must place it, for example as a dialog's content view.
    return ViewDataBinding.<DialogErrorMessageBinding>inflateInternal(inflater, R.layout.dialog_error_message, null, false, component);
  }

  public static DialogErrorMessageBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogErrorMessageBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The view must be the root of a dialog_error_message layout; the library's bind result is
    // cast to this type.
    return (DialogErrorMessageBinding)bind(component, view, R.layout.dialog_error_message);
  }
}
