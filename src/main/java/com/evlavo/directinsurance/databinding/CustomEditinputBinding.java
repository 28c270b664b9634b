/*
 * Exposes the four views of the custom_editinput layout, a material text field, its holder, a line
 * image and an error text, plus two bindable values, a boxed error flag and an error string.
 * Getters read the protected fields directly while setters are abstract, so the subclass decides
 * what storing a value does. The static inflate and bind methods create or attach a binding for
 * R.layout.custom_editinput through ViewDataBinding and cast the result to this type.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evlavo.directinsurance.R;

public abstract class CustomEditinputBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText edtText;

    @NonNull
    public final TextInputLayout edtTextHolder;

    @NonNull
    public final ImageView imgLine;

    @NonNull
    public final TextView txtError;

    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    protected Boolean mHasError;

    @Bindable
    protected String mErrorString;

    /**
     * Only stores the given views; the text field and its holder are separate references, so the
     * input is reached through edtText and its decoration through edtTextHolder.
     */
    protected CustomEditinputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText edtText, TextInputLayout edtTextHolder, ImageView imgLine,
        TextView txtError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtText = edtText;
        this.edtTextHolder = edtTextHolder;
        this.imgLine = imgLine;
        this.txtError = txtError;
    }

    public abstract void setHasError(@Nullable Boolean hasError);

    @Nullable
    public Boolean getHasError() {
        return mHasError;
    }

    public abstract void setErrorString(@Nullable String errorString);

    @Nullable
    public String getErrorString() {
        return mErrorString;
    }

    /**
     * The public inflate and bind overloads fill in DataBindingUtil's default component and
     * forward to the deprecated overloads that take a component explicitly.
     */
    @NonNull
    public static CustomEditinputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomEditinputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomEditinputBinding>inflateInternal(inflater, R.layout.custom_editinput, root, attachToRoot, component);
    }

    @NonNull
    public static CustomEditinputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomEditinputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CustomEditinputBinding>inflateInternal(inflater, R.layout.custom_editinput, null, false, component);
    }

    @NonNull
    public static CustomEditinputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomEditinputBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result, depending on R.layout.custom_editinput yielding a subclass
        // of this type.
        return (CustomEditinputBinding)bind(component, view, R.layout.custom_editinput);
    }
}
