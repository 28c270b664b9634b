/*
 * A trip-history reply whose dates come as day/month/year. The calendar getters join each date to
 * its time with a literal T and parse the result with the matching pattern.
 */
package com.evlavo.directinsurance.network.models;

import com.evlavo.directinsurance.network.FailureCode;
import com.evlavo.directinsurance.utils.StringUtils;

import java.util.Calendar;

public class GetTripsByDateDriverNVehicleNTripIDResponseModel extends GetHistoryTripsBase {
    public GetTripsByDateDriverNVehicleNTripIDResponseModel(FailureCode failureCode) {
        super(failureCode);
    }

    private final String fullCalenderFormat = "dd/MM/yyyy'T'HH:mm:ss";

    @Override
    public Calendar getTripStartAsCalender() {
        // A null date or time field is concatenated as the text "null", which then goes to
        // StringUtils for parsing.
        return StringUtils.StringToCalender(fullCalenderFormat, startDriveDate + "T" + startDriveTime);
    }

    @Override
    public Calendar getTripEndAsCalender() {
        return StringUtils.StringToCalender(fullCalenderFormat, endDriveDate + "T" + endDriveTime);
    }
}
