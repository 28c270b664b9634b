/*
 * Holds one trip from the trip history service: start and end dates and times, addresses, odometer
 * readings, totals, top speed, a night flag, a grade and a message. Every value stays a string as
 * received, so callers parse numbers themselves. The two calendar getters here return the current
 * time; subclasses override them to parse the protected date and time fields in their own formats.
 */
package com.evlavo.directinsurance.network.models;

import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.network.FailureCode;

import java.util.Calendar;

public class GetHistoryTripsBase extends ResponseModel {

    /**
     * Protected so subclasses can combine the date and time strings into a Calendar.
     */
    @SerializedName("startDriveDate")
    protected String startDriveDate;

    @SerializedName("endDriveDate")
    protected String endDriveDate;

    @SerializedName("endDriveTime")
    protected String endDriveTime;

    @SerializedName("startDriveTime")
    protected String startDriveTime;

    @SerializedName("totalDriveKm")
    private String totalDriveKm;

    /**
     * The reply's message key, exposed through getErrorMessage and kept separate from getErrorMsg
     * inherited from ResponseModel.
     */
    @SerializedName("message")
    private String errorMessage;

    @SerializedName("carNum")
    private String carNum;

    @SerializedName("driveNumerator")
    private String driveNumerator;

    @SerializedName("totalStandTime")
    private String totalStandTime;

    @SerializedName("driveGrade")
    private String driveGrade;

    public String getCarNum() {
        return carNum;
    }



    public String getDriveGrade() {
        return driveGrade;
    }

    public String getDriveNumerator() {
        return driveNumerator;
    }

    @SerializedName("driverCode")
    private String driverCode;

    @SerializedName("endDriveAddress")
    private String endDriveAddress;


    @SerializedName("endDriveKm")
    private String endDriveKm;


    @SerializedName("fastestDriverSpeed")
    private String fastestDriverSpeed;

    @SerializedName("isNightDrive")
    private String isNightDrive;


    @SerializedName("startDriveAddress")
    private String startDriveAddress;


    @SerializedName("startDriveKm")
    private String startDriveKm;


    @SerializedName("totalDriveTime")
    private String totalDriveTime;



    public GetHistoryTripsBase(FailureCode failureCode) {
        super(failureCode);
    }



    /**
     * The default ignores the trip fields and returns Calendar.getInstance(), the current moment,
     * so only the subclasses report the real start.
     */
    public Calendar getTripStartAsCalender(){
        return Calendar.getInstance();
    }

    /**
     * Same default as the start getter: the current moment, not the trip end.
     */
    public Calendar getTripEndAsCalender(){
        return Calendar.getInstance();
    }

    public String getDriverCode() {
        return driverCode;
    }

    public String getEndDriveAddress() {
        return endDriveAddress;
    }

    public String getEndDriveDate() {
        return endDriveDate;
    }

    public String getEndDriveKm() {
        return endDriveKm;
    }

    public String getEndDriveTime() {
        return endDriveTime;
    }

    public String getFastestDriverSpeed() {
        return fastestDriverSpeed;
    }

    public String getIsNightDrive() {
        return isNightDrive;
    }

    public String getStartDriveAddress() {
        return startDriveAddress;
    }

    public String getStartDriveDate() {
        return startDriveDate;
    }

    public String getStartDriveKm() {
        return startDriveKm;
    }

    public String getStartDriveTime() {
        return startDriveTime;
    }

    public String getTotalDriveKm() {
        return totalDriveKm;
    }

    public String getTotalDriveTime() {
        return totalDriveTime;
    }

    public String getTotalStandTime() {
        return totalStandTime;
    }


    public String getErrorMessage() {
        return errorMessage;
    }
}
