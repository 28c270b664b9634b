/*
 * Holds the two views of the item_car_manage_filler layout, imgLine and txt, and one @Bindable
 * string, mDateItem. getDateItem reads the string and the abstract setDateItem writes it. The
 * static inflate and bind methods pass R.layout.item_car_manage_filler to ViewDataBinding to
 * create instances, so callers never use the constructor. The class itself writes nothing to its
 * views.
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

public abstract class ItemCarManageFillerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final TextView txt;

  @Bindable
  protected String mDateItem;

  /**
   * imgLine and txt must be given in this order to land in the matching fields.
   */
  protected ItemCarManageFillerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLine, TextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLine = imgLine;
    this.txt = txt;
  }

  public abstract void setDateItem(@Nullable String dateItem);

  @Nullable
  public String getDateItem() {
    return mDateItem;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemCarManageFillerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarManageFillerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCarManageFillerBinding>inflateInternal(inflater, R.layout.item_car_manage_filler, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the view.
   */
  @NonNull
  public static ItemCarManageFillerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarManageFillerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCarManageFillerBinding>inflateInternal(inflater, R.layout.item_car_manage_filler, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_car_manage_filler and casts the result to this type.
   */
  @NonNull
  public static ItemCarManageFillerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarManageFillerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCarManageFillerBinding)bind(component, view, R.layout.item_car_manage_filler);
  }
}
