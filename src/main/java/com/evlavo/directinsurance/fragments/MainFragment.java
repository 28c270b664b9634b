/*
 * Drives the main screen where the user starts and stops insurance for the selected vehicle and
 * sees its trip and total distance. A tap on the start or stop button calls toggleInsurance, which
 * restarts the delayed insurance check and sends a start or stop request. The shared
 * startStopInsuranceObserver then either plays the button animation or shows the matching error
 * dialog. The isAnimRunning flag is shared by the click handlers and the StartButton animation
 * callbacks so that only one toggle runs at a time. subscribeUi loads the selected account once,
 * fills the bindings and the vehicle chooser, and changeVehicle calls it again after a switch.
 */
package com.evlavo.directinsurance.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.FirebaseService;
import com.evlavo.directinsurance.MainActivity;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.adapters.VehicleChosenAdapter;
import com.evlavo.directinsurance.customViews.StartButton;
import com.evlavo.directinsurance.databinding.FragmentMainBinding;
import com.evlavo.directinsurance.dialogs.DialogChooseVehicle;
import com.evlavo.directinsurance.dialogs.DialogErrorMessage;
import com.evlavo.directinsurance.dialogs.DialogErrorMessage.ErrorType;
import com.evlavo.directinsurance.dialogs.DialogProgWait;
import com.evlavo.directinsurance.dialogs.DialogShowInformation;
import com.evlavo.directinsurance.network.FailureCode;
import com.evlavo.directinsurance.network.models.DriverIdentificationResponseModel;
import com.evlavo.directinsurance.network.models.GetSafetyByCarResponseModel;
import com.evlavo.directinsurance.network.models.EvlavoResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;
import com.evlavo.directinsurance.utils.Debug;
import com.evlavo.directinsurance.utils.StringUtils;
import com.evlavo.directinsurance.viewmodels.MainViewModel;
import com.evlavo.directinsurance.viewmodels.MainViewModel.AccountSelectionResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Main screen bound to FragmentMainBinding and MainViewModel; it listens to clicks on the vehicle
 * selector and the distance info text through onClick.
 */
public class MainFragment extends ParentFragment<FragmentMainBinding, MainViewModel> implements View.OnClickListener {

    /**
     * True from a start or stop tap until the request fails, the start animation ends, or the gap
     * animation clears; while true, taps on the buttons and the vehicle selector are ignored.
     */
    private boolean isAnimRunning;
    /**
     * Built by subscribeUi only when the user has more than one active account; onClick shows it
     * only if its binding exists.
     */
    private final DialogChooseVehicle chooseVehicleDialog = new DialogChooseVehicle();

    /**
     * Shared result handler for both the start and stop requests sent by toggleInsurance.
     */
    private final Observer<EvlavoResponseModel> startStopInsuranceObserver = data -> {
        // A null value carries no answer, so the wait flag and the animation are left as they are.
        if (data == null) {
            return;
        }

        dataBinding.setWaitForServerAnswer(false);
        // Read before any animation changes, so it holds the state before this request: true means
        // a stop was requested and false means a start.
        boolean isAnimStarted = dataBinding.startDriveBtn.isAnimStarted();
        // The first matching branch picks the error dialog; the no-network, activation-error and
        // policy-not-started branches let a new tap try again.
        if (!data.isResponseOk()) {
            dataBinding.startDriveBtn.showLoadingAnim(false);

            if (data.getFailureCode() == FailureCode.CUSTOM_FAILURE) {
                showPolicyNotStartedError();
            } else if (!App.self().isNetworkAvailable()) {
                showErrorDialog(ErrorType.InsuraneError, false, this::toggleInsurance);
            } else if (getString(R.string.error_desc_bad_user).equals(data.getErrorMsg())) {
                showErrorDialog(ErrorType.BlockError, true, () -> viewModel.getSelectedAccountData().
                        observe(getViewLifecycleOwner(),
                                userAccount -> removeCurrentUserIfNeeded(userAccount, data.getErrorMsg())));
            } else {
                showErrorDialog(ErrorType.ActivateInsuranceError, false, this::toggleInsurance);
            }

            // Clears the flag so the buttons accept taps again after a failed request.
            isAnimRunning = false;
        } else {
            // On success the animation is flipped away from the state it had before the request.
            if (isAnimStarted) {
                stopInsAnim();
            } else {
                startInsAnim();
            }

            viewModel.getSelectedAccountData().observe(getViewLifecycleOwner(), user -> {
                if (user != null) {
                    VehicleModel v = user.getVehicle();
                    if (v != null) {
                        // Keeps the first two underscore-separated parts of the server name, so
                        // "a_b_c" gives "a_b"; the split needs at least one underscore for
                        // parts[1] to exist.
                        String[] parts = user.getUserServerName().split("_");
                        String fullAccount = parts[0] + "_" + parts[1];
                        // The last argument is true for a start and false for a stop, because
                        // isAnimStarted was false before a start.
                        App.self().getAnalytics().logInsuranceAction(fullAccount, v.getPlate(), !isAnimStarted);
                    }
                }
            });
        }
    };

    public MainFragment() {
        // The parent inflates this layout and creates the binding and view model used below.
        super(R.layout.fragment_main);
    }

    /**
     * Checks the insurance state on the server and shows it to the user.
     */
    @Override
    protected void startReloadData() {
        super.startReloadData();

        // A progress dialog stays up until the check succeeds, when it is dismissed, or an error
        // dialog takes its place.
        showGlobalDialog(new DialogProgWait().createView(requireContext()));

        LiveData<DriverIdentificationResponseModel> data = viewModel.checkInsuranceManually();
        // If the view model returns no LiveData, no check runs and the progress dialog remains
        // shown.
        if (data != null) {
            data.observe(getViewLifecycleOwner(), result -> {
                        // Removes the observer on the first value, so each reload handles exactly
                        // one answer.
                        data.removeObservers(getViewLifecycleOwner());
                        if (result.isResponseOk()) {
                            // The animation changes only when the button state and the server
                            // state differ; for example, a started button and an inactive policy
                            // run stopInsAnim.
                            if (dataBinding.startDriveBtn.isAnimStarted() != result.isInsuranceActive()) {
                                if (result.isInsuranceActive()) {
                                    startInsAnim();
                                } else {
                                    stopInsAnim();
                                }
                            }

                            dismissGlobalDialog();
                        } else {
                            // Errors use the same order as the start and stop handler, but the
                            // generic case retries the whole reload instead of a toggle.
                            if (result.getFailureCode() == FailureCode.CUSTOM_FAILURE) {
                                showPolicyNotStartedError();
                            } else if (getString(R.string.error_desc_bad_user).equals(result.getErrorMsg())) {
                                showErrorDialog(ErrorType.BlockError, true, () -> viewModel.getSelectedAccountData().
                                        observe(getViewLifecycleOwner(),
                                                userAccount -> removeCurrentUserIfNeeded(userAccount, result.getErrorMsg())));
                            } else {
                                showErrorDialog(ErrorType.InsuraneError, true, this::startReloadData);
                            }
                        }
                    }
            );
        }
    }

    // Removes users with invalid vehicles and refreshes the displayed vehicle data.
    @Override
    protected void handleInsuranceCheck(Boolean result) {
        super.handleInsuranceCheck(result);

        // A false result stops here, so accounts are not checked and the vehicle data is not
        // refreshed.
        if (!result) {
            return;
        }

        final ArrayList<UserPlatformModel> usersToDelete = new ArrayList<>();
        boolean deleteAccounts = false;

        // Collects each active account whose vehicle exists and is marked as not a valid car;
        // accounts with no vehicle are kept.
        for (UserPlatformModel user :viewModel.getActiveAccounts()) {
            if ((user.getVehicle() != null) && !user.getVehicle().isValidCar()) {
                deleteAccounts = true;
                usersToDelete.add(user);
            }
        }

        if (deleteAccounts) {
            // The block is logged once before the dialog, not once per removed account.
            App.self().getAnalytics().logBlocked(getString(R.string.block_user_removed_error));

            // The accounts are removed only after the user confirms the block dialog, with a
            // loader shown meanwhile.
            showErrorDialog(ErrorType.BlockError, true, () -> {
                showGlobalLoader(true);
                viewModel.removeUsers(usersToDelete).observe(getViewLifecycleOwner(), delete -> {
                    // A successful removal reloads the main screen through navigation; a failed
                    // one goes back to the splash screen.
                    if (delete) {
                        navigate(R.id.action_global_mainFragment);
                    } else {
                        returnToSplash();
                    }
                });
            });
        }

        // Runs whether or not accounts were removed, refreshing the drawer, car name, insurance
        // state and trip distance from the selected account.
        viewModel.getSelectedAccountData().observe(getViewLifecycleOwner(), account -> {
            VehicleModel v = account.getVehicle();
            if(v != null) {
                setDrawerData(v);
                dataBinding.setUserCarName(v.getFriendlyName());

                // Sets the insurance status by the saved parameter.
                setInsuranceActive(v.isInsuranceActive());
                Debug.log(getClass().getSimpleName(), "isInsActive = " + v.isInsuranceActive());
                // Trip distance is shown with one decimal in the device locale, so 12.34 becomes
                // "12.3".
                dataBinding.setTripDistance(String.format(Locale.getDefault(), "%.1f", v.getDistDriven()));
            }
        });
    }

    @Override
    public void updateUnreadMessages(int unreadMessages) {
        super.updateUnreadMessages(unreadMessages);
        // Passes the same count to the action bar so its badge matches the parent's state.
        dataBinding.actionBar.setUnreadMessages(unreadMessages);
    }

    /**
     * Shows an error message when the policy has not started yet.
     */
    private void showPolicyNotStartedError() {
        App.self().getAnalytics().logBlocked(getString(R.string.block_policy_not_started));

        viewModel.getSelectedAccountData().observe(getViewLifecycleOwner(), model -> {
            if (model != null) {
                VehicleModel v = model.getVehicle();
                if (v != null) {
                    // Converts the yyyy-MM-dd policy start date from the vehicle into dd/MM/yy
                    // before it is placed in the message.
                    String date = StringUtils.CalenderToString("dd/MM/yy",
                            StringUtils.StringToCalender("yyyy-MM-dd", v.getPolicyStartDate()));

                    String message = getString(R.string.policy_not_started_message);
                    message = StringUtils.formatString(message, date);

                    // The dialog is shown only when both the account and its vehicle exist;
                    // otherwise nothing appears after the block is logged.
                    DialogErrorMessage dialog = new DialogErrorMessage();
                    dialog.createView(requireContext(), message);
                    showGlobalDialog(dialog.getDataBinding());
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on attach, before the view exists, so a push notification goes to the messages
        // screen before the main screen loads.
        goToMessagesIfNeeded();
    }

    /**
     * Checks whether the user was navigated here as a result of receiving a message.
     * If so, redirects the user to the messages screen.
     */
    private void goToMessagesIfNeeded() {
        // Uses the activity's launch intent, which holds the notification extras.
        Intent intent = requireActivity().getIntent();
        if (intent == null) {
            return;
        }

        // Checks whether app was opened by push notification.
        if (intent.hasExtra(FirebaseService.EXTRA_SENDER)) {
            // The sender extra is the only sign of a push launch checked here.
            navigate(R.id.action_global_messagesFragment); // Open the messages tab.
        }

        // Remove all extras.
        intent.replaceExtras(new Bundle());
    }

    @Override
    protected void onCreateView() {
        super.onCreateView();

        // The account-to-delete argument asks this screen to remove that account before showing
        // anything.
        if ((getArguments() != null) && getArguments().containsKey(ACCOUNT_TO_DELETE_KEY)) {
            ArrayList<UserPlatformModel> list = viewModel.getActiveAccounts();
            // With no active accounts the app returns to the splash screen.
            if (list.size() == 0) {
                returnToSplash();
            }

            // An absent value gives an empty string, which is matched against the server names
            // below.
            String accountToDelete = getArguments().getString(ACCOUNT_TO_DELETE_KEY, "");

            for (UserPlatformModel user : list) {
                if (accountToDelete.equals(user.getUserServerName())) {
                    // Deleting the matching account reloads the main screen on success or returns
                    // to splash on failure.
                    viewModel.deleteUser(user).observe(getViewLifecycleOwner(), delete -> {
                        if (delete) {
                            navigate(R.id.action_global_mainFragment);
                        } else {
                            returnToSplash();
                        }
                    });
                    // Returning skips the normal setup, because navigation will rebuild the
                    // screen.
                    return;
                }
            }
        }

        // If no account matched, setup continues as on a normal launch.
        isAnimRunning = false;

        // Both distances start at "0.0" until subscribeUi and updateTotalMillage load real values.
        dataBinding.setDistance("0.0");
        dataBinding.setTripDistance("0.0");

        dataBinding.setListener(this);
        // The StartButton callbacks run the text transitions around its own animation and clear
        // isAnimRunning when they end.
        dataBinding.startDriveBtn.setAnimCallback(new StartButton.AnimCallback() {
            @Override
            public void onStartingFlameFinished() {
                // After the start animation the greeting fades over one second, then the start
                // prompts are hidden and the driving text is shown.
                dataBinding.drivingGreetingTxt.animate().alpha(0).setDuration(1000)
                        .withEndAction(() -> {
                            dataBinding.startDriveTxt1.setVisibility(View.GONE);
                            dataBinding.startDriveTxt2.setVisibility(View.GONE);
                            dataBinding.drivingGreetingTxt.setVisibility(View.GONE);

                            dataBinding.startDriveTxt3.setAlpha(1);
                            dataBinding.startDriveTxt4.setAlpha(1);

                            dataBinding.startDriveTxt3.setVisibility(View.VISIBLE);

                            // The start animations have finished.
                            isAnimRunning = false;
                        })
                        .start();
                // The stop button fades in over 300 ms while the greeting fades out.
                dataBinding.stopDriveBtn.setAlpha(0);
                dataBinding.stopDriveBtn.setVisibility(View.VISIBLE);
                dataBinding.stopDriveBtn.animate().alpha(1).setDuration(300).start();
            }

            @Override
            public void onClearGapAnim() {
                // The stop sequence ends here: the distance texts fade back in and the
                // total-distance texts fade out.
                isAnimRunning = false;
                dataBinding.distanceNumTxt.animate().alpha(1).setDuration(1500).start();
                dataBinding.distanceInfoTxt.animate().alpha(1).setDuration(1500).start();
                // The note text returns to 0.75 alpha, not full opacity.
                dataBinding.correctTimeTxt.animate().alpha(0.75f).setDuration(1500).start();

                // When the total-distance text has faded, the start prompts fade back in from
                // alpha 0 and the total-distance view is hidden.
                dataBinding.startDriveTxt5.animate().alpha(0).setDuration(1000)
                        .withEndAction(() -> {
                            dataBinding.startDriveTxt1.setAlpha(0);
                            dataBinding.startDriveTxt2.setAlpha(0);

                            dataBinding.startDriveTxt1.setVisibility(View.VISIBLE);
                            dataBinding.startDriveTxt2.setVisibility(View.VISIBLE);

                            dataBinding.startDriveTxt1.animate().alpha(1).setDuration(1000).start();
                            dataBinding.startDriveTxt2.animate().alpha(1).setDuration(1000).start();

                            // Reset the animations of the text elements.
                            dataBinding.startDriveTxt5.clearAnimation();
                            dataBinding.startDriveTxt6.clearAnimation();

                            dataBinding.startDriveTxt5.setVisibility(View.GONE);
                        }).start();

                dataBinding.startDriveTxt6.animate().alpha(0).setDuration(1000).start();
            }

            @Override
            public void onInnerAnimStarted() {
            }

            @Override
            public void onStopAnimBegan() {
                // The stop animation swaps the driving texts for the total distance and fades the
                // stop button out over 300 ms, then hides it.
                showTotalDistanceAnim();
                dataBinding.stopDriveBtn.setAlpha(1);
                dataBinding.stopDriveBtn.setVisibility(View.VISIBLE);
                dataBinding.stopDriveBtn.animate().alpha(0).setDuration(300)
                        .withEndAction(() -> dataBinding.stopDriveBtn.setVisibility(View.GONE));
            }
        });

        dataBinding.startDriveBtn.setOnClickListener(v -> {
            // Start runs only when no animation is running and insurance is not started; without
            // network a dialog is shown and the flag stays false.
            if (!isAnimRunning && !dataBinding.startDriveBtn.isAnimStarted()) {
                if (!App.self().isNetworkAvailable()) {
                    showErrorDialog(ErrorType.NetworkError, false, null);
                } else {
                    // Setting the flag before the request blocks a second tap until the answer or
                    // the animation clears it.
                    isAnimRunning = true;
                    toggleInsurance();
                }
            }
        });

        dataBinding.stopDriveBtn.setOnClickListener(v -> {
            // Stop runs only when no animation is running and the button shows insurance as
            // started.
            if (!isAnimRunning && dataBinding.startDriveBtn.isAnimStarted()) {
                if (!App.self().isNetworkAvailable()) {
                    showErrorDialog(ErrorType.NetworkError, false, null);
                } else {
                    isAnimRunning = true;
                    toggleInsurance();
                }
            }
        });
    }

    private void toggleInsurance() {
        // While the insurance state is not synced, no request is sent; the dialog shows the start
        // time and the flag is cleared so the user can tap again.
        if (!viewModel.isInsuranceInSync()) {
            showGlobalDialog(new DialogErrorMessage().createView(getContext(), null,
                    getString(R.string.not_yet_synced, viewModel.getInsuranceStartTime())));
            isAnimRunning = false;
            return;
        }

        // Make sure the previous observer will not interrupt our new observer.
        if (insuranceCheckData != null) {
            // Detaching the old observer keeps an earlier check from reporting into this toggle.
            insuranceCheckData.removeObserver(checkInsuranceObserver);
        }

        // Restart the insurance check with a delay.
        stopInsuranceCheck();
        // Stops the running check and starts a delayed one, so the periodic check does not run
        // before the server has handled this request.
        insuranceCheckData = checkIfInsuranceIsOnWithDelay();
        insuranceCheckData.observe(getViewLifecycleOwner(), checkInsuranceObserver);

        // The button state decides the request: a started animation sends a stop, otherwise a
        // start is sent with a loading animation.
        if (dataBinding.startDriveBtn.isAnimStarted()) {
            // The wait flag is set only for a stop; the observer clears it for both answers.
            dataBinding.setWaitForServerAnswer(true);
            viewModel.stopInsurance().observe(getViewLifecycleOwner(), startStopInsuranceObserver);
        } else {
            dataBinding.startDriveBtn.showLoadingAnim(true);
            viewModel.startInsurance().observe(getViewLifecycleOwner(), startStopInsuranceObserver);
        }
    }

    private void startInsAnim() {
        // Marks insurance on before the animation, so the drawer state matches the button.
        markInsurance(true);

        // The selected vehicle's driven distance is reset to 0 in the model when a new drive
        // starts.
        viewModel.getSelectedAccountData().observe(getViewLifecycleOwner(), userAccount -> {
                    VehicleModel v = userAccount.getVehicle();
                    if(v != null) {
                        v.setDistDriven(0f);
                    }
                }
        );

        dataBinding.startDriveBtn.startStopAnim();
        // The distance texts fade out over 800 ms while the button animation plays.
        dataBinding.distanceNumTxt.animate().alpha(0).setDuration(800).start();
        dataBinding.distanceInfoTxt.animate().alpha(0).setDuration(800).start();
        dataBinding.correctTimeTxt.animate().alpha(0).setDuration(800).start();

        // Once the first prompt fades, both prompts are hidden and the greeting grows from scale 0
        // to full size over 560 ms.
        dataBinding.startDriveTxt1.animate().alpha(0).setDuration(800)
                .withEndAction(() -> {
                    // Reset the animations of the text elements.
                    dataBinding.startDriveTxt1.clearAnimation();
                    dataBinding.startDriveTxt2.clearAnimation();
                    dataBinding.startDriveTxt1.setVisibility(View.GONE);
                    dataBinding.startDriveTxt2.setVisibility(View.GONE);

                    //Invisible then Animate to alpha level
                    dataBinding.drivingGreetingTxt.setScaleX(0);
                    dataBinding.drivingGreetingTxt.setScaleY(0);
                    dataBinding.drivingGreetingTxt.setAlpha(0);
                    dataBinding.drivingGreetingTxt.setVisibility(View.VISIBLE);

                    // Fade and scale the greeting in.
                    dataBinding.drivingGreetingTxt.animate().alpha(1).scaleX(1).scaleY(1)
                            .setDuration(560).start();
                }).start();
        dataBinding.startDriveTxt2.animate().alpha(0).setDuration(800).start();
    }

    private void stopInsAnim() {
        // Only marks insurance off and starts the button animation; the text changes follow from
        // onStopAnimBegan and onClearGapAnim.
        markInsurance(false);
        dataBinding.startDriveBtn.startStopAnim();
    }

    /**
     * Animates the display of the total distance for the driver in the policy.
     */
    private void showTotalDistanceAnim() {
        // After the driving texts fade out over 300 ms, the total-distance texts grow from scale 0
        // over 500 ms and the mileage is reloaded.
        dataBinding.startDriveTxt3.animate().alpha(0).setDuration(300)
                .withEndAction(() -> {
                    dataBinding.startDriveTxt5.setScaleX(0);
                    dataBinding.startDriveTxt5.setScaleY(0);

                    dataBinding.startDriveTxt6.setScaleX(0);
                    dataBinding.startDriveTxt6.setScaleY(0);

                    dataBinding.startDriveTxt5.setAlpha(1);
                    dataBinding.startDriveTxt6.setAlpha(1);

                    dataBinding.startDriveTxt5.setVisibility(View.VISIBLE);
                    dataBinding.startDriveTxt6.setVisibility(View.VISIBLE);

                    dataBinding.startDriveTxt5.animate().scaleX(1).scaleY(1)
                            .setDuration(500).start();

                    dataBinding.startDriveTxt6.animate().scaleX(1).scaleY(1)
                            .setDuration(500).start();
                    updateTotalMillage();
                }).start();
        dataBinding.startDriveTxt4.animate().alpha(0).setDuration(300).start();
    }

    public void setInsuranceActive(boolean isInsuranceActive) {
        // Updates when no animation is running and the button differs from the new state, or when
        // the drawer differs; for example, an animating button with a matching drawer is left
        // alone.
        if ((!isAnimRunning && (dataBinding.startDriveBtn.isAnimStarted() != isInsuranceActive)) ||
                (isInsuranceActiveInDrawer() != isInsuranceActive)){
            dataBinding.setIsInsuranceActive(isInsuranceActive);
            markInsurance(isInsuranceActive);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // subscribeUi runs first so the account data and insurance check start when the view is
        // created.
        subscribeUi();
        logWindowOpen(getString(R.string.main_fragment_name), true);
        updateCorrectTimeText();
        // Runs after the UI is subscribed, so any connection error is shown on the built screen.
        checkConnectErrorStatus();
    }

    private void updateCorrectTimeText() {
        Calendar correctDate = Calendar.getInstance();
        // Before 08:30 (08:30 included) the value is -1, otherwise 0.
        int dayToAdd = (correctDate.get(Calendar.HOUR_OF_DAY) < 8 ||
                ((correctDate.get(Calendar.HOUR_OF_DAY) == 8 && correctDate.get(Calendar.MINUTE) <= 30)))
                ? -1 : 0;

        // The pre-decrement lowers the value once more, so before 08:30 the date moves back two
        // days and after it one day.
        correctDate.add(Calendar.DATE, --dayToAdd);
        // Locale.US keeps the "dd.MM" digits independent of the device locale.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd.MM", Locale.US);
        dataBinding.correctTimeTxt.setText(getString(R.string.distance_correct_time_format, dateFormatter.format(correctDate.getTime())));
    }

    /**
     * Loads the total mileage and shows it.
     */
    private void updateTotalMillage() {
        // Uses the first response that is OK for the total mileage; later ones are ignored.
        viewModel.getSafetyForMonth().observe(getViewLifecycleOwner(), safetyResponseModels -> {
            if (!safetyResponseModels.isEmpty()) {
                for (GetSafetyByCarResponseModel safetyResponseModel : safetyResponseModels) {
                    if (safetyResponseModel.isResponseOk()) {
                        dataBinding.setDistance(safetyResponseModel.getTotalMileage());
                        break;
                    }
                }
                // The global loader is hidden only when the list is not empty.
                showGlobalLoader(false);
            }
        });
    }

    /**
     * Retrieves the data that will be displayed in the UI and classifies it into the data that will be given to dataBinding.
     */
    private void subscribeUi() {
        // Reads the selected account once; changeVehicle calls this method again after a switch to
        // reload the screen for the new vehicle.
        final LiveData<UserPlatformModel> accountData = viewModel.getSelectedAccountData();
        accountData.observe(getViewLifecycleOwner(), new Observer<UserPlatformModel>() {
            @Override
            public void onChanged(UserPlatformModel userAccount) {
                // Stop observing after the first value.
                accountData.removeObservers(getViewLifecycleOwner());

                // Without a vehicle only the user name, mileage and messages are updated.
                VehicleModel v = userAccount.getVehicle();
                if(v != null) {
                    setDrawerData(v);
                    dataBinding.setUserCarName(v.getFriendlyName());

                    // Sets the insurance status by the saved parameter.
                    setInsuranceActive(v.isInsuranceActive());
                    Debug.log(getClass().getSimpleName(), "isInsActive = " + v.isInsuranceActive());
                    dataBinding.setTripDistance(String.format(Locale.getDefault(), "%.1f", v.getDistDriven()));

                    ArrayList<UserPlatformModel> list =  viewModel.getActiveAccounts();
                    // More than one active account enables the vehicle chooser.
                    dataBinding.setHasMultipleAccounts(list.size() > 1);

                    if (dataBinding.getHasMultipleAccounts()) {
                        ArrayList<VehicleChosenAdapter.VehicleItem> vehiclesItems = viewModel.getVehicleItems();
                        if (vehiclesItems != null) {
                            // The Choose Car window needs the data adapter only if there are multiple vehicles,
                            // so the adapter only needs to be created in this case.
                            VehicleChosenAdapter adapter = new VehicleChosenAdapter(vehiclesItems);
                            // A click closes the dialog and switches to the chosen plate; a null
                            // item only closes it.
                            adapter.setItemClickedListener(item -> {
                                dismissGlobalDialog();
                                if (item != null) {
                                    changeVehicle(item.getPlate());
                                }

                                // The listener must return a value, and null is returned because
                                // it is not used.
                                return null;
                            });

                            App.self().getAnalytics().logWindowOpen(MainFragment.this.getString(R.string.car_switch_screen), false);
                            // The dialog is built with the current car name; onClick shows it when
                            // the selector is tapped.
                            chooseVehicleDialog.createView(requireContext(), adapter, dataBinding.getUserCarName());
                        }
                    }
                }

                dataBinding.setUserName(userAccount.getfName());
                updateTotalMillage();
                downloadMessages();// download all newest messages
            }
        });

        // Starts the insurance check with no delay, unlike the delayed check used after a toggle.
        insuranceCheckData = checkIfInsuranceIsOn();
        insuranceCheckData.observe(getViewLifecycleOwner(), checkInsuranceObserver);
    }

    /**
     * This method is responsible for changing the display of data for another vehicle.
     * Changing the vehicle occurs after the user chooses another vehicle.
     * @param vehiclePlate the License plate of the vehicle that the user wants to see its details.
     */
    private void changeVehicle(String vehiclePlate) {
        // The loader stays up until a later step hides it, such as updateTotalMillage after a
        // successful switch.
        showGlobalLoader(true);
        viewModel.setSelectedAccountByVehiclePlate(vehiclePlate).observe(getViewLifecycleOwner(), errorCode -> {
            // A null code is ignored and no dialog is shown.
            if (errorCode != null) {
                switch (errorCode) {
                    case AccountSelectionResponse.SUCCESS:
                        App.self().getAnalytics().logAction(getString(R.string.car_switch_event), getString(R.string.car_switch_screen));
                        // The total distance is cleared so the old vehicle's value is not shown
                        // while the new one loads.
                        dataBinding.setDistance("0.0"); // Reset the total distance.
                        subscribeUi();
                        break;
                    case AccountSelectionResponse.SERVER_ERROR:
                        // Server and network errors offer a retry with the same plate.
                        showErrorDialog(ErrorType.GeneralServerError, false, () -> changeVehicle(vehiclePlate));
                        break;
                    case AccountSelectionResponse.CREDENTIAL_ERROR:
                        // A credential error re-reads the current selection after the user acknowledges
                        // the dialog.
                        showErrorDialog(ErrorType.BlockError, true, this::subscribeUi);
                        break;
                    case AccountSelectionResponse.NO_ACCOUNTS:
                        // With no accounts only an error is logged and no dialog is shown.
                        Debug.error(getClass().getSimpleName(),
                                "No accounts found when try to change vehicle to " + vehiclePlate);
                        break;
                    case AccountSelectionResponse.NETWORK_ERROR:
                        showErrorDialog(ErrorType.NetworkError, false, () -> changeVehicle(vehiclePlate));
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vehiclesSpinnerBtn) {
            // The vehicle chooser cannot open while a start or stop is running.
            if (isAnimRunning) {
                return;
            }

            // The binding exists only after subscribeUi built the dialog for multiple accounts.
            if (chooseVehicleDialog.getDataBinding() != null) {
                showGlobalDialog(chooseVehicleDialog.getDataBinding());
            }
        }

        // The distance info opens only when insurance is not started and no animation is running.
        if ((v.getId() == R.id.distanceInfoTxt) && !dataBinding.startDriveBtn.isAnimStarted() && !isAnimRunning) {
            DialogShowInformation dialogShowInformation = new DialogShowInformation();
            dialogShowInformation.createView(v.getContext());
            dialogShowInformation.setTitle(getString(R.string.distance_title));
            dialogShowInformation.setBody(getString(R.string.distance_body));
            // The view's context is cast to MainActivity, so this view must be hosted by that
            // activity.
            dialogShowInformation.show((MainActivity) v.getContext());
        }
    }
}
