/*
 * Drives the startup checks: the version check, verification of every stored account against the
 * server, insurance status, alert attachment for the chosen account, and acceptance of the
 * takanon. Account verification and takanon acceptance both walk a list with a recursive index.
 * They issue one request at a time through a MediatorLiveData and remove each source after its
 * first value. beginLoginProcess feeds checkIfAccountIsValid, whose result becomes the
 * repository's logged cars list. approveTakanon stores the accepted version only after every
 * active account has accepted it.
 */
package com.evlavo.directinsurance.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.database.codemodels.AccountModel;
import com.evlavo.directinsurance.network.models.CmsResponseModel;
import com.evlavo.directinsurance.network.models.DriverIdentificationResponseModel;
import com.evlavo.directinsurance.network.models.TakanonResponseModel;
import com.evlavo.directinsurance.network.models.TermsAcceptedModel;
import com.evlavo.directinsurance.network.models.VerifyVersionResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.AppUsersResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;
import com.evlavo.directinsurance.repositories.AccountRepo;
import com.evlavo.directinsurance.repositories.ActivationRepo;
import com.evlavo.directinsurance.repositories.UsersRepo;
import com.evlavo.directinsurance.utils.Debug;
import com.evlavo.directinsurance.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashViewModel extends AndroidViewModel {


    private ActivationRepo activationRepo;
    private RuleAlertsHelper ruleAlertsHelper;

    private AccountRepo accountRepo;

    private UsersRepo usersRepo;

    public SplashViewModel(Application app) {

        super(app);
        App application = (App) app;
        activationRepo = application.repositories().getActivationRepo();
        accountRepo = application.repositories().getAccountRepo();

        usersRepo = application.repositories().getUsersRepo();
        // The helper shares this view model's activation and users repositories.
        ruleAlertsHelper = new RuleAlertsHelper(activationRepo, usersRepo);
    }

    public LiveData<VerifyVersionResponseModel> checkVersion() {
        return activationRepo.checkVersion();
    }

    public LiveData<UserPlatformModel> loadUserPlatform(String user, String password, String phone) {
        return activationRepo.loadUserPlatform(user, password, phone, null);
    }

    public LiveData<AppUsersResponseModel> loadUsersFromWeb(UserPlatformModel accountModel) {
        return usersRepo.loadUsersFromServer(accountModel);
    }

    private LiveData<List<AccountModel>> getAllAccounts() {
        return accountRepo.getAllAccounts();
    }

    public void deleteAllAccount() {
        accountRepo.deleteAllAccount();
    }

    /**
     * Checks stored accounts one at a time, in order. Accounts without a token or phone are
     * skipped. At the end the valid ones become the logged cars list and are posted. The stored
     * token is passed as the password.
     */
    private void checkIfAccountIsValid(int index, List<AccountModel> accounts, ArrayList<UserPlatformModel> loggedCarsList, MediatorLiveData<ArrayList<UserPlatformModel>> getVerifyUserResults) {
        // Reaching the end, including an empty stored list at index 0, saves and posts the
        // accumulated list, which may itself be empty.
        if (index == accounts.size()) {
            activationRepo.setLoggedCarsList(loggedCarsList);
            getVerifyUserResults.postValue(loggedCarsList);
            return;
        }

        AccountModel account = accounts.get(index);
        if (account != null && account.getToken() != null && account.getPhone() != null) {
            LiveData<UserPlatformModel> userPlatformModelLD = loadUserPlatform(account.getUserName(), account.getToken(), account.getPhone());
            getVerifyUserResults.addSource(userPlatformModelLD, response -> {
                getVerifyUserResults.removeSource(userPlatformModelLD);

                if (!response.isResponseOk()) {
                    // A rejected account is dropped only when the network is up and the error text
                    // equals the bad-user message; it is deleted on the worker and checking
                    // resumes on the main executor. Any other failure posts null and stops the
                    // walk, leaving later accounts unchecked.
                    if(App.self().isNetworkAvailable() && getApplication().getString(R.string.error_desc_bad_user).equals(response.getErrorMsg())) {
                        App.self().excuteActionOnThread(App.ExecutorType.WORKER, () -> {
                            accountRepo.deleteAccount(account.getUserName());
                            App.self().excuteActionOnThread(App.ExecutorType.MAIN, () -> checkIfAccountIsValid(index + 1, accounts, loggedCarsList, getVerifyUserResults));
                        });
                    }
                    else
                        getVerifyUserResults.postValue(null);
                } else {
                    VehicleModel vehicleData = response.getVehicle();
                    // The server's vehicle takes the locally stored car name as its friendly name.
                    if(vehicleData != null)
                        vehicleData.setFriendlyName(account.getCarName());

                    LiveData<DriverIdentificationResponseModel> checkInsurance = checkInsuranceManually(response);
                    getVerifyUserResults.addSource(checkInsurance, insuranceResponse ->
                    {
                        getVerifyUserResults.removeSource(checkInsurance);
                        VehicleModel checkedVehicleData = response.getVehicle();

                        // Insurance fields are copied only from a successful check, but the
                        // account joins the list either way, so a failed insurance check does not
                        // drop it.
                        if (checkedVehicleData != null && insuranceResponse.isResponseOk()) {
                            checkedVehicleData.setInsuranceActive(insuranceResponse.isInsuranceActive());
                            checkedVehicleData.setUnitAlreadySynced(insuranceResponse.getUnitAlreadySynced() == 1);
                            checkedVehicleData.setUtcNextSyncTime(insuranceResponse.getUtcNextSyncTime());
                        }

                        loggedCarsList.add(response);
                        checkIfAccountIsValid(index + 1, accounts, loggedCarsList, getVerifyUserResults);

                    });
                }
            });
        } else
            checkIfAccountIsValid(index + 1, accounts, loggedCarsList, getVerifyUserResults);
    }

    private LiveData<DriverIdentificationResponseModel> checkInsuranceManually(UserPlatformModel response) {
        return activationRepo.manuallyCheckInsuranceState(App.self().deviceId(), response);
    }

    /**
     * Reads all stored accounts once and starts verification at index 0. The returned LiveData
     * receives either the list of valid accounts or null after a failed verification.
     */
    public LiveData<ArrayList<UserPlatformModel>> beginLoginProcess() {
        MediatorLiveData<ArrayList<UserPlatformModel>> getVerifyUserResults = new MediatorLiveData<>();

        ArrayList<UserPlatformModel> loggedCarsList = new ArrayList<>();
        LiveData<List<AccountModel>> accounts = getAllAccounts();
        getVerifyUserResults.addSource(accounts, accountModels ->
        {
            getVerifyUserResults.removeSource(accounts);
            checkIfAccountIsValid(0, accountModels, loggedCarsList, getVerifyUserResults);
        });
        return getVerifyUserResults;
    }

    public void setActiveAccount(UserPlatformModel accountToActivate) {
        activationRepo.setSelectedAccount(accountToActivate);
    }

    /**
     * Returns the first account whose vehicle plate equals currentPlate, skipping null accounts
     * and vehicles. With no plate or no match it falls back to the first element, so logged must
     * not be empty.
     */
    public UserPlatformModel getAccountForPlate(List<UserPlatformModel> logged, String currentPlate){
        if(currentPlate == null)
            return logged.get(0);

        for(UserPlatformModel account : logged)
            if(account != null) {
                VehicleModel data = account.getVehicle();
                if(data != null && currentPlate.equals(data.getPlate()))
                    return account;
            }
        return logged.get(0);
    }

    /**
     * Delegates to the helper, whose LiveData receives true immediately while the server steps go
     * on.
     */
    public LiveData<Boolean> verifyAlertsActiveForContact(UserPlatformModel accountToUse) {
        return ruleAlertsHelper.connectUserToPushAlerts(accountToUse);
    }

    //region Takanon

    public LiveData<CmsResponseModel> checkIfHaveLatestTakanon() {
        // The last approved version stored in preferences is passed to the repository.
        String approvedVersion = PrefsUtils.getinstance().getApprovedTakanonVersion();
        return activationRepo.checkIfHaveLatestTakanon(approvedVersion);
    }

    /**
     * Relays the first takanon reply from the repository and then stops listening to it.
     */
    public LiveData<TakanonResponseModel> getTakanon() {
        MediatorLiveData<TakanonResponseModel> takanonResult = new MediatorLiveData<>();

        LiveData<TakanonResponseModel> getTakanon = activationRepo.getTakanon();
        takanonResult.addSource(getTakanon, takanonResponseModel -> {
            takanonResult.removeSource(getTakanon);
            takanonResult.setValue(takanonResponseModel);
        });

        return takanonResult;
    }

    /**
     * Active accounts are captured at call time; accounts added afterwards are not part of this
     * run.
     */
    public LiveData<Boolean> approveTakanon(String takanonVersion) {
        MediatorLiveData<Boolean> approveResult = new MediatorLiveData<>();
        ArrayList<UserPlatformModel> activeAccounts = activationRepo.getActiveAccounts();
        Debug.error("approveTakanon(String)", "Inside");
        approveTakanon(approveResult, activeAccounts, 0, takanonVersion);
        return approveResult;
    }

    /**
     * Sends acceptance of the version with the server name and token of activeAccounts[index], and
     * moves to index + 1 on success. The first refusal posts false and leaves the stored version
     * as it was. The version is saved and true posted only after the last account accepts, so an
     * empty list saves it at once.
     */
    private void approveTakanon(MediatorLiveData<Boolean> approveResult, ArrayList<UserPlatformModel> activeAccounts, int index, String takanonVersion) {

        if (index == activeAccounts.size()) {
            PrefsUtils.getinstance().setApprovedTakanonVersion(takanonVersion);
            approveResult.postValue(true);
            return;
        }

        String userServerName = activeAccounts.get(index).getUserServerName();
        String serverToken = activeAccounts.get(index).getServerToken();

        LiveData<TermsAcceptedModel> serverAcceptTakanonResponse = activationRepo.serverAcceptTakanon(userServerName, serverToken, takanonVersion);
        Debug.error("approveTakanon(MLD)", "monitor");
        approveResult.addSource(serverAcceptTakanonResponse, response ->
        {
            approveResult.removeSource(serverAcceptTakanonResponse);
            Debug.error("approveTakanon(MLD)", "source removed");
            if (!response.isResponseOk()) {
                // isResponseOk() is false on this branch, so this posts false.
                approveResult.postValue(response.isResponseOk());
                Debug.error("approveTakanon(MLD)", "done");
            } else {
                Debug.error("approveTakanon(MLD)", "repeat");
                approveTakanon(approveResult, activeAccounts, index + 1, takanonVersion);
            }
        });
    }

    //endregion

    public String getLocalTakanon()
    {
        return  activationRepo.getLocalTakanon();
    }

    public void setLocalTakanon(String takanonContent)
    {
        activationRepo.setLocalTakanon(takanonContent);
    }
}
