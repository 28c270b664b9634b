/*
 * Serves the main screen by passing UI requests to the repositories that App provides, mostly on
 * behalf of the currently selected account. That account is read synchronously from the current
 * value of the repo's selected-car LiveData, so calls made before a value exists pass null or
 * return early. Multi-step flows (toggling insurance, deleting an account, selecting by plate)
 * chain repository LiveData through a MediatorLiveData and detach each source after its first
 * emission, so each step runs once per call. Storage work runs on the WORKER executor, and
 * mediator wiring hops back to MAIN.
 */
package com.evlavo.directinsurance.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.adapters.VehicleChosenAdapter;
import com.evlavo.directinsurance.network.FailureCode;
import com.evlavo.directinsurance.network.models.DriverIdentificationResponseModel;
import com.evlavo.directinsurance.network.models.GetSafetyByCarResponseModel;
import com.evlavo.directinsurance.network.models.EvlavoResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.AppUsersResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.UserModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;
import com.evlavo.directinsurance.repositories.AccountRepo;
import com.evlavo.directinsurance.repositories.ActivationRepo;
import com.evlavo.directinsurance.repositories.SafetyRepo;
import com.evlavo.directinsurance.repositories.UsersRepo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MainViewModel extends AndroidViewModel {

    /**
     * Result codes posted by setSelectedAccountByVehiclePlate. NO_ACCOUNTS means the active list
     * is null or empty. NETWORK_ERROR and CREDENTIAL_ERROR cover failed user loads when offline or
     * when the error text matches the bad-user string. SERVER_ERROR covers every other failed
     * load.
     */
    @IntDef({AccountSelectionResponse.SUCCESS, AccountSelectionResponse.SERVER_ERROR, AccountSelectionResponse.CREDENTIAL_ERROR, AccountSelectionResponse.NO_ACCOUNTS, AccountSelectionResponse.NETWORK_ERROR})
    public @interface AccountSelectionResponse {
        int SUCCESS = 0;
        int SERVER_ERROR = 1;
        int CREDENTIAL_ERROR = 2;
        int NO_ACCOUNTS = 3;
        int NETWORK_ERROR = 4;
    }

    private App app;
    private ActivationRepo activationRepo;
    private UsersRepo usersRepo;
    private SafetyRepo safetyRepo;
    private AccountRepo accountRepo;

    /**
     * Built over the same activation and users repos, it connects an account to push alerts on
     * selection and disconnects it on removal.
     */
    private RuleAlertsHelper ruleAlertsHelper;

    /**
     * The cast requires the Application to be App; any other type throws ClassCastException here.
     */
    public MainViewModel(@NonNull Application application) {
        super(application);
        app = (App)application;
        activationRepo = app.repositories().getActivationRepo();
        usersRepo = app.repositories().getUsersRepo();
        safetyRepo = app.repositories().getSafetyRepo();
        accountRepo = app.repositories().getAccountRepo();
        ruleAlertsHelper = new RuleAlertsHelper(activationRepo, usersRepo);
    }

    /**
     * Only the day-of-month field is changed, so both bounds keep the current time of day. In a
     * 31-day month the range runs from day 1 to day 31, and in a 28-day February it ends on day 28
     * because getActualMaximum follows the real month length.
     */
    public LiveData<List<GetSafetyByCarResponseModel>> getSafetyForMonth(){
        Calendar historyFrom = Calendar.getInstance();
        Calendar historyTo = Calendar.getInstance();
        historyFrom.set(Calendar.DATE, 1);
        historyTo.set(Calendar.DATE, historyTo.getActualMaximum(Calendar.DATE));



        return safetyRepo.getSafetyDataByDate(getSelectedAccount(), app.deviceId(), historyFrom, historyTo);
    }


    /**
     * Also used by toggleInsurance to confirm the state after a start or stop request.
     */
    public LiveData<DriverIdentificationResponseModel> checkInsuranceManually() {
        return activationRepo.manuallyCheckInsuranceState(app.getMyDeviceId(), getSelectedAccount());
    }

    public LiveData<EvlavoResponseModel> startInsurance() {
        return toggleInsurance(true);
    }

    public LiveData<EvlavoResponseModel> stopInsurance() {
        return toggleInsurance(false);
    }

    /**
     * Sends the start or stop request, then re-reads the state from the server instead of trusting
     * the first reply. A failed request is emitted unchanged. A failed re-check becomes a response
     * carrying its failure code. A re-check that disagrees with the request becomes
     * SERVER_FAILURE. Only a matching re-check updates the local vehicle flag and emits the
     * original reply. MediatorLiveData observes its sources only while it has an active observer,
     * so callers must observe the result for the chain to run.
     */
    private LiveData<EvlavoResponseModel> toggleInsurance(final boolean isStart) {
        final MediatorLiveData<EvlavoResponseModel> insuranceToggleResult = new MediatorLiveData<>();

        final LiveData<EvlavoResponseModel> toggleInsuranceResponse = activationRepo.sendDriverIdentification(app.getMyDeviceId(), getSelectedAccount(), isStart);
        insuranceToggleResult.addSource(toggleInsuranceResponse, new Observer<EvlavoResponseModel>() {
            @Override
            public void onChanged(final EvlavoResponseModel evlavoResponseModel) {
                // Detaching first means a later emission from the repo LiveData cannot start a
                // second re-check.
                insuranceToggleResult.removeSource(toggleInsuranceResponse);
                if (evlavoResponseModel.isResponseOk()) {
                    final LiveData<DriverIdentificationResponseModel> checkInsuranceResponse = checkInsuranceManually();
                    insuranceToggleResult.addSource(checkInsuranceResponse, new Observer<DriverIdentificationResponseModel>() {
                        @Override
                        public void onChanged(DriverIdentificationResponseModel driverIdentificationResponseModel) {
                            insuranceToggleResult.removeSource(checkInsuranceResponse);
                            if (driverIdentificationResponseModel.isResponseOk()) {
                                // For example, if stopInsurance passes isStart=false and the
                                // server still reports true, the branch fails, the local flag
                                // stays as it was, and SERVER_FAILURE is emitted.
                                if (driverIdentificationResponseModel.isInsuranceActive() == isStart) {
                                    updateInsuranceActivation(isStart);
                                    insuranceToggleResult.setValue(evlavoResponseModel);
                                } else {
                                    insuranceToggleResult.setValue(new EvlavoResponseModel(FailureCode.SERVER_FAILURE));
                                }
                            } else {
                                insuranceToggleResult.setValue(new EvlavoResponseModel(driverIdentificationResponseModel.getFailureCode()));
                            }
                        }});
                } else {
                    insuranceToggleResult.setValue(evlavoResponseModel);
                }
            }
        });
        return insuranceToggleResult;
    }

    public ArrayList<UserPlatformModel> getActiveAccounts() {
        return activationRepo.getActiveAccounts();
    }

    /**
     * On the worker thread, deletes each stored account by its server name and drops it from the
     * active list. It then reports true if any accounts remain and false if none remain. An empty
     * usersToRemove deletes nothing and only reports the current count.
     */
    public LiveData<Boolean> removeUsers(final ArrayList<UserPlatformModel> usersToRemove) {
        final MutableLiveData<Boolean> responseLiveData = new MutableLiveData<>();

        App.self().excuteActionOnThread(App.ExecutorType.WORKER, () -> {
            final ArrayList<UserPlatformModel> accounts = activationRepo.getActiveAccounts();
            for (UserPlatformModel user : usersToRemove) {
                accountRepo.deleteAccount(user.getUserServerName());
                // remove(Object) matches by UserPlatformModel.equals, so an equal instance is
                // enough.
                accounts.remove(user);
                activationRepo.removeAccountFromList(user);
            }

            // Selection moves to the first remaining account even when the selected account was
            // not among those removed.
            if (accounts.size() > 0)
                activationRepo.setSelectedAccount(accounts.get(0));

            App.self().excuteActionOnThread(App.ExecutorType.MAIN, () -> responseLiveData.postValue(accounts.size() > 0));
        });
        return responseLiveData;
    }

    public LiveData<UserPlatformModel> getSelectedAccountData() {
        return activationRepo.getCarSelected();
    }

    public LiveData<AppUsersResponseModel> loadUsersFromWeb() {
        return usersRepo.loadUsersFromServer(getSelectedAccount());
    }

    public UserModel getCurrentUser(String currentUserPlate) {
        return usersRepo.getCurrntUser(currentUserPlate);
    }
    /**
     * getValue returns null until the repo has set a selection, so callers here must handle null.
     */
    private UserPlatformModel getSelectedAccount() {
        return getSelectedAccountData().getValue();
    }

    /**
     * Returns null unless there is a real choice to show: no selection, no accounts, or fewer than
     * two usable vehicles all give null. Null accounts and accounts without a vehicle are skipped.
     * For example, three accounts where one has no vehicle yield two items, and that list is
     * returned.
     */
    public ArrayList<VehicleChosenAdapter.VehicleItem> getVehicleItems() {
        final ArrayList<VehicleChosenAdapter.VehicleItem> vehicleItems = new ArrayList<>();
        final UserPlatformModel selectedAccount = getSelectedAccount();
        if (selectedAccount == null)
            return null;

        final ArrayList<UserPlatformModel> allCars = getActiveAccounts();
        if (allCars == null || allCars.isEmpty())
            return null;

        for (UserPlatformModel account : allCars) {
            if (account == null)
                continue;

            final VehicleModel vehicle = account.getVehicle();
            if (vehicle == null)
                continue;
            // The selected flag comes from VehicleModel.equals against the selected account's
            // vehicle, not from account identity.
            final boolean isSelected = vehicle.equals(selectedAccount.getVehicle());
            vehicleItems.add(new VehicleChosenAdapter.VehicleItem(vehicle.getFriendlyName(vehicle.getBrandAndModel()), vehicle.getPlate(), isSelected));
        }
        if (vehicleItems.size() < 2)
            return null;

        return vehicleItems;
    }

    /**
     * Changes only the in-memory vehicle flag of the selected account. It does nothing when there
     * is no selection or no vehicle.
     */
    private void updateInsuranceActivation(boolean isInsActive) {
        UserPlatformModel account = getSelectedAccount();
        if (account != null) {
            VehicleModel vehicle = account.getVehicle();
            if (vehicle != null)
                vehicle.setInsuranceActive(isInsActive);
        }
    }

    /**
     * Deletes the stored account, drops it from the list and selects the first remaining account
     * on the worker thread. It then disconnects the account from car alerts and finally posts
     * whether any accounts remain. The status from the disconnect is ignored; only its arrival
     * matters.
     */
    public LiveData<Boolean> deleteUser(final UserPlatformModel account) {
        final MediatorLiveData<Boolean> response = new MediatorLiveData<>();
        App.self().excuteActionOnThread(App.ExecutorType.WORKER, () -> {
            accountRepo.deleteAccount(account.getUserServerName());
            final ArrayList<UserPlatformModel> accounts = activationRepo.getActiveAccounts();
            accounts.remove(account);
            activationRepo.removeAccountFromList(account);

            if (accounts.size() > 0)
                activationRepo.setSelectedAccount(accounts.get(0));

            // MediatorLiveData.addSource must be called on the main thread, which is why the
            // alerts step hops to MAIN.
            App.self().excuteActionOnThread(App.ExecutorType.MAIN, () -> {
                // The user is looked up by the account's server name, the same key used to delete
                // the stored account.
                final LiveData<Integer> statusLiveData = ruleAlertsHelper.disconnectFromCar(account, usersRepo.getCurrntUser(account.getUserServerName()), true);
                response.addSource(statusLiveData,
                        statusResponse -> {
                            response.removeSource(statusLiveData);
                             response.postValue(accounts.size() > 0);
                        });
            });
        });


        return response;
    }
    /**
     * Finds the first account whose vehicle plate matches, using TextUtils.equals, which is
     * null-safe, and loads that account's users from the server. On success it connects the
     * account to push alerts, then selects it and posts SUCCESS whatever the alerts result was. If
     * no plate matches, the returned mediator never receives a value.
     */
    public LiveData<Integer> setSelectedAccountByVehiclePlate(final String vehiclePlate) {
        final MediatorLiveData<Integer> response = new MediatorLiveData<>();
        final ArrayList<UserPlatformModel> accounts = getActiveAccounts();
        if (accounts == null || accounts.isEmpty()) {
            response.setValue(AccountSelectionResponse.NO_ACCOUNTS);
            return response;
        }

        for (UserPlatformModel userplatform : accounts) {
            if (userplatform == null)
                continue;

            VehicleModel vehicle = userplatform.getVehicle();
            if (vehicle == null)
                continue;

            if (TextUtils.equals(vehicle.getPlate(), vehiclePlate)) {
                final UserPlatformModel account = userplatform;
                final LiveData<AppUsersResponseModel> usersResponseLiveData = usersRepo.loadUsersFromServer(userplatform);
                response.addSource(usersResponseLiveData, appUsersResponseModel -> {

                    // Failures are classified in order, so an offline device reports NETWORK_ERROR
                    // even when the error text would match the bad-user string.
                    if (appUsersResponseModel.isResponseOk()) {
                        final LiveData<Boolean> isAlertsActiveLive = verifyAlertsActiveForContact(account);
                        response.addSource(isAlertsActiveLive, isAlertsActive -> {
                            response.removeSource(isAlertsActiveLive);
                            activationRepo.setSelectedAccount(account);
                            response.postValue(AccountSelectionResponse.SUCCESS);
                        });
                    }
                    else if (!app.isNetworkAvailable())
                        response.postValue(AccountSelectionResponse.NETWORK_ERROR);
                    else if (getApplication().getString(R.string.error_desc_bad_user).equals(appUsersResponseModel.getErrorMsg())) {
                        // For a bad-user error, the account is deleted from storage and from the
                        // list, and its alerts are disconnected before CREDENTIAL_ERROR is posted.
                        // No other account is selected on this path.
                        App.self().excuteActionOnThread(App.ExecutorType.WORKER, () -> {
                            accountRepo.deleteAccount(account.getUserServerName());
                            activationRepo.removeAccountFromList(account);
                            App.self().excuteActionOnThread(App.ExecutorType.MAIN, () -> {
                                final LiveData<Integer> isRemovedFromFirebaseLiveData = ruleAlertsHelper.disconnectFromCar(account, usersRepo.getCurrntUser(account.getUserServerName()), true);
                                response.addSource(isRemovedFromFirebaseLiveData,
                                        isRemovedFromFirebase -> {
                                            response.removeSource(isRemovedFromFirebaseLiveData);
                                            response.postValue(AccountSelectionResponse.CREDENTIAL_ERROR);
                                        });
                            });
                        });
                    }

                    else
                        response.postValue(AccountSelectionResponse.SERVER_ERROR);
                });
                // Returning inside the loop makes the first matching plate the only one acted on.
                return response;
            }
        }
        return response;
    }


    /**
     * True only when there is a selected account, it has a vehicle and that vehicle reports its
     * unit as already synced.
     */
    public boolean isInsuranceInSync() {
        UserPlatformModel account = getSelectedAccount();
        return account != null && account.getVehicle() != null && account.getVehicle().isUnitAlreadySynced();
    }

    /**
     * Parses the vehicle's next sync time as UTC text in the pattern yyyy-MM-dd HH:mm:ss. It
     * renders that time with the default locale's date-time style, which uses the device's default
     * time zone, so 12:00:00 UTC shows as 14:00 on a UTC+2 device. It returns an empty string when
     * there is no account or vehicle, or when parsing fails.
     */
    public String getInsuranceStartTime(){
        UserPlatformModel account = getSelectedAccount();
        if(account != null && account.getVehicle() !=null){
            String startTime = account.getVehicle().getUtcNextSyncTime();
            SimpleDateFormat utcFormat =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = null;
            try {
                date = utcFormat.parse(startTime);
                utcFormat.setTimeZone(TimeZone.getDefault());
                return SimpleDateFormat.getDateTimeInstance().format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Forwards whatever active-state value the helper emits for the account.
     */
    private LiveData<Boolean> verifyAlertsActiveForContact(UserPlatformModel account) {
        return ruleAlertsHelper.connectUserToPushAlerts(account);
    }
}
