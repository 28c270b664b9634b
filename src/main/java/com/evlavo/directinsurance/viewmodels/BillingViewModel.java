/*
 * Billing view model: exposes ActivationRepo's active and selected accounts, loads billing data
 * per account with the App's device id, and removes accounts in bulk. Removal runs on a worker
 * thread and reports back on the main executor whether any accounts remain.
 */
package com.evlavo.directinsurance.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.network.models.BillingResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.repositories.AccountRepo;
import com.evlavo.directinsurance.repositories.ActivationRepo;
import com.evlavo.directinsurance.repositories.BillingRepo;

import java.util.ArrayList;

public class BillingViewModel extends AndroidViewModel {
    private BillingRepo billingRepo;
    private ActivationRepo activationRepo;
    private AccountRepo accountRepo;
    private App app;

    public BillingViewModel(Application application) {
        super(application);
        app = (App) application;
        activationRepo = app.repositories().getActivationRepo();
        billingRepo = app.repositories().getBillingRepo();
        accountRepo = app.repositories().getAccountRepo();
    }

    public ArrayList<UserPlatformModel> getActiveAccounts() {
        return activationRepo.getActiveAccounts();
    }

    /**
     * For each selected account, deletes the stored account by server name and removes it from
     * both the fetched list and the repo's own list. If any remain, the first one becomes
     * selected. The result is true when accounts remain and false when the last one was removed.
     */
    public LiveData<Boolean> removeUsers(ArrayList<UserPlatformModel> selectedUsers) {
        MutableLiveData<Boolean> returnData = new MutableLiveData<>();
        App.self().excuteActionOnThread(App.ExecutorType.WORKER, () -> {
            ArrayList<UserPlatformModel> tempAccounts = activationRepo.getActiveAccounts();

            for (UserPlatformModel account : selectedUsers) {
                accountRepo.deleteAccount(account.getUserServerName());
                tempAccounts.remove(account);
                activationRepo.removeAccountFromList(account);
            }
            if (tempAccounts.size() > 0) {
                activationRepo.setSelectedAccount(tempAccounts.get(0));
            }
            // Posts the answer through the main executor; an empty list after removal yields false
            // and leaves the selection unchanged.
            App.self().excuteActionOnThread(App.ExecutorType.MAIN, () -> returnData.postValue(tempAccounts.size() > 0));
        });
        return returnData;
    }


    public LiveData<UserPlatformModel> getActiveAccount() {
        return activationRepo.getCarSelected();
    }

    public LiveData<BillingResponseModel> getBillingData(UserPlatformModel account) {
        return billingRepo.getBillingData(account, app.getMyDeviceId());
    }


}
