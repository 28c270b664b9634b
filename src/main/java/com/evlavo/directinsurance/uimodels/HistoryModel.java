/*
 * Groups trips under one calendar day and keeps a running sum of their distances. Callers test a
 * day with isSameDay and pass matching trips to addTripToDay, which creates the list on first use,
 * so the getters treat a null list as empty.
 */
package com.evlavo.directinsurance.uimodels;

import android.text.TextUtils;

import com.evlavo.directinsurance.network.models.GetHistoryTripsBase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistoryModel {
    private Calendar historyDay;
    private List<GetHistoryTripsBase> tripsForDay;
    private float totalKmAmount = 0;

    public HistoryModel(Calendar day) {
        this.historyDay = day;
    }

    public boolean isSameDay(Calendar other) {
        if (other == null) return false;

        // compareTo compares exact millisecond instants, so two times on the same date at
        // different hours do not match.
        return historyDay.compareTo(other) == 0;
    }

    public List<GetHistoryTripsBase> getTripsForDay() {
        return tripsForDay == null ? new ArrayList<>() : tripsForDay;
    }

    public int getTripCount() {
        return tripsForDay == null ? 0 : tripsForDay.size();
    }

    public float getTotalKm() {
        return totalKmAmount;
    }

    public Calendar getHistoryDay() {
        return historyDay;
    }

    public void addTripToDay(GetHistoryTripsBase trip) {
        if (tripsForDay == null) {
            tripsForDay = new ArrayList<>();
        }

        tripsForDay.add(trip);

        String totalKmString = trip.getTotalDriveKm();
        // The trip is listed even when its distance is empty or not a number; e.g. "12.5" then
        // "abc" leaves the total at 12.5.
        if (!TextUtils.isEmpty(totalKmString)) {
            try {
                totalKmAmount += Float.parseFloat(totalKmString);
            } catch (NumberFormatException ignored) {
            }
        }
    }
}
