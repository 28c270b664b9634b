/*
 * Asks the server for billing data for the active account's vehicle and reports it through a
 * LiveData made fresh for each call. Success and failure arrive as the same BillingResponseModel
 * type. A failure carries its FailureCode, so observers handle a single type.
 */
package com.evlavo.directinsurance.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.directinsurance.network.Api;
import com.evlavo.directinsurance.network.CmsCallback;
import com.evlavo.directinsurance.network.FailureCode;
import com.evlavo.directinsurance.network.models.BillingResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;

public class BillingRepo {

    private final Api api;

    BillingRepo(Api api) {
        this.api = api;
    }

    /**
     * Returns at once; the value is posted later from the Api callback. If the account has no
     * vehicle, no request is sent and a REQUEST_FAILURE model is posted in its place.
     */
    public LiveData<BillingResponseModel> getBillingData(UserPlatformModel activeAccount, String deviceId) {

        // postValue is used rather than setValue, because the value is set from the network
        // callback as well as from this method.
        MutableLiveData<BillingResponseModel> liveData = new MutableLiveData<>();
        VehicleModel platformVehicle = activeAccount.getVehicle();
        if (platformVehicle == null){
            liveData.postValue(new BillingResponseModel(FailureCode.REQUEST_FAILURE));
            return liveData;
        }
        String policyNumber = platformVehicle.getPolicyNumber();
        String plate = platformVehicle.getPlate();
        String userName = activeAccount.getUserServerName();
        String serverToken = null;
        if (activeAccount.getServerToken() != null)
            serverToken = activeAccount.getServerToken();

        if (serverToken == null)
            serverToken = deviceId;// accounts without a server token use the device id

        // The request carries the account's server user name, the chosen token, the vehicle's
        // policy number and its plate, in that order.
        api.getBillingData(userName, serverToken, policyNumber, plate, new CmsCallback<BillingResponseModel>() {
            @Override
            public void onResponse(BillingResponseModel response) {
                liveData.postValue(response);
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                liveData.postValue(new BillingResponseModel(failureCode));
            }
        });

        return liveData;

    }
}
