/*
 * Row model for a trip history list, where each instance is a day header, a single trip, or a
 * footer. The constructor used sets the flags, and getType turns those flags into one of the type
 * constants. A trip row wraps the trip data and can be switched open or closed with setOpen. Map
 * events and a loading flag ride along for callers.
 */
package com.evlavo.directinsurance.adapters;

import com.evlavo.directinsurance.network.models.GetHistoryTripsBase;
import com.evlavo.directinsurance.network.models.TripData;

import java.util.ArrayList;
import java.util.Calendar;

public class HistoryModelHolder {

    /**
     * Row type values returned by getType.
     */
    static final int HEADER = 1, CLOSED = 2, OPENED = 3, FOOTER = 4, FOOTER_MSG = 5;
    private GetHistoryTripsBase historyData;
    private String historyDay, totalTripCountDay, totalTripKm;
    private boolean isHeader, isOpen, isFooter, isFooterMsg;
    //additional use variables
    private ArrayList<TripData> mapEvents;
    private boolean isLoading;

    // public method
    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * Returns an empty string, never null, when there is no trip data or no drive number.
     */
    public String getTripID() {
        if (historyData != null) {
            if (historyData.getDriveNumerator() == null) return "";
            return historyData.getDriveNumerator();
        }
        return "";
    }

    /**
     * With no trip data this falls back to a calendar for the current moment, as does
     * getTripEndCalender.
     */
    public Calendar getTripStartCalender() {
        if (historyData != null) return historyData.getTripStartAsCalender();
        return Calendar.getInstance();
    }

    public Calendar getTripEndCalender() {
        if (historyData != null) return historyData.getTripEndAsCalender();
        return Calendar.getInstance();

    }

    // getters
    String getHistoryDay() {
        return historyDay;
    }

    String getTotalTripCountDay() {
        return totalTripCountDay;
    }

    String getTotalTripKm() {
        // A missing distance is reported as "0".
        return totalTripKm == null ? "0" : totalTripKm;
    }

    GetHistoryTripsBase getHistoryData() {
        if (historyData != null) return historyData;
        else return null;
    }

    // constructors
    public HistoryModelHolder(String historyDay, String totalTripCountDay, String totalTripKm) {
        this.historyDay = historyDay;
        this.totalTripCountDay = totalTripCountDay;
        this.totalTripKm = totalTripKm;
        this.isHeader = true;
        this.isOpen = false;
    }

    public HistoryModelHolder(GetHistoryTripsBase historyData) {
        this.historyData = historyData;
        this.isHeader = false;
        this.isOpen = false;
    }

    /**
     * A footer row; the flag chooses between a plain footer and a message footer.
     */
    public HistoryModelHolder(boolean MsgFooter) {
        this.isFooterMsg = MsgFooter;
        this.isFooter = true;
    }

    //functional methods
    public int getType() {
        if (isHeader) return HEADER;
        else if (isOpen) return OPENED;
        else if (isFooterMsg) return FOOTER_MSG;
        else if (isFooter) return FOOTER;
        else return CLOSED;
    }

    //additional
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Stored by reference; getMapEvents hands back the same list.
     */
    public void setMapEvents(ArrayList<TripData> mapEvents) {
        this.mapEvents = mapEvents;
    }

    public ArrayList<TripData> getMapEvents() {
        return mapEvents;
    }
}
