/*
 * Exposes the dialog_show_takanon_information layout's card, close icon, title, body text and the
 * ScrollView txtDialogBodyScrollView, plus one bindable click listener whose setter a subclass
 * implements. inflate builds the layout, and bind wraps an existing root built from it. Overloads
 * without a component forward DataBindingUtil's default component to the deprecated forms.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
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
 * Binding for the sliding Terms / Takanon card: the card with its title, scrolling body and close
 * icon, and a shared click listener.
 */
public abstract class DialogShowTakanonInformationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frameView;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final TextView txtDialogBody;

  @NonNull
  public final ScrollView txtDialogBodyScrollView;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * getListener returns this field unchanged, and it is null until assigned.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected DialogShowTakanonInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout frameView, AppCompatImageView imgCancel,
      TextView txtDialogBody, ScrollView txtDialogBodyScrollView, TextView txtDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameView = frameView;
    this.imgCancel = imgCancel;
    this.txtDialogBody = txtDialogBody;
    this.txtDialogBodyScrollView = txtDialogBodyScrollView;
    this.txtDialogTitle = txtDialogTitle;
  }

  /**
   * Abstract, so whether and when the views take up the new listener is decided by the concrete
   * binding.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogShowTakanonInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to root as well as returned; with root null,
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowTakanonInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_show_takanon_information and returns the binding
    // for its new root.
    return ViewDataBinding.<DialogShowTakanonInformationBinding>inflateInternal(inflater, R.layout.dialog_show_takanon_information, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShowTakanonInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowTakanonInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, which the caller must add to a window or container.
    return ViewDataBinding.<DialogShowTakanonInformationBinding>inflateInternal(inflater, R.layout.dialog_show_takanon_information, null, false, component);
  }

  @NonNull
  public static DialogShowTakanonInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShowTakanonInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_show_takanon_information layout; the library's bind
    // result is cast to this type.
    return (DialogShowTakanonInformationBinding)bind(component, view, R.layout.dialog_show_takanon_information);
  }
}
