/*
 * Gives direct fields for the QR screen's close button, success card, scanner view and the two
 * viewFinder overlay views, plus a bindable click listener. Static inflate overloads create the
 * fragment_add_user_qr layout, and the bind overloads attach to a view that is already inflated.
 * Each default-component version forwards to its deprecated twin with DataBindingUtil's default
 * component. setListener is abstract and left to the concrete binding.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.R;
import com.journeyapps.barcodescanner.BarcodeView;

/**
 * Binding for the QR scanning screen: the scanner view, its two overlays, the close button and the
 * success card, plus a click listener.
 */
public abstract class FragmentAddUserQrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeQr;

  @NonNull
  public final CardView successCard;

  @NonNull
  public final BarcodeView viewFinder;

  /**
   * Typed as a plain View, so only the generic View methods are available without a cast.
   */
  @NonNull
  public final View viewFinderOverlay1;

  @NonNull
  public final View viewFinderOverlay2;

  /**
   * Null until a listener is stored; getListener hands it back unchanged.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected FragmentAddUserQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeQr, CardView successCard, BarcodeView viewFinder, View viewFinderOverlay1,
      View viewFinderOverlay2) {
    // The local field count is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeQr = closeQr;
    this.successCard = successCard;
    this.viewFinder = viewFinder;
    this.viewFinderOverlay1 = viewFinderOverlay1;
    this.viewFinderOverlay2 = viewFinderOverlay2;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentAddUserQrBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only provides layout parameters and the
    // caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddUserQrBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<FragmentAddUserQrBinding>inflateInternal(inflater, R.layout.fragment_add_user_qr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddUserQrBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddUserQrBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // No parent is given, so the root view is inflated detached and without a container's layout
    // parameters.
    return ViewDataBinding.<FragmentAddUserQrBinding>inflateInternal(inflater, R.layout.fragment_add_user_qr, null, false, component);
  }

  public static FragmentAddUserQrBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddUserQrBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Wraps an existing tree rather than inflating a new one. The cast assumes the view is the
    // root of fragment_add_user_qr.
    return (FragmentAddUserQrBinding)bind(component, view, R.layout.fragment_add_user_qr);
  }
}
