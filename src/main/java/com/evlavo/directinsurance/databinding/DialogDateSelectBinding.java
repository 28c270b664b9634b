/*
 * Declares the binding for the month-picker dialog: four public views, a bindable click listener
 * and a bindable Calendar, plus static factories that inflate or bind dialog_date_select. Setters
 * are abstract and left to a subclass; the getters return whatever value was last stored.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.directinsurance.R;

import java.util.Calendar;

/**
 * Binding for the month picker dialog: the month list, Done, the card and the close icon, a
 * shared click listener and the month the list snapped to.
 */
public abstract class DialogDateSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDialogDone;

  @NonNull
  public final ConstraintLayout frameView;

  @NonNull
  public final AppCompatImageView imgCancel;

  /**
   * Exposed for the caller to configure; this binding sets nothing on the list.
   */
  @NonNull
  public final RecyclerView lstDates;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Held by reference, so getMonthSelected returns the same Calendar object that was passed in,
   * and later changes to that object show through it.
   */
  @Bindable
  protected Calendar mMonthSelected;

  /**
   * Receives the four views from the subclass after mapping; localFieldCount is passed up
   * unchanged.
   */
  protected DialogDateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDialogDone, ConstraintLayout frameView, AppCompatImageView imgCancel,
      RecyclerView lstDates) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogDone = btnDialogDone;
    this.frameView = frameView;
    this.imgCancel = imgCancel;
    this.lstDates = lstDates;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setMonthSelected(@Nullable Calendar monthSelected);

  @Nullable
  public Calendar getMonthSelected() {
    return mMonthSelected;
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout parameters and receives the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDateSelectBinding>inflateInternal(inflater, R.layout.dialog_date_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the dialog root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDateSelectBinding>inflateInternal(inflater, R.layout.dialog_date_select, null, false, component);
  }

  @NonNull
  public static DialogDateSelectBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_date_select instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDateSelectBinding)bind(component, view, R.layout.dialog_date_select);
  }
}
