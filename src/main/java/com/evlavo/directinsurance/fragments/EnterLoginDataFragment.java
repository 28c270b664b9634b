/*
 * Collects a vehicle plate number and a phone number, checks them, and asks the view model to
 * activate the user, after which the flow moves on to the one-time-code screen. The two input
 * fields run their checker on each change and mark the binding flags for a bad plate or phone.
 * enableActivateButton then reads those flags together with the terms flag to set canAskOtp and
 * the button's look. A tap on the activate button runs a forced check of both fields and tests for
 * the debug trigger or, in add-vehicle mode, an existing vehicle. Only then does login fetch the
 * takanon version and call activateUser, and error codes from that call are mapped to dialogs.
 */
package com.evlavo.directinsurance.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;
import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.MainActivity;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.customViews.CustomEditInput;
import com.evlavo.directinsurance.databinding.FragmentEnterLoginDataBinding;
import com.evlavo.directinsurance.dialogs.DialogErrorMessage;
import com.evlavo.directinsurance.dialogs.DialogErrorMessage.ErrorType;
import com.evlavo.directinsurance.dialogs.DialogShowTakanonInformation;
import com.evlavo.directinsurance.utils.Debug;
import com.evlavo.directinsurance.utils.PrefsUtils;
import com.evlavo.directinsurance.viewmodels.ActivationViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EnterLoginDataFragment extends ParentFragment<FragmentEnterLoginDataBinding, ActivationViewModel> implements View.OnClickListener {
    /**
     * Bundle key read in onCreate; when it is true, the screen runs in add-vehicle mode, which
     * skips the debug trigger and rejects plates the view model already knows.
     */
    static String ARG_ADD_VEHICLE = "ADD_VEHICLE";
    /**
     * Set to true only while the activate button is being handled, so that empty fields also count
     * as errors and are marked with markErrorForced instead of markError.
     */
    private boolean forceCheck = false;
    private boolean addVehicleModeEnabled;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments or a missing key both leave add-vehicle mode off.
        addVehicleModeEnabled = (args != null && args.getBoolean(ARG_ADD_VEHICLE, false));
    }




    public EnterLoginDataFragment() {
        super(R.layout.fragment_enter_login_data);
    }

    /**
     * Called from onCreateView, so dataBinding is already set; it wires the field checkers and
     * builds the two clickable links in the terms text.
     */
    private void addErrorCheck() {
        // The plate needs at least 7 characters and the phone at least 10; the boolean picks which
        // binding flag the result goes to.
        dataBinding.edtCar.setErrorChecker(customEditInput -> checkMinDigitEntered(customEditInput, true, 7));
        dataBinding.edtPhone.setErrorChecker(customEditInput -> checkMinDigitEntered(customEditInput, false, 10));

        String readTermsOfUse = getString(R.string.read_terms_of_use);
        String readTakanon = getString(R.string.read_takanon);

        // The two phrases are joined by a single space, and the span offsets below depend on that
        // one-character gap.
        String fullPhrase = readTermsOfUse + " " + readTakanon;
        SpannableString spannableTextAction = new SpannableString(fullPhrase);

        // Opens a dialog with the terms text. If the view model has no cached copy, it fetches the
        // text, caches it and shows it; on a failed fetch it shows a server or network error,
        // depending on connectivity.
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                DialogShowTakanonInformation  dialogShowTakanonInformation = new DialogShowTakanonInformation();
                dialogShowTakanonInformation.createView(getContext());
                dialogShowTakanonInformation.setTitle(getContext().getString(R.string.terms_name));
                if (viewModel.getLocalTerms().isEmpty()) {
                    viewModel.getTerms().observe(getActivity(), takanonResponseModel -> {
                        if (takanonResponseModel.isResponseOk()) {
                            viewModel.setLocalTerms(takanonResponseModel.getBody());
                            dialogShowTakanonInformation.setBody(takanonResponseModel.getBody());
                            dialogShowTakanonInformation.show((MainActivity) getActivity());
                        } else {
                            if (App.self().isNetworkAvailable())
                                showErrorDialog(ErrorType.GeneralServerError, false, null);
                            else
                                showErrorDialog(ErrorType.NetworkError, false, null);
                        }
                    });
                } else {
                    // With a cached copy, the dialog shows the cached text once getTerms emits,
                    // and the emitted value is not read.
                    viewModel.getTerms().observe(getActivity(), takanonResponseModel -> {
                        dialogShowTakanonInformation.setBody(viewModel.getLocalTerms());
                        dialogShowTakanonInformation.show((MainActivity) getActivity());
                    });
                }
            }

            // Draws the link in opaque white, and in the regular app font when a context is
            // present, instead of the default link colour.
            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setARGB(255, 255, 255, 255);
                Context context = getContext();
                if (context != null) {
                    paint.setTypeface(ResourcesCompat.getFont(context, R.font.font_reg));
                }
            }
        };

        // Same flow as the terms link, but for the takanon. Here a cached copy is shown at once,
        // with no observer.
        ClickableSpan takanonSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {

                DialogShowTakanonInformation  dialogShowTakanonInformation = new DialogShowTakanonInformation();
                dialogShowTakanonInformation.createView(getContext());
                dialogShowTakanonInformation.setTitle(getContext().getString(R.string.takanon_name));

                String takanon = viewModel.getLocalTakanon();
                if (takanon.isEmpty()) {
                    viewModel.getTakanon().observe(getActivity(), takanonResponseModel -> {
                        if (takanonResponseModel.isResponseOk()) {
                            viewModel.setLocalTakanon(takanonResponseModel.getBody());
                            dialogShowTakanonInformation.setBody(takanonResponseModel.getBody());
                            dialogShowTakanonInformation.show((MainActivity) getActivity());
                        } else {
                            if (App.self().isNetworkAvailable())
                                showErrorDialog(ErrorType.GeneralServerError, false, null);
                            else
                                showErrorDialog(ErrorType.NetworkError, false, null);
                        }
                    });
                } else {
                    dialogShowTakanonInformation.setBody(takanon);
                    dialogShowTakanonInformation.show((MainActivity) getActivity());
                }
            }


            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setARGB(255, 255, 255, 255);
                Context context = getContext();
                if (context != null) {
                    paint.setTypeface(ResourcesCompat.getFont(context, R.font.font_reg));
                }
            }
        };

        // Example: with a 10-character first phrase, the terms span covers 0 to 10, index 10 is
        // the space, and the takanon span runs from 11 to the end.
        spannableTextAction.setSpan(termsSpan, 0, readTermsOfUse.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableTextAction.setSpan(takanonSpan, readTermsOfUse.length() + 1, fullPhrase.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        dataBinding.txtTermsTextAction.setText(spannableTextAction);
        // Without LinkMovementMethod the ClickableSpans would not get tap events.
        dataBinding.txtTermsTextAction.setMovementMethod (LinkMovementMethod.getInstance());
        // Keeps a tapped link from being drawn with a highlight background.
        dataBinding.txtTermsTextAction.setHighlightColor(Color.TRANSPARENT);
    }


    /**
     * Returns true when the field is too short. An empty field that is not being forced is not
     * judged: the binding flags and the button stay as they were, and the field is marked with no
     * error. Example: plate "123456" has length 6, which is below 7, so plateNotValid becomes true
     * and the button is disabled.
     */
    private boolean checkMinDigitEntered(CustomEditInput customEditInput, final boolean plateTop, final int nuberOfDigits) {
        String text = customEditInput.getInputValue();
        Debug.log("InputCheck", "checkMinDigitEntered text = " + customEditInput.getInputValue());
        boolean error = false;
        if (!text.isEmpty() || forceCheck) {
            error = text.length() < nuberOfDigits;
            if (plateTop) {
                dataBinding.setPlateNotValid(error);
            } else {
                dataBinding.setPhoneNotValid(error);
            }
            enableActivateButton();
        }

        // Forced marking is used during the button press, so empty fields show their error too.
        if (forceCheck) {
            customEditInput.markErrorForced(error);
        } else {
            customEditInput.markError(error);

        }

        return error;
    }

    /**
     * Runs the setup after the binding exists; the listener and the mode flag are pushed into the
     * layout's variables.
     */
    @Override
    protected void onCreateView() {
        addErrorCheck();
        dataBinding.setListener(this);
        dataBinding.setAddVehicleModeEnabled(addVehicleModeEnabled);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logWindowOpen(getString(R.string.login_fragment_name), true);
    }

    /**
     * A null flag counts as not valid, so the button stays disabled until both fields have been
     * judged at least once and the terms box has been ticked.
     */
    private void enableActivateButton() {
        Boolean flag = dataBinding.getPlateNotValid();
        boolean allValid = flag != null && !flag;
        flag = dataBinding.getPhoneNotValid();
        allValid = (flag != null && !flag && allValid);
        flag = dataBinding.getTermsAgreed();
        allValid = (flag != null && flag && allValid);
        // Error mode is entered by showErrorBadData, which turns the button into an error message;
        // it is left only here, once all input is valid.
        Boolean inErrorMode = dataBinding.getShowErrorMessage();
        if (allValid) { //All data entered and approved

            // Restores the normal button text, background and text colour that showErrorBadData
            // replaced.
            if (inErrorMode != null && inErrorMode) {
                //Change button mode back to normal
                dataBinding.setShowErrorMessage(false);

                dataBinding.btnActivateUser.setText(R.string.login_ask_for_activation);
                dataBinding.btnActivateUser.setBackgroundResource(R.drawable.login_button);
                dataBinding.btnActivateUser.setTextColor(getResources().getColor(R.color.white));
            }
            dataBinding.btnActivateUser.setAlpha(1.0f);
            dataBinding.setCanAskOtp(true);
        } else {
            // While error mode is on, the alpha is left at full so the error text stays readable.
            dataBinding.setCanAskOtp(false);
            if (inErrorMode == null || !inErrorMode) {//Data entered are invalid and now in normal mode
                dataBinding.btnActivateUser.setAlpha(0.5f);
            }
        }
    }

    /**
     * Shown in add-vehicle mode when the view model reports the plate as already present; the
     * dialog has no title.
     */
    private void showVehicleExistDialog() {
        DialogErrorMessage dialog = new DialogErrorMessage();
        dialog.createView(requireContext(), null, getString(R.string.existing_vehicle_error_message));

        showGlobalDialog(dialog.getDataBinding());


    }

    /**
     * Turns the activate button itself into an error notice; enableActivateButton undoes this once
     * all input is valid.
     */
    private void showErrorBadData() {
        dataBinding.setShowErrorMessage(true);
        dataBinding.btnActivateUser.setAlpha(1.0f);

        dataBinding.btnActivateUser.setText(R.string.login_bad_data);
        dataBinding.btnActivateUser.setBackgroundResource(R.drawable.login_button_error_message);
        dataBinding.btnActivateUser.setTextColor(getResources().getColor(R.color.error));
    }

    /**
     * With a network connection the failure is shown as wrong input; without one, the network
     * dialog is given login as its callback so the request can be run again.
     */
    private void showErrorPopup() {
        if (App.self().isNetworkAvailable()){
            showErrorDialog(ErrorType.WrongInputDetails, false, null);
        }
        else {
            showErrorDialog(ErrorType.NetworkError, false, this::login);
        }
    }


    /**
     * Clears focus from both inputs before the fragment pauses.
     */
    @Override
    public void onPause() {
        dataBinding.edtCar.getInputField().clearFocus();
        dataBinding.edtPhone.getInputField().clearFocus();
        super.onPause();
    }

    /**
     * Shows the loading state, fetches the takanon to record its version as approved, and then
     * calls activateUser whatever that fetch returned. The nested observers are bound to the view
     * lifecycle, so they stop when the view is destroyed.
     */
    private void login() {
        dataBinding.setIsLoading(true);

        viewModel.getTakanon().observe(getViewLifecycleOwner(), takanonResponseModel -> {
            if (takanonResponseModel.isResponseOk()) {
                viewModel.setApprovedTakanonVersion(takanonResponseModel.getVersion());
            } else {
                if (App.self().isNetworkAvailable())
                    showErrorDialog(ErrorType.GeneralServerError, false, null);
                else
                    showErrorDialog(ErrorType.NetworkError, false, null);
            }

            // Reads both inputs at the moment of the call; the same values are passed on to the
            // code screen if activation succeeds.
            viewModel.activateUser(dataBinding.edtCar.getInputValue(), dataBinding.edtPhone.getInputValue()).observe(getViewLifecycleOwner(), activationResponseModel -> {
                // A null response only ends the loading state, with no dialog.
                if (activationResponseModel == null) {
                    dataBinding.setIsLoading(false);
                    return;
                }

                Debug.error("LoginFlow", "Error = " + activationResponseModel.getErrorMsg() + " Code = " + activationResponseModel.getErrorCode());
                Debug.error("LoginFlow", "Gson = " + new Gson().toJson(activationResponseModel));

                // On success, the phone and plate go to EnterOtpFragment in the bundle, and the
                // fields are cleared after navigation so they are empty if the user comes back.
                if (activationResponseModel.isResponseOk()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(EnterOtpFragment.PHONE_NUMBER, dataBinding.edtPhone.getInputValue());
                    bundle.putString(EnterOtpFragment.PLATE, dataBinding.edtCar.getInputValue());
                    navigate(R.id.action_enterLoginDataFragment_to_enterOtpFragment, bundle);
                    dataBinding.edtCar.clearField();
                    dataBinding.edtPhone.clearField();
                } else {
                    // Error codes are compared case-insensitively with string resources. Three
                    // codes get their own dialog, and every other code is logged as blocked and
                    // shown through showErrorPopup.
                    if (getString(R.string.error10).equalsIgnoreCase(activationResponseModel.getErrorCode())){//subscriber not active until date
                        String dateStr = activationResponseModel.getErrorExtendedData();
                        try {
                            // The server date is parsed as year-month-day and then reformatted as
                            // day, short month name and year in the device locale; if parsing
                            // fails, the raw string is shown as it came.
                            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateStr);
                            dateStr = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        DialogErrorMessage strategicMessage = new DialogErrorMessage();
                        showGlobalDialog(strategicMessage.createView(getContext(), getString(R.string.not_active_yet_title, dateStr), getString(R.string.not_active_yet_body)));
                    }
                    else if (getString(R.string.error11).equalsIgnoreCase(activationResponseModel.getErrorCode())){//data not compatible

                        DialogErrorMessage strategicMessage = new DialogErrorMessage();
                        showGlobalDialog(strategicMessage.createView(getContext(), getString(R.string.details_mismatch_title), getString(R.string.details_mismatch_body, "03-5555555")));
                        // Runs the pending binding so that getErrorMessage returns the formatted
                        // body before it is searched for the number.
                        strategicMessage.getDataBinding().executePendingBindings();
                        // The end offset adds 10, the length of the number literal, so the
                        // clickable span covers exactly that number, and a tap opens the dialer
                        // with it.
                        strategicMessage.setSpannableText(strategicMessage.getDataBinding().txtDialogMessage, strategicMessage.getDataBinding().getErrorMessage().indexOf("03-5555555"), strategicMessage.getDataBinding().getErrorMessage().indexOf("03-5555555") + 10, view -> {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "03-5555555"));
                            startActivity(intent);
                        });

                    }
                    else if (getString(R.string.error12).equalsIgnoreCase(activationResponseModel.getErrorCode())){//error cannot be activated as young driver

                        // Same dial-link handling as the mismatch branch, with the young-driver
                        // title and body.
                        Debug.error("LoginFlow", "Error12");
                        DialogErrorMessage strategicMessage = new DialogErrorMessage();
                        showGlobalDialog(strategicMessage.createView(getContext(), getString(R.string.no_young_ins_title), getString(R.string.no_young_ins_body, "03-5555555")));
                        strategicMessage.getDataBinding().executePendingBindings();
                        strategicMessage.setSpannableText(strategicMessage.getDataBinding().txtDialogMessage, strategicMessage.getDataBinding().getErrorMessage().indexOf("03-5555555"), strategicMessage.getDataBinding().getErrorMessage().indexOf("03-5555555") + 10, view -> {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "03-5555555"));
                            startActivity(intent);
                        });

                    }
                    else {
                        // Every code not matched above is counted as a blocked login in analytics
                        // before the popup is shown.
                        App.self().getAnalytics().logBlocked(getString(R.string.block_login_data));
                        Debug.error("LoginFlow", "General Error " + activationResponseModel.getErrorCode());
                        showErrorPopup();
                    }
                }
                dataBinding.setIsLoading(false);
            });

        });
    }

    // A fixed plate/phone combination toggles debug mode instead of logging in
    private boolean checkIsDebugModeTrigger() {
        String plate = dataBinding.edtCar.getInputValue();
        String phone = dataBinding.edtPhone.getInputValue();

        return ("035550199".equals(phone) && ("5550199".equals(plate)));
    }

    /**
     * Opens the URL held in the given string resource; any exception, for example when no app can
     * handle the intent, is shown as a general server error dialog.
     */
    private void openWebLink(@StringRes int resourceId) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(resourceId)));
            startActivity(intent);
        } catch (Exception e) {
            showErrorDialog(ErrorType.GeneralServerError, false, null);
        }

    }

    /**
     * Clears both inputs so the trigger values do not stay on screen, flips the stored debug flag
     * and refreshes the drawer. The message then reads the flag after the flip, so it tells the
     * user whether debug mode was just entered or left.
     */
    private void toggleDebugMode(){
        dataBinding.edtCar.clearField();
        dataBinding.edtPhone.clearField();
        PrefsUtils.getinstance().toggleDebugMode();
        updateDrawerDebugMode();
        final int msg = PrefsUtils.getinstance().isInDebugMode() ? R.string.debug_enter_message : R.string.debug_exit_message ;
        DialogErrorMessage msgDialog = new DialogErrorMessage();
        msgDialog.createView(requireContext(), getString(R.string.debug_title), getString(msg));
        showGlobalDialog(msgDialog.getDataBinding());
    }

    /**
     * Handles the terms checkbox, its label and the activate button; other views fall through both
     * checks.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.chkTerms || view.getId() == R.id.txtTermsTextLabel) {
            Boolean termsAgreed = dataBinding.getTermsAgreed();
            // The first tap, when the flag is still null, counts as agreeing.
            termsAgreed = (termsAgreed == null) ? true : !termsAgreed;
            if (termsAgreed) {
                dataBinding.chkTerms.setImageResource(R.drawable.check_box_filled);
            } else {
                dataBinding.chkTerms.setImageResource(R.drawable.check_box_empty);
            }
            dataBinding.setTermsAgreed(termsAgreed);
            enableActivateButton();
        }

        // The steps below run in this order: forced field check or debug trigger, then bad-data or
        // existing-vehicle handling, then the request if canAskOtp is set.
        if (view.getId() == R.id.btnActivateUser) {
            hideInputMethod();

            // Must be set before checkError so the checkers treat empty fields as errors.
            forceCheck = true;
            // In add-vehicle mode the trigger values are checked like any other input.
            if (!addVehicleModeEnabled && checkIsDebugModeTrigger()) {
                toggleDebugMode();
                forceCheck = false;
                return;
            } else if (dataBinding.edtCar.checkError() | dataBinding.edtPhone.checkError()) {
                showErrorBadData();
            }
            else {
                // Only reached when both fields pass; a plate the view model already has stops the
                // request and shows a dialog.
                if (addVehicleModeEnabled) {
                    if (viewModel.checkIfVehicleExist(dataBinding.edtCar.getInputValue())){
                        showVehicleExistDialog();
                        forceCheck = false;
                        return;
                    }
                }
            }

            // Reset on every path that reaches here, so later typing goes back to the unforced
            // checks.
            forceCheck = false;

            // canAskOtp was just updated by the forced checks through enableActivateButton, so
            // invalid input or unticked terms stop the request here.
            if (dataBinding.getCanAskOtp() != null && dataBinding.getCanAskOtp()) {
                App.self().getAnalytics().logAction(getString(R.string.action_call_send_opt), getString(R.string.login_fragment_name));
                login();
            }
        }
    }


}
