/*
 * Callers reach the field, its holder and the error text through final fields filled once by the
 * subclass constructor, and store the error text through setErrorString, which the subclass
 * implements. The static inflate and bind helpers pass R.layout.custom_boxed_editinput to
 * ViewDataBinding, using the default component from DataBindingUtil when none is given.
 */
package com.evlavo.directinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evlavo.directinsurance.R;

/**
 * Abstract binding for the custom_boxed_editinput layout: the boxed input field, its holder and an
 * error text, plus errorString as bindable state.
 */
public abstract class CustomBoxedEditinputBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText edtText;

    @NonNull
    public final TextInputLayout edtTextHolder;

    @NonNull
    public final TextView txtError;

    /**
     * Null until setErrorString runs; getErrorString returns it as stored.
     */
    @Bindable
    protected String mErrorString;

    /**
     * Argument order is field, holder, error text; the subclass must pass its mapped views in that
     * order.
     */
    protected CustomBoxedEditinputBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextInputEditText edtText, TextInputLayout edtTextHolder,
        TextView txtError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtText = edtText;
        this.edtTextHolder = edtTextHolder;
        this.txtError = txtError;
    }

    public abstract void setErrorString(@Nullable String errorString);

    @Nullable
    public String getErrorString() {
        return mErrorString;
    }

    @NonNull
    public static CustomBoxedEditinputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomBoxedEditinputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root only when attachToRoot is true.
        return ViewDataBinding.<CustomBoxedEditinputBinding>inflateInternal(inflater, R.layout.custom_boxed_editinput, root, attachToRoot, component);
    }

    @NonNull
    public static CustomBoxedEditinputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomBoxedEditinputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflation: null root and attachToRoot false.
        return ViewDataBinding.<CustomBoxedEditinputBinding>inflateInternal(inflater, R.layout.custom_boxed_editinput, null, false, component);
    }

    @NonNull
    public static CustomBoxedEditinputBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; the cast assumes it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomBoxedEditinputBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomBoxedEditinputBinding)bind(component, view, R.layout.custom_boxed_editinput);
    }
}
