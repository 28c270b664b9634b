/*
 * Declares the view fields and bindable variables of the manage-cars layout, plus static factories
 * that inflate or bind it; a subclass supplies the variable setters and the view writes. Every
 * inflate overload ends in inflateInternal with the fragment_manage_users_cars layout, and the
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.directinsurance.adapters.ManageCarAdapter;

public abstract class FragmentManageUsersCarsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The subclass constructor hands these views in, and they stay fixed for the binding's
     * lifetime.
     */
    public final Button btnAddVehicle;

    public final androidx.constraintlayout.widget.Guideline endGuideLine;

    @androidx.annotation.Nullable
    public final RecyclerView lstCars;

    public final androidx.constraintlayout.widget.Guideline startGuideLine;

    public final com.evlavo.directinsurance.customViews.CustomTopBar topBar;

    /**
     * Backing values for the bindable variables; the subclass setters write them and the getters
     * below return them.
     */
    @Bindable
    protected String mTopBarTitle;

    @Bindable
    protected ManageCarAdapter mCarlistadapter;

    /**
     * _localFieldCount goes to the base class, which sizes its observable-field tracking from it.
     */
    protected FragmentManageUsersCarsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAddVehicle
        , androidx.constraintlayout.widget.Guideline endGuideLine
        , RecyclerView lstCars
        , androidx.constraintlayout.widget.Guideline startGuideLine
        , com.evlavo.directinsurance.customViews.CustomTopBar topBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddVehicle = btnAddVehicle;
        this.endGuideLine = endGuideLine;
        this.lstCars = lstCars;
        this.startGuideLine = startGuideLine;
        this.topBar = topBar;
    }
    public abstract void setTopBarTitle(@androidx.annotation.Nullable String TopBarTitle);
    @androidx.annotation.Nullable
    public String getTopBarTitle() {
        return mTopBarTitle;
    }
    public abstract void setCarlistadapter(@androidx.annotation.Nullable ManageCarAdapter Carlistadapter);
    @androidx.annotation.Nullable
    public ManageCarAdapter getCarlistadapter() {
        return mCarlistadapter;
    }
    @NonNull
    public static FragmentManageUsersCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with whatever DataBindingUtil holds as its default
        // component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentManageUsersCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root; when it is false, root
        // still supplies layout params.
        return androidx.databinding.ViewDataBinding.<FragmentManageUsersCarsBinding>inflateInternal(inflater, com.evlavo.directinsurance.R.layout.fragment_manage_users_cars, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentManageUsersCarsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentManageUsersCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the inflated root is not attached and gets no layout params from
        // a container.
        return androidx.databinding.ViewDataBinding.<FragmentManageUsersCarsBinding>inflateInternal(inflater, com.evlavo.directinsurance.R.layout.fragment_manage_users_cars, null, false, bindingComponent);
    }
    public static FragmentManageUsersCarsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentManageUsersCarsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view against the same layout id and casts the result to this
        // type.
        return (FragmentManageUsersCarsBinding)bind(bindingComponent, view, com.evlavo.directinsurance.R.layout.fragment_manage_users_cars);
    }
}
