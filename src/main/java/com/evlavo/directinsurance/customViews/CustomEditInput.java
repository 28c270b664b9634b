/*
 * Wraps a bound layout holding a text field, its hint holder, an underline image and an error text
 * into one configurable input view. The attribute constructor reads styled attributes and applies
 * colour, hints, enabled state, length filter and input type before the default text. It then
 * installs a focus listener that swaps the hint, redraws the underline and can clear the field.
 * Error display runs through markError and markErrorForced, while an optional inputErrorChecker
 * decides the underline's error state on focus changes. For phone fields a text watcher inserts or
 * removes one hyphen, and getInputValue strips it again.
 */
package com.evlavo.directinsurance.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.CustomEditinputBinding;

public class CustomEditInput extends ConstraintLayout {

    /**
     * Created by initData(Context) in both constructors; every other method writes through it, so
     * that call must come first.
     */
    private CustomEditinputBinding dataBinding;
    /**
     * Read from the maxLetters attribute, -1 when absent; stays 0 when the one-argument
     * constructor is used, because no attributes are read then.
     */
    private int maxLetters;
    /**
     * Created by setErrorChecker on first use and kept, so that installing a later checker does
     * not add a second watcher.
     */
    TextWatcher textWatcher = null;

    /**
     * Decides whether the field currently holds an error; it receives this view so it can read
     * values such as getInputValue.
     */
    public interface inputErrorChecker {
        boolean checkError(CustomEditInput editInputField);
    }

    /**
     * Consulted by checkError; null means the field never reports an error.
     */
    inputErrorChecker _checker = null;


    private void initData(Context ctx) {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.custom_editinput, this, true);
        // Tapping anywhere on the bound root forwards focus to the inner text field;
        // overrideOnClick replaces this handler.
        dataBinding.getRoot().setOnClickListener(v -> dataBinding.edtText.requestFocus());
    }

    public CustomEditInput(Context context) {
        super(context);
        // Without attributes only the layout is built: no hint, input type, filter or focus
        // listener is installed.
        initData(context);
    }


    public CustomEditInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context, attrs);
    }

    public void setEditEnabled(boolean enabled) {
        dataBinding.edtText.setEnabled(enabled);
    }

    private String requireString(String txt) {

        // Maps an absent attribute string to empty, so later isEmpty checks and the switch on
        // input type never see null.
        return txt == null ? "" : txt;
    }

    /**
     * Matches the inputType attribute in capitalised or lower-case form; any other value,
     * including the empty string for an absent attribute, leaves the field's input type unchanged.
     */
    private void setInputType(String strInputType) {

        switch (strInputType) {
            case "Name":
            case "name":
                dataBinding.edtText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            case "Number":
            case "number":
                dataBinding.edtText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "Mail":
            case "mail":
                dataBinding.edtText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case "Phone":
            case "phone":
                // getInputValue compares against exactly this flag combination to recognise a
                // phone field.
                dataBinding.edtText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_PHONE);
                dataBinding.edtText.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);

                // One extra character leaves room for the hyphen the watcher inserts: with
                // maxLetters 10 the filter allows 11. With the default -1 this passes 0, and no
                // filter is installed.
                setEditMaxLength(maxLetters + 1);


                // currentLength and previousLength let the watcher tell typing from deleting. The
                // edits below re-enter this method. After an insert the length is 11, and after a
                // delete it is 9, so neither branch runs again.
                dataBinding.edtText.addTextChangedListener(new MyTextWatcher() {

                    int currentLength = 0, previousLength = 0;


                    @Override
                    public void afterTextChanged(Editable s) {

                        previousLength = currentLength;
                        currentLength = s.length();

                        // Typing the tenth character moves length from 9 to 10, so a hyphen goes
                        // in at index 3, giving three characters, hyphen, seven characters.
                        // Deleting from 11 characters to 10 has current below previous, so the
                        // first hyphen is removed.
                        if ((s.length() == 10) && (currentLength > previousLength)) {
                            String input = new StringBuilder(s.toString()).insert(3, '-').toString();
                            s.replace(0, s.length(), input); // <-- note that this modifies s in place
                        } else if ((s.length() == 10) && (currentLength < previousLength)) {
                            // Only the first hyphen is removed; indexOf gives -1 when there is
                            // none, and the check below skips the delete.
                            int start = s.toString().indexOf("-");
                            if (start >= 0)
                                s.delete(start, start + 1); // <-- note that this modifies s in place

                        }
                    }

                });


            // The phone case falls through to here, which does nothing further.
            default:
        }
    }

    /**
     * Replaces every existing filter on the field with a single length filter; a limit of zero or
     * below leaves the filters as they are.
     */
    private void setEditMaxLength(int maxLetters) {

        if (maxLetters <= 0)
            return;

        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLetters);
        dataBinding.edtText.setFilters(filterArray);
    }


    @Override
    public boolean isFocused() {
        // Reports the inner field's focus rather than this layout's.
        return dataBinding.edtText.isFocused();
    }

    public void shiftFocus() {
        dataBinding.edtText.requestFocus();
    }

    /**
     * Set on the inner field, replacing any key listener it had.
     */
    public void monitorKeyBoard(OnKeyListener listener) {
        dataBinding.edtText.setOnKeyListener(listener);
    }

    /**
     * this method is intended to disable the standard behaviour of this widget when clicking,
     * get focus, for example. instead, the custom functionality should trigger when clicking!
     */
    public void overrideOnClick(OnClickListener listener) {
        // Both the field and the root get the same listener; this replaces the focus-forwarding
        // handler set in initData(Context).
        dataBinding.edtText.setOnClickListener(listener);
        dataBinding.getRoot().setOnClickListener(listener);
    }

    /**
     * Calls initData(Context) first because every step below writes to the binding it creates; the
     * TypedArray is recycled only after all values are copied out.
     */
    protected void initData(Context ctx, AttributeSet attrs) {
        initData(ctx);
        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.CustomEditInput);

        String defValue = requireString(typedArray.getString(R.styleable.CustomEditInput_defValue));
        String strInputType = requireString(typedArray.getString(R.styleable.CustomEditInput_inputType));
        boolean hideEditText = typedArray.getBoolean(R.styleable.CustomEditInput_hideEditText, false);
        boolean isEnabled = typedArray.getBoolean(R.styleable.CustomEditInput_editEnabled, true);
        boolean needs2ClearField = typedArray.getBoolean(R.styleable.CustomEditInput_clearTextOnFocus, false);
        maxLetters = typedArray.getInteger(R.styleable.CustomEditInput_maxLetters, -1);
        String errorString = requireString(typedArray.getString(R.styleable.CustomEditInput_errorString));
        String fullHintMsg = requireString(typedArray.getString(R.styleable.CustomEditInput_FullHint));
        String shortHintMsg = requireString(typedArray.getString(R.styleable.CustomEditInput_ShortHint));
        // Falls back to the white colour resource when inputTextColor is not set.
        int inputTextColor = typedArray.getColor(R.styleable.CustomEditInput_inputTextColor, getResources().getColor(R.color.white));

        dataBinding.edtText.setTextColor(inputTextColor);

        // The error text is only stored in the binding here; it reaches txtError when
        // markErrorForced(true) runs.
        if (!errorString.isEmpty())
            dataBinding.setErrorString(errorString); // sets error string

        // Posting defers the full hint until the holder's message queue runs it, after
        // construction has returned.
        dataBinding.edtTextHolder.post(new Runnable() {
            @Override
            public void run() {
                dataBinding.edtTextHolder.setHint(fullHintMsg);
            }
        });

        if (hideEditText) {
            // hide the cursor and marker elements
            dataBinding.edtText.setCursorVisible(false);
            dataBinding.edtText.setGravity(Gravity.CENTER);
        }

        dataBinding.edtText.setEnabled(isEnabled);

        if (maxLetters != -1) {
            setEditMaxLength(maxLetters);
        }

        setInputType(strInputType);

        // The filter and phone watcher are already in place, so a ten-character phone default
        // becomes eleven with a hyphen: the watcher sees the length go from 0 to 10.
        dataBinding.edtText.setText(defValue); // must be after input type is set!

        // On each focus change the hint is swapped and the underline is redrawn from the checker's
        // result. If clearTextOnFocus was set, gaining focus also empties the field.
        dataBinding.edtText.setOnFocusChangeListener((view, hasFocus) -> {
            changeEditTextHint(fullHintMsg, shortHintMsg, hasFocus);
            markFieldAsFocusedWithLine(hasFocus);
            if (needs2ClearField && hasFocus) {
                clearField();                        // clear edit field whenever requested to
            }
        });

        typedArray.recycle();
    }


    /**
     * The underline follows the checker's verdict rather than the last error shown; with no
     * checker it is drawn without error.
     */
    private void markFieldAsFocusedWithLine(boolean isFocused) {
        markErrorLine(checkError(), isFocused);
    }


    private void changeEditTextHint(String fullHintMsg, String shortHintMsg, boolean hasFocus) {

        // Without a short hint the hint never changes on focus and keeps the posted full hint.
        if (shortHintMsg.isEmpty())
            return;

        if (hasFocus) {
            dataBinding.edtTextHolder.setHint(shortHintMsg);

        } else {
            dataBinding.edtTextHolder.setHint(fullHintMsg);
        }
    }


    /**
     * Shows or clears the error text regardless of focus, then redraws the underline for the
     * current focus state. An error with no stored error string keeps whatever txtError already
     * shows.
     */
    public void markErrorForced(boolean isError) {

        if (isError) {
            if (dataBinding.getErrorString() != null) {
                dataBinding.txtError.setText(dataBinding.getErrorString());
            }
        } else {
            dataBinding.txtError.setText("");
        }

        markErrorLine(isError, dataBinding.edtText.isFocused());


    }


    public void markError(boolean isError) {

        // An error is suppressed while the field has focus; clearing an error always goes through.
        if (isError && dataBinding.edtText.isFocused()) {
            //if the field is focused, show no error
            return;
        }

        markErrorForced(isError);


    }


    public String getInputValue() {

        // An absent Editable yields an empty string.
        String value = dataBinding.edtText.getText() != null ? dataBinding.edtText.getText().toString() : "";

        // Phone fields return their text without hyphens, so a field showing three characters,
        // hyphen, seven characters returns ten.
        if (dataBinding.edtText.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_PHONE)) {
            value = value.replace("-", "");
        }

        return value;
    }

    public void clearField() {
        // Runs the text watchers too, so a checker's watcher also clears the error text.
        dataBinding.edtText.setText("");
    }

    public TextInputEditText getInputField() {
        return dataBinding.edtText;
    }

    public boolean checkError() {
        if (_checker == null)
            return false;
        return _checker.checkError(this);
    }

    public void setTextWatcher(TextWatcher textWathcer) {
        // A null watcher is ignored; otherwise it is added next to any existing ones, so passing
        // the same watcher twice registers it twice.
        if (textWathcer == null)
            return;

        dataBinding.edtText.addTextChangedListener(textWathcer);
    }

    //empty class so i dont have to override all methods
    public static class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


    public void setErrorChecker(inputErrorChecker checker) {
        // Swapping checkers reuses the existing watcher, which calls checkError and so always uses
        // the current _checker.
        _checker = checker;

        if (checker != null && textWatcher == null) {
            textWatcher = new MyTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    markErrorForced(false); // clear error after change event
                    checkError(); // recompute error to show
                }
            };

            dataBinding.edtText.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Picks one of four underline drawables from the error flag and focus state; focus selects the
     * focused variants.
     */
    private void markErrorLine(boolean isError, boolean focused) {

        if (focused) {
            dataBinding.imgLine.setBackground(ResourcesCompat.getDrawable(getResources(), isError ? R.drawable.input_line_focused_error : R.drawable.input_line_focused, null));
        } else {
            dataBinding.imgLine.setBackground(ResourcesCompat.getDrawable(getResources(), isError ? R.drawable.input_line_error : R.drawable.input_line, null));
        }

    }


}
