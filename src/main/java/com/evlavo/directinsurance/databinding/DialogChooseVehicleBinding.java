/*
 * Declares the binding for the vehicle-choice dialog: one public RecyclerView field, three
 * bindable values read back through getters, and static factories that inflate or bind
 * dialog_choose_vehicle. The setters are abstract, so a subclass decides how each value reaches
 * the views. Every factory goes through ViewDataBinding with this layout id and casts the result
 * to this type.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.adapters.VehicleChosenAdapter;

/**
 * Binding for dialog_choose_vehicle: the vehicle list, its adapter, the current car's name and the
 * click listener.
 */
public abstract class DialogChooseVehicleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView vehiclesRecyclerView;

  @Bindable
  protected VehicleChosenAdapter mAdapter;

  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected String mUserCarName;

  /**
   * The list view is handed in by the subclass after mapping; localFieldCount is passed up
   * unchanged.
   */
  protected DialogChooseVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vehiclesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vehiclesRecyclerView = vehiclesRecyclerView;
  }

  public abstract void setAdapter(@Nullable VehicleChosenAdapter adapter);

  @Nullable
  public VehicleChosenAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setUserCarName(@Nullable String userCarName);

  @Nullable
  public String getUserCarName() {
    return mUserCarName;
  }

  @NonNull
  public static DialogChooseVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; root supplies layout parameters and receives the
    // inflated view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChooseVehicleBinding>inflateInternal(inflater, R.layout.dialog_choose_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChooseVehicleBinding>inflateInternal(inflater, R.layout.dialog_choose_vehicle, null, false, component);
  }

  @NonNull
  public static DialogChooseVehicleBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_choose_vehicle instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChooseVehicleBinding)bind(component, view, R.layout.dialog_choose_vehicle);
  }
}
