/*
 * Typed access to the two views of the full-screen media layout, obtained through the static
 * inflate and bind helpers. Each helper passes R.layout.activity_full_screen_media to
 * ViewDataBinding, which returns a binding for that layout; the overloads without a component
 * fetch the default one from DataBindingUtil first.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.R;

/**
 * Binding for the full-screen media activity: one image view and one video view, no variables.
 */
public abstract class ActivityFullScreenMediaBinding extends ViewDataBinding {
  /**
   * Filled by the subclass constructor; never reassigned.
   */
  @NonNull
  public final ImageView fullscreenImageView;

  @NonNull
  public final VideoView fullscreenVideoView;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected ActivityFullScreenMediaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fullscreenImageView, VideoView fullscreenVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullscreenImageView = fullscreenImageView;
    this.fullscreenVideoView = fullscreenVideoView;
  }

  @NonNull
  public static ActivityFullScreenMediaBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenMediaBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivityFullScreenMediaBinding>inflateInternal(inflater, R.layout.activity_full_screen_media, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullScreenMediaBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent: inflates detached, with null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenMediaBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<ActivityFullScreenMediaBinding>inflateInternal(inflater, R.layout.activity_full_screen_media, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the cast assumes the view belongs to
   * activity_full_screen_media.
   */
  public static ActivityFullScreenMediaBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullScreenMediaBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ActivityFullScreenMediaBinding)bind(component, view, R.layout.activity_full_screen_media);
  }
}
