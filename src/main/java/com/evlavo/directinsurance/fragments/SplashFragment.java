/*
 * Drives app startup after the splash animation ends: a version check that can force an update,
 * then on API 33 and above a notification-permission request, then login. Login yields the stored
 * accounts: null offers a retry, an empty list opens the intro screen, and otherwise enterToApp
 * runs. enterToApp checks for a new terms version ("takanon"); a new registration fetches the
 * text, stores it and shows an approval dialog whose approval re-runs enterToApp. Without a new
 * version, a single account or a launch carrying a notification sender picks the active account by
 * plate and opens the main screen; several accounts open a car picker.
 */
package com.evlavo.directinsurance.fragments;

import android.Manifest;
import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.FirebaseService;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.FragmentSplashBinding;
import com.evlavo.directinsurance.dialogs.DialogErrorMessage.ErrorType;
import com.evlavo.directinsurance.dialogs.DialogTakanonApproval;
import com.evlavo.directinsurance.network.FailureCode;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.viewmodels.SplashViewModel;

import java.util.ArrayList;
import java.util.Objects;

public class SplashFragment extends ParentFragment<FragmentSplashBinding, SplashViewModel> {

    public SplashFragment() {
        super(R.layout.fragment_splash);
    }

    private void openIntoScreen() {
        navigate(R.id.action_splashFragment_to_introFragment);
    }

    /**
     * Re-entered after approval and from each retry dialog, so every pass asks the server again
     * for the terms status.
     */
    private void enterToApp(ArrayList<UserPlatformModel> userPlatformModels) {
        // Check whether the user has to approve the takanon
        viewModel.checkIfHaveLatestTakanon().observe(getViewLifecycleOwner(), takanonResponse -> {
            if (takanonResponse.isResponseOk()) {
                // The flag is compared as the string "true"; any other value, null included, skips
                // the approval dialog.
                if ("true".equals(takanonResponse.getNewReg())) {
                    // User is new, show takanon
                    viewModel.getTakanon().observe(getViewLifecycleOwner(), response -> {
                        if (response.isResponseOk()) {
                            // Save the takanon text locally
                            viewModel.setLocalTakanon(response.getBody());

                            DialogTakanonApproval takanonApproval = new DialogTakanonApproval();
                            takanonApproval.createView(getContext());
                            takanonApproval.setPositiveBtn(getString(R.string.confirm), v -> {
                                // True re-runs enterToApp; false shows an error whose retry also
                                // re-runs it.
                                viewModel.approveTakanon(response.getVersion()).observe(getViewLifecycleOwner(), isLatestVersion -> {
                                    if (isLatestVersion) {
                                        // Approved successfully, move into the app
                                        enterToApp(userPlatformModels);
                                    } else { // approval failed
                                        // An available network means a server-side failure
                                        // (GeneralServerError); otherwise it is a connection error
                                        // (NetworkError).
                                        if (App.self().isNetworkAvailable())
                                            showErrorDialog(ErrorType.GeneralServerError, false, () -> enterToApp(userPlatformModels));
                                        else //no connection
                                            showErrorDialog(ErrorType.NetworkError, false, () -> enterToApp(userPlatformModels));
                                    }
                                });
                                return null; // To end the click-lambda
                            });
                            showGlobalDialog(takanonApproval.getDataBinding());
                        } else {
                            // Only these two failure codes show a retry dialog; any other code
                            // shows nothing.
                            if (response.getFailureCode().equals(FailureCode.CONNECTION_FAILURE)){ // response error - not ok
                                showErrorDialog(ErrorType.NetworkError, false, () -> enterToApp(userPlatformModels));
                            } else if (response.getFailureCode().equals(FailureCode.SERVER_FAILURE)) { // response error - not ok
                                showErrorDialog(ErrorType.GeneralServerError, false, () -> enterToApp(userPlatformModels));
                            }
                        }
                    });
                } else {
                    // No new takanon version, user can continue
                    if (userPlatformModels.size() == 1 || requireActivity().getIntent().hasExtra(FirebaseService.EXTRA_SENDER)) {
                        String plate = requireActivity().getIntent().getStringExtra(FirebaseService.EXTRA_PLATE);
                        UserPlatformModel activePlate = viewModel.getAccountForPlate(userPlatformModels, plate);
                        viewModel.setActiveAccount(activePlate);
                        // Login data for the chosen account is loaded before entering; on an ok
                        // response the alert check is started and navigation happens without
                        // waiting for its result.
                        viewModel.loadUsersFromWeb(activePlate).observe(getViewLifecycleOwner(), response -> {
                            if (response.isResponseOk()) {
                                LiveData<Boolean> liveData = viewModel.verifyAlertsActiveForContact(activePlate);
                                liveData.observeForever(alertsActive -> liveData.removeObservers(this));
                                navigate(R.id.action_global_mainFragment);
                            } else {
                                // Response error - not ok
                                if (App.self().isNetworkAvailable()){
                                    // Both retry paths restart from the permission check, so login
                                    // runs again from the start.
                                    showErrorDialog(ErrorType.GeneralServerError, true, this::checkPermission);
                                } else {
                                    // No connection
                                    showErrorDialog(ErrorType.NetworkError, true, this::checkPermission);
                                }
                            }
                        });
                    } else {
                        // Several accounts and no notification sender lead to the car picker.
                        navigate(R.id.action_splashFragment_to_pickCarToChooseFragment);
                    }
                }
            } else {
                if (takanonResponse.getFailureCode().equals(FailureCode.CONNECTION_FAILURE)){ // response error - not ok
                    showErrorDialog(ErrorType.NetworkError, false, () -> enterToApp(userPlatformModels));
                } else if (takanonResponse.getFailureCode().equals(FailureCode.SERVER_FAILURE)) { // response error - not ok
                    showErrorDialog(ErrorType.GeneralServerError, false, () -> enterToApp(userPlatformModels));
                }
            }
        });
    }

    private void checkPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions go straight to login.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int permission = ContextCompat.checkSelfPermission(Objects.requireNonNull(getContext()), Manifest.permission.POST_NOTIFICATIONS);
            if (permission == PackageManager.PERMISSION_DENIED) {
                // Login continues in onRequestPermissionsResult once the user answers.
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            } else {
                startLoginProcess();
            }
        } else {
            startLoginProcess();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results are not checked, so login starts whether the
        // permission was granted or denied.
        startLoginProcess();
    }

    private void checkVersion() {
        viewModel.checkVersion().observe(getViewLifecycleOwner(), response -> {
            if (response.needToUpdateVersion()) {
                // Forced update. The store app is tried first, then the web store page, and the
                // activity finishes after either opens. Any other exception, or no app for the web
                // page either, continues startup instead.
                showErrorDialog(ErrorType.VersionError, true, () -> {
                    String packageName = requireActivity().getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException anfe) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        } catch (ActivityNotFoundException noWebApp) {
                            checkPermission();
                            return;
                        }
                    }
                    catch (Exception e){
                        checkPermission();
                        return;
                    }
                    // Reached only when one of the two store intents started, so the activity
                    // closes while the store is shown.
                    requireActivity().finish();
                });
            } else {
                checkPermission();
            }
        });
    }

    public void startLoginProcess(){
        // beginLoginProcess returns null when accounts could not be loaded, an empty list when
        // none are logged in, and otherwise the logged-in accounts.
        viewModel.beginLoginProcess().observe(getViewLifecycleOwner(), loggedInPlates -> {
            if (loggedInPlates == null) {
                // The accounts couldn't be loaded
                showErrorDialog(ErrorType.NetworkError, true, this::checkPermission);
                return;
            }

            if (!loggedInPlates.isEmpty()) {
                enterToApp(loggedInPlates);
            } else {
                openIntoScreen();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the end callback acts, so the version check, and with it all startup, begins once
        // the splash animation finishes.
        dataBinding.splashAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
               checkVersion();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        dataBinding.splashAnim.playAnimation();
    }
}
