/*
 * Abstract base for the user-manage row binding. It holds the six views and three bindable values
 * (name, phone and delete mode), exposes getters for the values, and leaves the setters to the
 * concrete class. The static inflate and bind methods create or attach a binding for
 * R.layout.item_user_manage. The overloads without a component pass DataBindingUtil's default
 * component to the ones that take one.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.R;

public abstract class ItemUserManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDeleteUser;

  @NonNull
  public final ImageView imgUserManageBkg;

  @NonNull
  public final TextView txtCancelDeleteMode;

  @NonNull
  public final TextView txtConfirmDelete;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserPhone;

  /**
   * Written by the subclass setters; each getter returns the last value set, or null before any
   * set.
   */
  @Bindable
  protected String mUserName;

  @Bindable
  protected String mUserPhone;

  @Bindable
  protected boolean mDeleteMode;

  /**
   * The views arrive already cast from the subclass's mapped array, and _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ItemUserManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDeleteUser, ImageView imgUserManageBkg, TextView txtCancelDeleteMode,
      TextView txtConfirmDelete, TextView txtUserName, TextView txtUserPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDeleteUser = imgDeleteUser;
    this.imgUserManageBkg = imgUserManageBkg;
    this.txtCancelDeleteMode = txtCancelDeleteMode;
    this.txtConfirmDelete = txtConfirmDelete;
    this.txtUserName = txtUserName;
    this.txtUserPhone = txtUserPhone;
  }

  public abstract void setUserName(@Nullable String UserName);

  @Nullable
  public String getUserName() {
    return mUserName;
  }

  public abstract void setUserPhone(@Nullable String UserPhone);

  @Nullable
  public String getUserPhone() {
    return mUserPhone;
  }

  public abstract void setDeleteMode(boolean DeleteMode);

  public boolean getDeleteMode() {
    return mDeleteMode;
  }

  @NonNull
  public static ItemUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is false,
    // root only supplies layout params.
    return ViewDataBinding.<ItemUserManageBinding>inflateInternal(inflater, R.layout.item_user_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemUserManageBinding>inflateInternal(inflater, R.layout.item_user_manage, null, false, component);
  }

  public static ItemUserManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout on a view that is already inflated; the cast assumes
    // the view came from item_user_manage.
    return (ItemUserManageBinding)bind(component, view, R.layout.item_user_manage);
  }
}
