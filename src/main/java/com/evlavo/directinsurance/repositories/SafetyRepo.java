/*
 * Fetches safety scores, trip lists, single-trip details and trip reports for the active account,
 * returning a new LiveData per request whose value is posted from the network callback. Each
 * request sends the account's server token, or the device id passed in when that token is null.
 * All methods except getTripDetails also need the account's vehicle for its plate or platform id.
 * Failures become a model carrying the FailureCode; the three list methods wrap it as a one-item
 * list. cancelTripCalls acts on the last trip data call and the last trip report call that the Api
 * keeps.
 */
package com.evlavo.directinsurance.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.directinsurance.network.Api;
import com.evlavo.directinsurance.network.FailureCode;
import com.evlavo.directinsurance.network.ItruanNoCheckCallback;
import com.evlavo.directinsurance.network.SafetyCallback;
import com.evlavo.directinsurance.network.callbacks.EvlavoCallback;
import com.evlavo.directinsurance.network.models.GetSafetyByCarResponseModel;
import com.evlavo.directinsurance.network.models.GetTripsByDateDriverNVehicleNTripIDResponseModel;
import com.evlavo.directinsurance.network.models.GetTripsByIdNCarNDriverResponseModel;
import com.evlavo.directinsurance.network.models.ReportResponseModel;
import com.evlavo.directinsurance.network.models.TripEventResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;
import com.evlavo.directinsurance.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SafetyRepo {

    private final Api api;

    SafetyRepo(Api api) {
        this.api = api;
    }

    /**
     * Returns at once and posts later. Without a vehicle, an empty list is posted and no request
     * is made, so observers see the same value as a reply in which nothing passes the filter.
     */
    public LiveData<List<GetSafetyByCarResponseModel>> getSafetyDataByDate(UserPlatformModel activeAccount, String deviceId, Calendar startDate, Calendar endDate) {

        MutableLiveData<List<GetSafetyByCarResponseModel>> liveData = new MutableLiveData<>();
        VehicleModel platformVehicle = activeAccount.getVehicle();
        if (platformVehicle == null){
            liveData.postValue(new ArrayList<>());
            return liveData;
        }
        String plate = platformVehicle.getPlate();
        // The account's server user name is sent as the driver id.
        String driverIds = activeAccount.getUserServerName();
        String serverToken = null;
        if (activeAccount.getServerToken() != null)
            serverToken = activeAccount.getServerToken();

        if (serverToken == null)
            serverToken = deviceId;// accounts without a server token use the device id

        // Both ends of the range go through the same yyyy/MM/dd pattern, which holds no time
        // fields, so only the calendar day of startDate and endDate reaches the Api.
        String fromDate = StringUtils.CalenderToString("yyyy/MM/dd", startDate);
        String toDate = StringUtils.CalenderToString("yyyy/MM/dd", endDate);

        // Argument order for this endpoint is plate, driver, token, then the two dates.
        api.getSafetyByDriverAndDate(plate, driverIds, serverToken, fromDate, toDate, new SafetyCallback<List<GetSafetyByCarResponseModel>>() {
            @Override
            public void onResponse(List<GetSafetyByCarResponseModel> response) {

                // remove empty models
                List<GetSafetyByCarResponseModel> safetyByCarResponseModels = new ArrayList<>();
                // Keeps only models whose isResponseOk() is true. For example, a reply of three
                // models where one fails the check posts a list of two, and a reply where none
                // pass posts an empty list.
                for (GetSafetyByCarResponseModel responseModel : response){
                    if (responseModel.isResponseOk())
                        safetyByCarResponseModels.add(responseModel);
                }

                // Both branches post a non-null list, so a completed reply never leaves observers
                // with null.
                if (!safetyByCarResponseModels.isEmpty())
                    liveData.postValue(safetyByCarResponseModels);
                else
                    liveData.postValue(new ArrayList<>());
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                // A failed request yields a one-element list holding a model built from the
                // FailureCode. A successful reply can also hold one model, so observers must
                // inspect the element rather than rely on the list size.
                List<GetSafetyByCarResponseModel> responseModels = new ArrayList<>();
                GetSafetyByCarResponseModel model = new GetSafetyByCarResponseModel(failureCode);
                responseModels.add(model);
                liveData.postValue(responseModels);
            }
        });

        return liveData;

    }

    /**
     * Needs no vehicle: it sends the user name, the chosen token and the trip id. It uses
     * ItruanNoCheckCallback rather than SafetyCallback, and posts the reply unfiltered. The
     * declared return type is MutableLiveData, so callers can also write into it.
     */
    public MutableLiveData<TripEventResponseModel> getTripDetails(UserPlatformModel activeAccount, String deviceId, String tripID) {

        MutableLiveData<TripEventResponseModel> liveData = new MutableLiveData<>();
        String userName = activeAccount.getUserServerName();
        String serverToken = null;
        if (activeAccount.getServerToken() != null)
            serverToken = activeAccount.getServerToken();

        if (serverToken == null)
            serverToken = deviceId;// accounts without a server token use the device id

        api.getTripData(userName, serverToken, tripID, new ItruanNoCheckCallback<TripEventResponseModel>() {
            @Override
            public void onResponse(TripEventResponseModel response) {
                liveData.postValue(response);
            }

            @Override
            public void onFailure(FailureCode failureCode) {
                liveData.postValue(new TripEventResponseModel(failureCode));
            }
        });

        return liveData;

    }

    /**
     * Without a vehicle no request is made and nothing is ever posted, so the LiveData stays
     * without a value. This differs from the list methods, which post an empty list in that case.
     */
    public MutableLiveData<ReportResponseModel> getReportData(UserPlatformModel activeAccount, String deviceId, Calendar tripStart, Calendar tripEnd) {

        MutableLiveData<ReportResponseModel> liveData = new MutableLiveData<>();
        VehicleModel platformVehicle = activeAccount.getVehicle();
        if (platformVehicle != null) {
            String userName = activeAccount.getUserServerName();
            String serverToken = null;
            if (activeAccount.getServerToken() != null)
                serverToken = activeAccount.getServerToken();

            if (serverToken == null)
                serverToken = deviceId;// accounts without a server token use the device id

            // The report is keyed by the vehicle's platform id, not its plate. The two Calendars
            // are passed to the Api unformatted.
            String platformID = platformVehicle.getPlatformId();
            api.getTripReport(userName, serverToken, platformID, tripStart, tripEnd, new EvlavoCallback<ReportResponseModel>() {
                @Override
                public void onResponse(ReportResponseModel response) {
                    liveData.postValue(response);
                }

                @Override
                public void onFailure(FailureCode failureCode) {
                    liveData.postValue(new ReportResponseModel(failureCode));
                }
            });
        }
        return liveData;
    }

    /**
     * Checks the two stored calls independently, so a null trip data call does not stop the trip
     * report call from being cancelled, and the reverse.
     */
    public void cancelTripCalls() {
        if (api.getLastTripDataCall() != null && (api.getLastTripDataCall().isExecuted() || api.getLastTripDataCall().isCanceled()))
            api.getLastTripDataCall().cancel();

        if (api.getLastTripReportCall() != null && (api.getLastTripReportCall().isExecuted() || api.getLastTripReportCall().isCanceled()))
            api.getLastTripReportCall().cancel();
    }

    /**
     * Same flow as getSafetyDataByDate: vehicle check, token fallback, day-only date strings, then
     * filtering by isResponseOk(). It calls the live trips endpoint and yields
     * GetTripsByIdNCarNDriverResponseModel items.
     */
    public LiveData<List<GetTripsByIdNCarNDriverResponseModel>> getLiveCalenderTrips(UserPlatformModel activeAccount, String deviceId, Calendar startDate, Calendar endDate) {

        MutableLiveData<List<GetTripsByIdNCarNDriverResponseModel>> liveData = new MutableLiveData<>();
        VehicleModel platformVehicle = activeAccount.getVehicle();
        if (platformVehicle == null){
            liveData.postValue(new ArrayList<>());
            return liveData;
        }
        String plate = platformVehicle.getPlate();
        String driverIds = activeAccount.getUserServerName();
        String serverToken = null;
        if (activeAccount.getServerToken() != null)
            serverToken = activeAccount.getServerToken();

        if (serverToken == null)
            serverToken = deviceId;// accounts without a server token use the device id

        String fromDate = StringUtils.CalenderToString("yyyy/MM/dd", startDate);
        String toDate = StringUtils.CalenderToString("yyyy/MM/dd", endDate);

        // Argument order differs from the safety request: driver, token, the two dates, and the
        // plate last.
        api.getTipsByDateLive(driverIds, serverToken, fromDate, toDate, plate, new SafetyCallback<List<GetTripsByIdNCarNDriverResponseModel>>() {
            @Override
            public void onResponse(List<GetTripsByIdNCarNDriverResponseModel> response) {

                // remove empty models
                List<GetTripsByIdNCarNDriverResponseModel> getTripsByIdNCarNDriverResponseModels = new ArrayList<>();
                // Drops models whose isResponseOk() is false. If all are dropped, an empty list is
                // posted rather than null.
                for (GetTripsByIdNCarNDriverResponseModel responseModel : response){
                    if (responseModel.isResponseOk())
                        getTripsByIdNCarNDriverResponseModels.add(responseModel);
                }

                if (!getTripsByIdNCarNDriverResponseModels.isEmpty())
                    liveData.postValue(getTripsByIdNCarNDriverResponseModels);
                else liveData.postValue(new ArrayList<>());

            }

            @Override
            public void onFailure(FailureCode failureCode) {

                // Failure arrives as a single-item list wrapping the FailureCode, so observers
                // check the element's state, not just whether the list is empty.
                List<GetTripsByIdNCarNDriverResponseModel> responseModels = new ArrayList<>();
                GetTripsByIdNCarNDriverResponseModel model = new GetTripsByIdNCarNDriverResponseModel(failureCode);
                responseModels.add(model);
                liveData.postValue(responseModels);
            }
        });

        return liveData;
    }

    /**
     * Same shape as getLiveCalenderTrips, with the same argument order, but it calls getTipsByDate
     * and yields GetTripsByDateDriverNVehicleNTripIDResponseModel items.
     */
    public LiveData<List<GetTripsByDateDriverNVehicleNTripIDResponseModel>> getCalenderTrips(UserPlatformModel activeAccount, String deviceId, Calendar startDate, Calendar endDate) {

        MutableLiveData<List<GetTripsByDateDriverNVehicleNTripIDResponseModel>> liveData = new MutableLiveData<>();
        VehicleModel platformVehicle = activeAccount.getVehicle();
        if (platformVehicle == null){
            liveData.postValue(new ArrayList<>());
            return liveData;
        }
        String plate = platformVehicle.getPlate();
        String driverIds = activeAccount.getUserServerName();
        String serverToken = null;
        if (activeAccount.getServerToken() != null)
            serverToken = activeAccount.getServerToken();

        if (serverToken == null)
            serverToken = deviceId;// accounts without a server token use the device id

        String fromDate = StringUtils.CalenderToString("yyyy/MM/dd", startDate);
        String toDate = StringUtils.CalenderToString("yyyy/MM/dd", endDate);

        api.getTipsByDate(driverIds, serverToken, fromDate, toDate, plate, new SafetyCallback<List<GetTripsByDateDriverNVehicleNTripIDResponseModel>>() {
            @Override
            public void onResponse(List<GetTripsByDateDriverNVehicleNTripIDResponseModel> response) {

                // remove empty models
                List<GetTripsByDateDriverNVehicleNTripIDResponseModel> getTripsByDateDriverNVehicleNTripIDResponseModels = new ArrayList<>();
                // Only models passing isResponseOk() are posted. For example, a reply of two
                // models where both fail posts an empty list.
                for (GetTripsByDateDriverNVehicleNTripIDResponseModel responseModel : response){
                    if (responseModel.isResponseOk())
                        getTripsByDateDriverNVehicleNTripIDResponseModels.add(responseModel);
                }

                if (!getTripsByDateDriverNVehicleNTripIDResponseModels.isEmpty())
                    liveData.postValue(getTripsByDateDriverNVehicleNTripIDResponseModels);
                else liveData.postValue(new ArrayList<>());

            }

            @Override
            public void onFailure(FailureCode failureCode) {

                // Failure is posted as a one-item list holding a model built from the FailureCode.
                List<GetTripsByDateDriverNVehicleNTripIDResponseModel> responseModels = new ArrayList<>();
                GetTripsByDateDriverNVehicleNTripIDResponseModel model = new GetTripsByDateDriverNVehicleNTripIDResponseModel(failureCode);
                responseModels.add(model);
                liveData.postValue(responseModels);
            }
        });

        return liveData;
    }
}
