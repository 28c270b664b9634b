/*
 * A trip-history reply whose dates are month/day/year and may carry extra text after a space. The
 * calendar getters keep only the part before the first space, append T and the time field, and
 * parse the result with the matching pattern.
 */
package com.evlavo.directinsurance.network.models;

import com.evlavo.directinsurance.network.FailureCode;
import com.evlavo.directinsurance.utils.StringUtils;

import java.util.Calendar;

public class GetTripsByIdNCarNDriverResponseModel extends GetHistoryTripsBase {
    public GetTripsByIdNCarNDriverResponseModel(FailureCode failureCode) {
        super(failureCode);
    }

    private final String fullCalenderFormat = "MM/dd/yyyy'T'HH:mm:ss";

    @Override
    public Calendar getTripStartAsCalender() {
        // A date with no space is used whole, while a null date field makes split throw
        // NullPointerException.
        return StringUtils.StringToCalender(fullCalenderFormat, startDriveDate.split(" ")[0] + "T" + startDriveTime);
    }

    @Override
    public Calendar getTripEndAsCalender() {
        return StringUtils.StringToCalender(fullCalenderFormat, endDriveDate.split(" ")[0] + "T" + endDriveTime);
    }
}
