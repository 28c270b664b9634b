/*
 * Manages the list of app users on the server through a single Api.appUsers endpoint, choosing the
 * operation with an AppUsersActions value: READ, CREATE, QR_CREATE, DISCONNECT or DELETE. Each
 * request sends the account's server user name and its server token, or App.self().getMyDeviceId()
 * when that token is null, and returns a new LiveData. An ok reply replaces the cached usersList
 * with the users it carries, and getAllUsers and getCurrntUser read that cache. Both return null
 * until some request has succeeded. Failures post a model built from the FailureCode; replies that
 * are not ok post nothing.
 */
package com.evlavo.directinsurance.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.network.Api;
import com.evlavo.directinsurance.network.FailureCode;
import com.evlavo.directinsurance.network.callbacks.EvlavoCallback;
import com.evlavo.directinsurance.network.models.coremodels.AppUsersResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.UserModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;

import java.util.ArrayList;

public class UsersRepo {

    private final Api api;
    /**
     * Null until the first ok reply. After that it is replaced wholesale, never merged, by each
     * later ok reply of any action.
     */
    private ArrayList<UserModel> usersList;

    UsersRepo(Api api) {
        this.api = api;
    }

    /**
     * A READ request whose reply decides the cached list. If the reply is not ok, the cache is
     * left as it was and the LiveData receives no value.
     */
    public LiveData<AppUsersResponseModel> loadUsersFromServer(UserPlatformModel activeAccount) {

        MutableLiveData<AppUsersResponseModel> usersListFromServer = new MutableLiveData<>();
        // The list request sends a new, empty UserModel with the READ action.
        UserModel connectedUser = new UserModel();
        // Unlike the safety and billing repositories, which take the device id from their caller,
        // the fallback here is fetched from App.self().
        String connectToken = activeAccount.getServerToken();
        if (connectToken == null) {
            connectToken = App.self().getMyDeviceId();
        }

        api.appUsers(activeAccount.getUserServerName(), connectToken, Api.AppUsersActions.READ, connectedUser, new EvlavoCallback<AppUsersResponseModel>() {
            @Override
            public void onResponse(AppUsersResponseModel response) {
                // Updates the cache before posting, so an observer reacting to this value already
                // sees the new list through getAllUsers.
                if (response.isResponseOk()) {
                    setUsersList(response.getUsers());
                    usersListFromServer.postValue(response);
                }
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                usersListFromServer.postValue(new AppUsersResponseModel(failureCode));
            }
        });

        return usersListFromServer;
    }

    public ArrayList<UserModel> getAllUsers() {
        return usersList;
    }

    private void setUsersList(ArrayList<UserModel> usersList) {
        this.usersList = usersList;
    }

    /**
     * Sends CREATE with userToAdd exactly as given, and the list in the server's reply becomes the
     * new cache.
     */
    public LiveData<AppUsersResponseModel> addUserToList(UserPlatformModel activeAccount, UserModel userToAdd) {

        MutableLiveData<AppUsersResponseModel> usersListFromServer = new MutableLiveData<>();
        String connectToken = activeAccount.getServerToken();
        if (connectToken == null) {
            connectToken = App.self().getMyDeviceId();
        }

        api.appUsers(activeAccount.getUserServerName(), connectToken, Api.AppUsersActions.CREATE, userToAdd, new EvlavoCallback<AppUsersResponseModel>() {
            @Override
            public void onResponse(AppUsersResponseModel response) {
                if (response.isResponseOk()) {
                    setUsersList(response.getUsers());
                    usersListFromServer.postValue(response);
                }
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                usersListFromServer.postValue(new AppUsersResponseModel(failureCode));
            }
        });

        return usersListFromServer;
    }

    /**
     * Like addUserToList but with QR_CREATE. It also overwrites the user name of the caller's
     * userToAdd before sending.
     */
    public LiveData<AppUsersResponseModel> addUserQR(UserPlatformModel activeAccount, UserModel userToAdd) {

        MutableLiveData<AppUsersResponseModel> usersListFromServer = new MutableLiveData<>();
        String connectToken = activeAccount.getServerToken();
        if (connectToken == null) {
            connectToken = App.self().getMyDeviceId();
        }

        // The new name is the account's server user name, an underscore, then getUserTz(). For
        // example, "acme" and "123" give "acme_123". The change stays on the caller's object even
        // if the request later fails.
        userToAdd.setUserName(activeAccount.getUserServerName() + "_" + userToAdd.getUserTz());

        api.appUsers(activeAccount.getUserServerName(), connectToken, Api.AppUsersActions.QR_CREATE, userToAdd, new EvlavoCallback<AppUsersResponseModel>() {
            @Override
            public void onResponse(AppUsersResponseModel response) {
                if (response.isResponseOk()) {
                    setUsersList(response.getUsers());
                    usersListFromServer.postValue(response);
                }
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                usersListFromServer.postValue(new AppUsersResponseModel(failureCode));
            }
        });

        return usersListFromServer;
    }

    // sends the DISCONNECT action to the server
    public LiveData<AppUsersResponseModel> disconnectFromCampinMessages(UserPlatformModel activeAccount, UserModel userToDisconnectWith) {

        // A null user is rejected locally with REQUEST_FAILURE, and neither a request nor a cache
        // change happens.
        MutableLiveData<AppUsersResponseModel> usersListFromServer = new MutableLiveData<>();
        if (userToDisconnectWith == null) {
            usersListFromServer.postValue(new AppUsersResponseModel(FailureCode.REQUEST_FAILURE));
            return usersListFromServer;
        }

        String connectToken = activeAccount.getServerToken();
        if (connectToken == null) {
            connectToken = App.self().getMyDeviceId();
        }

        // On an ok reply, the server's returned list replaces the cache, as with every other
        // action here.
        api.appUsers(activeAccount.getUserServerName(), connectToken, Api.AppUsersActions.DISCONNECT, userToDisconnectWith, new EvlavoCallback<AppUsersResponseModel>() {
            @Override
            public void onResponse(AppUsersResponseModel response) {
                if (response.isResponseOk()) {
                    setUsersList(response.getUsers());
                    usersListFromServer.postValue(response);
                }
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                usersListFromServer.postValue(new AppUsersResponseModel(failureCode));
            }
        });

        return usersListFromServer;
    }

    /**
     * Passes userToDelete to the DELETE request as received. Afterwards the cache holds whatever
     * list the ok reply returns.
     */
    public LiveData<AppUsersResponseModel> deleteUserFromServer(UserPlatformModel activeAccount, UserModel userToDelete) {

        MutableLiveData<AppUsersResponseModel> usersListFromServer = new MutableLiveData<>();
        String connectToken = activeAccount.getServerToken();
        if (connectToken == null) {
            connectToken = App.self().getMyDeviceId();
        }

        api.appUsers(activeAccount.getUserServerName(), connectToken, Api.AppUsersActions.DELETE, userToDelete, new EvlavoCallback<AppUsersResponseModel>() {
            @Override
            public void onResponse(AppUsersResponseModel response) {
                if (response.isResponseOk()) {
                    setUsersList(response.getUsers());
                    usersListFromServer.postValue(response);
                }
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                usersListFromServer.postValue(new AppUsersResponseModel(failureCode));
            }
        });

        return usersListFromServer;
    }

    /**
     * Searches the cached list in order and returns the first user whose getUserName() equals
     * currentUserhash. It returns null when the cache is still unset, the argument is null, or
     * nothing matches. For example, with cached names "acme_1" and "acme_2", the argument "acme_2"
     * returns the second user. Names built by addUserQR follow that same pattern.
     */
    public UserModel getCurrntUser(String currentUserhash) {

        if (usersList == null)
            return null;

        if (currentUserhash == null)
            return null;

        for (UserModel user : usersList) {
            String userHash = user.getUserName();
            if (currentUserhash.equals(userHash)) {
                return user;
            }
        }

        return null;
    }
}
