/*
 * Shows monthly driving-safety figures (accelerations, brakes, turns, speed-limit exceedances and
 * grade) for the active account's vehicle. Each load runs through updateDateUI: closing the drawer
 * loads the current month, and tapping the date area opens a picker whose chosen month is loaded
 * the same way. When the safety response is not ok, checkIfAccountIsValid reloads the user
 * platform and then either shows zero figures, shows a block dialog that can remove the user, or
 * offers a retry. handleInsuranceCheck removes accounts whose vehicle fails isValidCar. currDay
 * holds the month last loaded.
 */
package com.evlavo.directinsurance.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.FragmentSafetyBinding;
import com.evlavo.directinsurance.dialogs.DialogErrorMessage.ErrorType;
import com.evlavo.directinsurance.dialogs.DialogSelectDate;
import com.evlavo.directinsurance.network.FailureCode;
import com.evlavo.directinsurance.network.models.GetSafetyByCarResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;
import com.evlavo.directinsurance.utils.StringUtils;
import com.evlavo.directinsurance.viewmodels.SafetyViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SafetyFragment extends ParentFragment<FragmentSafetyBinding, SafetyViewModel> implements View.OnClickListener {

    /**
     * Month last passed to updateDateUI, starting at now; it is read as the picker's starting
     * month, so the picker opens on the month on screen.
     */
    private Calendar currDay;

    public SafetyFragment() {
        super(R.layout.fragment_safety);
        currDay = Calendar.getInstance();
    }

    @Override
    protected void handleInsuranceCheck(Boolean valid) {
        super.handleInsuranceCheck(valid);
        if (!valid)
            return;

        // Only accounts that have a vehicle failing isValidCar are collected; accounts with no
        // vehicle are kept.
        ArrayList<UserPlatformModel> removeModelList = new ArrayList<>();
        boolean hasOldCar = false;

        for (UserPlatformModel userPlatformModel : viewModel.getActiveAccounts()) {
            if (userPlatformModel.getVehicle() != null && !userPlatformModel.getVehicle().isValidCar()) {
                removeModelList.add(userPlatformModel);
                hasOldCar = true;
            }
        }

        if (hasOldCar) {
            // The dialog's action removes the collected accounts, then goes to the main screen if
            // removal completed or back to the splash otherwise.
            showErrorDialog(ErrorType.BlockError, true, () -> {
                dataBinding.setIsLoading(true);
                viewModel.removeUsers(removeModelList).observe(getViewLifecycleOwner(), isCompleted ->{
                    if (isCompleted) {
                        navigate(R.id.action_global_mainFragment);
                    } else
                        returnToSplash();
                });
            });
        }

        // Registered whether or not old cars were found, and with observe rather than observeOnce,
        // so drawer data is refreshed on every active-account change.
        viewModel.getActiveAccount().observe(getViewLifecycleOwner(), accountModel -> {
            VehicleModel vehicleModel = accountModel.getVehicle();
            if (vehicleModel != null) {
                setDrawerData(vehicleModel);
            }
        });
    }

    @Override
    public void updateUnreadMessages(int count) {
        super.updateUnreadMessages(count);
        dataBinding.actionBar.setUnreadMessages(count);
    }

    private void updateDateUI(Calendar calendar) {
        if (calendar == null)
            return;
        currDay.setTime(calendar.getTime());

        Calendar todayCal = Calendar.getInstance();
        // Both year and month must match today, so the same month in a different year gives false.
        dataBinding.setCurrMonth(todayCal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && todayCal.get(Calendar.MONTH) == calendar.get(Calendar.MONTH));
        dataBinding.setMonthName(StringUtils.getMonthName(calendar, false) + " " + calendar.get(Calendar.YEAR));
        // Loading stays on until an ok response, checkIfAccountIsValid or the zero-figure fallback
        // clears it.
        dataBinding.setIsLoading(true);
        // One load per call: a later account update does not load this month again.
        observeOnce(viewModel.getActiveAccount(), accountModel -> {
            VehicleModel vehicleModel = accountModel.getVehicle();
            if (vehicleModel != null) {
                dataBinding.setUserCarName(vehicleModel.getFriendlyName());
            }
            viewModel.getSafetyData(accountModel, calendar).observe(getViewLifecycleOwner(), models -> {
                // Reset before every result so figures from an earlier month are hidden when this
                // load fails.
                dataBinding.setGotSafety(false);
                if (!models.isEmpty()) {
                    // Only the first model in the list is used; an empty list is treated as a
                    // network failure whose retry reloads the same month.
                    GetSafetyByCarResponseModel model = models.get(0);
                    if (model.isResponseOk()) {
                        dataBinding.setAccelerations(model.getAccelerations());
                        dataBinding.setBrakes(model.getBrakes());
                        dataBinding.setTurns(model.getTurns());
                        dataBinding.setExceededSpeedLimits(model.getExceededSpeedLimits());
                        dataBinding.setGrade(model.getGrade());
                        dataBinding.setGotSafety(true);
                        dataBinding.setIsLoading(false);
                    } else {
                        // A not-ok safety response triggers an account check rather than an
                        // immediate error, to tell an invalid user apart from a failed safety
                        // service.
                        checkIfAccountIsValid(accountModel, calendar);
                    }
                } else {
                    showErrorDialog(ErrorType.NetworkError, false, () -> updateDateUI(calendar));
                }
            });
        });
    }

    /**
     * Decides from loadUserPlatform: an ok response shows zero figures; SERVER_FAILURE whose
     * description matches error_desc_bad_user shows a block dialog leading to
     * removeCurrentUserIfNeeded; any other failure code offers a retry of the same month; any
     * other SERVER_FAILURE shows zero figures.
     */
    private void checkIfAccountIsValid(UserPlatformModel userPlatformModel, Calendar calendar) {
        viewModel.loadUserPlatform(userPlatformModel.getUserServerName(), userPlatformModel.getServerToken(), userPlatformModel.getCreatePhone())
                .observe(getViewLifecycleOwner(), responseModel -> {
                    // Cleared first because every branch below ends the loading state.
                    dataBinding.setIsLoading(false);
                    if (responseModel.isResponseOk()) {
                        useFillerSafetyGrade(); // Server didn't return a valid response but our server was able to authorize the user. We will use a default grade 0.
                    } else {
                        if (responseModel.getFailureCode() == FailureCode.SERVER_FAILURE
                                && getString(R.string.error_desc_bad_user).equals(responseModel.getFailureCode().getErrorDesc())) {
                            showErrorDialog(ErrorType.BlockError, true, () ->
                                    viewModel.getActiveAccount().observe(getViewLifecycleOwner(), accountModel -> removeCurrentUserIfNeeded(accountModel, responseModel.getErrorMsg())));
                        } else if (responseModel.getFailureCode() != FailureCode.SERVER_FAILURE) {
                            showErrorDialog(ErrorType.NetworkError, false, () -> {
                                updateDateUI(calendar);
                            });
                        } else {
                            useFillerSafetyGrade(); // We will use a default grade 0.
                        }
                    }
                });
    }

    /**
     * Logs a block event, shows a general server error dialog with no action, and sets the four
     * counts to "0" with gotSafety false.
     */
    private void useFillerSafetyGrade() {
        App.self().getAnalytics().logBlocked(getString(R.string.block_bi_safety_error));

        showErrorDialog(ErrorType.GeneralServerError, false, null);

        dataBinding.setAccelerations("0");
        dataBinding.setBrakes("0");
        dataBinding.setTurns("0");
        dataBinding.setExceededSpeedLimits("0");
        dataBinding.setGotSafety(false);
        dataBinding.setIsLoading(false);
    }

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // Starts in loading with no safety data until the first month is loaded.
        dataBinding.setGotSafety(false);
        dataBinding.setListener(this);
        dataBinding.setIsLoading(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logWindowOpen(getString(R.string.safety_fragment_name), true);
        checkConnectErrorStatus();
    }

    @Override
    protected void taskWhenDrawerCloses() {
        super.taskWhenDrawerCloses();
        // Every drawer close reloads the current month, replacing any month chosen in the picker.
        updateDateUI(Calendar.getInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgDateSelectedBkg:
                // One picker per tap: a later account update does not open it again.
                observeOnce(viewModel.getActiveAccount(), accountModel -> {
                    VehicleModel vehicleModel = accountModel.getVehicle();
                    if (vehicleModel == null) {
                        return;
                    }
                    DialogSelectDate dialogSelectDate = new DialogSelectDate();
                    dialogSelectDate.createView(requireContext(), vehicleModel.getPolicyStartDate());
                    dialogSelectDate.setStartMonth(StringUtils.getMonthNameWithYear(currDay));

                    LiveData<Calendar> liveData = dialogSelectDate.getDialogAnswer();
                    if (liveData != null) {
                        liveData.observe(getViewLifecycleOwner(), calendar -> {
                            // The observer removes itself on the first answer, so one selection
                            // causes one load.
                            liveData.removeObservers(getViewLifecycleOwner());
                            updateDateUI(calendar);
                        });
                    }
                    showGlobalDialog(dialogSelectDate.getDataBinding());
                });
                break;
        }
    }
}
