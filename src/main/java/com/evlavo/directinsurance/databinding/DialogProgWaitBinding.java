/*
 * Binds the dialog_prog_wait layout. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overload that takes one. Those overloads hand the
 * layout id to ViewDataBinding's inflateInternal or bind and return the result as this type.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.R;

/**
 * The constructor is protected, so callers get instances only from the static inflate and bind
 * methods.
 */
public abstract class DialogProgWaitBinding extends ViewDataBinding {
  @NonNull
  public static DialogProgWaitBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProgWaitBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // root can lend layout params; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<DialogProgWaitBinding>inflateInternal(inflater, R.layout.dialog_prog_wait, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProgWaitBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProgWaitBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add the returned
    // root to a container.
    return ViewDataBinding.<DialogProgWaitBinding>inflateInternal(inflater, R.layout.dialog_prog_wait, null, false, component);
  }

  public static DialogProgWaitBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProgWaitBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only when view's layout is dialog_prog_wait, the id bind uses to build the
    // binding.
    return (DialogProgWaitBinding)bind(component, view, R.layout.dialog_prog_wait);
  }

  protected DialogProgWaitBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
