/*
 * Holds the views and string values for one item_billing row. The constructor stores seven
 * TextViews, and five protected string fields hold the row's values; getters read them and
 * abstract setters write them. ItemBillingBindingImpl implements those setters so that each one
 * also refreshes its view. Instances come from the static inflate and bind methods, which hand
 * R.layout.item_billing to ViewDataBinding, so callers never call the constructor directly.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.R;

/**
 * The setters have no body here, so the subclass alone decides which view each value reaches and
 * when.
 */
public abstract class ItemBillingBinding extends ViewDataBinding {
  @NonNull
  public final TextView distType;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDist;

  @NonNull
  public final TextView txtDistExtra;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceExtra;

  @NonNull
  public final TextView txtPriceType;

  @Bindable
  protected String mBillingDate;

  @Bindable
  protected String mBillingDist;

  @Bindable
  protected String mBillingDistExtra;

  @Bindable
  protected String mBillingPrice;

  @Bindable
  protected String mBillingPriceExtra;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views must arrive
   * in exactly this parameter order, because each one is stored in the field of the same name.
   */
  protected ItemBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView distType, TextView txtDate, TextView txtDist, TextView txtDistExtra,
      TextView txtPrice, TextView txtPriceExtra, TextView txtPriceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distType = distType;
    this.txtDate = txtDate;
    this.txtDist = txtDist;
    this.txtDistExtra = txtDistExtra;
    this.txtPrice = txtPrice;
    this.txtPriceExtra = txtPriceExtra;
    this.txtPriceType = txtPriceType;
  }

  /**
   * Null is accepted and is passed on as the text later shown in txtDate.
   */
  public abstract void setBillingDate(@Nullable String billingDate);

  @Nullable
  public String getBillingDate() {
    return mBillingDate;
  }

  public abstract void setBillingDist(@Nullable String billingDist);

  @Nullable
  public String getBillingDist() {
    return mBillingDist;
  }

  public abstract void setBillingDistExtra(@Nullable String billingDistExtra);

  @Nullable
  public String getBillingDistExtra() {
    return mBillingDistExtra;
  }

  public abstract void setBillingPrice(@Nullable String billingPrice);

  @Nullable
  public String getBillingPrice() {
    return mBillingPrice;
  }

  public abstract void setBillingPriceExtra(@Nullable String billingPriceExtra);

  @Nullable
  public String getBillingPriceExtra() {
    return mBillingPriceExtra;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBillingBinding>inflateInternal(inflater, R.layout.item_billing, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is added
   * to a container.
   */
  @NonNull
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBillingBinding>inflateInternal(inflater, R.layout.item_billing, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_billing; the returned binding is cast to this type.
   */
  @NonNull
  public static ItemBillingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBillingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBillingBinding)bind(component, view, R.layout.item_billing);
  }
}
