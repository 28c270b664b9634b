/*
 * Adds a user to the currently selected account through the users repo's QR call. addUserQR waits
 * for a single value of the selected account, then feeds the repo's result into the same mediator.
 * A null selection yields a null result and no call.
 */
package com.evlavo.directinsurance.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.network.models.coremodels.AppUsersResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.UserModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.repositories.ActivationRepo;
import com.evlavo.directinsurance.repositories.UsersRepo;

public class AddUserQrModel extends AndroidViewModel {
    private ActivationRepo activationRepo;
    private UsersRepo userRepo;
    private App app;

    public AddUserQrModel(Application application) {
        super(application);
        app = (App) application;
        userRepo = app.repositories().getUsersRepo();
        activationRepo = app.repositories().getActivationRepo();
    }

    public LiveData<AppUsersResponseModel> addUserQR(UserModel user) {
        MediatorLiveData<AppUsersResponseModel> liveData = new MediatorLiveData<>();
        LiveData<UserPlatformModel> accountSelected = activationRepo.getCarSelected();
        liveData.addSource(accountSelected, account -> {
            // Detaching first means a later change of selected account does not start a second
            // add.
            liveData.removeSource(accountSelected);
            if (account == null) {
                liveData.setValue(null);
                return;
            }
            // The inner source stays attached, so every value the repo emits is forwarded to the
            // caller.
            liveData.addSource(userRepo.addUserQR(account, user), liveData::setValue);
        });
        return liveData;
    }


}
