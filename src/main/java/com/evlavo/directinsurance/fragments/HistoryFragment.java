package com.evlavo.directinsurance.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.haibin.calendarview.CalendarView;
import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.adapters.HistoryModelHolder;
import com.evlavo.directinsurance.adapters.SafetyTripHistoryAdapter;
import com.evlavo.directinsurance.databinding.FragmentHistoryBinding;
import com.evlavo.directinsurance.dialogs.DialogErrorMessage.ErrorType;
import com.evlavo.directinsurance.dialogs.DialogSelectDate;
import com.evlavo.directinsurance.network.models.GetHistoryTripsBase;
import com.evlavo.directinsurance.network.models.GetTripsByIdNCarNDriverResponseModel;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;
import com.evlavo.directinsurance.uimodels.HistoryModel;
import com.evlavo.directinsurance.utils.StringUtils;
import com.evlavo.directinsurance.viewmodels.HistoryFragmentViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Calendar history screen: a month calendar limited to the policy period, with a list below it of
 * the selected day's trips. Month trips come from the view model cache, while today's trips are
 * always fetched fresh.
 */
public class HistoryFragment extends ParentFragment<FragmentHistoryBinding, HistoryFragmentViewModel> implements View.OnClickListener {

    private final String titleDateFormat = "MMMM yyyy";

    private Calendar currDay;
    private Calendar minDate;
    private SafetyTripHistoryAdapter adapter;
    /**
     * Stays false until a month load returns data or the server-side account check passes. Until
     * then, month changes and date taps only update currDay and trigger no requests.
     */
    boolean windowReady = false;

    public HistoryFragment() {
        super(R.layout.fragment_history);
    }

    @Override
    protected void handleInsuranceCheck(Boolean checkCompleted) {
        super.handleInsuranceCheck(checkCompleted);
        if(!checkCompleted) return;
        ArrayList<UserPlatformModel> usersToRemove = new ArrayList<>();
        boolean foundError = false;
        // Accounts without a vehicle are kept. Only accounts with a non-null vehicle that fails
        // isValidCar are collected for removal.
        for (UserPlatformModel acc:viewModel.getActiveAccounts()) {
            if(acc.getVehicle() != null && !acc.getVehicle().isValidCar())
            {
                foundError = true;
                usersToRemove.add(acc);
            }
        }

        // The dialog only schedules the removal, so the active account observer below is
        // registered either way.
        if(foundError)
        {
            showErrorDialog(ErrorType.BlockError, true, ()->{
                showGlobalLoader(true);
                // delete user and go
                viewModel.removeUsers(usersToRemove).observe(getViewLifecycleOwner(), isOk->{
                    if(isOk){
                        // go to main
                        navigate(R.id.action_global_mainFragment);
                        return;
                    }

                    // something is broke
                    returnToSplash();
                });
            });
        }

        //get active account
        viewModel.getActiveAccount().observe(getViewLifecycleOwner(), user->{

            // try setup drawer, better now than never
            VehicleModel car = user.getVehicle();
            if(car != null){
                setDrawerData(car);
            }
        });
    }


    @Override
    protected void onCreateView() {
        super.onCreateView();
        // Vertical scrolling is disabled on the list so calendarContentView does all the
        // scrolling. It is the view moved by smoothScrollTo when a trip is opened.
        dataBinding.lstHistory.setLayoutManager(new LinearLayoutManager(requireContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        // Starts true so the empty state is not shown before the first load finishes.
        dataBinding.setFoundData(true);
        currDay = Calendar.getInstance();


        dataBinding.calendarView.setOnMonthChangeListener((year, month) -> {
            // set displayed month title
            Calendar dispMonth = Calendar.getInstance();
            dispMonth.set(Calendar.YEAR, year);
            // The calendar library uses 1-based months and java.util.Calendar uses 0-based ones,
            // so March arrives as 3 and is stored as 2.
            dispMonth.set(Calendar.MONTH, month - 1);
            dispMonth.set(Calendar.DAY_OF_MONTH, dataBinding.calendarView.getSelectedCalendar().getDay());

            currDay.set(Calendar.YEAR, year);
            currDay.set(Calendar.MONTH, month - 1);
            currDay.set(Calendar.DAY_OF_MONTH, dataBinding.calendarView.getSelectedCalendar().getDay());

            dataBinding.setMonthName(new SimpleDateFormat(titleDateFormat,Locale.getDefault())
                    .format(dispMonth.getTime()));

            // Before the first successful load, a month change only updates the title and currDay.
            if (windowReady)
                getCalenderTrips(currDay);

        });

        dataBinding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // currDay is updated even before windowReady, so the first load picks up the
                // calendar's own selection.
                currDay.set(Calendar.YEAR, calendar.getYear());
                currDay.set(Calendar.MONTH, calendar.getMonth() - 1);
                currDay.set(Calendar.DAY_OF_MONTH, calendar.getDay());

                // Taps before the window is ready are ignored. A date earlier than minDate scrolls
                // the calendar back to minDate instead of loading; without a vehicle there is no
                // minDate.
                if(!windowReady)
                    return;

                // check if min date
                if(minDate != null && currDay.compareTo(minDate) < 0){
                    // selected min date and smaller
                    dataBinding.calendarView.scrollToCalendar(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH) + 1, minDate.get(Calendar.DAY_OF_MONTH), true, true);
                    return;
                }

                processDatePressed(currDay);
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }
        });
    }

    /**
     * Does nothing unless currDay is today. The result is cached in the view model and today gets
     * a marker only if it has at least one trip.
     */
    private void loadDriveDataForToday(){
        // only if today is selected
        if(!isCurrDay(currDay))
            return;

        showGlobalLoader(true);
        // One load per call: a later account update does not load today again.
        observeOnce(viewModel.getActiveAccount(), user-> {
            viewModel.getSafetyForToday(user,Calendar.getInstance()).observe(getViewLifecycleOwner(), todayModelData->{
                HistoryModel todayData = new HistoryModel(Calendar.getInstance());
                if(todayModelData != null && !todayModelData.isEmpty()) {

                    // add trips for today to model
                    for (GetTripsByIdNCarNDriverResponseModel tripData : todayModelData) {
                        // Responses that are not OK are skipped rather than added as trips.
                        if(!tripData.isResponseOk()) continue;
                        todayData.addTripToDay(tripData);
                    }
                }

                // forward data to vm to be cached for later
                viewModel.setTodayTripsData(todayData);
                if(!todayData.getTripsForDay().isEmpty())
                    dataBinding.calendarView.addSchemeDate(getCalendarScheme(todayData.getHistoryDay()));

                createDayHistoryDataList(todayData, true);
                showGlobalLoader(false);
            });
        });
    }

    /**
     * Compares only day, month and year, so the time of day in either Calendar is ignored.
     */
    private boolean isCurrDay(Calendar date){
        Calendar dateNow = Calendar.getInstance();
        return dateNow.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH) &&
                dateNow.get(Calendar.MONTH) == date.get(Calendar.MONTH) &&
                dateNow.get(Calendar.YEAR) == date.get(Calendar.YEAR);
    }

    /**
     * Today is always refetched, while any other day is read from the month cache without a
     * request.
     */
    private void processDatePressed(Calendar pressedDate){
        if(isCurrDay(pressedDate)){
            // today was pressed, load data
            loadDriveDataForToday();
        }else {
            // load driving data from vm cache
            HistoryModel driveDataForTheDay = viewModel.getTripDataFromCalender(pressedDate);
            createDayHistoryDataList(driveDataForTheDay, false);
        }
    }

    private void setCalendarEvents(ArrayList<Calendar> datesWithEvents){
            for (Calendar date:datesWithEvents) {
                dataBinding.calendarView.addSchemeDate(getCalendarScheme(date));
            }
    }

    /**
     * Converts to the library's 1-based month, e.g. Calendar.MONTH 0 becomes 1.
     */
    private com.haibin.calendarview.Calendar getCalendarScheme(Calendar calendar) {
        com.haibin.calendarview.Calendar calendarDate = new com.haibin.calendarview.Calendar();
        calendarDate.setYear(calendar.get(Calendar.YEAR));
        calendarDate.setMonth(calendar.get(Calendar.MONTH) + 1);
        calendarDate.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        return calendarDate;
    }

    /**
     * Row order is summary, then one row per trip, then a spacer whose flag is isCurrDay, then a
     * trailing row built with false. A new adapter replaces the old one on every call.
     */
    private void createDayHistoryDataList(HistoryModel dataForTheDay, boolean isCurrDay){
        dataBinding.setFoundData(dataForTheDay != null && !dataForTheDay.getTripsForDay().isEmpty());
        showCurrDate();

        // Null or empty data shows the empty state and clears any loader left by the caller.
        if(dataForTheDay == null || dataForTheDay.getTripsForDay().isEmpty()){
            // no trips for this day
            showGlobalLoader(false);
            return;
        }

        ArrayList<HistoryModelHolder> allDataForDay = new ArrayList<>();
        String dayName = StringUtils.CalenderToString("dd/MM/yyyy",dataForTheDay.getHistoryDay());

        // add summary and data to the array
        allDataForDay.add(new HistoryModelHolder(dayName, String.valueOf(dataForTheDay.getTripCount()), String.valueOf(dataForTheDay.getTotalKm())));

        // add all day trips
        for (GetHistoryTripsBase trip:dataForTheDay.getTripsForDay())
        {
            allDataForDay.add(new HistoryModelHolder(trip));
        }

        // add empty space
        allDataForDay.add(new HistoryModelHolder(isCurrDay));
        // add sys data
        allDataForDay.add(new HistoryModelHolder(false));

        adapter = new SafetyTripHistoryAdapter(requireContext(), allDataForDay, (clickedHolder, clickedPosition, isOpen) -> {

            // Closing a row cancels trip report calls still in flight.
            if(!isOpen){
                viewModel.cancelTripCalls(getViewLifecycleOwner());
                return;
            }

            // update ui -- move to the selected task after delay
            dataBinding.calendarLayout.shrink(300);
            // The 350 ms delay outlasts the 300 ms shrink, so row positions are read after the
            // calendar has collapsed.
            dataBinding.calendarContentView.postDelayed(() -> {

                // set loading for specific model
                clickedHolder.setIsLoading(true);

                // update view
                adapter.notifyItemChanged(clickedPosition);

                // The row may not have a child view yet. In that case the scroll is skipped and
                // only the request is made.
                final View selectedView = dataBinding.lstHistory.getChildAt(clickedPosition);
                if(selectedView != null){

                    // scroll to the selected task
                    selectedView.post(()->dataBinding.calendarContentView
                            .smoothScrollTo(0, (int) (selectedView.getY() + dataBinding.getRoot().getHeight() * 0.10)));
                }

                // download the response from server
                requestTripDetails(clickedHolder,clickedPosition);

            }, 350);
        });

        dataBinding.setHistoryListAdapter(adapter);
    }

    private void showCurrDate(){
        if (currDay == null) return;
        String text = StringUtils.CalenderToString("dd/MM/yyyy", currDay);
        dataBinding.setCurrDate(text);
    }


    /**
     * Map events already stored on the holder are reused, so reopening a trip triggers no second
     * request.
     */
    private void requestTripDetails(HistoryModelHolder dataHolder, int position){
        // check if data is already recived
        if(dataHolder.getMapEvents() != null && !dataHolder.getMapEvents().isEmpty()){
            // remove loader
            dataHolder.setIsLoading(false);
            // update view
            adapter.notifyItemChanged(position);
            return;
        }

        // One request per opened trip: a later account update does not request it again.
        observeOnce(viewModel.getActiveAccount(), model->{
            //request report from server
            viewModel.getFullTripReport(dataHolder, model, getViewLifecycleOwner()).observe(getViewLifecycleOwner(), response->
            {
                //set data
                dataHolder.setMapEvents(response);
                dataHolder.setOpen(true);
                dataHolder.setIsLoading(false);

                // update ui
                adapter.notifyItemChanged(position);
            });
        });
    }


    /**
     * Null date shows the empty state. A non-empty month result marks the window ready, fills the
     * day list and sets calendar markers.
     */
    private void getCalenderTrips(Calendar date){
        if(date == null) {
            dataBinding.setFoundData(false);
            return;
        }

        showCurrDate();
        // One load per call: a later account update does not load this month again.
        observeOnce(viewModel.getActiveAccount(), model -> {
            // show loader
            showGlobalLoader(true);
            viewModel.getCalenderTrips(model, date, getViewLifecycleOwner()).observe(getViewLifecycleOwner(), tripsForTheMonth -> {
                if(!tripsForTheMonth.isEmpty()){
                    // set flag ready
                    windowReady = true;
                    //create list of data to show for selected date
                    HistoryModel dataForTheDay = viewModel.getTripDataFromCalender(date);
                    createDayHistoryDataList(dataForTheDay, isCurrDay(date));

                    // set dates with events on the calender
                    ArrayList<Calendar> datesWithEvents = viewModel.getTripEventsForMonth();
                    setCalendarEvents(datesWithEvents);

                    showGlobalLoader(false);

                }else {
                    // empty result,
                    // check if no internet
                    if(!App.self().isNetworkAvailable()){
                        // no internet, show error and try again
                        showErrorDialog(ErrorType.NetworkError, false, ()-> {
                            // The retry reloads only the month once the window is ready, otherwise
                            // it reloads both the month and today.
                            if (windowReady)
                                getCalenderTrips(date);
                            else
                                loadInitData();
                        });
                    }
                    else {
                        // The network is up but the month is empty, so the account is checked with
                        // the server.
                        checkIfAccountIsValid(model);
                    }
                }
            });
        });
    }


    @Override
    public void updateUnreadMessages(int unreadCount){
        super.updateUnreadMessages(unreadCount);
        dataBinding.actionBar.setUnreadMessages(unreadCount);
    }


    /**
     * An error response means the account is no longer valid and it is removed after the dialog.
     * An OK response with no trips logs a block event, shows GeneralServerError, and still sets
     * windowReady so calendar navigation keeps requesting data.
     */
    private void checkIfAccountIsValid(UserPlatformModel user){
        if(!App.self().isNetworkAvailable()){
            // no internet, show error
            showErrorDialog(ErrorType.NetworkError, false, null);
            return;
        }

        // error from server, check if user is still valid
        viewModel.loadUserPlatform(user.getUserServerName(), user.getServerToken(), user.getCreatePhone()).
                observe(getViewLifecycleOwner(), userPlatfromModel -> {
                    if(!userPlatfromModel.isResponseOk()){
                        // error from server, account is no longer valid
                        showErrorDialog(ErrorType.BlockError, true, ()->{
                            viewModel.getActiveAccount().observe(getViewLifecycleOwner(), accountToRemove->{
                                removeCurrentUserIfNeeded(accountToRemove, userPlatfromModel.getErrorMsg());
                            });
                        });
                        return;
                    }

                    // log errors
                    App.self().getAnalytics().logBlocked(getString(R.string.block_bi_history_error));

                    // no data from server, something broke either in our main, or bi,
                    showErrorDialog(ErrorType.GeneralServerError, false, null);
                    windowReady = true;
                    showGlobalLoader(false);
                });
    }

    /**
     * Month first, then today. The today load is skipped when currDay is not today.
     */
    private void loadInitData(){
        // load month data
        getCalenderTrips(currDay);
        // load today data
        loadDriveDataForToday();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dataBinding.setListener(this);

        viewModel.getActiveAccount().observe(getViewLifecycleOwner(), model->{

            // get car received from be
            VehicleModel userCar = model.getVehicle();
            if(userCar == null) return;

            // display the car name
            dataBinding.setUserCarName(userCar.getFriendlyName());

            // get policy start date
            String date = userCar.getPolicyStartDate();
            // minDate is the earliest selectable date. Both date taps and month picks are clamped
            // to it.
            minDate = StringUtils.StringToCalender("yyyy-MM-dd", date);

            Calendar dateNow = Calendar.getInstance();
            int startYear = minDate.get(Calendar.YEAR);
            // Converted to a 1-based month here, while endMonth is converted at the setRange call.
            int startMonth = minDate.get(Calendar.MONTH)+1;
            int startDay = minDate.get(Calendar.DAY_OF_MONTH);
            int endYear = dateNow.get(Calendar.YEAR);
            int endMonth = dateNow.get(Calendar.MONTH);
            int endDay = dateNow.get(Calendar.DAY_OF_MONTH);
            // The range runs from policy start to today, so future dates cannot be selected.
            dataBinding.calendarView.setRange(startYear, startMonth, startDay,endYear,endMonth+1,endDay);
        });

        logWindowOpen(getString(R.string.history_fragment_name), true);

        // first check for error codes
        checkConnectErrorStatus();
    }

    @Override
    protected void taskWhenDrawerCloses() {
        super.taskWhenDrawerCloses();

        // Data loading starts here rather than in onViewCreated.
        loadInitData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.monthPicker){
            // One picker per tap: a later account update does not open it again.
            observeOnce(viewModel.getActiveAccount(), userPlatformModel -> {

                // get active car for start date
                VehicleModel userCar = userPlatformModel.getVehicle();
                if(userCar == null) return;

                // create dialog
                DialogSelectDate monthSelector = new DialogSelectDate();
                monthSelector.createView(requireContext(), userCar.getPolicyStartDate());
                monthSelector.setStartMonth(StringUtils.getMonthNameWithYear(currDay));

                LiveData<Calendar> dialogAnswer = monthSelector.getDialogAnswer();
                if(dialogAnswer != null)
                {
                    dialogAnswer.observe(getViewLifecycleOwner(), selectedDate ->
                    {
                        // One answer per dialog: observers are removed on the first value so a
                        // later emission does not reload again.
                        dialogAnswer.removeObservers(getViewLifecycleOwner());
                        // we pressed done, new calendar returned
                        // get calender
                        selectedDate.set(Calendar.DAY_OF_MONTH, 1);
                        if(selectedDate.compareTo(minDate) < 0)
                        {
                            // selected date is smaller than min date
                            // change to min date
                            currDay.setTime(minDate.getTime());
                        }
                        else
                        {
                            currDay.setTime(selectedDate.getTime());
                        }

                        // get new data
                        getCalenderTrips(currDay);
                        // The +1 converts back to the library's 1-based month.
                        dataBinding.calendarView.scrollToCalendar(currDay.get(Calendar.YEAR), currDay.get(Calendar.MONTH) + 1
                                , currDay.get(Calendar.DAY_OF_MONTH), true, true);
                    });
                }

                // show dialog
                showGlobalDialog(monthSelector.getDataBinding());
            });
        }
    }
}
