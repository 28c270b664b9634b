/*
 * Sends POST requests to several backend services through one shared OkHttp client and downloads
 * message attachments to external storage. Each request method builds a form or JSON body from its
 * arguments and hands it to createPostRequest or createRequestFromJson, which store a text dump of
 * URL, action and parameters on the callback through setBulkParams. The request URL is the base
 * URL plus the action name, and the call is enqueued so the callback gets the result off the
 * caller's thread. Two fields keep the latest trip-data and trip-report calls for callers to reach
 * through getters. downloadAttachment instead blocks, checks that the target path stays inside the
 * external folder, and verifies an MD5 before marking the message downloaded.
 */
package com.evlavo.directinsurance.network;

import android.os.Build;

import com.google.gson.JsonObject;
import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.BuildConfig;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.network.callbacks.EvlavoCallback;
import com.evlavo.directinsurance.network.models.ActivationResponseModel;
import com.evlavo.directinsurance.network.models.AppInsuranceAlertContactResponseModel;
import com.evlavo.directinsurance.network.models.AppInsuranceContactResponseModel;
import com.evlavo.directinsurance.network.models.AppInsuranceRuleAlertsResponseModel;
import com.evlavo.directinsurance.network.models.BillingResponseModel;
import com.evlavo.directinsurance.network.models.CmsResponseModel;
import com.evlavo.directinsurance.network.models.ContactData;
import com.evlavo.directinsurance.network.models.DriverIdentificationResponseModel;
import com.evlavo.directinsurance.network.models.EngineMessagesResponse;
import com.evlavo.directinsurance.network.models.GetSafetyByCarResponseModel;
import com.evlavo.directinsurance.network.models.GetTripsByDateDriverNVehicleNTripIDResponseModel;
import com.evlavo.directinsurance.network.models.GetTripsByIdNCarNDriverResponseModel;
import com.evlavo.directinsurance.network.models.EvlavoResponseModel;
import com.evlavo.directinsurance.network.models.MessagesResponse;
import com.evlavo.directinsurance.network.models.NetConstants;
import com.evlavo.directinsurance.network.models.ReportResponseModel;
import com.evlavo.directinsurance.network.models.SerializationResponseModel;
import com.evlavo.directinsurance.network.models.TakanonResponseModel;
import com.evlavo.directinsurance.network.models.TermsAcceptedModel;
import com.evlavo.directinsurance.network.models.TripEventResponseModel;
import com.evlavo.directinsurance.network.models.VerifyVersionResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.AppUsersResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.Message;
import com.evlavo.directinsurance.network.models.coremodels.UserModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.utils.Debug;
import com.evlavo.directinsurance.utils.FilesUtil;
import com.evlavo.directinsurance.utils.StringUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Every public request method uses the one client built in the constructor, so its three 30-second
 * timeouts apply to each call, including the blocking attachment download.
 */
public class Api {

    /**
     * Set only by create; once it is non-null, any later create call throws instead of replacing
     * it.
     */
    private static Api instance;
    /**
     * Shared by all requests so they reuse one connection pool and one timeout setup.
     */
    private final OkHttpClient okHttpClient;
    /**
     * Latest call made by getTripReport, overwritten on each call; null until the first report
     * request, and exposed through getLastTripReportCall.
     */
    private Call lastTripReportCall = null;
    /**
     * Latest call made by getTripData, overwritten on each call; null until the first trip-data
     * request, and exposed through getLastTripDataCall.
     */
    private Call lastTripDataCall = null;

    /**
     * Sent as the InsuranceCompanyId field by appActivation, loadUserPlatform, appUsers,
     * loadDriverIdentification and sendDriverIdentification.
     */
    private final String INSURANCE_ID = "513910703";


    /**
     * Private, so create is the only way to get an instance; connect, read and write each time out
     * after 30 seconds.
     */
    private Api() {
        okHttpClient = new OkHttpClient().newBuilder().
                connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS).build();
    }

    /**
     * Returns the new instance only on the first call and keeps no getter here, so the caller must
     * hold on to the returned object; the second and later calls throw
     * UnsupportedOperationException.
     */
    public static Api create() {
        if (instance != null) {
            throw new UnsupportedOperationException("Can't create more than one instance of API!");
        }
        instance = new Api();
        return instance;
    }

    /**
     * The vehicleIp argument travels as the Plate field; the reply is parsed by the given callback
     * once the enqueued call finishes.
     */
    public void appActivation(String vehicleIp, String phone, EvlavoCallback<ActivationResponseModel> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder()
                .add("Plate", vehicleIp)
                .add("MobilePhone", phone)
                .add("InsuranceCompanyId", INSURANCE_ID);

        // The action name is appended straight after the base URL with no separator added, so the
        // base URL must already end where an action name can follow.
        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.Evlavo_Insurance),
                                            "AppInsuranceActivation", formBuilder.build(),
                                            callback);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * vehicleIp is sent as UserName and uuid as MobileId, alongside the phone and the one-time
     * code the user entered.
     */
    public void checkOtp(String vehicleIp, String phone, String code, String uuid,
                         EvlavoCallback<SerializationResponseModel> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("UserName", vehicleIp);
        formBuilder.add("MobilePhone", phone);
        formBuilder.add("OTPcode", code);
        formBuilder.add("MobileId", uuid);
        // First and last name are always sent as empty strings from this method.
        formBuilder.add("FirstName", "");
        formBuilder.add("LastName", "");

        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.Evlavo_Insurance),
                                            "AppInsuranceSerializationRequest", formBuilder.build(),
                                            callback);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Sends vehicleIp as UserName together with the password and the fixed company ID.
     */
    public void loadUserPlatform(String vehicleIp, String password, EvlavoCallback<UserPlatformModel> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder().add("UserName", vehicleIp)
                                                             .add("Password", password)
                                                             .add("InsuranceCompanyId", INSURANCE_ID);

        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.Evlavo_Insurance),
                                            "AppInsuranceUserPlatformDetails", formBuilder.build(),
                                            callback);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * The operation here is chosen by the action form field, registerDevice, not by the URL; regId
     * goes out as token, and os_ver is the SDK level as a decimal string, such as "34".
     */
    public void registerDeviceOnPushServer(String regId, String uuid, String userName,
                                           CmsCallback<CmsResponseModel> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder().add("app_name",
                                                                  App.self().getString(R.string.app_name))
                                                             .add("app_id",
                                                                  App.self().getString(R.string.appID))
                                                             .add("os", "Android")
                                                             .add("uuid", uuid)
                                                             .add("token", regId)
                                                             .add("app_ver", BuildConfig.VERSION_NAME)
                                                             .add("username", userName)
                                                             .add("device_model", Build.MODEL)
                                                             .add("os_ver", String.valueOf(Build.VERSION.SDK_INT))
                                                             .add("action", "registerDevice")
                                                             .add("sound", "");

        // An empty action means the request goes to the push base URL exactly as configured.
        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.PUSH),
                                            "", formBuilder.build(), callback);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Only the SMS flag follows an argument: sendActivation true gives IsSendSMS "true";
     * IsSendEmail is always "false" and IsSendPush always "true".
     */
    public void sendActionToPushAlertsContact(String username, String password,
                                              String action, String alertId, String contactId,
                                              boolean sendActivation,
                                              EvlavoCallback<AppInsuranceAlertContactResponseModel> callback) {
        FormBody.Builder formBuilder;
        formBuilder = new FormBody.Builder().add("UserName", username)
                                            .add("Password", password)
                                            .add("Action", action)
                                            .add("ContactId", contactId)
                                            .add("AlertId", alertId)
                                            .add("IsSendSMS", sendActivation ? "true" : "false")
                                            .add("IsSendEmail", "false")
                                            .add("IsSendPush", "true")
                                            .add("AppId", App.self().getString(R.string.appID));

        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.Evlavo_Insurance),
                                            "AppInsuranceAlertContacts", formBuilder.build(),
                                            callback);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Sends only the credentials; the callback receives the user's rule alerts.
     */
    public void getPushAlertsRules(String vehicleIp, String password,
                                   EvlavoCallback<AppInsuranceRuleAlertsResponseModel> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder().add("UserName", vehicleIp)
                                                             .add("Password", password);

        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.Evlavo_Insurance),
                                            "AppInsuranceGetUserRuleAlerts", formBuilder.build(),
                                            callback);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * With a null user the contact ID, phone, email, push and comment fields go out as empty
     * strings, while both name fields go out as a single space. With a non-null user an empty
     * first or last name is also replaced by a single space, so "" becomes " " and "Ab" stays
     * "Ab"; the name getters must not return null here, since isEmpty is called on them.
     */
    public void sendActionToPushContact(String username, String password,
                                        String action, ContactData user,
                                        EvlavoCallback<AppInsuranceContactResponseModel> callback) {
        FormBody.Builder formBody = new FormBody.Builder().add("UserName", username)
                                                          .add("Password", password)
                                                          .add("Action", action)
                                                          .add("ContactId", user == null ? ""
                                                                                         : user.getId())
                                                          .add("FirstName", user == null ? " "
                                                                                         : user.getFirstNAme()
                                                                                               .isEmpty() ? " "
                                                                                                          : user.getFirstNAme())
                                                          .add("LastName", user == null ? " "
                                                                                        : user.getLastName()
                                                                                              .isEmpty() ? " "
                                                                                                         : user.getLastName())
                                                          .add("Phone", user == null ? ""
                                                                                     : user.getPhone())
                                                          .add("Email", user == null ? ""
                                                                                     : user.getEmail())
                                                          .add("Push", user == null ? ""
                                                                                    : user.getPush())
                                                          .add("Comment", user == null ? ""
                                                                                      : user.getComment());

        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.Evlavo_Insurance),
                                            "AppInsuranceContacts", formBody.build(), callback);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Posts to the billing base URL with an empty action, sending the plate under RegMark and the
     * policy number under PolicyNr.
     */
    public void getBillingData(String username, String password,
                               String policyNumber, String plate,
                               CmsCallback<BillingResponseModel> callback) {
        FormBody.Builder formBody = new FormBody.Builder().add("UserName", username)
                                                          .add("Password", password)
                                                          .add("PolicyNr", policyNumber)
                                                          .add("RegMark", plate);
        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.Billing),
                                            "", formBody.build(), callback);

        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Each call replaces lastTripDataCall with the new call, so getLastTripDataCall afterwards
     * returns this request.
     */
    public void getTripData(String username, String password, String trip_id,
                            ItruanNoCheckCallback<TripEventResponseModel> callback) {

        if (lastTripDataCall != null && (lastTripDataCall.isCanceled() || lastTripDataCall.isExecuted())) {
            lastTripDataCall.cancel();
        }

        FormBody.Builder formBuilder = new FormBody.Builder().add("UserName", username)
                                                             .add("Password", password)
                                                             .add("trip_id", trip_id)
                                                             .add("culture", "he-IL");

        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.Evlavo_Base),
                                            "GetTripEvents", formBuilder.build(),
                                            callback);
        // The call is stored before it is enqueued so the getter can return it while it is still
        // in flight.
        lastTripDataCall = okHttpClient.newCall(request);
        lastTripDataCall.enqueue(callback);
    }

    /**
     * The app ID and OS name come from string resources and the version from
     * BuildConfig.VERSION_NAME, so the reply reflects the installed build.
     */
    public void verifyCorrectVersion(CmsCallback<VerifyVersionResponseModel> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder().add("appID", App.self()
                                                                              .getString(R.string.appID))
                                                             .add("deviceOS", App.self()
                                                                                 .getString(R.string.deviceOS))
                                                             .add("currentVersion",
                                                                  BuildConfig.VERSION_NAME);
        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.VERSION_CHECK),
                                            "", formBuilder.build(), callback);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Sends a JSON body instead of a form; every value is a JSON string, including the
     * numeric-looking fromTripId "0", driverIds "55555" and resultSize "10".
     */
    public void getTipsByDateLive(String username, String password,
                                  String fromDate, String toDate,
                                  String plate,
                                  SafetyCallback<List<GetTripsByIdNCarNDriverResponseModel>> callback) {
        JsonObject object = new JsonObject();
        object.addProperty("userName", username);
        object.addProperty("password", password);
        object.addProperty("culture", "he-IL");
        object.addProperty("fromTripId", "0");
        object.addProperty("driverIds", "55555");
        object.addProperty("resultSize", "10");
        object.addProperty("carNum", plate);
        object.addProperty("fromDate", fromDate);
        object.addProperty("toDate", toDate);

        // URL and action are given twice, once to build the request and once for the dump stored
        // on the callback, so both pairs must be kept equal; createRequestFromJson runs first as
        // an argument, so the dump is set before the request exists.
        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.BI_Safety_Trips_Online),
                                            "TripsByIdNCarNDriver",
                                            createRequestFromJson(object, callback,
                                                                  NetConstants.getUrl(NetConstants.UrlType.BI_Safety_Trips_Online),
                                                                  "TripsByIdNCarNDriver"));
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Unlike getTipsByDateLive it sends no culture or resultSize and carries the plate under
     * plates instead of carNum.
     */
    public void getTipsByDate(String username, String password,
                              String fromDate, String toDate,
                              String plate,
                              SafetyCallback<List<GetTripsByDateDriverNVehicleNTripIDResponseModel>> callback) {
        JsonObject object = new JsonObject();
        object.addProperty("userName", username);
        object.addProperty("password", password);
        object.addProperty("fromTripId", "0");
        object.addProperty("driverIds", "55555");
        object.addProperty("plates", plate);
        object.addProperty("fromDate", fromDate);
        object.addProperty("toDate", toDate);

        // Uses the RequestBody overload of createPostRequest, so the text dump here comes from
        // createRequestFromJson and not from the form loop.
        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.BI_Safety_Trips),
                                            "GetTripsByDateDriverNVehicleNTripID",
                                            createRequestFromJson(object, callback,
                                                                  NetConstants.getUrl(NetConstants.UrlType.BI_Safety_Trips),
                                                                  "GetTripsByDateDriverNVehicleNTripID"));
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Each call replaces lastTripReportCall; both calendars are turned into strings through
     * StringUtils.CalenderToString with the same pattern before sending.
     */
    public void getTripReport(String username, String password,
                              String platformId,
                              Calendar startDateCal, Calendar endDateCal,
                              EvlavoCallback<ReportResponseModel> callback) {

        if (lastTripReportCall != null && (lastTripReportCall.isCanceled() || lastTripReportCall.isExecuted())) {
            lastTripReportCall.cancel();
        }

        FormBody.Builder formBuilder = new FormBody.Builder().add("UserName", username)
                                                             .add("Password", password)
                                                             .add("PlatformId", platformId)
                                                             .add("Start",
                                                                  StringUtils.CalenderToString("yyyy-MM-dd'T'HH:mm:ss",
                                                                                               startDateCal))
                                                             .add("End",
                                                                  StringUtils.CalenderToString("yyyy-MM-dd'T'HH:mm:ss",
                                                                                               endDateCal))
                                                             .add("max_number_of_records", "500");

        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.Evlavo_Base),
                                            "GetReport", formBuilder.build(), callback);
        // Stored before enqueueing so getLastTripReportCall returns the in-flight report request.
        lastTripReportCall = okHttpClient.newCall(request);
        lastTripReportCall.enqueue(callback);
    }

    /**
     * Sends the plate under plates and a single driverId field holding the same fixed value the
     * trip requests send as driverIds.
     */
    public void getSafetyByDriverAndDate(String carNumber, String userName, String password,
                                         String startDate, String endDate,
                                         SafetyCallback<List<GetSafetyByCarResponseModel>> callback) {
        JsonObject object = new JsonObject();
        object.addProperty("plates", carNumber);
        object.addProperty("driverId", "55555");
        object.addProperty("fromDate", startDate);
        object.addProperty("toDate", endDate);
        object.addProperty("userName", userName);
        object.addProperty("password", password);

        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.BI_Safety_grade),
                                            "GetByDateDriverNVehicle",
                                            createRequestFromJson(object, callback,
                                                                  NetConstants.getUrl(NetConstants.UrlType.BI_Safety_grade),
                                                                  "GetByDateDriverNVehicle"));
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * A null json becomes an empty object, so the body is then "{}". The stored dump is the
     * prefix, URL and action joined with no gap, a newline, then the JSON; for base B and action A
     * it reads "fromParams :: BA" followed by the JSON text on the next line.
     */
    private <T> RequestBody createRequestFromJson(JsonObject json, Callback<T> callback,
                                                  String url, String action) {

        // Same prefix as the form dump, so dumps from JSON and form requests start alike.
        final String prefix = "fromParams :: ";

        if (json == null) {
            json = new JsonObject();
        }

        // The body is sent as UTF-8 JSON, the charset named in this media type.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String jsonString = json.toString();
        callback.setBulkParams(prefix + url + action + "\n" + (jsonString));

        return RequestBody.create(mediaType, jsonString);
    }

    /**
     * action is meant to be one of the AppUsersActions values and is sent in decimal, so UPDATE
     * goes out as "2". user must be non-null because its getters are called directly; each getter
     * that returns null is sent as an empty string.
     */
    public void appUsers(String userName, String password, int action,
                         UserModel user, EvlavoCallback<AppUsersResponseModel> callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("UserName", userName);
        builder.add("Password", password);
        builder.add("Action", String.valueOf(action));
        builder.add("InsuranceCompanyId", INSURANCE_ID);
        builder.add("UserId", user.getId() == null ? "" : user.getId());
        builder.add("NewName", user.getUserName() == null ? "" : user.getUserName());
        builder.add("UserPhoneNumber", user.getPhone() == null ? "" : user.getPhone());
        builder.add("FirstName", user.getfName() == null ? "" : user.getfName());
        builder.add("LastName", user.getlName() == null ? "" : user.getlName());
        builder.add("UserTZ", user.getUserTz() == null ? "" : user.getUserTz());

        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.Evlavo_Insurance),
                                            "AppInsuranceUsers", builder.build(), callback);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * vehicleIp is sent under Pocsagstr together with the credentials and the fixed company ID.
     */
    public void loadDriverIdentification(String userName, String password, String vehicleIp,
                                         EvlavoCallback<DriverIdentificationResponseModel> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder().add("UserName", userName)
                                                             .add("Password", password)
                                                             .add("InsuranceCompanyId", INSURANCE_ID)
                                                             .add("Pocsagstr", vehicleIp);

        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.Evlavo_Insurance),
                                            "AppInsuranceGetDriverIdentification",
                                            formBuilder.build(), callback);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * selectedDrivers must be non-null; an empty value is replaced by the fixed "55555", and
     * userId is sent as CustomerDriverID.
     */
    public void sendDriverIdentification(String userName, String password, String vehicleIp, String userId,
                                         String selectedDrivers,
                                         EvlavoCallback<EvlavoResponseModel> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder().add("UserName", userName)
                                                             .add("Password", password)
                                                             .add("InsuranceCompanyId", INSURANCE_ID)
                                                             .add("Pocsagstr", vehicleIp)
                                                             .add("DriversIdentity",
                                                                  selectedDrivers.isEmpty() ? "55555"
                                                                                            : selectedDrivers)
                                                             .add("CustomerDriverID", userId);

        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.Evlavo_Insurance),
                                            "AppInsuranceSendDriverIdentification",
                                            formBuilder.build(), callback);
        okHttpClient.newCall(request).enqueue(callback);
    }


    /**
     * The device is identified by App.self().getMyDeviceId() and the app ID resource; a null
     * vehicleIp is sent as an empty Plate, and lastMsgNumber tells the server where the previous
     * fetch stopped.
     */
    public void getMessages(String vehicleIp, String lastMsgNumber,
                            EvlavoCallback<MessagesResponse> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder().add("AppId",
                                                                  App.self().getString(R.string.appID))
                                                             .add("UUID", App.self().getMyDeviceId())
                                                             .add("LastMsgNumber", lastMsgNumber)
                                                             .add("Plate",
                                                                  vehicleIp == null ? "" : vehicleIp);

        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.Evlavo_Base),
                                            "ConnectGetAppMessages2", formBuilder.build(), callback);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Posts to the insurance URL under the AppInsuranceGetPushAlerts action, asking for up to 1000
     * messages from fromDate onward; a null vehicleIp becomes an empty Plate.
     */
    public void getEngineMessages(String vehicleIp, String lastMsgNumber, String fromDate,
                                  Callback<EngineMessagesResponse> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder().add("AppId",
                                                                  App.self().getString(R.string.appID))
                                                             .add("UUID", App.self().getMyDeviceId())
                                                             .add("LastMsgNumber", lastMsgNumber)
                                                             .add("NumOfLastMessages", "1000")
                                                             .add("FromDate", fromDate)
                                                             .add("Plate",
                                                                  vehicleIp == null ? "" : vehicleIp);

        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.Evlavo_Insurance),
                                            "AppInsuranceGetPushAlerts", formBuilder.build(),
                                            callback);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * The message ID is sent as MsgNumber and Reply is always "0"; message must be non-null
     * because its ID is read directly.
     */
    public void sendMessageReplyToServer(String vehicleIp, Message message,
                                         CmsCallback<CmsResponseModel> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder().add("UUID", App.self().deviceId())
                                                             .add("MsgNumber", message.getId())
                                                             .add("Reply", String.valueOf(0))
                                                             .add("AppId",
                                                                  App.self().getString(R.string.appID))
                                                             .add("Plate", vehicleIp);

        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.Evlavo_Base),
                                            "ConnectReplyAppMessage2", formBuilder.build(),
                                            callback);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Builds the text dump for form requests: the first line is the prefix, base URL and action,
     * then one line per field as "name : value" in the order the fields were added. For action
     * GetReport with one field UserName u the dump reads "fromParams :: " plus base and GetReport,
     * then a line "UserName : u".
     */
    private <T> Request createPostRequest(String baseUrl, String action,
                                          FormBody body, Callback<T> callback) {
        final String prefix = "fromParams :: ";
        StringBuilder params = new StringBuilder(prefix + baseUrl + action);
        // FormBody.name and value return the decoded field text, so the dump shows values as
        // passed in and not URL-encoded.
        for (int i = 0; i < body.size(); i++) {
            params.append('\n').append(body.name(i)).append(" : ").append(body.value(i));
        }
        callback.setBulkParams(params.toString());

        // After storing the dump, delegates to the overload that builds the actual request.
        return createPostRequest(baseUrl, action, body);
    }

    /**
     * The URL is plain concatenation, so an empty action posts to the base URL as is.
     */
    private Request createPostRequest(String baseUrl, String action, RequestBody body) {
        return new Request.Builder().url(baseUrl + action).post(body).build();
    }

    /**
     * Returns null before the first getTripData call; the returned call may already be finished or
     * canceled.
     */
    public Call getLastTripDataCall() {
        return lastTripDataCall;
    }

    /**
     * Returns null before the first getTripReport call; the returned call may already be finished
     * or canceled.
     */
    public Call getLastTripReportCall() {
        return lastTripReportCall;
    }


    /**
     * Runs the download synchronously with execute on the calling thread, so callers must keep it
     * off the Android main thread, where the platform rejects network calls. Messages of the text
     * type or already flagged as downloaded are skipped entirely.
     */
    public void downloadAttachment(Message msg) {
        // type 0 is a plain message without an attachment
        if (msg.getType() != Message.TEXT_MESSAGE && !msg.getHasDownloaded()) {
            // The file name from the message is resolved under the external files folder returned
            // by FilesUtil.
            File file = FilesUtil.getExternalFile(msg.fileName());
            Debug.log("downloading into: " + file.getAbsolutePath());

            try {
                // Checked before anything is created: a name such as "../x" whose canonical path
                // leaves the external folder is rejected with an error and the method returns
                // without touching disk or network.
                if (!isInsideFolder(FilesUtil.getExternalFile(""), file)) {
                    Debug.error(getClass().getCanonicalName(), "Error: invalid file name");
                    return;
                }
                // Creates an empty placeholder only if missing; an existing file is overwritten
                // later when the FileOutputStream opens it.
                if (!file.exists())
                    file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            String contentUrl = msg.getContentUrl();
            if (!contentUrl.startsWith("http")) {
                if (contentUrl.startsWith("www")) {
                    contentUrl = "http://" + contentUrl;
                } else {
                    contentUrl = "http://www." + contentUrl;
                }
            }
            Debug.log("downloading from: " + contentUrl);


            try {
                Request request = new Request.Builder().url(contentUrl).build();
                Response response = okHttpClient.newCall(request).execute();
                // Only a 2xx status counts as success; every other status goes to the else branch,
                // which removes the placeholder file.
                if (response.isSuccessful()) {
                    InputStream input = new BufferedInputStream(response.body().byteStream());
                    OutputStream output = new FileOutputStream(file);

                    // Copies the body in chunks of up to 1024 bytes until read returns -1 at end
                    // of stream, writing only the count actually read each time.
                    byte[] data = new byte[1024];

                    int count;
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }

                    // Both streams are closed before the checksum so every byte is on disk when
                    // the MD5 is computed.
                    input.close();
                    output.flush();
                    output.close();

                    response.close();

                    // The comparison ignores case, so an uppercase and a lowercase hex digest of
                    // the same bytes match. On a match the message is flagged as downloaded, its
                    // content URL is replaced by the local path and it is saved through the
                    // messages repository, so later calls skip it; on a mismatch the file is
                    // deleted and the flag stays false, leaving the message open to another
                    // attempt.
                    if (msg.getMd5().equalsIgnoreCase(FilesUtil.calculateMD5(file))) {
                        msg.setHasDownloaded(true);
                        msg.setContentUrl(file.getAbsolutePath());
                        App.self().repositories().getMessagesRepo().updateMessages(msg);
                    } else {
                        Debug.error(getClass().getCanonicalName(), "Error: MD5 Error");
                        file.delete();
                    }
                } else {
                    // Logs the HTTP status message, closes the response and deletes the empty
                    // placeholder created earlier.
                    Debug.error(getClass().getCanonicalName(),
                                "Error: " + response.message());
                    response.close();
                    file.delete();
                }
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
            }
        }
    }

    /**
     * Canonical paths resolve ".." parts and symbolic links before comparing. A trailing separator
     * is added to the base so a sibling folder sharing its name prefix does not pass: base
     * /a/files accepts /a/files/x but not /a/files2/x. The base folder itself does not pass, since
     * its path lacks that trailing separator.
     */
    private static boolean isInsideFolder(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
     * Asks the CMS endpoint, with an empty action, for the latest document of type leasing as
     * JSON; brandID is the same fixed value used by the other CMS calls.
     */
    public void getTerms(CmsCallback<TakanonResponseModel> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder().add("brandID", "13")
                                                             .add("isJson", "true")
                                                             .add("action", "getLastEula")
                                                             .add("type", "leasing");

        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.CMS_API),
                                            "", formBuilder.build(), callback);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Same request as getTerms except that the document type is regulations.
     */
    public void getTakanon(CmsCallback<TakanonResponseModel> callback) {
        FormBody.Builder formBuilder = new FormBody.Builder().add("brandID", "13")
                                                             .add("isJson", "true")
                                                             .add("action", "getLastEula")
                                                             .add("type", "regulations");

        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.CMS_API),
                                            "", formBuilder.build(), callback);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Sends the version the app holds so the CMS endpoint can report whether a newer regulations
     * document exists; unlike most methods here the callback is the first parameter.
     */
    public void testIfLatestTakanon(CmsCallback<CmsResponseModel> callback, String version) {
        FormBody.Builder formBuilder = new FormBody.Builder().add("action", "checkNewEulaVersion")
                                                             .add("brandID", "13")
                                                             .add("type", "regulations")
                                                             .add("version", version);

        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.CMS_API),
                                            "", formBuilder.build(), callback);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Records acceptance of the given version on the server: Accepted is always "true", and
     * vehicleIp is sent as UserName.
     */
    public void acceptTakanon(Callback<TermsAcceptedModel> callback,
                              String vehicleIp, String password, String version) {
        FormBody.Builder formBuilder = new FormBody.Builder().add("UserName", vehicleIp)
                                                             .add("Password", password)
                                                             .add("Version", version)
                                                             .add("Accepted", "true");

        Request request = createPostRequest(NetConstants.getUrl(NetConstants.UrlType.Evlavo_Base),
                                            "TermsWereAcceptedWithVersion", formBuilder.build(),
                                            callback);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * An annotation type used only as a holder for the int codes passed to appUsers as its action;
     * the six codes run from CREATE = 1 to QR_CREATE = 6 and are sent in decimal.
     */
    public @interface AppUsersActions {
        int CREATE = 1;
        int UPDATE = 2;
        int DELETE = 3;
        int READ = 4;
        int DISCONNECT = 5;
        int QR_CREATE = 6;
    }
}
