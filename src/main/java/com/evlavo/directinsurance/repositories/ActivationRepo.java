/*
 * Wraps the callback-based Api in LiveData results for the app's activation flow, per-vehicle
 * insurance and driver-identification checks, push alert contacts, and the terms documents. Most
 * public methods create a fresh MutableLiveData, start one or more chained server calls, and
 * return the LiveData at once. The result later receives either the server model or a model built
 * from the FailureCode, so observers read one type for both outcomes. Activation state is shared
 * between calls: activateUser stores the plate, phone and returned user name, and resendOtp and
 * checkOtp read them back, so activateUser must run first. The account list, the selected account
 * and one shared insurance-check flag are also kept here.
 */
package com.evlavo.directinsurance.repositories;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.network.Api;
import com.evlavo.directinsurance.network.Callback;
import com.evlavo.directinsurance.network.CmsCallback;
import com.evlavo.directinsurance.network.FailureCode;
import com.evlavo.directinsurance.network.callbacks.EvlavoCallback;
import com.evlavo.directinsurance.network.models.ActivationResponseModel;
import com.evlavo.directinsurance.network.models.AppInsuranceAlertContactResponseModel;
import com.evlavo.directinsurance.network.models.AppInsuranceContactResponseModel;
import com.evlavo.directinsurance.network.models.AppInsuranceRuleAlertsResponseModel;
import com.evlavo.directinsurance.network.models.CmsResponseModel;
import com.evlavo.directinsurance.network.models.ContactData;
import com.evlavo.directinsurance.network.models.DriverIdentificationResponseModel;
import com.evlavo.directinsurance.network.models.EvlavoResponseModel;
import com.evlavo.directinsurance.network.models.SerializationResponseModel;
import com.evlavo.directinsurance.network.models.TakanonResponseModel;
import com.evlavo.directinsurance.network.models.TermsAcceptedModel;
import com.evlavo.directinsurance.network.models.VerifyVersionResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;
import com.evlavo.directinsurance.utils.Debug;
import com.evlavo.directinsurance.utils.PrefsUtils;
import com.evlavo.directinsurance.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Holds the current account list and selection alongside the request methods, so one instance is
 * meant to be shared by the screens that use them.
 */
public class ActivationRepo {

    private final Api api;
    /**
     * Set by activateUser and read back by resendOtp and checkOtp; stays null until the first
     * activation attempt.
     */
    private String pendingPlate;
    private String pendingPhone;
    /**
     * Filled only from a successful activation response; checkOtp sends an empty string while it
     * is still null.
     */
    private String userName;

    //holds all the accounts that are activated correctly
    private ArrayList<UserPlatformModel> activeAccountsList;

    /**
     * Written with postValue, so it can be set from a network callback thread; observers get the
     * value later on the main thread.
     */
    private MutableLiveData<UserPlatformModel> selectedAccount = new MutableLiveData<>();
    /**
     * One LiveData shared by every insurance sweep and only ever posted true, so a late observer
     * immediately receives the last true from an earlier sweep.
     */
    private MutableLiveData<Boolean> insuranceCheckFinished = new MutableLiveData<>();

    /**
     * Package-private, so instances are created from inside the repositories package with an Api
     * supplied there.
     */
    ActivationRepo(Api api) {
        this.api = api;
    }

    public void setLoggedCarsList(ArrayList<UserPlatformModel> activeAccounts) {
        // Keeps the caller's list reference, so removeAccountFromList and the caller see and
        // change the same list.
        this.activeAccountsList = activeAccounts;
    }

    public void setSelectedAccount(UserPlatformModel model) {
        // Publishes the selection and, in parallel, fills the same model's driver fields through
        // loadCarDrivers; observers may see the model before those fields arrive.
        selectedAccount.postValue(model);
        loadCarDrivers(model);
    }

    public MutableLiveData<UserPlatformModel> getCarSelected() {
        return selectedAccount;
    }

    public ArrayList<UserPlatformModel> getActiveAccounts() {
        return activeAccountsList;
    }

    public boolean removeAccountFromList(UserPlatformModel model) {
        // Requires setLoggedCarsList to have run first, since the list is otherwise null; removal
        // matches by UserPlatformModel equality and returns false when nothing matched.
        return activeAccountsList.remove(model);
    }

    //<editor-fold des="register Logic">
    public LiveData<ActivationResponseModel> activateUser(String plate, String phone) {
        // Remembers plate and phone before the request, so resendOtp can repeat it even if this
        // attempt fails.
        MutableLiveData<ActivationResponseModel> data = new MutableLiveData<>();
        pendingPhone = phone;
        pendingPlate = plate;
        api.appActivation(plate, phone, new EvlavoCallback<ActivationResponseModel>() {
            @Override
            public void onResponse(ActivationResponseModel responseModel) {
                // Kept for checkOtp, which must send the same server user name the activation
                // returned.
                userName = responseModel.getUserName();
                data.postValue(responseModel);
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                data.postValue(new ActivationResponseModel(failureCode));
            }
        });
        return data;
    }

    public String getPendingPhone() {
        return pendingPhone;
    }

    public LiveData<ActivationResponseModel> resendOtp() {
        // Repeats the whole activation with the stored plate and phone, which also replaces
        // userName with the one from the new response.
        return activateUser(pendingPlate,pendingPhone);
    }

    public String getActiveUserName() { return userName; }

    public LiveData<UserPlatformModel> checkOtp(String code, String uuid) {
        MutableLiveData<UserPlatformModel> data = new MutableLiveData<>();
        // Sends the phone from the last activateUser call together with the code the user typed.
        api.checkOtp(userName == null ? "" : userName,pendingPhone,code, uuid, new EvlavoCallback<SerializationResponseModel>() {
            @Override
            public void onResponse(SerializationResponseModel responseModel) {
                // On success the OTP response only supplies a token; passing this method's data on
                // means the checkOtp observer receives the final UserPlatformModel rather than the
                // token response.
                loadUserPlatform(userName == null ? "" : userName,responseModel.getToken(),pendingPhone,data);
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                data.postValue(new UserPlatformModel(failureCode));
            }
        });
        return data;
    }

    public LiveData<UserPlatformModel> loadUserPlatform(String userName, String token,String phone, MutableLiveData<UserPlatformModel> data) {
        // Reuses the caller's LiveData when given, as checkOtp does, otherwise creates one, so the
        // result is always posted to whatever is returned.
        MutableLiveData<UserPlatformModel> finalData = data == null ? new MutableLiveData<>() : data;
        api.loadUserPlatform(userName, token, new EvlavoCallback<UserPlatformModel>() {
            @Override
            public void onResponse(UserPlatformModel userPlatformModel) {
                // Stamps the credentials used for this request onto the model, because later calls
                // read the user name, token and creating phone back from the account rather than
                // taking them as arguments.
                userPlatformModel.setUserServerName(userName);
                userPlatformModel.setServerToken(token);
                userPlatformModel.setCreatePhone(phone);
                finalData.postValue(userPlatformModel);
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                finalData.postValue(new UserPlatformModel(failureCode));
            }
        });

        return finalData;
    }
    //</editor-fold>

    // checks the accounts one after another, then notifies the caller
    private void checkInsuranceStatusForAccount(String uuid, int index, ArrayList<UserPlatformModel> accounts, gotInsuranceStatus caller) {
        // Each step starts only from the previous step's callback, so accounts are checked
        // strictly one at a time. With two accounts, indexes 0 and 1 are requested and index 2
        // ends the sweep, calling askFinished before posting true.
        if(index >= accounts.size()) {
            caller.askFinished();
            insuranceCheckFinished.postValue(true);
            return;
        }

        UserPlatformModel userPlatformModel = accounts.get(index);
        VehicleModel car = userPlatformModel.getVehicle();
        // Accounts without their own server token fall back to the uuid the caller passed in.
        String token = userPlatformModel.getServerToken() != null ? userPlatformModel.getServerToken() : uuid;

        if(car != null) {
            api.loadDriverIdentification(userPlatformModel.getUserServerName(), token, car.getIp(), new EvlavoCallback<DriverIdentificationResponseModel>() {
                @Override
                public void onResponse(DriverIdentificationResponseModel responseModel) {
                    car.setInsuranceActive(responseModel.isInsuranceActive());
                    // The server sends the synced state as a number, and only the value 1 counts
                    // as synced.
                    car.setUnitAlreadySynced(responseModel.getUnitAlreadySynced()==1);
                    car.setUtcNextSyncTime(responseModel.getUtcNextSyncTime());
                    // Distance is the current odometer minus the identification odometer, for
                    // example "1500" and "1200" give 300.
                    car.setDistDriven(calcTripDistance(responseModel.getOdometer(),responseModel.getIdentificationOdometer()));
                    car.setLastActivationTime(responseModel.getDateStart());
                    checkInsuranceStatusForAccount(uuid, index + 1, accounts, caller);
                }

                @Override
                public void onFailure(FailureCode failureCode) {
                    // Only a server failure whose description equals the bad-user error text marks
                    // the car invalid; any other failure leaves the car unchanged.
                    if (failureCode == FailureCode.SERVER_FAILURE && App.self().getString(R.string.error_desc_bad_user).equals(failureCode.getErrorDesc())) {
                        car.setValidCar(false);
                    }
                    // A failed account still advances the sweep, so one error cannot stop the
                    // remaining accounts from being checked or the caller from being notified.
                    checkInsuranceStatusForAccount(uuid, index + 1, accounts, caller);
                }
            });
        } else {
            // Accounts without a vehicle are skipped without a request.
            checkInsuranceStatusForAccount(uuid, index + 1, accounts, caller);
        }
    }

    public LiveData<Boolean> checkDriverIdentification(String uuid, ArrayList<UserPlatformModel> accounts, gotInsuranceStatus caller, boolean checkForInsuranceStatus) {
        // With the check switched off, no request is made and the shared flag is returned holding
        // whatever value it last had, possibly none.
        if(!checkForInsuranceStatus)
            return insuranceCheckFinished;
        // A null or empty list still posts true, but askFinished is not called on this path, only
        // at the end of a real sweep.
        if (accounts==null || accounts.isEmpty()) {
            Debug.log(getClass().getSimpleName(), "checkDriverIdentification missing params");
            insuranceCheckFinished.postValue(true);
            return insuranceCheckFinished;
        }
        checkInsuranceStatusForAccount(uuid, 0, accounts, caller);
        return insuranceCheckFinished;
    }

    public LiveData<DriverIdentificationResponseModel> manuallyCheckInsuranceState(String uuid, UserPlatformModel account) {
        MutableLiveData<DriverIdentificationResponseModel> data = new MutableLiveData<>();
        // A null account is treated like an account without a vehicle.
        VehicleModel car = account != null ? account.getVehicle() : null;

        if(car != null ) {
            String token = account.getServerToken() != null ? account.getServerToken() : uuid;
            api.loadDriverIdentification(account.getUserServerName(), token, car.getIp(), new EvlavoCallback<DriverIdentificationResponseModel>() {
                @Override
                public void onResponse(DriverIdentificationResponseModel responseModel) {
                    // Distance and the active flag are only updated when the server reports active
                    // insurance; an inactive reply leaves both as they were, though the response
                    // is posted either way.
                    if (responseModel.isInsuranceActive()) {
                        // distance is counted from the identification odometer
                        car.setDistDriven(calcTripDistance(responseModel.getOdometer(), responseModel.getIdentificationOdometer()));
                        car.setInsuranceActive(true);
                        data.postValue(responseModel);
                    } else {
                        data.postValue(responseModel);
                    }
                    car.setUnitAlreadySynced(responseModel.getUnitAlreadySynced()==1);
                    car.setUtcNextSyncTime(responseModel.getUtcNextSyncTime());
                }

                @Override
                public void onFailure(FailureCode failureCode) {
                    data.postValue(new DriverIdentificationResponseModel(failureCode));
                }
            });
        } else {
            // Without a vehicle there is no unit address to query, so the result is reported as a
            // parser failure without a request.
            data.postValue( new DriverIdentificationResponseModel(FailureCode.PARSER_FAILURE) );
        }

        return data;
    }

    private void loadCarDrivers(UserPlatformModel account) {
        // Runs for every selection; accounts without a vehicle have no drivers to load.
        VehicleModel carData = account.getVehicle();

        if (carData == null) return;

        // Falls back to the app's device id, unlike the other insurance calls, which fall back to
        // a caller-supplied uuid.
        String token = account.getServerToken()!=null ? account.getServerToken() : App.self().getMyDeviceId();
        api.loadDriverIdentification(account.getUserServerName(), token, carData.getIp(), new EvlavoCallback<DriverIdentificationResponseModel>() {
            @Override
            public void onResponse(DriverIdentificationResponseModel responseModel) {
                // initDriversData is called before the driver getters are read, so the response
                // builds those values before they are copied onto the car.
                responseModel.initDriversData();
                carData.setOldCustomerDriverID(responseModel.getOldCustomerDriverID());
                carData.setOldDriversIdentity(responseModel.getOldDriversIdentity());
                carData.setYoungCustomerDriverID(responseModel.getYoungCustomerDriverID());
                carData.setLastActivationTime(responseModel.getDateStart());
            }

            // Failures are ignored, leaving the car's previous driver fields in place;
            // sendDriverIdentification then rejects the request if those fields are still empty.
            @Override
            public void onFailure(FailureCode failureCode) {
            }
        });
    }

    /**
     * Uses the CMS callback type, like the terms methods below, rather than the one the account
     * calls use.
     */
    public LiveData<VerifyVersionResponseModel> checkVersion() {
        MutableLiveData<VerifyVersionResponseModel> data = new MutableLiveData<>();
        api.verifyCorrectVersion(new CmsCallback<VerifyVersionResponseModel>() {
            @Override
            public void onResponse(VerifyVersionResponseModel responseModel) {
                data.postValue(responseModel);
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                data.postValue(new VerifyVersionResponseModel(failureCode));
            }
        });

        return data;

    }

    /**
     * Compares calendar days only: with both dates pinned to the same hour, minute and second, a
     * start date of tomorrow returns true while a start date of today returns false.
     */
    private boolean isPolicyNotStartedYet(VehicleModel carData) {

        String myFormat = "yyyy-MM-dd";

        // The policy start date is parsed as year-month-day text.
        Calendar startDate = StringUtils.StringToCalender(myFormat,carData.getPolicyStartDate());
        Calendar curDate = Calendar.getInstance();

        //move both dates to the same time of day before comparing
        startDate.set(Calendar.HOUR_OF_DAY,1);
        startDate.set(Calendar.MINUTE,1);
        startDate.set(Calendar.SECOND,1);

        curDate.set(Calendar.HOUR_OF_DAY,1);
        curDate.set(Calendar.MINUTE,1);
        curDate.set(Calendar.SECOND,1);

        return curDate.before(startDate);

    }

    /**
     * Sends either the older or the younger driver's identification for the account's car, then
     * refreshes the car's insurance state from the server.
     */
    public LiveData<EvlavoResponseModel> sendDriverIdentification(String uuid, UserPlatformModel account, boolean sendYoungerData) {

        VehicleModel carData = account.getVehicle();
        MutableLiveData<EvlavoResponseModel> insuranceRequestAnswer = new MutableLiveData<>();

        if(carData==null){
            insuranceRequestAnswer.postValue(new EvlavoResponseModel(FailureCode.PARSER_FAILURE));
            return insuranceRequestAnswer;
        }

        // The younger path sends a fixed identity literal with the younger driver ID, and the
        // older path sends both values stored on the car by loadCarDrivers.
        String identity = sendYoungerData ? "55555" :  carData.getOldDriversIdentity() ;
        String driverId = sendYoungerData ? carData.getYoungCustomerDriverID() : carData.getOldCustomerDriverID();
        String token = account.getServerToken()!=null ? account.getServerToken() : uuid;

        // The policy date is checked first, so a policy that has not started is reported as
        // CUSTOM_FAILURE even when other fields are missing.
        if (isPolicyNotStartedYet(carData)) {
            insuranceRequestAnswer.postValue(new EvlavoResponseModel(FailureCode.CUSTOM_FAILURE));
            return insuranceRequestAnswer;
        }

        // Missing identity, driver ID or token is reported as a parser failure without contacting
        // the server.
        if(TextUtils.isEmpty(identity) || TextUtils.isEmpty(driverId) ||
                TextUtils.isEmpty(token) ) {
            insuranceRequestAnswer.postValue(new EvlavoResponseModel(FailureCode.PARSER_FAILURE));
            return insuranceRequestAnswer;
        }

        api.sendDriverIdentification(account.getUserServerName(), token,carData.getIp(),driverId,identity, new EvlavoCallback<EvlavoResponseModel>() {
            @Override
            public void onResponse(EvlavoResponseModel msgResponse) {
                //reload the driver identification to get updated data about the selected car
                api.loadDriverIdentification(account.getUserServerName(), token,carData.getIp(), new EvlavoCallback<DriverIdentificationResponseModel>() {
                    @Override
                    public void onResponse(DriverIdentificationResponseModel responseModel) {

                        // As in manuallyCheckInsuranceState, distance and the active flag change
                        // only for an active reply, while the sync fields are always refreshed.
                        if (responseModel.isInsuranceActive()) {
                            carData.setDistDriven(calcTripDistance(responseModel.getOdometer(), responseModel.getIdentificationOdometer()));
                            carData.setInsuranceActive(true);
                        }
                        carData.setUnitAlreadySynced(responseModel.getUnitAlreadySynced() == 1);
                        carData.setUtcNextSyncTime(responseModel.getUtcNextSyncTime());
                        insuranceRequestAnswer.postValue(responseModel);
                    }

                    @Override
                    public void onFailure(FailureCode failureCode) {
                        // If only the refresh fails, the successful send response is still posted,
                        // so the observer is not told the identification failed.
                        insuranceRequestAnswer.postValue(msgResponse);
                    }
                });

            }

            @Override
            public void onFailure(FailureCode failureCode) {
                insuranceRequestAnswer.postValue(new EvlavoResponseModel(failureCode));
            }
        });

        return insuranceRequestAnswer;
    }

    /**
     * Empty or unparsable readings give 0. Otherwise the second reading is subtracted from the
     * first, for example "1200.5" and "1000" give 200.5; a smaller current reading gives a
     * negative result.
     */
    private float calcTripDistance(String currCarMillage, String historyCarMillage) {
        if(TextUtils.isEmpty(currCarMillage) ||  TextUtils.isEmpty(historyCarMillage))
            return 0;

        float currMillage, lastMillage;

        try {
            currMillage = Float.parseFloat(currCarMillage);
            lastMillage = Float.parseFloat(historyCarMillage);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }

        return currMillage - lastMillage;
    }

    public LiveData<AppInsuranceRuleAlertsResponseModel> getPushAlertsRules(UserPlatformModel account) {
        MutableLiveData<AppInsuranceRuleAlertsResponseModel> alertsData = new MutableLiveData<>();

        // Uses the account's stored token directly, with no uuid or device id fallback.
        api.getPushAlertsRules(account.getUserServerName(), account.getServerToken(), new EvlavoCallback<AppInsuranceRuleAlertsResponseModel>() {
            @Override
            public void onResponse(AppInsuranceRuleAlertsResponseModel responseModel) {
                alertsData.postValue(responseModel);
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                alertsData.postValue(new AppInsuranceRuleAlertsResponseModel(failureCode));
            }
        });
        return alertsData;
    }

    public LiveData<Boolean> deleteContact(UserPlatformModel account, ContactData contact) {
        MutableLiveData<Boolean> deleteContactStatus = new MutableLiveData<>();

        // Reports a plain Boolean: true for any server response, whatever it contains, and false
        // for any failure.
        api.sendActionToPushContact(account.getUserServerName(), account.getServerToken(),"3", contact,new EvlavoCallback<AppInsuranceContactResponseModel>() {
            @Override
            public void onResponse(AppInsuranceContactResponseModel responseModel) {
                deleteContactStatus.postValue(true);
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                deleteContactStatus.postValue(false);
            }
        });

        return deleteContactStatus;
    }

    public LiveData<Boolean> updateContact(UserPlatformModel account, ContactData contact) {
        MutableLiveData<Boolean> accountUpdated = new MutableLiveData<>();

        // Same Boolean reporting as deleteContact, but with action code "2" on the same endpoint.
        api.sendActionToPushContact(account.getUserServerName(), account.getServerToken(),"2", contact,new EvlavoCallback<AppInsuranceContactResponseModel>() {
            @Override
            public void onResponse(AppInsuranceContactResponseModel responseModel) {
                accountUpdated.postValue(true);
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                accountUpdated.postValue(false);
            }
        });

        return accountUpdated;
    }

    private void addNewContact(UserPlatformModel account, String appToken, String phone, MutableLiveData<AppInsuranceContactResponseModel> data) {
        // Builds the new contact from the account's first and last name plus the given app token
        // and phone.
        ContactData contactData = new ContactData(account.getfName(),account.getlName(),appToken, phone);
        api.sendActionToPushContact(account.getUserServerName(), account.getServerToken(),"1", contactData,new EvlavoCallback<AppInsuranceContactResponseModel>() {
            @Override
            public void onResponse(AppInsuranceContactResponseModel responseModel) {
                // On an OK reply the new id is stored on the local contact and appended to the
                // response's list, so the observer sees the full list including the new entry.
                if (responseModel.isResponseOk()) {
                    contactData.setId(responseModel.getNewContactId());
                    responseModel.getContacts().add(contactData);
                }
                data.postValue(responseModel);
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                data.postValue(new AppInsuranceContactResponseModel(failureCode));
            }
        });
    }

    private void addAlertContactPair(MutableLiveData<AppInsuranceAlertContactResponseModel> data, UserPlatformModel account, String alertCode, String contactId, boolean sendSms) {
        // Posts into the LiveData the public caller already returned, so the chained request
        // completes the original call.
        api.sendActionToPushAlertsContact(account.getUserServerName(), account.getServerToken(),"1", alertCode, contactId, sendSms,new EvlavoCallback<AppInsuranceAlertContactResponseModel>() {
            @Override
            public void onResponse(AppInsuranceAlertContactResponseModel responseModel) {
                data.postValue(responseModel);
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                data.postValue(new AppInsuranceAlertContactResponseModel(failureCode));
            }
        });
    }

    private void removeAlertContactPair(MutableLiveData<AppInsuranceAlertContactResponseModel> data, UserPlatformModel account, String alertCode, String contactId) {
        // SMS is always sent as false here, since the pair is being removed.
        api.sendActionToPushAlertsContact(account.getUserServerName(), account.getServerToken(),"3", alertCode, contactId, false,new EvlavoCallback<AppInsuranceAlertContactResponseModel>() {
            @Override
            public void onResponse(AppInsuranceAlertContactResponseModel responseModel) {
                data.postValue(responseModel);
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                data.postValue(new AppInsuranceAlertContactResponseModel(failureCode));
            }
        });
    }

    /**
     * First requests the alert's current contact pairs with action code "4". For existing contact
     * ids "7" and "9", a contactId of "9" posts that reply unchanged, while "5" goes on to
     * addAlertContactPair, which posts into the same data.
     */
    public LiveData<AppInsuranceAlertContactResponseModel> createAlertContactPair(UserPlatformModel account, String alertCode, String contactId, boolean isSMS) {
        MutableLiveData<AppInsuranceAlertContactResponseModel> data = new MutableLiveData<>();

        api.sendActionToPushAlertsContact(account.getUserServerName(), account.getServerToken(),"4", alertCode,contactId, isSMS,new EvlavoCallback<AppInsuranceAlertContactResponseModel>() {
            @Override
            public void onResponse(AppInsuranceAlertContactResponseModel responseModel) {
                // An empty pair list skips the loop and goes straight to adding the pair.
                if (!responseModel.getAlertContacts().isEmpty()) {
                    for (AppInsuranceAlertContactResponseModel.AlertContact alertContact : responseModel.getAlertContacts()) {
                        if (contactId.equals(alertContact.getContactId())) {
                            data.postValue(responseModel);
                            return;
                        }
                    }
                }
                addAlertContactPair(data, account, alertCode, contactId, isSMS);
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                data.postValue(new AppInsuranceAlertContactResponseModel(failureCode));
            }
        });

        return data;
    }

    /**
     * Mirrors createAlertContactPair: the pair is removed only if the listing contains contactId,
     * otherwise the listing itself is posted as the result.
     */
    public LiveData<AppInsuranceAlertContactResponseModel> removeAlertContactPair(UserPlatformModel account, String alertCode, String contactId) {
        MutableLiveData<AppInsuranceAlertContactResponseModel> data = new MutableLiveData<>();

        api.sendActionToPushAlertsContact(account.getUserServerName(), account.getServerToken(),"4", alertCode,contactId, false,new EvlavoCallback<AppInsuranceAlertContactResponseModel>() {
            @Override
            public void onResponse(AppInsuranceAlertContactResponseModel responseModel) {
                if (!responseModel.getAlertContacts().isEmpty()) {
                    for (AppInsuranceAlertContactResponseModel.AlertContact alertContact : responseModel.getAlertContacts()) {
                        if (contactId.equals(alertContact.getContactId())) {
                            // This resolves to the private overload that takes the LiveData first,
                            // not to this method again, so the removal request runs once.
                            removeAlertContactPair(data, account, alertCode, contactId);
                            return;
                        }
                    }
                }

                data.postValue(responseModel);
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                data.postValue(new AppInsuranceAlertContactResponseModel(failureCode));
            }
        });

        return data;
    }

    /**
     * Reads the account's contacts with action code "4" and no contact. With checkIfToCreate false
     * the listing is always posted. With it true, a new contact is added when the list is empty or
     * no contact's phone matches the account's creating phone.
     */
    public LiveData<AppInsuranceContactResponseModel> getPushContacts(UserPlatformModel account, String appToken, String phone, boolean checkIfToCreate) {
        MutableLiveData<AppInsuranceContactResponseModel> contactData = new MutableLiveData<>();

        api.sendActionToPushContact(account.getUserServerName(), account.getServerToken(),"4", null,new EvlavoCallback<AppInsuranceContactResponseModel>() {
            @Override
            public void onResponse(AppInsuranceContactResponseModel responseModel) {
                if (responseModel.isResponseOk()) {
                    // An empty list with creation requested hands the same LiveData to
                    // addNewContact, which posts the updated list.
                    if (responseModel.getContacts().isEmpty()) {
                        if (checkIfToCreate) {
                            addNewContact(account, appToken, phone, contactData);
                        } else {
                            contactData.postValue(responseModel);
                        }
                        return;
                    }

                    if (!checkIfToCreate) {
                        contactData.postValue(responseModel);
                        return;
                    }

                    ContactData data = null;

                    for ( ContactData contact : responseModel.getContacts() ) {
                        // Matches against the phone recorded by loadUserPlatform, not the phone
                        // argument, which is only used when a new contact is built.
                        if (contact.getPhone().equals(account.getCreatePhone())) {
                            data = contact;
                            break;
                        }
                    }

                    if (data == null) {
                        addNewContact(account, appToken,phone, contactData);
                    } else {
                        contactData.postValue(responseModel);
                    }
                } else {
                    // A reply that is not OK is replaced by a parser failure, so the observer
                    // never sees the server's own model here.
                    contactData.postValue( new AppInsuranceContactResponseModel(FailureCode.PARSER_FAILURE));
                }
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                contactData.postValue(new AppInsuranceContactResponseModel(failureCode));
            }
        });

        return contactData;
    }

    /**
     * Every failure is reported as SERVER_FAILURE, whatever the actual code.
     */
    public LiveData<TakanonResponseModel> getTerms() {
        MutableLiveData<TakanonResponseModel> result = new MutableLiveData<>();
        api.getTerms(new CmsCallback<TakanonResponseModel>() {
            @Override
            public void onResponse(TakanonResponseModel responseModel) {
                result.postValue(responseModel);
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                result.postValue(new TakanonResponseModel(FailureCode.SERVER_FAILURE));
            }
        });
        return result;
    }

    /**
     * Same handling as getTerms, for the second terms document.
     */
    public LiveData<TakanonResponseModel> getTakanon() {
        MutableLiveData<TakanonResponseModel> result = new MutableLiveData<>();
        api.getTakanon(new CmsCallback<TakanonResponseModel>() {
            @Override
            public void onResponse(TakanonResponseModel responseModel) {
                result.postValue(responseModel);
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                result.postValue(new TakanonResponseModel(FailureCode.SERVER_FAILURE));
            }
        });
        return result;
    }

    public LiveData<CmsResponseModel> checkIfHaveLatestTakanon(String version) {
        MutableLiveData<CmsResponseModel> result = new MutableLiveData<>();
        // The request carries the version approved earlier and stored in preferences.
        String approvedTakanonVersion = PrefsUtils.getinstance().getApprovedTakanonVersion();
        api.testIfLatestTakanon(new CmsCallback<CmsResponseModel>() {
            @Override
            public void onResponse(CmsResponseModel responseModel) {
                result.postValue(responseModel);
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                // Failures are split by current connectivity, so the observer can tell a missing
                // connection from a server problem.
                if(App.self().isNetworkAvailable())
                    result.postValue(new CmsResponseModel(FailureCode.SERVER_FAILURE));
                else
                    result.postValue(new CmsResponseModel(FailureCode.CONNECTION_FAILURE));
            }
        },approvedTakanonVersion);
        return result;
    }

    public LiveData<TermsAcceptedModel> serverAcceptTakanon(String userName, String password, String version) {
        // Used only through postValue, so it behaves like the MutableLiveData returned elsewhere.
        MediatorLiveData<TermsAcceptedModel> result = new MediatorLiveData<>();
        // Uses the plain Callback type, with the user name, password and version passed after the
        // callback.
        api.acceptTakanon(new Callback<TermsAcceptedModel>() {
            @Override
            public void onResponse(TermsAcceptedModel responseModel) {
                result.postValue(responseModel);
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                result.postValue(new TermsAcceptedModel(failureCode));
            }
        },userName, password, version);
        return result;
    }

    public void setLocalTakanon(String newTakanon) {
        // The document body is stored in preferences, so it survives restarts and can be shown
        // without a request.
        PrefsUtils.getinstance().setTakanonBody(newTakanon);
    }

    public String getLocalTakanon() {
        return PrefsUtils.getinstance().getTakanonBody();
    }

    public void setLocalTerms(String newTakanon) {
        // Stored apart from the takanon body, under the terms entry in preferences.
        PrefsUtils.getinstance().setTermsBody(newTakanon);
    }

    public String getLocalTerms() {
        return PrefsUtils.getinstance().getTermsBody();
    }

    /**
     * Lets a caller learn when a non-empty insurance sweep ends; askFinished is called once, just
     * before the shared flag is posted true.
     */
    public interface gotInsuranceStatus{
        void askFinished();
    }
}
