/*
 * Exposes the views of the custom_drawer layout together with six bindable values: a drawer-open
 * flag, a click listener, an insurance-active flag, a model name, a car plate and an unread
 * message count. Each value lives in a protected field that a plain getter returns, while its
 * setter is abstract, so a concrete subclass decides how a stored value reaches the views.
 * Instances come from the static inflate or bind methods, which pass R.layout.custom_drawer to the
 * data binding library and cast the result back to this type.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.R;

public abstract class CustomDrawerBinding extends ViewDataBinding {
    @NonNull
    public final TextView billingWindow;

    @NonNull
    public final TextView calenderWindow;

    @NonNull
    public final ConstraintLayout drawer;

    @NonNull
    public final TextView homeWindow;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final ImageView imgDrawerDivider;

    @NonNull
    public final ImageView imgInsuranceActive;

    @NonNull
    public final TextView managementWindow;

    @NonNull
    public final TextView messagesWindow;

    @NonNull
    public final ConstraintLayout qrScanner;

    @NonNull
    public final TextView qrScannerText;

    @NonNull
    public final TextView safetyWindow;

    @NonNull
    public final TextView takanonWindow;

    @NonNull
    public final ImageView termsDivider;

    @NonNull
    public final TextView termstWindow;

    @NonNull
    public final TextView txtCarPlate;

    @NonNull
    public final TextView txtModelName;

    @NonNull
    public final TextView version;

    /**
     * Boxed, so it can be null as well as true or false, and the getter returns it as stored
     * without turning null into false.
     */
    @Bindable
    protected Boolean mDrawerOpen;

    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Unlike mDrawerOpen this flag is a primitive, so it starts false and can never be null.
     */
    @Bindable
    protected boolean mInsuranceActive;

    @Bindable
    protected String mModelName;

    @Bindable
    protected String mCarPlate;

    /**
     * Primitive int, so it reads 0 until a value is stored.
     */
    @Bindable
    protected int mUnreadMessages;

    /**
     * Only stores the view references that the caller has already located; the first three
     * arguments go unchanged to ViewDataBinding, where _localFieldCount sizes the set of
     * observable fields the binding can track.
     */
    protected CustomDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView billingWindow, TextView calenderWindow, ConstraintLayout drawer,
        TextView homeWindow, ImageView imgCancel, ImageView imgDrawerDivider,
        ImageView imgInsuranceActive, TextView managementWindow, TextView messagesWindow,
        ConstraintLayout qrScanner, TextView qrScannerText, TextView safetyWindow,
        TextView takanonWindow, ImageView termsDivider, TextView termstWindow,
        TextView txtCarPlate, TextView txtModelName, TextView version) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billingWindow = billingWindow;
        this.calenderWindow = calenderWindow;
        this.drawer = drawer;
        this.homeWindow = homeWindow;
        this.imgCancel = imgCancel;
        this.imgDrawerDivider = imgDrawerDivider;
        this.imgInsuranceActive = imgInsuranceActive;
        this.managementWindow = managementWindow;
        this.messagesWindow = messagesWindow;
        this.qrScanner = qrScanner;
        this.qrScannerText = qrScannerText;
        this.safetyWindow = safetyWindow;
        this.takanonWindow = takanonWindow;
        this.termsDivider = termsDivider;
        this.termstWindow = termstWindow;
        this.txtCarPlate = txtCarPlate;
        this.txtModelName = txtModelName;
        this.version = version;
    }

    /**
     * Every setter here is abstract and only the getters are implemented, so storing a value and
     * refreshing views are left to the subclass.
     */
    public abstract void setDrawerOpen(@Nullable Boolean drawerOpen);

    @Nullable
    public Boolean getDrawerOpen() {
        return mDrawerOpen;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    public abstract void setInsuranceActive(boolean insuranceActive);

    public boolean getInsuranceActive() {
        return mInsuranceActive;
    }

    public abstract void setModelName(@Nullable String modelName);

    @Nullable
    public String getModelName() {
        return mModelName;
    }

    public abstract void setCarPlate(@Nullable String carPlate);

    @Nullable
    public String getCarPlate() {
        return mCarPlate;
    }

    public abstract void setUnreadMessages(int unreadMessages);

    public int getUnreadMessages() {
        return mUnreadMessages;
    }

    /**
     * Fills in the library's default binding component and delegates to the four-argument
     * overload; with attachToRoot true the inflated layout is added to root, as with
     * LayoutInflater.
     */
    @NonNull
    public static CustomDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding for its new root view, typed
        // by the explicit type argument.
        return ViewDataBinding.<CustomDrawerBinding>inflateInternal(inflater, R.layout.custom_drawer, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the new view is left detached.
     */
    @NonNull
    public static CustomDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CustomDrawerBinding>inflateInternal(inflater, R.layout.custom_drawer, null, false, component);
    }

    /**
     * Binds to a view that already holds this layout instead of inflating a new one.
     */
    @NonNull
    public static CustomDrawerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomDrawerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build, and the cast depends on that id
        // yielding a subclass of this type.
        return (CustomDrawerBinding)bind(component, view, R.layout.custom_drawer);
    }
}
