/*
 * Holds the views and values for the item_car_manage layout, which has car name and plate texts,
 * several images, a button and a RecyclerView. The constructor fixes thirteen view fields. Five
 * @Bindable fields hold two strings, two booleans and a ManageUserAdapter; getters read them and
 * abstract setters write them. ItemCarManageBindingImpl implements the setters and applies the
 * values to the views. The static inflate and bind methods create instances for
 * R.layout.item_car_manage.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.adapters.ManageUserAdapter;

public abstract class ItemCarManageBinding extends ViewDataBinding {
  @NonNull
  public final View bottomFiller;

  @NonNull
  public final Button btnAddSecUser;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgInsuranceHolder;

  @NonNull
  public final ImageView imgMyCarHolderBkg;

  @NonNull
  public final ImageView imgMyCarIcon;

  @NonNull
  public final ImageView imgRemoveCar;

  /**
   * This RecyclerView receives mUsersAdapter and shares canUpdateUsers visibility with
   * btnAddSecUser and txtSecUsersListLabel.
   */
  @NonNull
  public final RecyclerView lstSecUsers;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtCarName;

  @NonNull
  public final TextView txtCarPlate;

  @NonNull
  public final TextView txtInsuranceMessage;

  @NonNull
  public final TextView txtSecUsersListLabel;

  @Bindable
  protected String mCarName;

  /**
   * This is a primitive, so it reads false until setCanUpdateUsers is called, and
   * getCanUpdateUsers can never return null.
   */
  @Bindable
  protected boolean mCanUpdateUsers;

  /**
   * ItemCarManageBindingImpl installs this adapter on lstSecUsers; null is accepted and passed
   * through as it is.
   */
  @Bindable
  protected ManageUserAdapter mUsersAdapter;

  @Bindable
  protected String mCarPlate;

  /**
   * This primitive defaults to false. ItemCarManageBindingImpl passes it to several views and
   * passes its negation to imgRemoveCar.
   */
  @Bindable
  protected boolean mCurrCar;

  /**
   * Each view is assigned to the field of the same name, so the argument order must match the
   * field list.
   */
  protected ItemCarManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomFiller, Button btnAddSecUser, ImageView imgEdit, ImageView imgInsuranceHolder,
      ImageView imgMyCarHolderBkg, ImageView imgMyCarIcon, ImageView imgRemoveCar,
      RecyclerView lstSecUsers, TextView textView, TextView txtCarName, TextView txtCarPlate,
      TextView txtInsuranceMessage, TextView txtSecUsersListLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFiller = bottomFiller;
    this.btnAddSecUser = btnAddSecUser;
    this.imgEdit = imgEdit;
    this.imgInsuranceHolder = imgInsuranceHolder;
    this.imgMyCarHolderBkg = imgMyCarHolderBkg;
    this.imgMyCarIcon = imgMyCarIcon;
    this.imgRemoveCar = imgRemoveCar;
    this.lstSecUsers = lstSecUsers;
    this.textView = textView;
    this.txtCarName = txtCarName;
    this.txtCarPlate = txtCarPlate;
    this.txtInsuranceMessage = txtInsuranceMessage;
    this.txtSecUsersListLabel = txtSecUsersListLabel;
  }

  public abstract void setCarName(@Nullable String carName);

  @Nullable
  public String getCarName() {
    return mCarName;
  }

  /**
   * The parameter is primitive, so a value that reaches it through setVariable must be a non-null
   * Boolean.
   */
  public abstract void setCanUpdateUsers(boolean canUpdateUsers);

  public boolean getCanUpdateUsers() {
    return mCanUpdateUsers;
  }

  public abstract void setUsersAdapter(@Nullable ManageUserAdapter usersAdapter);

  @Nullable
  public ManageUserAdapter getUsersAdapter() {
    return mUsersAdapter;
  }

  public abstract void setCarPlate(@Nullable String carPlate);

  @Nullable
  public String getCarPlate() {
    return mCarPlate;
  }

  public abstract void setCurrCar(boolean currCar);

  public boolean getCurrCar() {
    return mCurrCar;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCarManageBinding>inflateInternal(inflater, R.layout.item_car_manage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the view, using the default component.
   */
  @NonNull
  public static ItemCarManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCarManageBinding>inflateInternal(inflater, R.layout.item_car_manage, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_car_manage and casts the result to this type.
   */
  @NonNull
  public static ItemCarManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCarManageBinding)bind(component, view, R.layout.item_car_manage);
  }
}
