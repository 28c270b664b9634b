/*
 * Lists the active accounts so the user can pick one. A pick with a vehicle becomes the selected
 * account, starts the alert check and opens the main screen. A pick without a vehicle shows a
 * BlockError whose action removes that account. Removing the last account restarts the navigation
 * graph, and a null account list shows a BlockError that does the same.
 */
package com.evlavo.directinsurance.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.adapters.AccountChosenAdapter;
import com.evlavo.directinsurance.databinding.FragmentPickCarToChooseBinding;
import com.evlavo.directinsurance.dialogs.DialogErrorMessage.ErrorType;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.viewmodels.PickCarViewModel;

import java.util.ArrayList;

public class PickCarToChooseFragment extends ParentFragment<FragmentPickCarToChooseBinding, PickCarViewModel> {

    public PickCarToChooseFragment() {
        super(R.layout.fragment_pick_car_to_choose);
    }

    /**
     * Removes the account from both the adapter and the view model, then redraws the whole list; a
     * count of zero afterwards means no account is left.
     */
    private void removeAccount(UserPlatformModel account){
        dataBinding.getAccountListAdapter().removeAccount(account);
        viewModel.removeAccountFromList(account);

        // refresh accounts list
        dataBinding.getAccountListAdapter().notifyDataSetChanged();

        if(dataBinding.getAccountListAdapter().getItemCount() == 0) {
            // If the last car is removed, return to the splash screen
            returnToSplash();
        }
    }

    private void pickAccount(UserPlatformModel latestPickedAccount){
        showGlobalLoader(true);

        if(latestPickedAccount.getVehicle() == null) {
            // Account without car can't be selected
            showErrorDialog(ErrorType.BlockError, true, () -> removeAccount(latestPickedAccount));
            return;
        }
        // The pick is stored before navigating; the main screen opens without waiting for the
        // alert check's value.
        viewModel.setSelectedAccount(latestPickedAccount);
        LiveData<Boolean> checkAlerts=viewModel.verifyAlertsActiveForContact(latestPickedAccount);
        checkAlerts.observeForever(alertsEnabled->
        {
            checkAlerts.removeObservers(this);
        });
        navigate(R.id.action_global_mainFragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ArrayList<UserPlatformModel> activeAccounts = viewModel.getActiveAccounts();
        if(activeAccounts == null) {
            showErrorDialog(ErrorType.BlockError, true, this::returnToSplash);
        }
        else {
            AccountChosenAdapter adapter = new AccountChosenAdapter(requireContext(), activeAccounts, this::pickAccount);
            dataBinding.setAccountListAdapter(adapter);
            // The greeting uses the first name of the first account in the list.
            dataBinding.setUserName(activeAccounts.get(0).getfName());

            // Refresh the list once the insurance state is known
            checkIfInsuranceIsOn().observe(getViewLifecycleOwner(),(isInsuranceEnable) -> {
                adapter.notifyDataSetChanged();
            });

            App.self().getAnalytics().logCarsToChoose(activeAccounts);
        }
    }
}
