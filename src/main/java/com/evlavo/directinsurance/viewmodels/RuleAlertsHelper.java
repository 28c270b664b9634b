/*
 * Links a contact's push alerts to the server's alert rules, unlinks them, and detaches a contact
 * account from a car. Each step calls a repository that returns LiveData and attaches it as a
 * source of a MediatorLiveData. The source is removed on its first value, so each reply is handled
 * once before the next request starts. Rule lists are walked by recursive helpers that carry an
 * index, so pairs are created or deleted one at a time in list order. Results reach the caller
 * only through the MediatorLiveData that each public method returns.
 */
package com.evlavo.directinsurance.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.database.codemodels.AccountModel;
import com.evlavo.directinsurance.network.models.AppInsuranceAlertContactResponseModel;
import com.evlavo.directinsurance.network.models.AppInsuranceContactResponseModel;
import com.evlavo.directinsurance.network.models.AppInsuranceRuleAlertsResponseModel;
import com.evlavo.directinsurance.network.models.ContactData;
import com.evlavo.directinsurance.network.models.RuleAlertData;
import com.evlavo.directinsurance.network.models.coremodels.AppUsersResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.UserModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.repositories.AccountRepo;
import com.evlavo.directinsurance.repositories.ActivationRepo;
import com.evlavo.directinsurance.repositories.UsersRepo;

import java.util.ArrayList;

class RuleAlertsHelper {

    private ActivationRepo activationRepo;
    private UsersRepo usersRepo;
    private AccountRepo accountRepo;

    RuleAlertsHelper(ActivationRepo activationRepo, UsersRepo usersRepo) {
        this.activationRepo = activationRepo;
        this.usersRepo = usersRepo;
        // The account repository is fetched from the application's repository set instead of being
        // passed in like the other two.
        this.accountRepo = App.self().repositories().getAccountRepo();
    }

    /**
     * Posts one of three codes: 0 when either server step fails, 1 when the contact is detached
     * but the local account is kept, and 2 once the local account is also removed. The steps run
     * strictly in order: the usersRepo disconnect call, then removal of the contact's push-alert
     * pairs, then the local cleanup.
     */
    public LiveData<Integer> disconnectFromCar(UserPlatformModel contactAccount, UserModel userToRemove, boolean removeAccount) {
        MediatorLiveData<Integer> removeContactFromCarResult = new MediatorLiveData<>();
        LiveData<AppUsersResponseModel> disconnectFromCampinMessages = usersRepo.disconnectFromCampinMessages(contactAccount, userToRemove);

        removeContactFromCarResult.addSource(disconnectFromCampinMessages, response -> {
            removeContactFromCarResult.removeSource(disconnectFromCampinMessages);
            if(!response.isResponseOk())
                removeContactFromCarResult.postValue(0);
            else {

                // The contact's creation phone is what picks the contact to remove from the
                // account's push contacts.
                LiveData<Boolean> removeFromPushAlert = removeUserFromPushAlerts(contactAccount, contactAccount.getCreatePhone());
                removeContactFromCarResult.addSource(removeFromPushAlert, success ->
                {
                    removeContactFromCarResult.removeSource(removeFromPushAlert);
                    if(success == false)
                        removeContactFromCarResult.postValue(0);
                    else {
                        // A missing selected car or vehicle gives an empty plate, so the
                        // comparison below never sees null.
                        String selectedCarNumberPlate = activationRepo.getCarSelected().getValue() != null &&
                                activationRepo.getCarSelected().getValue().getVehicle() != null ?
                                activationRepo.getCarSelected().getValue().getVehicle().getPlate() : "";

                        String removedCarNumberPlate = contactAccount.getVehicle() != null ? contactAccount.getVehicle().getPlate() : "";

                        // The local account is kept when the caller asked not to remove it, or
                        // when its plate equals the selected car's plate. For example, if neither
                        // car has a vehicle, both plates are empty, they match, and 1 is posted.
                        if (selectedCarNumberPlate.equals(removedCarNumberPlate) || !removeAccount) {
                            removeContactFromCarResult.postValue(1);
                        }
                        else {
                            // The repository and database removals run on the worker executor, and
                            // the final 2 is posted from the main executor after both calls
                            // return.
                            App.self().excuteActionOnThread(App.ExecutorType.WORKER, () -> {
                                activationRepo.removeAccountFromList(contactAccount);
                                accountRepo.deleteAccount(contactAccount.getUserServerName());
                                App.self().excuteActionOnThread(App.ExecutorType.MAIN, () -> removeContactFromCarResult.postValue(2));
                            });
                        }
                    }
                });
            }
        });
        return removeContactFromCarResult;
    }

    /**
     * Deletes the pair for rules[index] and recurses with index + 1 only if the server accepts it;
     * any refusal sets false and ends the chain. Once index passes the last rule, the contact
     * itself is deleted and true is set whatever that delete returns. With two rules the calls
     * are: pair 0, pair 1, then delete contact.
     */
    private void deleteAlertContactPair(MediatorLiveData<Boolean> removeFromAlerts, UserPlatformModel account, ContactData contact, ArrayList<RuleAlertData> rules, int index)
    {
        if(index >= rules.size())
        {
            LiveData<Boolean> deleteContactResponse = activationRepo.deleteContact(account, contact);
            removeFromAlerts.addSource(deleteContactResponse, response -> {
                removeFromAlerts.removeSource(deleteContactResponse);
                removeFromAlerts.setValue(true);
            });
            return;
        }

        LiveData<AppInsuranceAlertContactResponseModel> removeAlertContactPairResponse = activationRepo.removeAlertContactPair(account, rules.get(index).getRuleID(), contact.getId());
        removeFromAlerts.addSource(removeAlertContactPairResponse, response -> {
            removeFromAlerts.removeSource(removeAlertContactPairResponse);

            if(response.isResponseOk())
                deleteAlertContactPair(removeFromAlerts, account, contact, rules, index + 1);
            else
                removeFromAlerts.setValue(false);
        });
    }

    /**
     * Creates the pair for rules[index] with that rule's SMS flag and moves to the next index only
     * when the server accepts it. A refused pair ends the chain with nothing posted and the local
     * flags untouched. After the last rule, both push and SMS flags are stored as active, and
     * connectUserToPushAlerts reads them to skip reattaching.
     */
    private void createAlertContactPair(MediatorLiveData<Boolean> connectToAlerts, UserPlatformModel account, AccountModel accountModel, ContactData contact, ArrayList<RuleAlertData> rules, int index)
    {
        if(index >= rules.size())
        {
            // Without a local account row there are no flags to save.
            if (accountModel != null) {
                accountModel.setPushActivated(true);
                accountModel.setSMSActivated(true);
                accountRepo.updateAccount(accountModel);
            }
            return;
        }
        LiveData<AppInsuranceAlertContactResponseModel> addAlertToContactResponse =  activationRepo.createAlertContactPair(account, rules.get(index).getRuleID(), contact.getId(), rules.get(index).getSendSMS());
        connectToAlerts.addSource(addAlertToContactResponse, response -> {
            connectToAlerts.removeSource(addAlertToContactResponse);
            if (response.isResponseOk())
                createAlertContactPair(connectToAlerts, account, accountModel, contact, rules, index + 1);
        });
    }

    /**
     * Returns true when there is nothing to remove (no contacts, or none with the given phone) or
     * when deleteAlertContactPair finishes. Returns false on any failed reply, on null input, or
     * when the account has no relevant rules. The contact is matched by exact phone string
     * equality, and the first match wins.
     */
    private LiveData<Boolean> removeUserFromPushAlerts(UserPlatformModel contactAccount, String contactPhoneNumber) {
        MediatorLiveData<Boolean> removeFromAlerts = new MediatorLiveData<>();

        if( contactAccount != null && contactPhoneNumber != null)
        {
            // Contacts are requested for this device's id and the account's creation phone. The
            // last argument is fixed to false here, while connectUserToPushAlerts derives it from
            // the stored flags.
            LiveData<AppInsuranceContactResponseModel> getPushContacts = activationRepo.getPushContacts(contactAccount, App.self().getMyDeviceId(), contactAccount.getCreatePhone(), false);
            removeFromAlerts.addSource(getPushContacts, response -> {
                removeFromAlerts.removeSource(getPushContacts);
                if (!response.isResponseOk())
                    removeFromAlerts.setValue(false);

                else if (response.getContacts().isEmpty())
                    removeFromAlerts.setValue(true);

                else {
                    ContactData contactToRemove = null;
                    for (ContactData contact : response.getContacts()) {
                        if (contact.getPhone().equals(contactPhoneNumber)) {
                            contactToRemove = contact;
                            break;
                        }

                    }

                    if (contactToRemove == null)
                        removeFromAlerts.setValue(true);

                    else {
                        final ContactData contact = contactToRemove;

                        LiveData<AppInsuranceRuleAlertsResponseModel> getPushAlertRules = activationRepo.getPushAlertsRules(contactAccount);
                        removeFromAlerts.addSource(getPushAlertRules, ruleAlertsResponse -> {
                            removeFromAlerts.removeSource(getPushAlertRules);
                            if (!ruleAlertsResponse.isResponseOk())
                                removeFromAlerts.setValue(false);

                            else {
                                // Rules not flagged relevant are skipped and never unlinked here.
                                ArrayList<RuleAlertData> validRules = new ArrayList<>();

                                for (RuleAlertData rule : ruleAlertsResponse.getRules()) {
                                    if (rule.isRelevantRule())
                                        validRules.add(rule);
                                }

                                if (validRules.isEmpty()) {
                                    removeFromAlerts.setValue(false);
                                } else {
                                    deleteAlertContactPair(removeFromAlerts, contactAccount, contact, validRules, 0);
                                }
                            }
                        });
                    }
                }
            });
        }
        else
            removeFromAlerts.postValue(false);

        return removeFromAlerts;
    }

    /**
     * Makes sure the contact for this account's creation phone points at this device. When the
     * local account does not yet record push and SMS as active, it also attaches that contact to
     * every relevant rule. The returned value is set to true at once, before any request runs;
     * later steps change server pairs and local flags, not this value.
     */
    LiveData<Boolean> connectUserToPushAlerts(UserPlatformModel contactAccount) {
        MediatorLiveData<Boolean> connectToAlerts = new MediatorLiveData<>();
        connectToAlerts.setValue(true);
        LiveData<AccountModel> getAccount = accountRepo.getAccountByUserName(contactAccount.getUserServerName());
        connectToAlerts.addSource(getAccount, accountModel -> {
            connectToAlerts.removeSource(getAccount);
            // Both stored flags must be true. A missing local account counts as inactive, which
            // also means accountModel is non-null wherever pushSMSActive is true below.
            boolean pushSMSActive = accountModel != null && accountModel.isPushActivated() && accountModel.isSMSActivated();
            LiveData<AppInsuranceContactResponseModel> getPushContacts = activationRepo.getPushContacts(contactAccount, App.self().getMyDeviceId(), contactAccount.getCreatePhone(), !pushSMSActive);

            connectToAlerts.addSource(getPushContacts, response -> {
                connectToAlerts.removeSource(getPushContacts);

                // A failed reply or an empty contact list ends the flow with no change.
                if (!response.isResponseOk() || response.getContacts().isEmpty())
                    return;

                else {
                    ContactData contactToUse = null;
                    for (ContactData contact : response.getContacts()) {
                        if (contact.getPhone().equals(contactAccount.getCreatePhone())) {
                            contactToUse = contact;
                            break;
                        }
                    }

                    if (contactToUse == null) {
                        // The server has no contact for this phone, so stored active flags are
                        // cleared and a later call treats the account as not yet attached.
                        if (pushSMSActive) {
                            accountModel.setPushActivated(false);
                            accountModel.setSMSActivated(false);
                            accountRepo.updateAccount(accountModel);
                        }
                    } else {
                        String myDeviceId = App.self().getMyDeviceId();

                        // When the contact's push id differs from this device's id, it is
                        // overwritten and sent to the server first. Rules are attached only after
                        // that update reply arrives, whatever its value.
                        if (!myDeviceId.equals(contactToUse.getPush())) {
                            contactToUse.setPush(myDeviceId);

                            LiveData<Boolean> getUpdateContactResponse = activationRepo.updateContact(contactAccount, contactToUse);

                            final ContactData finalContactToUse = contactToUse;

                            connectToAlerts.addSource(getUpdateContactResponse, contactUpdated -> {
                                connectToAlerts.removeSource(getUpdateContactResponse);
                                if (!pushSMSActive)
                                    startProcessToAttachRulesToContact(contactAccount, accountModel, finalContactToUse, connectToAlerts);
                            });
                        } else if (!pushSMSActive)
                            startProcessToAttachRulesToContact(contactAccount, accountModel, contactToUse, connectToAlerts);
                    }
                }
            });
        });
        return connectToAlerts;
    }

    /**
     * Fetches the account's rules, keeps the relevant ones, and hands them to
     * createAlertContactPair starting at index 0. A failed fetch or no relevant rules ends the
     * flow without further requests.
     */
    private void startProcessToAttachRulesToContact(UserPlatformModel contactAccount, AccountModel accountModel, ContactData contactToUse, MediatorLiveData<Boolean> connectToAlerts)
    {
        LiveData<AppInsuranceRuleAlertsResponseModel> getPushAlertRules = activationRepo.getPushAlertsRules(contactAccount);
        connectToAlerts.addSource(getPushAlertRules, ruleAlertsResponse -> {
            connectToAlerts.removeSource(getPushAlertRules);
            if (!ruleAlertsResponse.isResponseOk())
                return;
            else {
                ArrayList<RuleAlertData> validRules = new ArrayList<>();
                for (RuleAlertData rule : ruleAlertsResponse.getRules()) {
                    if (rule.isRelevantRule())
                        validRules.add(rule);
                }
                if (validRules.isEmpty()) {
                    return;
                }
                createAlertContactPair(connectToAlerts, contactAccount, accountModel, contactToUse, validRules, 0);
            }
        });
    }
}
