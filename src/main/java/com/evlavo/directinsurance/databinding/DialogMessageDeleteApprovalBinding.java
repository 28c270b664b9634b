/*
 * Declares the bindable surface of the delete-approval dialog layout. It holds public references
 * to its eight views, the listener, title and message fields, and factories that inflate or bind
 * the layout. The setters are abstract. DialogMessageDeleteApprovalBindingImpl implements them by
 * storing the value and scheduling a rebind, while the getters here return the stored field. Views
 * arrive through the constructor once and are never reassigned.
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

public abstract class DialogMessageDeleteApprovalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogDone;

  @NonNull
  public final View frameView;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatImageView imgErrorIcon;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView txtDialogMessage;

  @NonNull
  public final TextView txtDialogTitle;

  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected String mErrorTitle;

  @Bindable
  protected String mErrorMessage;

  /**
   * The subclass passes the views after mapBindings has located them, and its argument order must
   * match this parameter list.
   */
  protected DialogMessageDeleteApprovalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDialogCancel, Button btnDialogDone, View frameView,
      AppCompatImageView imgCancel, AppCompatImageView imgErrorIcon,
      ConstraintLayout parentView, TextView txtDialogMessage, TextView txtDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogDone = btnDialogDone;
    this.frameView = frameView;
    this.imgCancel = imgCancel;
    this.imgErrorIcon = imgErrorIcon;
    this.parentView = parentView;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogTitle = txtDialogTitle;
  }

  /**
   * Implementations store the listener and schedule a rebind rather than touching the views at
   * once.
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
  public static DialogMessageDeleteApprovalBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMessageDeleteApprovalBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Inflates R.layout.dialog_message_delete_approval. root supplies layout params and becomes
    // the parent only when attachToRoot is true.
    return ViewDataBinding.<DialogMessageDeleteApprovalBinding>inflateInternal(inflater, R.layout.dialog_message_delete_approval, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMessageDeleteApprovalBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMessageDeleteApprovalBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflated without a parent, so the returned root view is detached.
    return ViewDataBinding.<DialogMessageDeleteApprovalBinding>inflateInternal(inflater, R.layout.dialog_message_delete_approval, null, false, component);
  }

  public static DialogMessageDeleteApprovalBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMessageDeleteApprovalBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Works only on a view inflated from this layout; the result is cast to this type.
    return (DialogMessageDeleteApprovalBinding)bind(component, view, R.layout.dialog_message_delete_approval);
  }
}
