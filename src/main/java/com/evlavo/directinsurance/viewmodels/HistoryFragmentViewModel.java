/*
 * Backs a trip-history screen in three ways. It loads per-day trip summaries month by month into a
 * calendar-keyed map that is shared across requests. It builds a detailed trip report by merging
 * event points into report points by time. getCalenderTrips fetches the requested month, then
 * chains into getCalenderTripsPrev for the month before. Months that returned at least one good
 * trip are recorded in monthReq, so later requests reuse the map instead of refetching. Day
 * lookups compare day, month and year rather than whole Calendars, and today's data is kept
 * separately through setTodayTripsData.
 */
package com.evlavo.directinsurance.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.adapters.HistoryModelHolder;
import com.evlavo.directinsurance.network.models.GetTripsByDateDriverNVehicleNTripIDResponseModel;
import com.evlavo.directinsurance.network.models.GetTripsByIdNCarNDriverResponseModel;
import com.evlavo.directinsurance.network.models.TripData;
import com.evlavo.directinsurance.network.models.TripEventResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.repositories.AccountRepo;
import com.evlavo.directinsurance.repositories.ActivationRepo;
import com.evlavo.directinsurance.repositories.SafetyRepo;
import com.evlavo.directinsurance.uimodels.HistoryModel;
import com.evlavo.directinsurance.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HistoryFragmentViewModel extends AndroidViewModel {
    private SafetyRepo safetyRepo;
    private AccountRepo accountRepo;
    private ActivationRepo activationRepo;
    private App app;
    /**
     * Accumulates day summaries from every month loaded during this view model's life, keyed by
     * the trip-day Calendar parsed from each start date.
     */
    private HashMap<Calendar, HistoryModel> tripsForThisMonth;
    HistoryModel todayTrips;
    /**
     * First-of-month Dates of fetched months that had trips; matched by Date equality, so time of
     * day must match too.
     */
    private HashSet<Date> monthReq;
    /**
     * Assigned anew on each getFullTripReport call; null before the first one.
     */
    private MutableLiveData<ArrayList<TripData>> fullTripReportData;


    public HistoryFragmentViewModel(Application application) {
        super(application);
        app = (App) application;
        activationRepo = app.repositories().getActivationRepo();
        safetyRepo = app.repositories().getSafetyRepo();
        accountRepo = app.repositories().getAccountRepo();
        tripsForThisMonth = new HashMap<>();
        monthReq = new HashSet<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        tripsForThisMonth.clear();
        monthReq.clear();
    }

    public ArrayList<UserPlatformModel> getActiveAccounts() {
        return activationRepo.getActiveAccounts();
    }

    /**
     * Same removal flow as in BillingViewModel: delete each account, drop it from both lists,
     * reselect the first remaining, and post whether any remain.
     */
    public LiveData<Boolean> removeUsers(ArrayList<UserPlatformModel> selectedUsers) {
        MutableLiveData<Boolean> returnData = new MutableLiveData<>();
        App.self().excuteActionOnThread(App.ExecutorType.WORKER, () -> {
            ArrayList<UserPlatformModel> tempAccounts = activationRepo.getActiveAccounts();

            for (UserPlatformModel account : selectedUsers) {
                accountRepo.deleteAccount(account.getUserServerName());
                tempAccounts.remove(account);
                activationRepo.removeAccountFromList(account);
            }
            if (tempAccounts.size() > 0) {
                activationRepo.setSelectedAccount(tempAccounts.get(0));
            }
            App.self().excuteActionOnThread(App.ExecutorType.MAIN, () -> returnData.postValue(tempAccounts.size() > 0));
        });
        return returnData;
    }

    public LiveData<UserPlatformModel> loadUserPlatform(String adminName, String pass, String phone) {
        return activationRepo.loadUserPlatform(adminName, pass, phone, null);
    }

    public LiveData<UserPlatformModel> getActiveAccount() {
        return activationRepo.getCarSelected();
    }


    private LiveData<TripEventResponseModel> getTripDetails(UserPlatformModel account, String tripId) {
        return safetyRepo.getTripDetails(account, app.deviceId(), tripId);
    }

    public void cancelTripCalls(LifecycleOwner lifecycleOwner) {
        // Requires getFullTripReport to have run first, since only it assigns fullTripReportData.
        fullTripReportData.removeObservers(lifecycleOwner);
        safetyRepo.cancelTripCalls();
    }


    /**
     * Fetches the report points for the trip's start to end window. On success it fetches the
     * trip's events and merges them into the points. A failed report posts an empty list. Each
     * call replaces fullTripReportData, so older returned LiveData objects get no further values.
     */
    public LiveData<ArrayList<TripData>> getFullTripReport(HistoryModelHolder historyModel, UserPlatformModel userPlatformModel, LifecycleOwner lifecycleOwner) {
        fullTripReportData = new MutableLiveData<>();

        ArrayList<TripData> returnArray = new ArrayList<>();
        safetyRepo.getReportData(userPlatformModel, app.deviceId(),
                historyModel.getTripStartCalender(), historyModel.getTripEndCalender()).observe(lifecycleOwner, reportResponseModel -> {

            if (reportResponseModel.isResponseOk()) {
                // Missing trip data is treated as an empty report.
                ArrayList<TripData> fullReport = reportResponseModel.getTripsData() != null ? reportResponseModel.getTripsData() : new ArrayList<>();

                getTripDetails(userPlatformModel, historyModel.getTripID()).observe(lifecycleOwner, tripEventResponseModel -> {
                    // A failed detail call, or no events, falls through to posting the report
                    // points alone.
                    if (tripEventResponseModel.isResponseOk() && tripEventResponseModel.getTripData() != null) {
                        List<TripData> events = tripEventResponseModel.getTripData().getEvents();
                        if (events != null && !events.isEmpty()) {

                            // Merge the trip events into the report points, ordered by time
                            TripData selectedPoint = events.get(0);
                            // events[0] is taken up front, so myIterator points at the next event
                            // not yet placed.
                            int myIterator = 1;
                            for (int i = 0; i < fullReport.size(); ++i) {
                                TripData tripPoint = fullReport.get(i);
                                if (selectedPoint == null) {
                                    if (myIterator < events.size()) {
                                        selectedPoint = events.get(myIterator++);
                                    }
                                }
                                // Times are compared as HH:mm:ss only, and at most one event is
                                // inserted before each report point. Points 10:00:00, 10:05:00,
                                // 10:10:00 with events 10:03:00 and 10:07:00 give 10:00, 10:03,
                                // 10:05, 10:07, 10:10.
                                if (selectedPoint != null &&
                                        StringUtils.StringToCalender("HH:mm:ss", selectedPoint.getTime()).compareTo(StringUtils.StringToCalender("HH:mm:ss", tripPoint.getTime())) < 0) {
                                    returnArray.add(selectedPoint);
                                    selectedPoint = null;
                                }
                                returnArray.add(tripPoint);
                            }
                            // Events not placed before a report point follow the last one
                            if (selectedPoint != null)
                                returnArray.add(selectedPoint);
                            // Events never taken by the loop are appended in list order.
                            returnArray.addAll(events.subList(myIterator, events.size()));
                            fullTripReportData.postValue(returnArray);
                            return;
                        }
                    }
                    fullTripReportData.postValue(fullReport);
                });
                return;
            }
            fullTripReportData.postValue(returnArray);
        });
        return fullTripReportData;
    }


    /**
     * Returns false if either Calendar is null; otherwise only the day, month and year fields
     * decide, so times of day are ignored.
     */
    private boolean doesDayMatch(Calendar keyCalender, Calendar targetCalender) {
        if (targetCalender == null) {
            return false;
        }
        if (keyCalender == null) {
            return false;
        }
        int targetDate = targetCalender.get(Calendar.DAY_OF_MONTH);
        int targetMonth = targetCalender.get(Calendar.MONTH);
        int targetYear = targetCalender.get(Calendar.YEAR);
        int keyCalenderDate = keyCalender.get(Calendar.DAY_OF_MONTH);
        int keyCalenderMonth = keyCalender.get(Calendar.MONTH);
        int keyCalenderYear = keyCalender.get(Calendar.YEAR);

        if (targetDate == keyCalenderDate) {
            if (targetMonth == keyCalenderMonth) {
                if (targetYear == keyCalenderYear) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns fresh Calendar copies, so callers that modify them cannot alter the HashMap's keys.
     */
    public ArrayList<Calendar> getTripEventsForMonth() {
        Set<Calendar> keys = tripsForThisMonth.keySet();
        ArrayList<Calendar> returnArray = new ArrayList<>();
        for (Calendar key : keys) {
            Calendar result = Calendar.getInstance();
            result.setTime(key.getTime());
            returnArray.add(result);
        }
        return returnArray;
    }

    /**
     * Today is answered from todayTrips, which may be null if never set, without looking at the
     * map. Other days use a linear scan with doesDayMatch, returning null when no day matches.
     */
    public HistoryModel getTripDataFromCalender(Calendar traget) {
        Calendar today = Calendar.getInstance();
        if (doesDayMatch(traget, today)) {
            return todayTrips;
        }

        Set<Calendar> keys = tripsForThisMonth.keySet();
        for (Calendar key : keys) {
            if (doesDayMatch(key, traget)) {
                return tripsForThisMonth.get(key);
            }
        }
        return null;
    }

    private boolean doesExistInMemory(Calendar reqDate) {
        return monthReq.contains(reqDate.getTime());
    }

    public void setTodayTripsData(HistoryModel todayTripsData) {
        this.todayTrips = todayTripsData;
    }

    /**
     * The window runs from the given Calendar's time to the same time one day later.
     */
    public LiveData<List<GetTripsByIdNCarNDriverResponseModel>> getSafetyForToday(UserPlatformModel account, Calendar today) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        start.setTime(today.getTime());
        end.setTime(today.getTime());
        end.add(Calendar.DAY_OF_MONTH, 1);
        return safetyRepo.getLiveCalenderTrips(account, app.deviceId(), start, end);
    }

    /**
     * Loads one month like getCalenderTrips but does not chain further. A month already recorded
     * in monthReq posts the current map at once without a fetch.
     */
    private void getCalenderTripsPrev(UserPlatformModel account, Calendar targetMonth, LifecycleOwner lifecycleOwner, MutableLiveData<HashMap<Calendar, HistoryModel>> historySummaryList) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        start.setTime(targetMonth.getTime());
        end.setTime(targetMonth.getTime());
        start.set(Calendar.DAY_OF_MONTH, 1);

        if (doesExistInMemory(start)) {
            historySummaryList.postValue(tripsForThisMonth);
            return;
        }

        // Sets end to the month's last day, then rolls it one day forward. For a 30-day month, day
        // 30 plus one becomes day 1 of the next month, keeping start's time of day.
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        end.add(Calendar.DAY_OF_MONTH, 1);
        safetyRepo.getCalenderTrips(account, app.deviceId(), start, end).observe(lifecycleOwner, list -> {
            HistoryModel currentHistoryModel = null;
            boolean isDataExist = false;
            boolean monthHaveTrip = false;
            if (list != null) {
                for (GetTripsByDateDriverNVehicleNTripIDResponseModel tripsData : list) {

                    if (tripsData.isResponseOk()) {
                        Calendar tripDay = StringUtils.StringToCalender("dd/MM/yyyy", tripsData.getStartDriveDate());
                        // A new HistoryModel starts whenever the day differs from the previous
                        // good response. Responses for one day must therefore be consecutive; a
                        // day that reappears later gets a new model that replaces the earlier map
                        // entry.
                        if (currentHistoryModel == null) {
                            currentHistoryModel = new HistoryModel(tripDay);
                            isDataExist = true;
                        } else if (!currentHistoryModel.isSameDay(tripDay)) {
                            currentHistoryModel = new HistoryModel(tripDay);
                            isDataExist = true;
                        }

                        currentHistoryModel.addTripToDay(tripsData);
                        // isDataExist makes each new model go into the map once; later trips for
                        // that day are added to the object already stored.
                        if (isDataExist) {
                            tripsForThisMonth.put(tripDay, currentHistoryModel);
                            isDataExist = false;
                        }


                        monthHaveTrip = true;
                    }
                }
                // Only months with at least one good trip are recorded, so empty or failed months
                // are fetched again on the next request.
                if (monthHaveTrip) {
                    monthReq.add(start.getTime());
                }
            }
            // Posts the whole shared map, holding every month loaded so far, not just this one.
            historySummaryList.postValue(tripsForThisMonth);
        });
    }

    /**
     * Posts twice, first after the current month and again after the previous month, each time the
     * same shared map. A cached current month skips straight to the previous month.
     */
    public LiveData<HashMap<Calendar, HistoryModel>> getCalenderTrips(UserPlatformModel account, Calendar currentMonth, LifecycleOwner lifecycleOwner) {
        MutableLiveData<HashMap<Calendar, HistoryModel>> historySummaryList = new MutableLiveData<>();
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        start.setTime(currentMonth.getTime());
        end.setTime(currentMonth.getTime());
        start.set(Calendar.DAY_OF_MONTH, 1);

        if (doesExistInMemory(start)) {
            start.add(Calendar.MONTH, -1);
            getCalenderTripsPrev(account, start, lifecycleOwner, historySummaryList);
            return historySummaryList;
        }

        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        end.add(Calendar.DAY_OF_MONTH, 1);

        safetyRepo.getCalenderTrips(account, app.deviceId(), start, end).observe(lifecycleOwner, list -> {
            HistoryModel currentHistoryModel = null;
            boolean isDataExist = false;
            boolean monthHaveTrip = false;
            if (list != null) {
                for (GetTripsByDateDriverNVehicleNTripIDResponseModel tripsData : list) {

                    if (tripsData.isResponseOk()) {
                        Calendar tripDay = StringUtils.StringToCalender("dd/MM/yyyy", tripsData.getStartDriveDate());
                        if (currentHistoryModel == null) {
                            currentHistoryModel = new HistoryModel(tripDay);
                            isDataExist = true;
                        } else if (!currentHistoryModel.isSameDay(tripDay)) {
                            currentHistoryModel = new HistoryModel(tripDay);
                            isDataExist = true;
                        }

                        currentHistoryModel.addTripToDay(tripsData);
                        if (isDataExist) {
                            tripsForThisMonth.put(tripDay, currentHistoryModel);
                            isDataExist = false;
                        }


                        monthHaveTrip = true;
                    }
                }
                if (monthHaveTrip) {
                    // Calendar.getTime returns a new Date, so moving start back a month afterwards
                    // does not change the recorded key.
                    monthReq.add(start.getTime());
                }
            }
            // start is reused as the previous month's date once this month has been recorded.
            start.add(Calendar.MONTH, -1);
            historySummaryList.postValue(tripsForThisMonth);
            getCalenderTripsPrev(account, start, lifecycleOwner, historySummaryList);

        });
        return historySummaryList;
    }

}
