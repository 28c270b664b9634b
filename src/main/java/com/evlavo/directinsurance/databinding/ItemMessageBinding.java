package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.network.models.coremodels.Message;

import kotlin.jvm.functions.Function1;

/**
 * Base for a message list row: holds the views of R.layout.item_message and the message, flags and
 * callbacks bound to it. The subclass supplies the setters.
 */
public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomSpacer;

  @NonNull
  public final TextView dateTimeSpacer;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView expendBtn;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final TextView invisibleUnExpendableTitle;

  @NonNull
  public final ConstraintLayout itemParent;

  @NonNull
  public final ImageView messageFullScreen;

  @NonNull
  public final View readLineIndicator;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessageBottom;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final VideoView videoMessage;

  @NonNull
  public final ImageView videoMessagePlay;

  /**
   * Starts false until setLoading runs.
   */
  @Bindable
  protected boolean mLoading;

  @Bindable
  protected boolean mIsEmpty;

  /**
   * The callbacks are raw Function1, so their argument and result types are not checked at compile
   * time. All four start as null until set.
   */
  @Bindable
  protected Function1 mListener;

  @Bindable
  protected Function1 mDeleteListener;

  @Bindable
  protected Function1 mImageViewClickListener;

  @Bindable
  protected Function1 mFullScreenClickListener;

  /**
   * Null until setMessage runs. Setters accept null.
   */
  @Bindable
  protected Message mMessage;

  /**
   * Each view argument must be the view of the matching type from the inflated item_message
   * layout. _localFieldCount is the number of observable objects tracked.
   */
  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomSpacer, TextView dateTimeSpacer, ImageView deleteImage, ImageView expendBtn,
      ImageView imageMessage, TextView invisibleUnExpendableTitle, ConstraintLayout itemParent,
      ImageView messageFullScreen, View readLineIndicator, SwipeRevealLayout swipeRevealLayout,
      TextView txtDate, TextView txtMessage, TextView txtMessageBottom, TextView txtTime,
      TextView txtTitle, VideoView videoMessage, ImageView videoMessagePlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpacer = bottomSpacer;
    this.dateTimeSpacer = dateTimeSpacer;
    this.deleteImage = deleteImage;
    this.expendBtn = expendBtn;
    this.imageMessage = imageMessage;
    this.invisibleUnExpendableTitle = invisibleUnExpendableTitle;
    this.itemParent = itemParent;
    this.messageFullScreen = messageFullScreen;
    this.readLineIndicator = readLineIndicator;
    this.swipeRevealLayout = swipeRevealLayout;
    this.txtDate = txtDate;
    this.txtMessage = txtMessage;
    this.txtMessageBottom = txtMessageBottom;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.videoMessage = videoMessage;
    this.videoMessagePlay = videoMessagePlay;
  }

  /**
   * Getter for the field "Loading"
   * @return The Loading
   */
  public boolean getLoading() {
    return mLoading;
  }

  /**
   * Getter for the field "IsEmpty"
   * @return The Is empty
   */
  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  /**
   * Getter for the field "Listener"
   * @return The Listener
   */
  public Function1 getListener() {
    return mListener;
  }

  /**
   * Getter for the field "DeleteListener"
   * @return The Delete Listener
   */
  public Function1 getDeleteListener() {
    return mDeleteListener;
  }

  /**
   * Getter for the field "ImageViewClickListener"
   * @return The Image View Click Listener
   */
  public Function1 getImageViewClickListener() {
    return mImageViewClickListener;
  }

  /**
   * Getter for the field "FullScreenClickListener"
   * @return The Full Screen Click Listener
   */
  public Function1 getFullScreenClickListener() {
    return mFullScreenClickListener;
  }

  /**
   * Getter for the field "Message"
   * @return The Message
   */
  public Message getMessage() {
    return mMessage;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Prefer the overload without a component; this one passes it through as given.
   */
  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The result is always built from R.layout.item_message.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach. The caller adds the view and sets its layout
   * params.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_message layout.
   */
  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id matches this binding class.
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }

  /**
   * Setter for the field "IsEmpty"
   * @param isEmpty the Is empty "value"
   */
  public abstract void setIsEmpty(boolean isEmpty);

  /**
   * Setter for the field "Listener"
   * @param listener the Listener "value"
   */
  public abstract void setListener(@Nullable Function1 listener);

  /**
   * Setter for the field "DeleteListener"
   * @param deleteListener the Delete Listener "value"
   */
  public abstract void setDeleteListener(@Nullable Function1 deleteListener);

  /**
   * Setter for the field "ImageViewClickListener"
   * @param imageViewClickListener the Image View Click Listener "value"
   */
  public abstract void setImageViewClickListener(@Nullable Function1 imageViewClickListener);

  /**
   * Setter for the field "FullScreenClickListener"
   * @param fullScreenClickListener the Full Screen Click Listener "value"
   */
  public abstract void setFullScreenClickListener(@Nullable Function1 fullScreenClickListener);

  /**
   * Setter for the field "Message"
   * @param message the Message "value"
   */
  public abstract void setMessage(@Nullable Message message);

  /**
   * Setter for the field "Loading"
   * @param loading the Loading "value"
   */
  public abstract void setLoading(boolean loading);
}
