/*
 * Activation view model: forwards license and phone activation, OTP resend and check, and server
 * user loading to repositories taken from the App's repository container, and returns their
 * LiveData as is. Local account state lives in ActivationRepo. New accounts are appended to its
 * active list and made the selected one, and plate lookups scan that same list. The takanon and
 * terms texts are fetched through a mediator that passes on only the first value, and local cached
 * copies are read and written through the repo.
 */
package com.evlavo.directinsurance.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.network.models.ActivationResponseModel;
import com.evlavo.directinsurance.network.models.DriverIdentificationResponseModel;
import com.evlavo.directinsurance.network.models.TakanonResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.AppUsersResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;
import com.evlavo.directinsurance.repositories.AccountRepo;
import com.evlavo.directinsurance.repositories.ActivationRepo;
import com.evlavo.directinsurance.repositories.UsersRepo;
import com.evlavo.directinsurance.utils.PrefsUtils;

import java.util.ArrayList;

public class ActivationViewModel extends AndroidViewModel {
    private App app;
    private ActivationRepo activationRepo;
    private AccountRepo accountRepo;
    private UsersRepo usersRepo;
    /**
     * Built from the activation and users repos; verifyAlertsActiveForContact is its only caller
     * here.
     */
    private RuleAlertsHelper ruleAlertsHelper;

    public ActivationViewModel(Application application) {
        super(application);
        app = (App) application;
        activationRepo = app.repositories().getActivationRepo();
        accountRepo = app.repositories().getAccountRepo();
        usersRepo = app.repositories().getUsersRepo();
        ruleAlertsHelper = new RuleAlertsHelper(activationRepo, usersRepo);
    }

    public LiveData<ActivationResponseModel> activateUser(String licenseNumber, String phoneNumber) {
        return activationRepo.activateUser(licenseNumber, phoneNumber);
    }

    public LiveData<AppUsersResponseModel> loadUsersFromWeb(UserPlatformModel vehicle) {
        return usersRepo.loadUsersFromServer(vehicle);
    }

    public LiveData<ActivationResponseModel> resendOtp() {
        return activationRepo.resendOtp();
    }

    public LiveData<UserPlatformModel> checkOtp(String otpCode) {
        // The OTP code is sent together with the device id held by the App.
        return activationRepo.checkOtp(otpCode, ((App) getApplication()).deviceId());
    }

    public void storeAccount(String carName, String token) {
        // The user name and phone come from whatever ActivationRepo holds at call time, so call
        // this after activation has set them; only the car name and token come from the caller.
        accountRepo.addAccount(activationRepo.getActiveUserName(), carName, token, activationRepo.getPendingPhone());
    }


    public void addAccountToActiveAccounts(UserPlatformModel newAccount) {
        // A null list is treated as empty; a fresh list is then written back with
        // setLoggedCarsList, so the repo always ends up with a list holding the new account.
        ArrayList<UserPlatformModel> tempAccounts = activationRepo.getActiveAccounts();
        if (tempAccounts == null) {
            tempAccounts = new ArrayList<>();
        }
        // Nothing stops the same account being added twice; checkIfVehicleExist is the way to test
        // a plate first.
        tempAccounts.add(newAccount);
        activationRepo.setLoggedCarsList(tempAccounts);
        activationRepo.setSelectedAccount(newAccount);
    }


    /**
     * Scans the active accounts and returns true on the first whose vehicle plate equals the
     * argument; accounts with no vehicle are skipped, and a null list gives false. The argument
     * must be non-null, since equals is called on it.
     */
    public boolean checkIfVehicleExist(String vehiclePlateNumber) {
        ArrayList<UserPlatformModel> tempAccounts = activationRepo.getActiveAccounts();
        if (tempAccounts == null) {
            return false;
        }
        for (UserPlatformModel userPlatformModel : tempAccounts) {
            VehicleModel vehicle = userPlatformModel.getVehicle();
            if (vehicle != null && vehiclePlateNumber.equals(vehicle.getPlate())) {
                return true;
            }
        }
        return false;
    }

    public LiveData<DriverIdentificationResponseModel> checkIfInsuranceIsActive(UserPlatformModel user) {
        return activationRepo.manuallyCheckInsuranceState(app.getMyDeviceId(), user);
    }


    public LiveData<Boolean> verifyAlertsActiveForContact(UserPlatformModel user) {
        return ruleAlertsHelper.connectUserToPushAlerts(user);
    }

    public LiveData<TakanonResponseModel> getTakanon() {
        MediatorLiveData<TakanonResponseModel> returnMediator = new MediatorLiveData<>();
        LiveData<TakanonResponseModel> takanon = activationRepo.getTakanon();
        // The source is dropped on its first emission, so later updates from the repo's LiveData
        // never reach this mediator. The mediator only listens while something observes it.
        returnMediator.addSource(takanon, data -> {
            returnMediator.removeSource(takanon);
            returnMediator.postValue(data);
        });
        return returnMediator;
    }


    public LiveData<TakanonResponseModel> getTerms() {
        MediatorLiveData<TakanonResponseModel> returnMediator = new MediatorLiveData<>();
        // Same one-shot pattern as getTakanon, but over the repo's terms source.
        LiveData<TakanonResponseModel> takanon = activationRepo.getTerms();
        returnMediator.addSource(takanon, data -> {
            returnMediator.removeSource(takanon);
            returnMediator.postValue(data);
        });
        return returnMediator;
    }

    public String getLocalTakanon() {
        return activationRepo.getLocalTakanon();
    }

    public void setLocalTakanon(String takanon) {
        activationRepo.setLocalTakanon(takanon);
    }

    public String getLocalTerms() {
        return activationRepo.getLocalTerms();
    }

    public void setLocalTerms(String terms) {
        activationRepo.setLocalTerms(terms);
    }

    public void setApprovedTakanonVersion(String approvedTakanonVersion) {
        // The approved version goes straight to PrefsUtils rather than through ActivationRepo.
        PrefsUtils.getinstance().setApprovedTakanonVersion(approvedTakanonVersion);
    }

}
