/*
 * Exposes the custom_topbar views, a back-action image, a call-action image, a title image and
 * title text, together with three bindable values: a click listener, a boxed back-action flag and
 * an unread message count. Getters return the protected fields, and the abstract setters are
 * implemented by CustomTopbarBindingImpl, which turns these values into a drawable, a shared
 * listener, a badge text and its visibility. Static inflate and bind helpers create or attach the
 * binding for R.layout.custom_topbar.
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

public abstract class CustomTopbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgTopBarBackAction;

    @NonNull
    public final ImageView imgTopBarCallAction;

    @NonNull
    public final ImageView imgTopBarTitle;

    @NonNull
    public final TextView txtTopBarTitle;

    @Bindable
    protected View.OnClickListener mListener;

    /**
     * May be null; the implementation unboxes it with safeUnbox, so null behaves like false and
     * selects the menu icon.
     */
    @Bindable
    protected Boolean mActionBack;

    /**
     * Drives the badge text in the implementation, where counts above 99 show a label string
     * instead of the number.
     */
    @Bindable
    protected int mUnreadMessages;

    /**
     * Stores only the views that have public fields; other views of the layout, such as the badge
     * text, are held by the implementation.
     */
    protected CustomTopbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgTopBarBackAction, ImageView imgTopBarCallAction, ImageView imgTopBarTitle,
        TextView txtTopBarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgTopBarBackAction = imgTopBarBackAction;
        this.imgTopBarCallAction = imgTopBarCallAction;
        this.imgTopBarTitle = imgTopBarTitle;
        this.txtTopBarTitle = txtTopBarTitle;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    public abstract void setActionBack(@Nullable Boolean actionBack);

    @Nullable
    public Boolean getActionBack() {
        return mActionBack;
    }

    public abstract void setUnreadMessages(int unreadMessages);

    public int getUnreadMessages() {
        return mUnreadMessages;
    }

    /**
     * Forwards with the default binding component; the one-argument overload inflates without a
     * parent and does not attach.
     */
    @NonNull
    public static CustomTopbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomTopbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomTopbarBinding>inflateInternal(inflater, R.layout.custom_topbar, root, attachToRoot, component);
    }

    @NonNull
    public static CustomTopbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomTopbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CustomTopbarBinding>inflateInternal(inflater, R.layout.custom_topbar, null, false, component);
    }

    @NonNull
    public static CustomTopbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomTopbarBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomTopbarBinding)bind(component, view, R.layout.custom_topbar);
    }
}
