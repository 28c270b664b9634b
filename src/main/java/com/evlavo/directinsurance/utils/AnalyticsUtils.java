/*
 * Builds analytics events for car choice, insurance start and stop, screen actions, blocked
 * actions, month picks and screen open and close. Each event is one event name plus a map of
 * parameter names to values, with every name and format read from string resources, and each
 * logging method passes its event to sendParamsToServer. logWindowOpen and logWindowClose share
 * openWindowsList: a flavored open records a start time, and a later close for the same window
 * name turns it into seconds spent.
 */
package com.evlavo.directinsurance.utils;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import ly.count.android.sdk.Countly;

public class AnalyticsUtils {

    public static final String ANALYTICS_URL = "https://analytics.example";
    /**
     * Maps a window name to the millisecond time of its latest flavored open; a repeated open
     * overwrites the earlier time.
     */
    private HashMap<String, Long> openWindowsList = new HashMap<>();

    private void sendParamsToServer(String eventType, HashMap<String, String> segments) {
        Countly.sharedInstance();
    }


    /**
     * Joins the plates of accounts that have a vehicle into one bracketed, comma-separated value;
     * e.g. plates A and B with a vehicle-less account between them give "[A,B]", and an empty list
     * gives "[]".
     */
    public void logCarsToChoose(ArrayList<UserPlatformModel> accountList) {
        StringBuilder builder = new StringBuilder();
        for (UserPlatformModel accountModel : accountList) {
            VehicleModel vehicle = accountModel.getVehicle();
            if (vehicle == null) continue;

            // The comma goes in before every plate after the first, so no leading or trailing
            // comma appears.
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(vehicle.getPlate());
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(App.self().getString(R.string.car_choose_action), "[" + builder.toString() + "]");
        sendParamsToServer(App.self().getString(R.string.car_choose_event), params);
    }

    public void logInsuranceAction(String insCode, String vehiclePlate, boolean start) {
        String actionParam = StringUtils.formatString(App.self().getString(R.string.action_insurance_param),
                vehiclePlate,
                insCode);
        String actionName = start ? App.self().getString(R.string.action_insurance_start) : App.self().getString(R.string.action_insurance_stop);
        HashMap<String, String> params = new HashMap<>();
        params.put(actionName, actionParam);
        sendParamsToServer(App.self().getString(R.string.insurance_event), params);
    }

    public void logAction(String action, String type) {

        String actionParam = StringUtils.formatString(App.self().getString(R.string.window_open_param_value_format),
                action,
                type);

        HashMap<String, String> params = new HashMap<>();
        params.put(App.self().getString(R.string.window_action_param_name), actionParam);
        sendParamsToServer(App.self().getString(R.string.window_action_event), params);
    }

    public void logBlocked(String action) {

        HashMap<String, String> params = new HashMap<>();
        params.put(App.self().getString(R.string.block_param), action);
        sendParamsToServer(App.self().getString(R.string.block_event), params);
    }

    public void logMonthPicked(Calendar calendar, String screenName) {
        // The month name follows the device locale and is joined to the year by a space, e.g. a
        // March calendar gives the long name of March, a space, then its year.
        String monthName = StringUtils.getMonthName(calendar, false) + " " + calendar.get(Calendar.YEAR);
        String actionParam = StringUtils.formatString(App.self().getString(R.string.month_selected_format),
                monthName,
                screenName);

        HashMap<String, String> params = new HashMap<>();
        params.put(App.self().getString(R.string.window_action_param_name), actionParam);
        sendParamsToServer(App.self().getString(R.string.window_action_event), params);
    }

    public void logWindowOpen(String windowName, boolean isFlavored) {
        if (isFlavored) {
            // A non-flavored open still sends the open event but records no start time.
            openWindowsList.put(windowName, System.currentTimeMillis());
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(App.self().getString(R.string.window_open_param_name), windowName);
        sendParamsToServer(App.self().getString(R.string.window_open_event), params);
    }

    public void logWindowClose(String windowName) {
        // A close with no recorded flavored open sends nothing, so only flavored windows report
        // time spent.
        if (!openWindowsList.containsKey(windowName)) {
            Debug.log("AnalyticsManager", "no last Window open");
            return;
        }
        String durationParam = StringUtils.formatString(App.self().getString(R.string.window_spend_duration_param), windowName);
        int spentSeconds = 0;
        Long timeMillis = openWindowsList.get(windowName);
        if (timeMillis != null) {
            // Integer division truncates to whole seconds: an open 2,999 ms ago reports 2.
            spentSeconds = (int) ((System.currentTimeMillis() - timeMillis) / 1000);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(durationParam, String.valueOf(spentSeconds));
        sendParamsToServer(App.self().getString(R.string.window_close_event), params);
    }
}
