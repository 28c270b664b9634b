/*
 * Drives a five-field one-time-code entry screen. Each field keeps a single character and moves
 * focus forward or back as the user types or deletes. When the fifth field has focus and all five
 * are filled, the joined code goes to ActivationViewModel.checkOtp, and a status dialog shows the
 * result. Success registers the account on a worker executor, then chains insurance, user and
 * alert lookups on the main thread before navigating on. A resend link becomes visible again 15
 * seconds after the screen opens and after each resend, limited by sendOtpCounter, which
 * onViewCreated and onClick share.
 */
package com.evlavo.directinsurance.fragments;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.FragmentEnterOtpBinding;
import com.evlavo.directinsurance.dialogs.DialogErrorMessage.ErrorType;
import com.evlavo.directinsurance.dialogs.DialogOtpStatus;
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;
import com.evlavo.directinsurance.viewmodels.ActivationViewModel;

public class EnterOtpFragment extends ParentFragment<FragmentEnterOtpBinding, ActivationViewModel>
        implements View.OnClickListener {

    /**
     * Argument keys for this fragment's Bundle; showUserPhoneNumber reads PHONE_NUMBER.
     */
    static final String PLATE = "PLATE";
    static final String PHONE_NUMBER = "PHONE_NUMBER";
    /**
     * Delay in milliseconds for postDelayed, so the resend link waits 15 seconds before showing.
     */
    private final int TIME_TO_RESEND_OTP = 15000;
    private final int SEND_OTP_LIMITATION = 10;
    /**
     * Starts at 1 in onViewCreated and rises once per completed resend delay; after the k-th
     * resend it equals 1+k, so the link returns only while k is at most 8.
     */
    private int sendOtpCounter;

    public EnterOtpFragment() {
        super(R.layout.fragment_enter_otp);
    }

    /**
     * Switches the status texts to their error wording but leaves the typed digits in place; the
     * dialog's BadAnswer callback clears them.
     */
    private void showOtpWrong() {
        dataBinding.txtOtpStatusMessage.setText(R.string.otp_error_message);
        dataBinding.txtOtpUserMessage.setText(R.string.otp_user_error_message);
        dataBinding.txtSendOtpAgain.setText(R.string.otp_send_otp_again_after_error);
    }

    /**
     * Restores the normal texts after a successful resend and empties the fields so a new code can
     * be typed from the first box.
     */
    private void showOtpSendAgain() {
        dataBinding.txtOtpStatusMessage.setText(R.string.otp_sec_message);
        showUserPhoneNumber();
        clearAllFields();
        dataBinding.txtSendOtpAgain.setText(R.string.otp_send_otp_again);
    }

    private void showUserPhoneNumber() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(PHONE_NUMBER)) {
            String userPhoneNumber = args.getString(PHONE_NUMBER);
            // Inserts a dash after the third character, e.g. "0521234567" becomes "052-1234567";
            // numbers of three characters or fewer are shown unchanged.
            if(userPhoneNumber.length() > 3) {
                StringBuilder sb = new StringBuilder(userPhoneNumber);
                userPhoneNumber = sb.insert(3, '-').toString();
            }
            String otpUserMessage = getString(R.string.otp_user_message);
            dataBinding.txtOtpUserMessage.setText(String.format(otpUserMessage, userPhoneNumber));
        }
    }

    /**
     * Clearing each field fires its text watcher with empty text, which requests focus on the
     * previous field, so the final requestFocus on the first field is what decides where focus
     * ends up.
     */
    private void clearAllFields() {
        dataBinding.edtOtp1.setText("");
        dataBinding.edtOtp2.setText("");
        dataBinding.edtOtp3.setText("");
        dataBinding.edtOtp4.setText("");
        dataBinding.edtOtp5.setText("");
        dataBinding.edtOtp1.requestFocus();
        // Posted so the keyboard is requested after the focus change has been handled.
        dataBinding.edtOtp1.post(() -> showInputMethod(dataBinding.edtOtp1));
    }

    /**
     * Hides the keyboard and shows the status dialog before the check starts, so the user cannot
     * edit the code while it is being verified.
     */
    private void subscribeOtpCheck(String otpCode) {
        hideInputMethod();
        DialogOtpStatus dlgOtpStatus = new DialogOtpStatus();
        var dialogView = dlgOtpStatus.createView(requireContext());
        showGlobalDialog(dialogView, false);

        viewModel.checkOtp(otpCode).observe(getViewLifecycleOwner(),
                otpModel -> {
                    if (otpModel.isResponseOk()) {
                        dlgOtpStatus.setUserNameForGreeting(otpModel.getfName());
                        // Account storage runs on the WORKER executor and then hops back to MAIN,
                        // because LiveData observe calls must be made on the main thread.
                        App.self().excuteActionOnThread(App.ExecutorType.WORKER, () -> {
                            VehicleModel vehicleModel = otpModel.getVehicle();
                            viewModel.addAccountToActiveAccounts(otpModel);
                            if (vehicleModel != null) {
                                String plate = "";
                                viewModel.storeAccount(plate, otpModel.getServerToken());
                            }

                            App.self().excuteActionOnThread(App.ExecutorType.MAIN, () -> {
                                // The lookups run as a nested chain: users load only after the
                                // insurance check emits, and navigation is offered only when the
                                // user load reports an OK response.
                                viewModel.checkIfInsuranceIsActive(otpModel).observe(getViewLifecycleOwner(), insuranceStatusActive -> {
                                    viewModel.loadUsersFromWeb(otpModel).observe(getViewLifecycleOwner(), loadedUsersModel -> {
                                        if(loadedUsersModel.isResponseOk()) {
                                            LiveData<Boolean> checkActiveAlerts = viewModel.verifyAlertsActiveForContact(otpModel);
                                            Observer<Boolean> permissionsObserver = isAlertsActive -> {
                                                // The observer removes the observers tied to this
                                                // fragment as soon as the first alert result
                                                // arrives.
                                                checkActiveAlerts.removeObservers(EnterOtpFragment.this);
                                            };
                                            checkActiveAlerts.observeForever(permissionsObserver);
                                            // Marking the dialog not to auto-close keeps it on
                                            // screen until updateOtpStatus runs its callback.
                                            markDialogNotAutoClose();
                                            dlgOtpStatus.updateOtpStatus(DialogOtpStatus.OtpStatus.GoodAnswer,
                                                    () -> navigate(R.id.action_global_mainFragment));
                                        }
                                    });

                                });
                            });
                        });
                    }
                    else {
                        // A failed response with the network up is treated as a wrong code;
                        // without a network the error dialog's retry runs the whole check again
                        // with the same code.
                        if (App.self().isNetworkAvailable()) {
                            markDialogNotAutoClose();
                            App.self().getAnalytics().logBlocked(getString(R.string.block_otp_error));
                            // When the dialog's animation ends, the keyboard is brought back to
                            // the first field so the user can retype.
                            dlgOtpStatus.setAnimationEndCallback(() -> showInputMethod(dataBinding.edtOtp1));
                            dlgOtpStatus.updateOtpStatus(DialogOtpStatus.OtpStatus.BadAnswer,
                                    () -> {
                                        App.self().getAnalytics().logAction(getString(R.string.action_bad_opt), getString(R.string.login_fragment_name));
                                        dismissGlobalDialog();
                                        clearAllFields();
                                    });
                            showOtpWrong();
                        }
                        else {
                            showErrorDialog(ErrorType.NetworkError, false, () -> subscribeOtpCheck(otpCode));
                        }
                    }
                });
    }

    /**
     * Shared by all five fields; it maps the focused field to the underline image beneath it and
     * swaps that image's drawable to show focus.
     */
    private View.OnFocusChangeListener focusListener = (view, hasFocus) -> {
        EditText editView = ((EditText) view);
        // Posted so the cursor moves to the end after the framework has finished placing it on
        // focus.
        editView.post(() -> editView.setSelection(editView.getText().length()));
        View focusedView;
        // The else branch resets to null, and each later check for fields two to five can
        // overwrite that; an unknown id keeps null and returns without changing anything.
        if (view.getId() == R.id.edtOtp1) {
            focusedView = dataBinding.edtImg1;
        }
        else {
            focusedView = null;
        }
        if (view.getId() == R.id.edtOtp2) {
            focusedView = dataBinding.edtImg2;
        }
        if (view.getId() == R.id.edtOtp3) {
            focusedView = dataBinding.edtImg3;
        }
        if (view.getId() == R.id.edtOtp4) {
            focusedView = dataBinding.edtImg4;
        }
        if (view.getId() == R.id.edtOtp5) {
            focusedView = dataBinding.edtImg5;
        }
        if (focusedView == null) {
            return;
        }
        focusedView.setBackgroundResource(hasFocus ? R.drawable.input_line_focused : R.drawable.input_line);
    };

    @Override
    protected void onCreateView() {
        dataBinding.edtOtp1.setOnFocusChangeListener(focusListener);
        // Each watcher is given its next and previous field; the first field uses itself as
        // previous and the fifth uses itself as next, so focus stays inside the five boxes.
        dataBinding.edtOtp1.addTextChangedListener(new GenericTextWatcher(dataBinding.edtOtp2, dataBinding.edtOtp1));

        dataBinding.edtOtp2.setOnFocusChangeListener(focusListener);
        dataBinding.edtOtp2.addTextChangedListener(new GenericTextWatcher(dataBinding.edtOtp3, dataBinding.edtOtp1));

        dataBinding.edtOtp3.setOnFocusChangeListener(focusListener);
        dataBinding.edtOtp3.addTextChangedListener(new GenericTextWatcher(dataBinding.edtOtp4, dataBinding.edtOtp2));

        dataBinding.edtOtp4.setOnFocusChangeListener(focusListener);
        dataBinding.edtOtp4.addTextChangedListener(new GenericTextWatcher(dataBinding.edtOtp5, dataBinding.edtOtp3));

        dataBinding.edtOtp5.setOnFocusChangeListener(focusListener);
        dataBinding.edtOtp5.addTextChangedListener(new GenericTextWatcher(dataBinding.edtOtp5, dataBinding.edtOtp4));

        dataBinding.edtOtp1.post(() -> showInputMethod(dataBinding.edtOtp1));

        dataBinding.setListener(this);
        showUserPhoneNumber();
        dataBinding.txtSendOtpAgain.setPaintFlags(dataBinding.txtSendOtpAgain.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resetting here gives every newly created view the full number of resends.
        sendOtpCounter = 1;
        dataBinding.txtSendOtpAgain.postDelayed(
                () -> dataBinding.txtSendOtpAgain.setVisibility(View.VISIBLE), TIME_TO_RESEND_OTP);
        // Focus is requested in a post so the view is attached, then the keyboard is shown in a
        // second post after focus is applied.
        dataBinding.edtOtp1.post(() -> {
            dataBinding.edtOtp1.requestFocus();
            dataBinding.edtOtp1.post(() -> showInputMethod(dataBinding.edtOtp1));
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txtSendOtpAgain) {
            App.self().getAnalytics().logAction(getString(R.string.action_call_send_opt_again), getString(R.string.login_fragment_name));
            showGlobalLoader(true);
            viewModel.resendOtp().observe(getViewLifecycleOwner(), otpResponse -> {
                // A null response only hides the loader, leaving the link, fields and counter as
                // they were.
                if (otpResponse == null) {
                    showGlobalLoader(false);
                    return;
                }

                final int otpSentMessage;
                if (otpResponse.isResponseOk()) {
                    otpSentMessage = R.string.otp_sent_successfully;
                    showOtpSendAgain();
                }
                else {
                    otpSentMessage = R.string.otp_sending_failed;
                }

                // The link is hidden after each resend and shown again after the delay only while
                // the counter stays under SEND_OTP_LIMITATION.
                view.setVisibility(View.INVISIBLE); // displaying the send otp again text only if delay finished
                view.postDelayed(() -> {
                    sendOtpCounter++;
                    if (sendOtpCounter < SEND_OTP_LIMITATION) {
                        view.setVisibility(View.VISIBLE);
                    }
                }, TIME_TO_RESEND_OTP);

                showGlobalLoader(false);

                dataBinding.edtOtp1.post(() -> {
                    dataBinding.edtOtp1.requestFocus();
                    dataBinding.edtOtp1.post(() -> showInputMethod(dataBinding.edtOtp1));
                });
                Toast.makeText(view.getContext(), otpSentMessage, Toast.LENGTH_SHORT).show();
            });
        }
    }

    /**
     * Limits each code field to one character and moves focus: emptying a field goes back, and
     * typing goes forward.
     */
    private class GenericTextWatcher implements TextWatcher {

        private EditText etPrev;
        private EditText etNext;
        /**
         * Guards against re-entry, because clear and append inside afterTextChanged trigger
         * afterTextChanged again on the same watcher.
         */
        private boolean hasChanges;

        GenericTextWatcher(EditText etNext, EditText etPrev) {
            this.etPrev = etPrev;
            this.etNext = etNext;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if(hasChanges) {
                return;
            }

            if (editable.toString().length() == 0) {
                etPrev.requestFocus();
            }
            else {
                // Keeps only the newest character; typing "7" into a field holding "3" gives "37",
                // which is reduced to "7" before focus moves to the next field.
                char ch = editable.charAt(editable.length() - 1);
                hasChanges = true;
                editable.clear();
                editable.append(ch);
                hasChanges = false;
                etNext.requestFocus();
            }

            // Submission is checked only while the fifth field has focus, since focus reaches it
            // only after the fourth field is filled or when the user taps it.
            if (dataBinding.edtOtp5.isFocused()) {
                StringBuilder otp = new StringBuilder();
                otp.append(dataBinding.edtOtp1.getText());
                otp.append(dataBinding.edtOtp2.getText());
                otp.append(dataBinding.edtOtp3.getText());
                otp.append(dataBinding.edtOtp4.getText());
                otp.append(dataBinding.edtOtp5.getText());

                // Each field holds at most one character, so a length of 5 means every field is
                // filled; if any field is empty, nothing is sent.
                if(otp.length() == 5) {
                    subscribeOtpCheck(otp.toString());
                }
            }
        }
    }
}
