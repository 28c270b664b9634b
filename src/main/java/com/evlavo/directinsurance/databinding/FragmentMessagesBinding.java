/*
 * Declares the messages layout's view fields, four bindable variables with getters and abstract
 * setters, and static factories that inflate or bind the fragment_messages layout. A subclass
 * implements the setters and writes the views. The factories without a component argument forward
 * DataBindingUtil's default component to the deprecated overloads, which call inflateInternal or
 * bind with the layout id.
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

import com.evlavo.directinsurance.adapters.MessagesAdapter;
import com.evlavo.directinsurance.customViews.CustomTopBar;

public abstract class FragmentMessagesBinding extends androidx.databinding.ViewDataBinding {

    public final CustomTopBar actionBar;

    /**
     * Marked Nullable, as is noMessagesImg, so callers must handle a null view.
     */
    @androidx.annotation.Nullable
    public final ImageView messagesFrame;

    @androidx.annotation.Nullable
    public final ImageView noMessagesImg;

    public final TextView noMessagesTxt;

    public final TextView title;

    public final TextView vehiclesSpinnerBtnBg;

    /**
     * Backing values for the bindable variables; subclass setters write them and the getters below
     * return them.
     */
    @Bindable
    protected boolean mIsEmpty;

    @Bindable
    protected String mUserCarName;

    @Bindable
    protected String mMessageTitle;

    @Bindable
    protected MessagesAdapter mAdapter;

    /**
     * Stores the views passed by the subclass; the base class receives the component, root and
     * local field count.
     */
    protected FragmentMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTopBar actionBar
        , ImageView messagesFrame
        , ImageView noMessagesImg
        , TextView noMessagesTxt
        , TextView title
        , TextView vehiclesSpinnerBtnBg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.messagesFrame = messagesFrame;
        this.noMessagesImg = noMessagesImg;
        this.noMessagesTxt = noMessagesTxt;
        this.title = title;
        this.vehiclesSpinnerBtnBg = vehiclesSpinnerBtnBg;
    }
    public abstract void setIsEmpty(boolean IsEmpty);
    /**
     * Getters return the protected field directly and trigger no rebind.
     */
    public boolean getIsEmpty() {
        return mIsEmpty;
    }
    public abstract void setUserCarName(@androidx.annotation.Nullable String UserCarName);
    @androidx.annotation.Nullable
    public String getUserCarName() {
        return mUserCarName;
    }
    public abstract void setMessageTitle(@androidx.annotation.Nullable String MessageTitle);
    @androidx.annotation.Nullable
    public String getMessageTitle() {
        return mMessageTitle;
    }
    public abstract void setAdapter(@androidx.annotation.Nullable MessagesAdapter Adapter);
    @androidx.annotation.Nullable
    public MessagesAdapter getAdapter() {
        return mAdapter;
    }
    @NonNull
    public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the tree is not added to root, though root still supplies layout
        // params.
        return androidx.databinding.ViewDataBinding.<FragmentMessagesBinding>inflateInternal(inflater, com.evlavo.directinsurance.R.layout.fragment_messages, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent the inflated root is not attached and gets no container layout params.
        return androidx.databinding.ViewDataBinding.<FragmentMessagesBinding>inflateInternal(inflater, com.evlavo.directinsurance.R.layout.fragment_messages, null, false, bindingComponent);
    }
    public static FragmentMessagesBinding bind(@NonNull View view) {
        // Forwards with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMessagesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding found for the view against fragment_messages to this type.
        return (FragmentMessagesBinding)bind(bindingComponent, view, com.evlavo.directinsurance.R.layout.fragment_messages);
    }
}
