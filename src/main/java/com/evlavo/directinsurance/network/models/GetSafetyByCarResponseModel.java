/*
 * Holds a car's safety summary: a grade, counts of accelerations, overtakes, brakes, turns and
 * speed-limit breaches, and total mileage. Most getters substitute "0" for a missing value. The
 * grade and mileage are turned into numbers and back to text, so they come out in a uniform
 * format.
 */
package com.evlavo.directinsurance.network.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.network.FailureCode;
import com.evlavo.directinsurance.utils.StringUtils;

public class GetSafetyByCarResponseModel extends ResponseModel {

    public GetSafetyByCarResponseModel(FailureCode failureCode) {
        super(failureCode);
    }

    @SerializedName("message")
    String errorMessage;

    @SerializedName("Grade")
    String Grade;

    @SerializedName("Accelerations")
    String Accelerations;

    @SerializedName("Overtakes")
    String Overtakes;

    @SerializedName("Brakes")
    String Brakes;

    @SerializedName("Turns")
    String Turns;

    @SerializedName("TotalMileage")
    String TotalMileage;

    @SerializedName("ExceededSpeedLimits")
    String ExceededSpeedLimits;

    @SerializedName("Key")
    private Object Key;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getAccelerations() {
        return Accelerations==null? "0": Accelerations;
    }

    public String getBrakes() {
        return Brakes==null? "0":Brakes;
    }

    public String getExceededSpeedLimits() {
        return ExceededSpeedLimits==null? "0": ExceededSpeedLimits;
    }

    /**
     * Parses the grade as a float and truncates toward zero, so "87.9" gives "87". An empty or
     * null grade becomes "0", but non-numeric text makes Float.parseFloat throw
     * NumberFormatException.
     */
    public String getGrade() {
        String gradeString = TextUtils.isEmpty(Grade)? "0" : Grade;
        float handlingScore = Float.parseFloat(gradeString);
        return String.valueOf((int)handlingScore);
    }

    /**
     * Returns the raw value, null when missing, unlike the other counters, which default to "0".
     */
    public String getOvertakes() {
        return Overtakes;
    }

    /**
     * Missing, empty or non-numeric mileage is shown as 0, and the result is formatted with two decimals.
     */
    public String getTotalMileage() {
        float tripTotalDistance = 0f;
        try {
            tripTotalDistance = Float.parseFloat(TotalMileage == null ? "0" : TotalMileage);
        }
        catch(NumberFormatException ex){

        }
        return StringUtils.formatString("%.2f", tripTotalDistance);
    }

    public String getTurns() {
        return Turns==null? "0":Turns;    }
}
