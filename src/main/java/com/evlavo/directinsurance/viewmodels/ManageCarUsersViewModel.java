/*
 * Backs the screen that manages cars and their users: it builds a list of the active accounts with
 * each account's server-side users, and it adds or deletes users, disconnects from cars and
 * removes accounts. The list is built by loading users for one account at a time, with each
 * LiveData callback starting the next load. After every server-side deletion or disconnect,
 * RuleAlertsHelper updates alert registrations before a result is posted. The error message from
 * each users load is kept for the screen to read afterwards.
 */
package com.evlavo.directinsurance.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.adapters.ManagedCarsHolder;
import com.evlavo.directinsurance.network.models.coremodels.AppUsersResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.UserModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;
import com.evlavo.directinsurance.repositories.AccountRepo;
import com.evlavo.directinsurance.repositories.ActivationRepo;
import com.evlavo.directinsurance.repositories.UsersRepo;

import java.util.ArrayList;

public class ManageCarUsersViewModel extends AndroidViewModel {
    private ActivationRepo activationRepo;
    private AccountRepo accountRepo;
    private UsersRepo usersRepo;

    private RuleAlertsHelper ruleAlertsHelper;
    /**
     * Overwritten by every account's users load during list building, so it holds the message from
     * the last account loaded.
     */
    private String loadUsersErrorMsg;
    /**
     * The plate is substituted for %s. Users with the resulting name are hidden from the visible
     * users but kept in allUsers.
     */
    private String mainUserNameFormat = "Yashir_%s";

    public ManageCarUsersViewModel(@NonNull Application application) {
        super(application);
        App app = (App) application;
        activationRepo = app.repositories().getActivationRepo();
        accountRepo = app.repositories().getAccountRepo();
        usersRepo = app.repositories().getUsersRepo();
        ruleAlertsHelper = new RuleAlertsHelper(activationRepo, usersRepo);
    }

    public ArrayList<UserPlatformModel> getActiveAccounts() {
        return activationRepo.getActiveAccounts();
    }

    /**
     * Deletes each account from storage and the list on the worker thread, selects the first
     * remaining account and posts whether any remain.
     */
    public LiveData<Boolean> removeUsers(final ArrayList<UserPlatformModel> usersToRemove) {
        final MutableLiveData<Boolean> responseLiveData = new MutableLiveData<>();

        App.self().excuteActionOnThread(App.ExecutorType.WORKER, () -> {
            final ArrayList<UserPlatformModel> accounts = activationRepo.getActiveAccounts();
            for (UserPlatformModel user : usersToRemove) {
                accountRepo.deleteAccount(user.getUserServerName());
                accounts.remove(user);
                activationRepo.removeAccountFromList(user);
            }

            if (accounts.size() > 0)
                activationRepo.setSelectedAccount(accounts.get(0));

            App.self().excuteActionOnThread(App.ExecutorType.MAIN, () -> responseLiveData.postValue(accounts.size() > 0));
        });
        return responseLiveData;
    }

    public LiveData<AppUsersResponseModel> loadUsersFromServer(UserPlatformModel selectedAccount) {
        return usersRepo.loadUsersFromServer(selectedAccount);
    }

    public LiveData<AppUsersResponseModel> addUserToList(UserPlatformModel account, UserModel newUser) {
        return usersRepo.addUserToList(account, newUser);
    }

    /**
     * Posts false if the server deletion fails. On success it disconnects the deleted user from
     * the car's alerts with the flag false, then posts true whatever status the disconnect
     * returns.
     */
    public LiveData<Boolean> deleteUserFromServer(final UserPlatformModel account, final UserModel userToDelete) {
        final MediatorLiveData<Boolean> response = new MediatorLiveData<>();
        final LiveData<AppUsersResponseModel> deleteUserLiveData = usersRepo.deleteUserFromServer(account, userToDelete);
        response.addSource(deleteUserLiveData, appUsersResponseModel -> {
            response.removeSource(deleteUserLiveData);
            if (appUsersResponseModel.isResponseOk()) {
                final LiveData<Integer> isRemovedFromFirebaseLiveData = ruleAlertsHelper.disconnectFromCar(account, userToDelete, false);
                response.addSource(isRemovedFromFirebaseLiveData, isRemovedFromFirebase -> {
                    response.removeSource(isRemovedFromFirebaseLiveData);
                    response.postValue(true);
                });
            } else
                response.postValue(false);
        });
        return response;
    }

    /**
     * Passes the helper's disconnect status through unchanged. The user is found in the holder by
     * carName.
     */
    public LiveData<Integer> disconnectFromCar(ManagedCarsHolder carToLeave, String carName) {
        final MediatorLiveData<Integer> response = new MediatorLiveData<>();
        final LiveData<Integer> isRemovedFromFirebaseLiveData = ruleAlertsHelper.disconnectFromCar(carToLeave.getAccount(), carToLeave.findUser(carName), true);
        response.addSource(isRemovedFromFirebaseLiveData, isRemovedFromFirebase -> {
            response.removeSource(isRemovedFromFirebaseLiveData);
            response.postValue(isRemovedFromFirebase);
        });
        return response;
    }

    public LiveData<UserPlatformModel> getSelectedAccount() {
        return activationRepo.getCarSelected();
    }

    public void replaceAccount(String userName, String carName, String token, String phone) {
        accountRepo.addAccount(userName, carName, token, phone);
    }

    /**
     * Handles account i and then calls itself with i+1 from inside the load callback, so the loads
     * run one after another and the list is posted only once the index passes the end. A holder is
     * added even when its load fails, just without users. The main account is inserted at index 0
     * and the others are appended. For example, accounts [A, B(main)] give [filler], then [filler,
     * A], then [B, filler, A].
     */
    private void createUserToShow(MediatorLiveData<ArrayList<ManagedCarsHolder>> response, ArrayList<ManagedCarsHolder> carsList, ArrayList<UserPlatformModel> accounts, int i) {
        if (i >= accounts.size()) {
            response.postValue(carsList);
            return;
        }
        final UserPlatformModel account = accounts.get(i);
        final ManagedCarsHolder holder = new ManagedCarsHolder();
        final VehicleModel vehicle = account.getVehicle();
        if (vehicle != null) {
            holder.setCarName(vehicle.getFriendlyName(vehicle.getBrandAndModel()));
            holder.setRealCarName(vehicle.getFriendlyName(""));
            holder.setPlate(vehicle.getPlate());
            holder.setMinDriverAge(vehicle.getRequiredDriverAge());
            holder.setMinDriveringTime(vehicle.getRequiredDriverExp());
        }

        holder.setAccount(account);
        final LiveData<AppUsersResponseModel> userResponse = loadUsersFromServer(holder.getAccount());
        response.addSource(userResponse, appUsersResponseModel -> {
            response.removeSource(userResponse);
            if (appUsersResponseModel.isResponseOk()) {
                // For a raw plate of 1234567 this gives Yashir_1234567, the name excluded from the
                // visible users.
                final String mainUserStringFormat = String.format(mainUserNameFormat, holder.getRawPlate());
                holder.setUserName(account.getUserServerName());
                final ArrayList<UserModel> users = new ArrayList<>();
                final ArrayList<UserModel> allUsers = new ArrayList<>();
                if (appUsersResponseModel.getUsers() != null) {

                    for (UserModel user : appUsersResponseModel.getUsers()){

                        allUsers.add(user);
                        if (!mainUserStringFormat.equals(user.getUserName()))
                            users.add(user);
                    }
                }
                holder.setUsers(users);
                holder.setAllUsers(allUsers);
            }
          // Recorded on success and failure alike, so a later account's load replaces an earlier
          // account's error.
          loadUsersErrorMsg = appUsersResponseModel.getErrorMsg();
            if (account.isMain()) {
                holder.setCurrentCar(true);
                holder.setCanUpdateUsers(true);
                carsList.add(0, holder);
            } else
                carsList.add(holder);
            createUserToShow(response, carsList, accounts, i+1);
        });

    }
    /**
     * Adds a filler entry first when there is more than one account. With no accounts, the first
     * step posts the list straight away.
     */
    public LiveData<ArrayList<ManagedCarsHolder>> createUserListToShow() {
        MediatorLiveData<ArrayList<ManagedCarsHolder>> response = new MediatorLiveData<>();
        final ArrayList<UserPlatformModel> accounts = activationRepo.getActiveAccounts();
        final ArrayList<ManagedCarsHolder> carsList = new ArrayList<>();
        if (accounts.size() > 1) {
            ManagedCarsHolder filler = new ManagedCarsHolder();
            filler.setFiller(true);
            carsList.add(filler);
        }
        createUserToShow(response, carsList, accounts, 0);
        return response;
    }

    public String getLoadUsersErrorMsg() {
        return loadUsersErrorMsg;
    }
}
