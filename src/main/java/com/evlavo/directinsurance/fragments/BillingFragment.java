/*
 * Shows the billing list for the active account and guards it against accounts whose vehicle fails
 * validation. When the inherited insurance check completes, accounts with an invalid vehicle
 * trigger a blocking dialog that removes them; otherwise the drawer is filled from the active
 * account's vehicle. Bills load each time the drawer closes. The active account is read once and
 * its billing data fetched. The result then either fills an adapter or picks one of four error
 * paths by network state, error description and error code.
 */
package com.evlavo.directinsurance.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.DataBindingExt;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.adapters.BillingAdapter;
import com.evlavo.directinsurance.databinding.FragmentBillingBinding;
import com.evlavo.directinsurance.dialogs.DialogErrorMessage;
import com.evlavo.directinsurance.dialogs.DialogErrorMessage.ErrorType;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;
import com.evlavo.directinsurance.viewmodels.BillingViewModel;

import java.util.ArrayList;
import java.util.List;

public class BillingFragment extends ParentFragment<FragmentBillingBinding, BillingViewModel> {

    public BillingFragment() {
        super(R.layout.fragment_billing);
    }

    @Override
    protected void handleInsuranceCheck(Boolean checkCompleted) {

        super.handleInsuranceCheck(checkCompleted);

        // Nothing is checked until the insurance check reports completion; the parent handler
        // still runs first.
        if (!checkCompleted) return;


        ArrayList<UserPlatformModel> invalidAccountPlatform = new ArrayList<>();
        boolean hasNonValidCars = false;
        // Accounts with no vehicle are skipped; only a present vehicle that fails isValidCar is
        // collected.
        for (UserPlatformModel currentPlatform : viewModel.getActiveAccounts()) {

            if (currentPlatform.getVehicle() != null &&
                    !currentPlatform.getVehicle().isValidCar()) {
                invalidAccountPlatform.add(currentPlatform);
                hasNonValidCars = true;
            }
        }

        if (hasNonValidCars) {
            // The dialog action removes all collected accounts in one call, then goes to the main
            // fragment on success or back to the splash screen on failure.
            showErrorDialog(ErrorType.BlockError, true, () -> {
                showGlobalLoader(true);
                viewModel.removeUsers(invalidAccountPlatform)
                        .observe(getViewLifecycleOwner(), success -> {
                            if (success)
                                navigate(R.id.action_global_mainFragment);
                            else
                                returnToSplash();
                        });
            });

        } else {
            // Uses observe rather than a single read, so the drawer follows each later change of
            // the active account.
            viewModel.getActiveAccount().observe(getViewLifecycleOwner(), userPlatformModel -> {
                VehicleModel vehicle = userPlatformModel.getVehicle();
                if (vehicle != null)
                    setDrawerData(vehicle);
            });
        }


    }

    @Override
    protected void onCreateView() {
        super.onCreateView();

        // Starts true and is set false only when a billing load fails or returns no items.
        dataBinding.setFoundData(true);
    }

    private void loadBillingData() {
        showGlobalLoader(true);

        // One load per call: a later account update does not load the bills again.
        observeOnce(viewModel.getActiveAccount(), activeUserModel -> {

            // A missing vehicle leaves the car name as it was.
            VehicleModel vehicle = activeUserModel.getVehicle();
            if (vehicle != null)
                dataBinding.setUserCarName(vehicle.getFriendlyName());

            viewModel.getBillingData(activeUserModel).observe(getViewLifecycleOwner(),
                    billingResponseModel -> {
                        // 1. נתונים תקינים - יש חשבונות להציג
                        if (billingResponseModel.isResponseOk() &&
                                billingResponseModel.getBillingItemList() != null &&
                                !billingResponseModel.getBillingItemList().isEmpty()) {

                            // Reached only when the response is ok and the item list is non-null
                            // and non-empty; an ok response with an empty list takes the failure
                            // branch.
                            BillingAdapter billingAdapter = new BillingAdapter(getContext(), billingResponseModel.getBillingItemList());
                            dataBinding.setFoundData(true);
                            dataBinding.setBillingAdapter(billingAdapter);
                            showGlobalLoader(false);

                        } else {
                            // 2. כשל בתקשורת, 3. יוזר מחוק, 4. אין נתונים
                            dataBinding.setFoundData(false);
                            showGlobalLoader(false);

                            // Network state is checked before the response details, so any failure
                            // while offline shows the network error, whose action reruns the whole
                            // load, loader included.
                            if (!App.self().isNetworkAvailable()) {
                                // 2. כשל תקשורת
                                showErrorDialog(ErrorType.NetworkError, false, this::loadBillingData);
                            } else if (getString(R.string.error_desc_bad_user).equals(billingResponseModel.getErrorDsc())) {
                                // 3. יוזר מחוק
                                showErrorDialog(ErrorType.BlockError, false, () -> {
                                    // The block action reads the active account again and hands
                                    // it, together with the error description, to
                                    // removeCurrentUserIfNeeded.
                                    viewModel.getActiveAccount().observe(getViewLifecycleOwner(),
                                            userPlatformModel -> removeCurrentUserIfNeeded(userPlatformModel, billingResponseModel.getErrorDsc()));
                                });


                                // 4. אין נתונים בשרת
                            } else if ("2".equals(billingResponseModel.getErrorCode())) {
                                // Error code "2" shows an informational no-billing dialog instead
                                // of an error.
                                showGlobalDialog(new DialogErrorMessage().createView(getContext(), getString(R.string.no_billing_info)));

                            } else {
                                // Any other failure is logged to analytics as blocked before the
                                // general server error dialog appears.
                                App.self().getAnalytics().logBlocked(getString(R.string.block_bi_billing_error));
                                showErrorDialog(ErrorType.GeneralServerError, false, null);
                            }
                        }
                    });
        });

    }

    @Override
    public void updateUnreadMessages(int unreadMessages) {
        super.updateUnreadMessages(unreadMessages);
        dataBinding.actionBar.setUnreadMessages(unreadMessages);
    }

    @Override
    protected void taskWhenDrawerCloses() {
        super.taskWhenDrawerCloses();
        // Every drawer close triggers a fresh load, and the loader shows again each time.
        loadBillingData();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        String msg = getString(R.string.billing_msg);
        String fromStringEnd = getString(R.string.attention_text_start);
        // The length of the attention_text_start string is passed as the position argument for the
        // marked part of billing_msg.
        DataBindingExt.markPartOfString(dataBinding.txtAttentionMsg, msg, fromStringEnd.length());
        logWindowOpen(getString(R.string.billing_fragment_name), true);
        checkConnectErrorStatus();
    }
}
