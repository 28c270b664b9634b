/*
 * Declares the account-choice item binding: four public views from item_acount_to_chose and three
 * bindable values, a VehicleModel plus car name and plate strings. The setters are abstract, so a
 * concrete binding decides how each value reaches the views, while the getters only return the
 * stored fields. The static inflate and bind overloads without a component argument delegate to
 * their deprecated overloads with DataBindingUtil.getDefaultComponent().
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
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;

public abstract class ItemAcountToChoseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView frame;

  @NonNull
  public final ImageView imgInsuranceActive;

  @NonNull
  public final TextView txtCarName;

  @NonNull
  public final TextView txtCarPlate;

  /**
   * Stays null until setCarData runs, because no constructor assigns it.
   */
  @Bindable
  protected VehicleModel mCarData;

  @Bindable
  protected String mCarName;

  @Bindable
  protected String mCarPlate;

  protected ItemAcountToChoseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView frame, ImageView imgInsuranceActive, TextView txtCarName, TextView txtCarPlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.imgInsuranceActive = imgInsuranceActive;
    this.txtCarName = txtCarName;
    this.txtCarPlate = txtCarPlate;
  }

  /**
   * ItemAcountToChoseBindingImpl stores the value, marks it dirty and requests a rebind, while the
   * getters below never trigger a rebind.
   */
  public abstract void setCarData(@Nullable VehicleModel carData);

  @Nullable
  public VehicleModel getCarData() {
    return mCarData;
  }

  public abstract void setCarName(@Nullable String carName);

  @Nullable
  public String getCarName() {
    return mCarName;
  }

  public abstract void setCarPlate(@Nullable String carPlate);

  @Nullable
  public String getCarPlate() {
    return mCarPlate;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static ItemAcountToChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAcountToChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAcountToChoseBinding>inflateInternal(inflater, R.layout.item_acount_to_chose, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAcountToChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAcountToChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAcountToChoseBinding>inflateInternal(inflater, R.layout.item_acount_to_chose, null, false, component);
  }

  @NonNull
  public static ItemAcountToChoseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that is looked up for R.layout.item_acount_to_chose.
   */
  @NonNull
  @Deprecated
  public static ItemAcountToChoseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAcountToChoseBinding)bind(component, view, R.layout.item_acount_to_chose);
  }
}
