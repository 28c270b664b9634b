/*
 * Backs the car-picking screen: it lists the active accounts, removes one, and selects one, which
 * also starts a users load for it; connecting an account to push alerts is left to the caller.
 */
package com.evlavo.directinsurance.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.repositories.AccountRepo;
import com.evlavo.directinsurance.repositories.ActivationRepo;
import com.evlavo.directinsurance.repositories.UsersRepo;

import java.util.ArrayList;

public class PickCarViewModel extends AndroidViewModel {

    private ActivationRepo activationRepo;
    private UsersRepo usersRepo;
    private RuleAlertsHelper ruleAlertsHelper;
    private AccountRepo accountRepo;

    public PickCarViewModel(@NonNull Application application) {
        super(application);
        App app = (App)application;
        activationRepo = app.repositories().getActivationRepo();
        usersRepo = app.repositories().getUsersRepo();
        ruleAlertsHelper = new RuleAlertsHelper(activationRepo, usersRepo);
        accountRepo  = app.repositories().getAccountRepo();
    }

    public ArrayList<UserPlatformModel> getActiveAccounts() {
        return activationRepo.getActiveAccounts();
    }

    /**
     * Deletes the stored account on the worker thread, then removes it from the list on the main
     * thread and posts the repo's boolean result. It does not change the selected account.
     */
    public LiveData<Boolean> removeAccountFromList(final UserPlatformModel accountToRemove) {
        final MutableLiveData<Boolean> responseLiveData = new MutableLiveData<>();

        App.self().excuteActionOnThread(App.ExecutorType.WORKER, () -> {
            accountRepo.deleteAccount(accountToRemove.getUserServerName());
            App.self().excuteActionOnThread(App.ExecutorType.MAIN, () -> responseLiveData.postValue(activationRepo.removeAccountFromList(accountToRemove)));
        });
        return responseLiveData;
    }

    /**
     * The LiveData returned by the users load is discarded, so its result is not observed here.
     */
    public void setSelectedAccount(UserPlatformModel account) {
        activationRepo.setSelectedAccount(account);
        usersRepo.loadUsersFromServer(account);
    }

    public LiveData<Boolean> verifyAlertsActiveForContact(UserPlatformModel account) {
        return ruleAlertsHelper.connectUserToPushAlerts(account);
    }
}
