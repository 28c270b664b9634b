/*
 * Keeps the push token in memory and passes it on in two ways. Observers can watch it through a
 * LiveData. It is also sent, together with App.self().deviceId() and the connected user, when the
 * device is registered on the push server. registerDeviceOnPushServer reads whatever pushToken
 * holds at that moment, which is null until setPushToken has run. Registration results are only
 * logged, never returned.
 */
package com.evlavo.directinsurance.repositories;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.network.Api;
import com.evlavo.directinsurance.network.CmsCallback;
import com.evlavo.directinsurance.network.FailureCode;
import com.evlavo.directinsurance.network.models.CmsResponseModel;

public class PushRepo {

    private final Api api;

    String pushToken;

    /**
     * Created lazily by whichever of setPushToken or getPushTokenListener runs first. An observer
     * that subscribes before any token exists still receives it once setPushToken posts it.
     */
    MutableLiveData<String> tokenLiveData;

    PushRepo(Api api) {
        this.api = api;
    }

    public void setPushToken(String token) {
        pushToken = token;

        if (tokenLiveData == null) {
            tokenLiveData = new MutableLiveData<>();
        }

        // Posts every call, so setting the same token twice notifies observers twice.
        tokenLiveData.postValue(token);
    }

    public String getPushToken() {
        return pushToken;
    }

    public void registerDeviceOnPushServer(String connectedUser) {

        api.registerDeviceOnPushServer(
                pushToken,
                App.self().deviceId(),
                connectedUser,
                new CmsCallback<CmsResponseModel>() {
                    @Override
                    public void onResponse(CmsResponseModel response) {
                        Log.d("sam_push", "registerDeviceOnPushServer response = " + response.getResult());
                    }

                    @Override
                    public void onFailure(FailureCode failureCode) {
                        Log.d("sam_push", "registerDeviceOnPushServer failed = " + failureCode);
                    }
                });
    }

    public LiveData<String> getPushTokenListener() {

        if (tokenLiveData == null) {
            tokenLiveData = new MutableLiveData<>();
        }

        return tokenLiveData;
    }

}
