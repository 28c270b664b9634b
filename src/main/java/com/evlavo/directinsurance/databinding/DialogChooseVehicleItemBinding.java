/*
 * Declares the binding for one row of the vehicle-choice list: four public view fields and a
 * single bindable VehicleItem, with static factories that inflate or bind
 * dialog_choose_vehicle_item. The setter is abstract, so the subclass maps the item's name, plate
 * and selection onto the views.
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
import com.evlavo.directinsurance.adapters.VehicleChosenAdapter;

/**
 * Binding for one row of the vehicle-choice list: name, plate, selection mark and divider line.
 */
public abstract class DialogChooseVehicleItemBinding extends ViewDataBinding {
  /**
   * A plain View that receives no bound values.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView carNameTxt;

  @NonNull
  public final TextView carPlateTxt;

  /**
   * Its image is switched between a selected and an unselected drawable by the subclass.
   */
  @NonNull
  public final ImageView radioBtn;

  @Bindable
  protected VehicleChosenAdapter.VehicleItem mVehicleItem;

  protected DialogChooseVehicleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomLine, TextView carNameTxt, TextView carPlateTxt,
      ImageView radioBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.carNameTxt = carNameTxt;
    this.carPlateTxt = carPlateTxt;
    this.radioBtn = radioBtn;
  }

  public abstract void setVehicleItem(@Nullable VehicleChosenAdapter.VehicleItem vehicleItem);

  // Left unannotated: the Kotlin adapter passes it to a listener that takes a non-null item.
  public VehicleChosenAdapter.VehicleItem getVehicleItem() {
    return mVehicleItem;
  }

  @NonNull
  public static DialogChooseVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout parameters and receives the row only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChooseVehicleItemBinding>inflateInternal(inflater, R.layout.dialog_choose_vehicle_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseVehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters apply to the row.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChooseVehicleItemBinding>inflateInternal(inflater, R.layout.dialog_choose_vehicle_item, null, false, component);
  }

  @NonNull
  public static DialogChooseVehicleItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_choose_vehicle_item instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseVehicleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogChooseVehicleItemBinding)bind(component, view, R.layout.dialog_choose_vehicle_item);
  }
}
