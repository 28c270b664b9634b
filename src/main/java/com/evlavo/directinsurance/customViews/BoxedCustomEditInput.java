/*
 * Wraps a data-bound layout holding a text field inside a holder that shows hints and errors. The
 * two-argument constructor reads the CustomEditInput attributes to set default text, input type,
 * length limit, text colour, error text and two hints. It then installs a focus listener that
 * swaps the hints and runs the error checker. An optional checker callback runs on focus changes
 * and, once set, after every text edit. The checker's result is discarded, so showing an error is
 * left to markError or markErrorForced.
 */
package com.evlavo.directinsurance.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.CustomBoxedEditinputBinding;

/**
 * A custom input Component, to view the full feature list take a look at the CustomEditInput attrs.
 * if your input is numerical you might wanna think about cancel the editText el enter key by overriding it.
 */
public class BoxedCustomEditInput extends ConstraintLayout {

    /**
     * fullHint is shown while unfocused and shortHint while focused; when shortHint is empty the
     * hint text is never swapped.
     */
    String fullHint = "";
    String shortHint = "";

    /**
     * The focus listener and the text watcher ignore the returned value, so a checker that wants
     * an error shown must call markError on the input it receives.
     */
    public interface inputErrorChecker {
        boolean checkError(BoxedCustomEditInput input);
    }

    /**
     * With no checker, checkError returns false. textWatcher is created at most once, when the
     * first non-null checker is set.
     */
    inputErrorChecker _checker = null;
    TextWatcher textWatcher = null;

    private CustomBoxedEditinputBinding dataBinding;

    private void initData(Context context) {
        // Inflated with attachToRoot true, so the binding root is a child of this layout; a tap
        // anywhere on it moves focus to the text field.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_boxed_editinput, this, true);
        dataBinding.getRoot().setOnClickListener(view -> {
            dataBinding.edtText.requestFocus();
        });
        dataBinding.edtTextHolder.setErrorTextAppearance(R.style.inputErrorTextAppearance);
    }

    public BoxedCustomEditInput(Context context) {
        super(context);
        initData(context);
    }

    /**
     * Only this constructor reads the custom attributes. With the one-argument constructor,
     * fullHint and shortHint stay empty and no focus listener is installed.
     */
    public BoxedCustomEditInput(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initData(context, attributeSet);
    }


    /**
     * TypedArray.getString returns null for an absent attribute, which becomes "" here.
     */
    private String requireString(String s) {
        return s == null ? "" : s;
    }

    /**
     * Only the listed spellings match; any other value, including "", keeps the input type already
     * set by the layout.
     */
    private void setInputType(String inputType) {
        switch (inputType) {
            case "Number":
            case "number":
                dataBinding.edtText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "Name":
            case "name":
                dataBinding.edtText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "Mail":
            case "mail":
                dataBinding.edtText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case "Phone":
            case "phone":
                dataBinding.edtText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case "Raw":
            case "raw":
                dataBinding.edtText.setInputType(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces all filters on the field with a single length filter, so 9 caps the text at 9
     * characters; zero or negative values leave the filters untouched.
     */
    private void setEditMaxLength(int maxLength) {
        if (maxLength <= 0)
            return;
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(maxLength);
        dataBinding.edtText.setFilters(fArray);
    }

    /**
     * Reports the inner text field's focus, because focus lands there and not on this layout.
     */
    @Override
    public boolean isFocused() {
        return dataBinding.edtText.isFocused();
    }

    //shift focus to the edit text
    public void shiftFocus() {
        dataBinding.edtText.requestFocus();
    }

    public void monitorKeyBoard(OnKeyListener listener) {
        dataBinding.edtText.setOnKeyListener(listener);
    }

    /**
     * Replaces the root's focus-forwarding listener from initData, so a root tap no longer focuses
     * the field unless the new listener does so.
     */
    public void overrideOnClick(View.OnClickListener listener) {
        dataBinding.edtText.setOnClickListener(listener);
        dataBinding.getRoot().setOnClickListener(listener);
    }

    //For Custom Attributes
    protected void initData(Context context, AttributeSet attrs) {
        // Inflation comes first, because every later step writes through dataBinding.
        initData(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomEditInput);
        String defVal = requireString(a.getString(R.styleable.CustomEditInput_defValue));
        String inputType = requireString(a.getString(R.styleable.CustomEditInput_inputType));
        boolean hideEditText = a.getBoolean(R.styleable.CustomEditInput_hideEditText, false);
        int maxLetters = a.getInteger(R.styleable.CustomEditInput_maxLetters, -1);
        String errorString = requireString(a.getString(R.styleable.CustomEditInput_errorString));
        fullHint = requireString(a.getString(R.styleable.CustomEditInput_FullHint));
        shortHint = requireString(a.getString(R.styleable.CustomEditInput_ShortHint));

        dataBinding.edtText.setTextColor(
                a.getColor(R.styleable.CustomEditInput_inputTextColor,
                        getResources().getColor(R.color.white)));

        dataBinding.setErrorString(errorString);
        dataBinding.edtTextHolder.setHint(fullHint);

        //Handle hidden Edit text integrity to make the layout still work
        if (hideEditText) {
            dataBinding.edtTextHolder.getLayoutParams().height = 1;
            dataBinding.edtText.getLayoutParams().height = 1;
        }

        //max number of letters that can be filled
        if (maxLetters != -1) {
            // The filter is set before setText(defVal), so a default longer than maxLetters is cut
            // to that length.
            setEditMaxLength(maxLetters);
        }

        //input type
        setInputType(inputType);
        dataBinding.edtText.setText(defVal);

        //handle focusing scenarios
        dataBinding.edtText.setOnFocusChangeListener((view, isfocused) -> {
            changeEditTextHint(fullHint, shortHint, isfocused);
            checkError();
        });

        // All attribute values are read before the array is recycled.
        a.recycle();
    }

    /**
     * The hint style changes on every call, but the hint text changes only when shortHint is
     * non-empty.
     */
    private void changeEditTextHint(String fullHint, String shortHint, boolean isfocused) {
        //change hint color
        dataBinding.edtTextHolder.setHintTextAppearance(
                isfocused ? R.style.custom_edtText_title_focused : R.style.custom_edtText_title);

        //handle the hint behaviour
        if (shortHint.isEmpty())
            return;

        dataBinding.edtTextHolder.setHint(
                isfocused ? shortHint : fullHint
        );
    }

    /**
     * Ignores focus. With true and a null error string nothing changes; false clears both txtError
     * and the holder's error.
     */
    public void markErrorForced(boolean isError) {
        if (isError) {
            if (dataBinding.getErrorString() != null)
                dataBinding.edtTextHolder.setError(dataBinding.getErrorString());
        } else {
            dataBinding.txtError.setText("");
            dataBinding.edtTextHolder.setError("");
        }
    }

    /**
     * markError(true) on a focused field does nothing, while markError(false) always clears.
     */
    public void markError(boolean isError) {
        // cannot mark focused views as errorProne.
        if (isError && dataBinding.edtText.isFocused())
            return;

        markErrorForced(isError);
    }

    /**
     * Never returns null; a null Editable yields "".
     */
    public String getInputValue() {
        return dataBinding.edtText.getText() != null ?
                dataBinding.edtText.getText().toString() : "";
    }

    public void clearField() {
        dataBinding.edtText.setText("");
    }

    public TextInputEditText getInputField() {
        return dataBinding.edtText;
    }

    /**
     * Null or empty data is ignored and the current text is kept. Otherwise the focused hint style
     * and short hint are applied, whether or not the field has focus.
     */
    public void setInputFieldData(String data) {
        if (TextUtils.isEmpty(data))
            return;

        changeEditTextHint(fullHint, shortHint, true);
        dataBinding.edtText.setText(data);
    }

    public boolean checkError() {
        if (_checker == null)
            return false;
        return _checker.checkError(this);
    }

    /**
     * A later call only swaps _checker while reusing the single watcher. Passing null leaves the
     * watcher attached, and it then calls checkError, which returns false.
     */
    public void setErrorChecker(inputErrorChecker checker) {
        this._checker = checker;
        if (_checker != null && textWatcher == null) {
            this.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    checkError();
                }
            };
            dataBinding.edtText.addTextChangedListener(textWatcher);
        }
    }

}
