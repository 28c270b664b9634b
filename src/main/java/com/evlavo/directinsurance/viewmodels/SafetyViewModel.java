/*
 * Serves the safety screen. It exposes the active accounts and selected car from the activation
 * repository, removes chosen accounts, and requests a month of safety data for a car. The four
 * repositories come from the application's repository set when the view model is built.
 */
package com.evlavo.directinsurance.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.network.models.GetSafetyByCarResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.repositories.AccountRepo;
import com.evlavo.directinsurance.repositories.ActivationRepo;
import com.evlavo.directinsurance.repositories.SafetyRepo;
import com.evlavo.directinsurance.repositories.UsersRepo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SafetyViewModel extends AndroidViewModel {

    private App app;
    private ActivationRepo activationRepo;
    private UsersRepo usersRepo;
    private SafetyRepo safetyRepo;
    private AccountRepo accountRepo;

    public SafetyViewModel(Application app) {

        super(app);
        this.app = (App) app;
        activationRepo = this.app.repositories().getActivationRepo();
        usersRepo = this.app.repositories().getUsersRepo();
        safetyRepo = this.app.repositories().getSafetyRepo();
        accountRepo = this.app.repositories().getAccountRepo();
    }

    public ArrayList<UserPlatformModel> getActiveAccounts() {
        return activationRepo.getActiveAccounts();
    }

    /**
     * On the worker executor, deletes each selected account from local storage and from the
     * activation repository's list, then selects the first remaining account. Posts true when at
     * least one account remains and false when none do. With an empty selection, it only reports
     * whether any active accounts exist.
     */
    public LiveData<Boolean> removeUsers(ArrayList<UserPlatformModel> selectedUsers) {
        MutableLiveData<Boolean> removeUsersResult = new MutableLiveData<>();

        App.self().excuteActionOnThread(App.ExecutorType.WORKER, () -> {
            ArrayList<UserPlatformModel> leftAccounts = activationRepo.getActiveAccounts();

            for(UserPlatformModel account : selectedUsers)
            {
                accountRepo.deleteAccount(account.getUserServerName());
                leftAccounts.remove(account);
                activationRepo.removeAccountFromList(account);
            }

            if(leftAccounts.size() > 0)
                activationRepo.setSelectedAccount(leftAccounts.get(0));

            App.self().excuteActionOnThread(App.ExecutorType.MAIN, () -> removeUsersResult.postValue(leftAccounts.size() > 0));

        });

        return removeUsersResult;
    }

    public LiveData<UserPlatformModel> getActiveAccount()
    {
        return activationRepo.getCarSelected();
    }

    public LiveData<UserPlatformModel> loadUserPlatform(String user, String password, String phone) {
        return activationRepo.loadUserPlatform(user, password, phone, null);
    }

    /**
     * Builds a range covering the whole month of dateToSearch, keeping its time of day: start is
     * day 1 and end is the month's last day plus one. For a date in a 30-day month, end moves from
     * day 30 to day 1 of the following month.
     */
    public LiveData<List<GetSafetyByCarResponseModel>> getSafetyData(UserPlatformModel contactAccount, Calendar dateToSearch)
    {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(dateToSearch.getTime());
        startDate.setTime(dateToSearch.getTime());
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        // getActualMaximum uses the month's real length, so a 28-day month gives 28 before the
        // extra day is added.
        endDate.set(Calendar.DAY_OF_MONTH, dateToSearch.getActualMaximum(Calendar.DAY_OF_MONTH));
        endDate.add(Calendar.DATE, 1);

        return safetyRepo.getSafetyDataByDate(contactAccount, app.deviceId(), startDate, endDate);
    }
}
