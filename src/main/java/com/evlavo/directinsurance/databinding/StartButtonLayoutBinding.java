/*
 * Abstract base binding for the start button layout. It holds six image views, among them two
 * animation containers and several round images, and one bindable flag, mIsStarted, with a getter
 * and an abstract setter left to the concrete class. The static inflate overloads create the view
 * from R.layout.start_button_layout, and bind attaches to a view that is already inflated.
 * Overloads without a component pass DataBindingUtil's default component.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.R;

public abstract class StartButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView animContainer;

  @NonNull
  public final ImageView animContainer2;

  @NonNull
  public final ImageView gapRoundImg;

  @NonNull
  public final ImageView innerImg;

  @NonNull
  public final ImageView roundImg;

  @NonNull
  public final ImageView roundImgAnim;

  /**
   * Written only through the subclass setter; false until it is set.
   */
  @Bindable
  protected boolean mIsStarted;

  /**
   * The views come in the order of the subclass's mapped array, and _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected StartButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView animContainer, ImageView animContainer2, ImageView gapRoundImg,
      ImageView innerImg, ImageView roundImg, ImageView roundImgAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animContainer = animContainer;
    this.animContainer2 = animContainer2;
    this.gapRoundImg = gapRoundImg;
    this.innerImg = innerImg;
    this.roundImg = roundImg;
    this.roundImgAnim = roundImgAnim;
  }

  public abstract void setIsStarted(boolean isStarted);

  public boolean getIsStarted() {
    return mIsStarted;
  }

  @NonNull
  public static StartButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<StartButtonLayoutBinding>inflateInternal(inflater, R.layout.start_button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StartButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given layout params from a parent.
    return ViewDataBinding.<StartButtonLayoutBinding>inflateInternal(inflater, R.layout.start_button_layout, null, false, component);
  }

  public static StartButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this layout on an existing view; the cast assumes the view came from
    // start_button_layout.
    return (StartButtonLayoutBinding)bind(component, view, R.layout.start_button_layout);
  }
}
