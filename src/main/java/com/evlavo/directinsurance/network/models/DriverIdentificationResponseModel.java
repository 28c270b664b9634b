/*
 * Holds a driver-identification reply: the customer driver id, an identity code, a start date,
 * odometer readings, sync state and a list of drivers. After deserialization, initDriversData
 * sorts that list into young and non-young ids, which the three derived getters return, each ""
 * until the call has run. getDriverNoYoung searches the same list on its own and needs no prior
 * call.
 */
package com.evlavo.directinsurance.network.models;

import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.network.FailureCode;
import com.evlavo.directinsurance.network.models.coremodels.Driver;

import java.util.ArrayList;

public class DriverIdentificationResponseModel extends EvlavoResponseModel {

    public DriverIdentificationResponseModel(FailureCode failureCode) {
        super(failureCode);
    }


    @SerializedName("CustomerDriverID")
    private String driverId;

    /**
     * Filled by initDriversData from the drivers list.
     */
    String youngCustomerDriverID;
    String oldCustomerDriverID;
    String oldDriversIdentity;

    @SerializedName("DriversIdentity")
    private String driversIdentity;

    @SerializedName("DateStart")
    private String dateStart;

    @SerializedName("Odometer")
    private String odometer;

    @SerializedName("IdentificationOdometer")
    private String IdentificationOdometer;

    @SerializedName("UnitAlreadySynced")
    private int unitAlreadySynced;

    @SerializedName("UTCNextSyncTime")
    private String utcNextSyncTime;

    @SerializedName("Drivers")
    private ArrayList<Driver> drivers;

    public String getDriverId() {
        return driverId;
    }

    public String getDriversIdentity() {
        return driversIdentity;
    }

    /**
     * True only when DriversIdentity equals this fixed literal; a null identity gives false
     * because the literal is the receiver.
     */
    public boolean isInsuranceActive() {
        return "55555".equals(driversIdentity);
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getOdometer() {
        return odometer;
    }

    public String getIdentificationOdometer() {
        return IdentificationOdometer;
    }

    public int getUnitAlreadySynced() {
        return unitAlreadySynced;
    }

    public String getUtcNextSyncTime() {
        return utcNextSyncTime;
    }

    /**
     * Needs drivers to be non-null, since it loops without a check. When several drivers share a
     * kind, the last one wins; the last non-young driver supplies both the old id and the old
     * identity. A later call overwrites these fields but never clears them.
     */
    public void initDriversData() {
        for (Driver driver : drivers) {
            if (driver.isYoung()) {
                youngCustomerDriverID = driver.getDriverId();
            } else {
                oldCustomerDriverID = driver.getDriverId();
                oldDriversIdentity = driver.getDriversIdentity();
            }
        }
    }

    public String getOldCustomerDriverID() {
        return oldCustomerDriverID == null ? "" : oldCustomerDriverID;
    }

    public String getOldDriversIdentity() {
        return oldDriversIdentity == null ? "" : oldDriversIdentity;
    }

    public String getYoungCustomerDriverID() {
        return youngCustomerDriverID == null ? "" : youngCustomerDriverID;
    }

    /**
     * Returns the first non-young driver, while initDriversData keeps the last, so the two can
     * differ; null when the list is missing or every driver is young.
     */
    public Driver getDriverNoYoung() {
        if (drivers == null) {
            return null;
        } else {
            for (Driver driver : drivers) {
                if (!driver.isYoung()) {
                    return driver;
                }
            }
            return null;
        }

    }

    public ArrayList<Driver> getDriver() {
        return drivers;
    }


}
