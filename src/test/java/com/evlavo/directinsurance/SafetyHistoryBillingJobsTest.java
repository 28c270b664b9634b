package com.evlavo.directinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.directinsurance.customViews.CustomDrawer;
import com.evlavo.directinsurance.dialogs.DialogSelectDate;
import com.evlavo.directinsurance.network.helpers.ParserHelper;
import com.evlavo.directinsurance.network.models.GetHistoryTripsBase;
import com.evlavo.directinsurance.network.models.GetSafetyByCarResponseModel;
import com.evlavo.directinsurance.network.models.GetTripsByDateDriverNVehicleNTripIDResponseModel;
import com.evlavo.directinsurance.network.models.GetTripsByIdNCarNDriverResponseModel;
import com.evlavo.directinsurance.repositories.ActivationRepo;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthView;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

/** J14 safety, J15 trip history, J16 a trip's map, J17 the month picker and J18 billing, reached through the drawer; then their rules. */
@RunWith(RobolectricTestRunner.class)
public class SafetyHistoryBillingJobsTest {
    @Rule public AppRule app = new AppRule();

    private static final String PLATE = "1234567", PHONE = "0521234567";
    private static final DateTimeFormatter SLASHED = DateTimeFormatter.ofPattern("yyyy/MM/dd"), HOURS = DateTimeFormatter.ofPattern("HH:mm");

    @Test
    public void safetyShowsTheMonthsCountsAndGrade() {
        login(PLATE, PHONE);
        openFromDrawer(R.id.safetyWindow, R.id.safetyFragment);
        app.waitUntil("the safety figures", () -> !app.text(R.id.txtGrade).isEmpty());

        YearMonth month = YearMonth.now();
        Map<String, String> asked = app.server.lastRequest("GetByDateDriverNVehicle");
        assertEquals(month.atDay(1).format(SLASHED), asked.get("fromDate"));
        assertEquals(month.plusMonths(1).atDay(1).format(SLASHED), asked.get("toDate"));
        assertEquals(String.valueOf(events(month, 1)), app.text(R.id.txtAccelerations));
        assertEquals(String.valueOf(events(month, 2)), app.text(R.id.txtBreaks));
        assertEquals(String.valueOf(events(month, 3)), app.text(R.id.txtTurns));
        assertEquals(String.valueOf(events(month, 99)), app.text(R.id.txtSpeed_limit));
    }

    /** Each reload of the safety, history and billing screens loads once: an account selected again later reloads none of them. */
    @Test
    public void reloadsDoNotPileUpOnTheActiveAccount() {
        login(PLATE, PHONE);
        int[][] screens = {{R.id.safetyWindow, R.id.safetyFragment}, {R.id.calenderWindow, R.id.historyFragment}, {R.id.billingWindow, R.id.billingFragment}};
        String[] load = {"GetByDateDriverNVehicle", "TripsByIdNCarNDriver", "PartnerInsurance.ashx"};
        for (int i = 0; i < screens.length; i++) {
            String action = load[i];
            int before = app.server.requestCount(action);
            openFromDrawer(screens[i][0], screens[i][1]);
            reopenDrawer();
            app.waitUntil("the reload answered", () -> app.server.requestCount(action) >= before + 2 && app.callsDone());
            int loads = app.server.requestCount(action);
            // the app selects an account again (as after a car is removed)
            ActivationRepo accounts = App.self().repositories().getActivationRepo();
            accounts.setSelectedAccount(accounts.getCarSelected().getValue());
            app.pass(500);
            app.waitUntil("the answers", app::callsDone);
            assertTrue(action, app.server.requestCount(action) - loads <= 1);
        }
    }

    /** The server gave the account no vehicle, so the history has no policy start: a tapped day shows it has no trips. */
    @Test
    public void historyOfAnAccountWithoutAVehicleTakesADayTap() {
        login(PLATE, PHONE);
        int checks = app.server.requestCount("AppInsuranceUserPlatformDetails");
        App.self().repositories().getActivationRepo().getCarSelected().getValue().getVehicles().clear();
        openFromDrawer(R.id.calenderWindow, R.id.historyFragment);
        // the month comes back empty, so the account is checked with the server before days can be tapped
        app.waitUntil("the account checked", () -> app.server.requestCount("AppInsuranceUserPlatformDetails") > checks && app.callsDone());
        LocalDate today = LocalDate.now();
        tapDay(today.getDayOfMonth() > 1 ? today.minusDays(1) : today.plusDays(1));
        assertTrue(AppRule.text(app.screen().getView()).contains(app.string(R.string.trips_no_data)));
    }

    @Test
    public void historyMarksTripDaysAndListsTheTappedDaysTrips() {
        openHistory();
        LocalDate today = LocalDate.now();
        Map<String, String> live = app.server.lastRequest("TripsByIdNCarNDriver");
        assertEquals(today.format(SLASHED), live.get("fromDate"));
        assertEquals(today.plusDays(1).format(SLASHED), live.get("toDate"));
        assertEquals(tripDaysInGrid(), marked());
        // a day after today can't be chosen
        tapDay(today.plusDays(1));
        assertEquals(today.getDayOfMonth(), ((CalendarView) app.view(R.id.calendarView)).getSelectedCalendar().getDay());

        // the month before (swiped to, as a user does): each of its days is past, and some have trips
        YearMonth before = YearMonth.now().minusMonths(1);
        swipeMonthGrid();
        waitForMonthLoads(before);
        Set<LocalDate> tripDays = tripDaysInGrid();
        assertEquals(tripDays, marked());
        LocalDate tripDay = tripDays.stream().filter(d -> YearMonth.from(d).equals(before)).reduce((a, b) -> b).get();
        tapDay(tripDay);
        List<BackendServer.Trip> trips = tripsOn(tripDay);
        assertEquals(trips.size(), tripRows().size());
        for (int i = 0; i < trips.size(); i++)
            assertTrue(AppRule.text(tripRows().get(i)).contains(trips.get(i).startAt.format(HOURS)));

        LocalDate emptyDay = tripDay.minusDays(1);
        while (tripDays.contains(emptyDay)) emptyDay = emptyDay.minusDays(1);
        tapDay(emptyDay);
        assertTrue(AppRule.text(app.screen().getView()).contains(app.string(R.string.trips_no_data)));
    }

    @Test
    public void anOpenedTripShowsItsRouteAndEventsOnTheMap() {
        openHistory();
        BackendServer.Trip trip = tripsOn(LocalDate.now()).get(0);
        app.tap(tripRows().get(0));
        app.waitUntil("the route", () -> map() != null && !map().getPolylines().isEmpty());

        Map<String, String> report = app.server.lastRequest("GetReport");
        assertEquals("7001", report.get("PlatformId"));
        DateTimeFormatter wire = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        assertEquals(trip.startAt.format(wire), report.get("Start"));
        assertEquals(trip.endAt.format(wire), report.get("End"));
        assertEquals(trip.id, app.server.lastRequest("GetTripEvents").get("trip_id"));
        // one point a minute, and the events put in among them by time
        List<LatLng> route = map().getPolylines().get(0).getPoints();
        assertEquals(trip.minutes + 1 + trip.events.size(), route.size());
        List<Marker> markers = map().getMarkers();
        assertEquals(2 + trip.events.size(), markers.size());
        BackendServer.Event event = trip.events.get(0);
        Marker eventMarker = markers.get(1);
        assertEquals(route.get(event.atMin + 1).latitude, eventMarker.getPosition().latitude, 0);
        assertEquals(route.get(event.atMin + 1).longitude, eventMarker.getPosition().longitude, 0);

        map().clickMarker(eventMarker);
        app.pass(100);
        String details = AppRule.text(openedRow());
        assertTrue(details, details.contains(app.server.data().eventNames.get(String.valueOf(event.type))));
        assertTrue(details, details.contains(trip.startAt.plusMinutes(event.atMin).format(HOURS)));
        assertTrue(details, details.contains(event.location));

        app.tap(openedRow());
        app.pass(500);
        assertEquals(null, openedRow());
        assertEquals(1, tripRows().size());
    }

    /** An event at the trip's last minute is at no report point before it: it follows the last one. */
    @Test
    public void anEventAtTheTripsLastPointIsOnTheRoute() {
        openHistory();
        BackendServer.Trip trip = tripsOn(LocalDate.now()).get(0);
        BackendServer.Event last = new BackendServer.Event();
        last.type = 2;
        last.atMin = trip.minutes;
        last.location = "Harbor Rd";
        synchronized (app.server) {
            trip.events.add(last);
        }
        app.tap(tripRows().get(0));
        app.waitUntil("the route", () -> map() != null && !map().getPolylines().isEmpty());
        assertEquals(trip.minutes + 1 + trip.events.size(), map().getPolylines().get(0).getPoints().size());
        assertEquals(2 + trip.events.size(), map().getMarkers().size());
    }

    @Test
    public void monthPickerListsThePolicyMonthsAndDoneLoadsTheChosenMonth() {
        login(PLATE, PHONE);
        openFromDrawer(R.id.safetyWindow, R.id.safetyFragment);
        app.waitUntil("the safety figures", () -> !app.text(R.id.txtGrade).isEmpty());
        app.tap(R.id.imgDateSelectedBkg);
        app.waitUntil("the month list", () -> app.dialog() != null && app.dialog().findViewById(R.id.lstDates) != null);
        app.pass(1000);
        RecyclerView dates = AppRule.view(app.dialog(), R.id.lstDates);
        // the months from the policy start to now, between two empty cells at each end
        YearMonth policyStart = YearMonth.from(LocalDate.now().minusDays(app.server.data().cars.get(0).policyStartDaysAgo));
        assertEquals(ChronoUnit.MONTHS.between(policyStart, YearMonth.now()) + 5, dates.getAdapter().getItemCount());
        assertEquals(monthName(YearMonth.now(), false), label(dates, dates.getAdapter().getItemCount() - 3));

        drag(dates, dates.getChildAt(0).getHeight());
        // the chosen month is the one the drag left at the list's center (how far the list can
        // scroll depends on how many months the policy has, and on the screen)
        View center = dates.getChildAt(0);
        for (int i = 1; i < dates.getChildCount(); i++)
            if (Math.abs(mid(dates.getChildAt(i)) - dates.getHeight() / 2) < Math.abs(mid(center) - dates.getHeight() / 2)) center = dates.getChildAt(i);
        String shown = AppRule.text(center).trim();
        YearMonth chosen = YearMonth.now();
        while (!monthName(chosen, false).equals(shown) && !chosen.isBefore(policyStart)) chosen = chosen.minusMonths(1);
        app.tap(AppRule.view(app.dialog(), R.id.btnDialogDone));
        String from = chosen.atDay(1).format(SLASHED);
        app.waitUntil("the chosen month", () -> from.equals(app.server.lastRequest("GetByDateDriverNVehicle").get("fromDate")));
        assertEquals(shown, app.text(R.id.txtDateSelected));
    }

    @Test
    public void billingListsEachMonthWithPriceAndDistanceSplit() {
        login(PLATE, PHONE);
        openFromDrawer(R.id.billingWindow, R.id.billingFragment);
        app.waitUntil("the billing rows", () -> billingRows().size() == 2);
        Map<String, String> asked = app.server.lastRequest("PartnerInsurance.ashx");
        assertEquals("POL-100201", asked.get("PolicyNr"));
        assertEquals(PLATE, asked.get("RegMark"));
        // the stand-in's rows: 184.20 for 412.6 km a month ago, 156.75 for 351.0 km two months ago
        String[][] rows = {{monthName(YearMonth.now().minusMonths(1), true), "184", "20.", "412", "60."},
                {monthName(YearMonth.now().minusMonths(2), true), "156", "75.", "351", "00."}};
        int[] fields = {R.id.txtDate, R.id.txtPrice, R.id.txtPriceExtra, R.id.txtDist, R.id.txtDistExtra};
        for (int r = 0; r < rows.length; r++)
            for (int f = 0; f < fields.length; f++)
                assertEquals(rows[r][f], ((TextView) AppRule.view(billingRows().get(r), fields[f])).getText().toString());
    }

    @Test
    public void billingWithoutBillingInformationSaysSo() {
        login("7654321", PHONE);
        openFromDrawer(R.id.billingWindow, R.id.billingFragment);
        waitForDialogSaying(app.string(R.string.no_billing_info));
        assertTrue(billingRows().isEmpty());
    }

    @Test
    public void aUserRemovedFromTheCarIsToldSoOnBillingAndSafety() {
        login(PLATE, PHONE);
        app.server.data().cars.get(0).users.removeIf(u -> u.phone.equals(PHONE));
        String told = app.string(R.string.wrong_user_name_or_password_main, app.string(R.string.insurance_support_phone));
        openFromDrawer(R.id.billingWindow, R.id.billingFragment);
        waitForDialogSaying(told);
        app.tap(AppRule.view(app.dialog(), R.id.imgCancel));
        openFromDrawer(R.id.safetyWindow, R.id.safetyFragment);
        waitForDialogSaying(told);
    }

    /** The first billing load finds none; the bill the server has by the next load (the drawer closed again) is listed. */
    @Test
    public void billingFoundOnALaterLoadIsListed() {
        login("7654321", PHONE);
        openFromDrawer(R.id.billingWindow, R.id.billingFragment);
        waitForDialogSaying(app.string(R.string.no_billing_info));
        BackendServer.Bill bill = new BackendServer.Bill();
        bill.monthsAgo = 1;
        bill.price = "99.90";
        bill.km = "120.0";
        synchronized (app.server) {
            app.server.data().cars.get(1).billing.add(bill);
        }
        app.tap(AppRule.view(app.dialog(), R.id.imgCancel));
        reopenDrawer();
        app.waitUntil("the billing row", () -> billingRows().size() == 1);
    }

    // ---- the rules under these jobs ----

    @Test
    public void theMonthServiceIsDayFirstAndTheLiveServiceMonthFirst() {
        GetHistoryTripsBase month = ParserHelper.parse(ParserHelper.ParserType.JSON, "{'startDriveDate':'05/03/2026','startDriveTime':'23:50:00',"
                + "'endDriveDate':'06/03/2026','endDriveTime':'00:20:00'}", GetTripsByDateDriverNVehicleNTripIDResponseModel.class);
        assertEquals("2026-03-05T23:50", minutes(month.getTripStartAsCalender()));
        assertEquals("2026-03-06T00:20", minutes(month.getTripEndAsCalender()));
        GetHistoryTripsBase live = ParserHelper.parse(ParserHelper.ParserType.JSON, "{'startDriveDate':'03/05/2026 00:00:00','startDriveTime':'08:10:00',"
                + "'endDriveDate':'03/05/2026 00:00:00','endDriveTime':'08:34:00'}", GetTripsByIdNCarNDriverResponseModel.class);
        assertEquals("2026-03-05T08:10", minutes(live.getTripStartAsCalender()));
        assertEquals("2026-03-05T08:34", minutes(live.getTripEndAsCalender()));
    }

    @Test
    public void aSafetyAnswerWithoutMileageShowsZero() {
        GetSafetyByCarResponseModel month = ParserHelper.parse(ParserHelper.ParserType.JSON, "{'Grade':'80'}", GetSafetyByCarResponseModel.class);
        assertEquals("0.00", month.getTotalMileage());
    }

    @Test
    public void theMonthListRunsFromThePolicyStartToNowAndAtMostAYearWhenOlder() {
        YearMonth now = YearMonth.now();
        // policy start -> the first month listed
        Object[][] cases = {{now.getYear() + "-01-15", now.withMonth(1)}, {now.getYear() - 1 + "-01-15", now.minusYears(1).withMonth(1)},
                {now.getYear() - 2 + "-06-15", now.minusMonths(11)}, {null, now.minusMonths(11)}};
        for (Object[] c : cases) {
            RecyclerView list = new DialogSelectDate().createView(App.self(), (String) c[0]).lstDates;
            YearMonth first = (YearMonth) c[1];
            int months = (int) ChronoUnit.MONTHS.between(first, now) + 1;
            // two empty cells at each end
            assertEquals(months + 4, list.getAdapter().getItemCount());
            assertEquals("", label(list, 1));
            assertEquals(monthName(first, false), label(list, 2));
            assertEquals(monthName(now, false), label(list, months + 1));
        }
    }

    /** The text of the cell the list's adapter makes for a position. */
    @SuppressWarnings("unchecked")
    private static String label(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> cells = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder cell = cells.onCreateViewHolder(list, 0);
        cells.onBindViewHolder(cell, position);
        DataBindingUtil.getBinding(cell.itemView).executePendingBindings();
        return AppRule.text(cell.itemView).trim();
    }

    private static String minutes(Calendar c) {
        return LocalDateTime.ofInstant(c.toInstant(), ZoneId.systemDefault()).truncatedTo(ChronoUnit.MINUTES).toString();
    }

    private List<View> billingRows() {
        List<View> rows = new ArrayList<>();
        RecyclerView list = find(app.screen().getView(), RecyclerView.class);
        for (int i = 0; list != null && list.isShown() && i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The month's name in the app's language, and the year. */
    private static String monthName(YearMonth month, boolean shortName) {
        Calendar c = Calendar.getInstance();
        c.set(month.getYear(), month.getMonthValue() - 1, 1);
        return c.getDisplayName(Calendar.MONTH, shortName ? Calendar.SHORT : Calendar.LONG, Locale.getDefault()) + " " + month.getYear();
    }

    private static int mid(View v) {
        return v.getTop() + v.getHeight() / 2;
    }

    /** A finger drag down the list by {@code dy} pixels, then the list's settling (it snaps a month to its center). */
    private void drag(RecyclerView list, int dy) {
        app.waitUntil("the list at rest", () -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        float x = list.getWidth() / 2f, y = list.getHeight() / 3f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 50, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_UP, x, y + dy, 0));
        app.waitUntil("the list to settle", () -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The stand-in's events of one type in the trips of the car that started in {@code month}. */
    private long events(YearMonth month, int type) {
        return app.server.data().cars.get(0).trips.stream().filter(t -> YearMonth.from(t.startAt).equals(month))
                .flatMap(t -> t.events.stream()).filter(e -> e.type == type).count();
    }

    private List<BackendServer.Trip> tripsOn(LocalDate day) {
        return app.server.data().cars.get(0).trips.stream().filter(t -> t.startAt.toLocalDate().equals(day)).collect(Collectors.toList());
    }

    private MonthView monthView() {
        return find(app.view(R.id.calendarView), MonthView.class);
    }

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Logs in with a trip today and opens the history; returns once the month's, the month before's
     * and today's trips are in, and today's trip is listed. (The stand-in's latest trip starts 95
     * minutes before the stand-in does, which is yesterday before 01:35: it is moved to today's
     * midnight.)
     */
    private void openHistory() {
        List<BackendServer.Trip> trips = app.server.data().cars.get(0).trips;
        BackendServer.Trip latest = trips.get(trips.size() - 1);
        latest.startAt = LocalDate.now().atStartOfDay();
        latest.endAt = latest.startAt.plusMinutes(latest.minutes);
        login(PLATE, PHONE);
        openFromDrawer(R.id.calenderWindow, R.id.historyFragment);
        app.waitUntil("today's trips asked", () -> app.server.lastRequest("TripsByIdNCarNDriver") != null);
        waitForMonthLoads(YearMonth.now());
        app.waitUntil("today's trip listed", () -> tripRows().size() == 1);
    }

    /**
     * The history loads the shown month, then the month before it (or only the month before, once
     * the shown one is loaded): waits until that last request was made and answered.
     */
    private void waitForMonthLoads(YearMonth shown) {
        String before = shown.minusMonths(1).atDay(1).format(SLASHED);
        app.waitUntil("the month before asked", () -> {
            Map<String, String> asked = app.server.lastRequest("GetTripsByDateDriverNVehicleNTripID");
            return asked != null && before.equals(asked.get("fromDate"));
        });
        app.waitUntil("the answers", app::callsDone);
    }

    /** The stand-in's trip days among the shown month grid's days. */
    private Set<LocalDate> tripDaysInGrid() {
        Set<LocalDate> days = new TreeSet<>();
        for (LocalDate day = gridStart(); day.isBefore(gridStart().plusDays(42)); day = day.plusDays(1))
            if (!tripsOn(day).isEmpty()) days.add(day);
        return days;
    }

    /** A finger swipe across the month grid toward the week's end: the month before shows. */
    private void swipeMonthGrid() {
        MonthView grid = monthView();
        touchGrid(grid.getWidth() * 0.2f, grid.getWidth() * 0.8f, grid.getHeight() / 2f);
    }

    /** The first day of the shown month grid: the Sunday on or before the month's 1st. */
    private LocalDate gridStart() {
        com.haibin.calendarview.Calendar shown = ((CalendarView) app.view(R.id.calendarView)).getSelectedCalendar();
        LocalDate first = LocalDate.of(shown.getYear(), shown.getMonth(), 1);
        return first.minusDays(first.getDayOfWeek().getValue() % 7);
    }

    /** The days the month grid draws a dot under, read from what it draws. */
    private Set<LocalDate> marked() {
        MonthView grid = monthView();
        float cellWidth = grid.getWidth() / 7f, cellHeight = grid.getHeight() / 6f;
        Set<LocalDate> days = new TreeSet<>();
        LocalDate start = gridStart();
        grid.draw(new Canvas(Bitmap.createBitmap(Math.max(1, grid.getWidth()), Math.max(1, grid.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                if (radius < cellHeight / 8) days.add(start.plusDays((int) (cy / cellHeight) * 7 + (int) (cx / cellWidth)));
            }
        });
        return days;
    }

    /** A finger tap on the day's cell of the month grid. */
    private void tapDay(LocalDate day) {
        MonthView grid = monthView();
        int cell = (int) ChronoUnit.DAYS.between(gridStart(), day);
        float x = (cell % 7 + 0.5f) * grid.getWidth() / 7f;
        touchGrid(x, x, (cell / 7 + 0.5f) * grid.getHeight() / 6f);
    }

    /**
     * A finger down at {@code fromX} and up at {@code toX} on the month grid, at height {@code y};
     * x runs from the week's first day (mirrored in a right-to-left layout).
     */
    private void touchGrid(float fromX, float toX, float y) {
        MonthView grid = monthView();
        if (grid.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            fromX = grid.getWidth() - fromX;
            toX = grid.getWidth() - toX;
        }
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, toX, y, 0));
        app.pass(300);
    }

    private List<View> rows(boolean opened) {
        RecyclerView list = app.view(R.id.lstHistory);
        List<View> rows = new ArrayList<>();
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.txtTripStartDate) != null && (row.findViewById(R.id.map) != null) == opened) rows.add(row);
        }
        return rows;
    }

    private List<View> tripRows() {
        return rows(false);
    }

    private View openedRow() {
        List<View> opened = rows(true);
        return opened.isEmpty() ? null : opened.get(0);
    }

    private GoogleMap map() {
        View row = openedRow();
        if (row == null) return null;
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) row.findViewById(R.id.map)).getMapAsync(m -> map[0] = m);
        app.pass(100);
        return map[0];
    }

    private void waitForDialogSaying(String message) {
        app.waitUntil("a dialog saying " + message, () -> app.dialog() != null && AppRule.text(app.dialog()).contains(message));
    }

    /** Opens the drawer from the top bar's menu icon and taps an item. */
    private void openFromDrawer(int item, int destination) {
        CustomDrawer drawer = app.openDrawer();
        app.tap(item);
        app.waitForScreen(destination);
        app.waitUntil("the drawer to close", () -> drawer.getState().getValue() == CustomDrawer.DrawerState.STATE_CLOSED);
    }

    /** Opens the drawer and closes it without picking an item: the shown screen loads again. */
    private void reopenDrawer() {
        CustomDrawer drawer = app.openDrawer();
        app.tap(AppRule.view(drawer, R.id.imgCancel));
        app.waitUntil("the drawer to close", () -> drawer.getState().getValue() == CustomDrawer.DrawerState.STATE_CLOSED);
    }

    private void login(String plate, String phone) {
        app.launch(R.id.introFragment);
        Login.login(app, plate, phone);
    }
}
