/*
 * Typed access to the activity_main layout's drawer and global dialog container, plus three
 * bindable boolean flags. Subclasses implement the three setters and decide which flag changes
 * reach the views, while the getters only read the stored fields. The static inflate and bind
 * helpers pass R.layout.activity_main to ViewDataBinding, using the default component from
 * DataBindingUtil when none is given.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.customViews.CustomDrawer;

/**
 * Binding for the activity layout: the drawer, the global dialog container and three dialog flags.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Filled by the subclass constructor from its mapped views; never reassigned.
   */
  @NonNull
  public final CustomDrawer drawer;

  /**
   * The container whose visibility the subclass drives from mDialogEnabled.
   */
  @NonNull
  public final FrameLayout globalDialog;

  /**
   * Primitive flags read false until set, so callers may test them in conditions directly.
   */
  @Bindable
  protected boolean mAutoCloseDialog;

  /**
   * Read back through getDialogCancelable; how its setter reacts is left to the subclass.
   */
  @Bindable
  protected boolean mDialogCancelable;

  @Bindable
  protected boolean mDialogEnabled;

  /**
   * _localFieldCount counts observed fields; ActivityMainBindingImpl passes 0.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomDrawer drawer, FrameLayout globalDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawer = drawer;
    this.globalDialog = globalDialog;
  }

  public abstract void setAutoCloseDialog(boolean autoCloseDialog);

  public boolean getAutoCloseDialog() {
    return mAutoCloseDialog;
  }

  public abstract void setDialogCancelable(boolean dialogCancelable);

  public boolean getDialogCancelable() {
    return mDialogCancelable;
  }

  public abstract void setDialogEnabled(boolean dialogEnabled);

  public boolean getDialogEnabled() {
    return mDialogEnabled;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Inflates into root only when attachToRoot is true; with false the parent only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * For a view already inflated from activity_main; the cast assumes that layout.
   */
  public static ActivityMainBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
