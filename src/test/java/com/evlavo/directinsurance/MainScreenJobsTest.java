/*
 * Tests the main screen, the insurance start and stop, the car chooser, the drawer and the call
 * options by logging in through Login and driving the real views. Each case is set up by reading
 * or changing BackendServer's data. Several checks depend on the app's periodic status check, so
 * the tests move the clock with app.pass(31_000) and then wait on the views. login and
 * loginTwoCars end with settle, which waits for the plate, the month's distance and no loader
 * dialog, so later taps never hit a screen that is still loading.
 */
package com.evlavo.directinsurance;

import static com.evlavo.directinsurance.AppRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.directinsurance.customViews.StartButton;
import com.evlavo.directinsurance.database.AppDataBase;
import com.evlavo.directinsurance.database.codemodels.AccountModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.backend.BackendServer;

/** The main screen, the insurance switch, the vehicle switch and the drawer (jobs J9-J13, J27, J29, J30). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    @Rule public AppRule app = new AppRule();

    /**
     * This is the request that both start and stop send, counted and read by these tests.
     */
    private static final String SEND = "AppInsuranceSendDriverIdentification";
    private static final String PLATE = "1234567", PHONE = "0521234567";

    @Test
    public void j9MainScreenShowsTheCarTheInsuranceStateTheDistancesAndTheUnreadCount() {
        login("7654321", PHONE);
        // Index 1 is the car with plate 76-543-21, as the assertion below shows.
        BackendServer.Car car = app.server.data().cars.get(1);
        // This sums the km of the trips that started this calendar month.
        double month = car.trips.stream().filter(t -> YearMonth.from(t.startAt).equals(YearMonth.now())).mapToDouble(t -> t.km).sum();
        // The sum is formatted with two decimals in Locale.US. For example, 12.5 + 3.25 gives
        // "15.75".
        app.waitUntil("the month's distance", () -> text(app.view(R.id.distanceNumTxt)).trim()
                .equals(String.format(Locale.US, "%.2f", month)));
        assertTrue(text(app.view(R.id.titleTxt)).contains("Dana"));
        assertEquals("76-543-21", text(app.view(R.id.vehiclesSpinnerBtn)).trim());
        // A running button animation means the insurance is on.
        assertTrue(button().isAnimStarted());
        assertEquals("3.1", text(app.view(R.id.startDriveTxt3)).trim());
        // The unread count shows as the action bar's only text.
        app.waitUntil("the unread badge", () -> text(app.view(R.id.actionBar)).trim().equals("1"));
        assertEquals("Skoda Octavia", app.text(R.id.txtModelName));
        assertEquals("76-543-21", app.text(R.id.txtCarPlate));
        assertEquals(View.VISIBLE, app.view(R.id.imgInsuranceActive).getVisibility());
    }

    @Test
    public void j10StartAndStopReachTheServerAndFlipTheButtonAndTheDrawerMark() {
        login(PLATE, PHONE);
        app.tap(R.id.inner_img);
        app.waitUntil("insurance on", () -> button().isAnimStarted());
        // The start sends DriversIdentity 55555, and the server stores it as the car's identity.
        assertEquals("55555", app.server.lastRequest(SEND).get("DriversIdentity"));
        assertEquals("55555", app.server.data().cars.get(0).identity);
        assertEquals(View.VISIBLE, app.view(R.id.imgInsuranceActive).getVisibility());
        // On this screen the stop button shows when the one-shot flame GIF ends; GIFs do not play in
        // Robolectric's window (never marked visible), so the user opens the main screen again.
        app.openDrawer();
        app.tap(R.id.homeWindow);
        app.waitUntil("the stop button", () -> app.view(R.id.stopDriveBtn).isShown());
        app.tap(R.id.stopDriveBtn);
        app.waitUntil("insurance off", () -> !button().isAnimStarted());
        assertEquals("20481", app.server.lastRequest(SEND).get("DriversIdentity"));
        // There are exactly two sends: one start and one stop.
        assertEquals(2, app.server.requestCount(SEND));
        assertEquals(View.GONE, app.view(R.id.imgInsuranceActive).getVisibility());
    }

    @Test
    public void j11BeforeThePolicyStartsStartShowsThePolicyNotStartedMessage() {
        // This account's policy starts ten days from today.
        login("2345678", "0527654321");
        app.tap(R.id.inner_img);
        app.waitForDialog();
        // The dialog shows the policy's start date in dd/MM/yy.
        String start = LocalDate.now().plusDays(10).format(DateTimeFormatter.ofPattern("dd/MM/yy"));
        assertTrue(text(app.dialog()).contains(start));
        // The start is refused locally, and nothing is sent.
        assertEquals(0, app.server.requestCount(SEND));
        assertFalse(button().isAnimStarted());
    }

    @Test
    public void j12SwitchVehicleListsTheCarsAndReloadsTheMainScreenForThePickedOne() {
        loginTwoCars();
        // The chooser gets its click listener only once both cars are loaded.
        app.waitUntil("the car chooser", () -> app.view(R.id.vehiclesSpinnerBtn).hasOnClickListeners());
        assertEquals("76-543-21", app.text(R.id.vehiclesSpinnerBtn));
        // Picking a car must raise this count.
        int usersCalls = app.server.requestCount("AppInsuranceUsers");
        app.tap(R.id.vehiclesSpinnerBtn);
        app.waitForDialog();
        RecyclerView list = app.view(R.id.vehiclesRecyclerView);
        app.waitUntil("both cars listed", () -> list.getChildCount() == 2);
        String rows = text(list);
        assertTrue(rows, rows.contains("Mazda 3") && rows.contains("Skoda Octavia"));
        // The order of the rows is not fixed, so the Mazda row is found by its text.
        View mazda = text(list.getChildAt(0)).contains("Mazda") ? list.getChildAt(0) : list.getChildAt(1);
        app.tap(mazda);
        app.waitUntil("the Mazda's main screen", () -> app.text(R.id.vehiclesSpinnerBtn).equals("12-345-67"));
        assertTrue(app.server.requestCount("AppInsuranceUsers") > usersCalls);
        assertFalse(button().isAnimStarted());
        assertEquals("Mazda 3", app.text(R.id.txtModelName));
    }

    /** The drawer's QR item acts once per tap: a later switch of car opens no scanner. */
    @Test
    public void aQrTapActsOnceAndALaterCarSwitchStaysOnTheMainScreen() {
        loginTwoCars();
        app.openDrawer();
        app.tap(R.id.qr_scanner);
        app.waitForScreen(R.id.qrFragment);
        // Back leaves the scanner without scanning.
        app.activity().onBackPressed();
        app.waitForScreen(R.id.mainFragment);
        // This waits for the main screen to finish reloading before the chooser is tapped.
        settle();
        app.tap(R.id.vehiclesSpinnerBtn);
        app.waitForDialog();
        RecyclerView list = app.view(R.id.vehiclesRecyclerView);
        app.waitUntil("both cars listed", () -> list.getChildCount() == 2);
        app.tap(text(list.getChildAt(0)).contains("Mazda") ? list.getChildAt(0) : list.getChildAt(1));
        // The wait also ends if the app leaves the main screen. A stray move to the scanner then
        // fails the assertion at once instead of timing out.
        app.waitUntil("the Mazda's main screen", () -> app.nav().getCurrentDestination().getId() != R.id.mainFragment
                || app.screen().getView() != null && app.text(R.id.vehiclesSpinnerBtn).equals("12-345-67"));
        assertEquals(R.id.mainFragment, app.nav().getCurrentDestination().getId());
    }

    @Test
    public void j13AnInvalidCarIsRemovedFromRoomAndTheAppMovesToTheOtherCar() {
        loginTwoCars();
        BackendServer.Car skoda = app.server.data().cars.get(1);
        // The server drops this phone from the second car's users.
        skoda.users.removeIf(u -> u.phone.equals(PHONE));
        // This lets the periodic check run and find the car invalid.
        app.pass(31_000);
        app.waitForDialog();
        // This confirms the invalid-car dialog.
        app.tap(app.dialog().findViewById(R.id.btnDialogDone));
        app.waitUntil("the Mazda's main screen", () -> app.screen().getView() != null
                && app.text(R.id.vehiclesSpinnerBtn).equals("12-345-67"));
        List<AccountModel> left = accounts();
        // Only the account of the car that is still valid remains.
        assertEquals(1, left.size());
        assertEquals("Yashir_1234567", left.get(0).getUserName());
    }

    @Test
    public void j27DrawerShowsTheCarAndEachItemOpensItsScreenHighlighted() {
        login(PLATE, PHONE);
        app.openDrawer();
        assertEquals("12-345-67", app.text(R.id.txtCarPlate));
        assertEquals("Mazda 3", app.text(R.id.txtModelName));
        assertEquals(View.GONE, app.view(R.id.imgInsuranceActive).getVisibility());
        assertEquals("0.0.76", app.text(R.id.version));
        // The drawer's text is split into lines, and one line that is exactly "3" is the unread
        // count.
        app.waitUntil("the unread count", () -> Arrays.asList(text(app.view(R.id.drawer)).split("\n")).contains("3"));
        int[][] items = {{R.id.safetyWindow, R.id.safetyFragment}, {R.id.calenderWindow, R.id.historyFragment},
                {R.id.billingWindow, R.id.billingFragment}, {R.id.messagesWindow, R.id.messagesFragment},
                {R.id.homeWindow, R.id.mainFragment}, {R.id.managementWindow, R.id.manageCarUsersFragment}};
        for (int[] item : items) {
            // Tapping an item closes the drawer, so it is reopened for the next item.
            if (!app.activity().getDrawer().isDrawerOpen()) app.openDrawer();
            app.tap(item[0]);
            app.waitForScreen(item[1]);
            // The tapped item is marked selected on its own screen.
            assertTrue(app.view(item[0]).isSelected());
        }
        app.openDrawer();
        app.tap(R.id.version);
        // The version's credit appears in a standard AlertDialog, read through its shadow.
        assertEquals(app.string(R.string.credit_desc), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void j29TheCallOptionsDialOrOpenTheSupportLines() {
        login(PLATE, PHONE);
        callOption(R.id.txtCustomerSupport, Intent.ACTION_DIAL, "tel:" + app.string(R.string.insurance_support_phone));
        callOption(R.id.txtInsurance, Intent.ACTION_VIEW, app.string(R.string.url_insurance_report));
        callOption(R.id.txtTechSupport, Intent.ACTION_DIAL, "tel:" + app.string(R.string.ituan_support_phone));
    }

    private void callOption(int option, String action, String uri) {
        // The call icon sits inside the action bar.
        app.tap(app.activity().findViewById(R.id.actionBar).findViewById(R.id.imgTopBarCallAction));
        app.waitForDialog();
        app.tap(app.dialog().findViewById(option));
        // Each option starts one activity, and its intent is checked here.
        Intent started = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(action, started.getAction());
        assertEquals(uri, started.getData().toString());
        // The dialog is closed and confirmed gone, so the next option opens a fresh one.
        app.activity().dismissGlobalDialog();
        app.waitUntil("the dialog closes", () -> app.dialog() == null);
    }

    @Test
    public void j30TheDistanceExplanationOpensFromTheDistanceText() {
        login(PLATE, PHONE);
        app.tap(R.id.distanceInfoTxt);
        app.waitForDialog();
        assertEquals(app.string(R.string.distance_title), app.text(R.id.txtDialogTitle));
        assertEquals(app.string(R.string.distance_body), app.text(R.id.txtDialogBody));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void syncRuleAnUnsyncedUnitSendsNothingAndShowsTheNextSyncTimeUntilTheCheckSeesItSynced() throws ParseException {
        BackendServer.Car car = app.server.data().cars.get(0);
        // The unit's next sync is set 90 minutes ahead, so the unit counts as not synced.
        car.unitSyncMinutes = 90;
        login(PLATE, PHONE);
        app.tap(R.id.inner_img);
        app.waitForDialog();
        // The unit's next sync (UTC from the server) shows in the device's time: 90 minutes from now.
        String shown = app.text(R.id.txtDialogMessage);
        String prefix = app.string(R.string.not_yet_synced, "");
        assertTrue(shown, shown.startsWith(prefix));
        // The time is parsed with the device's default date-time format. Integer division
        // truncates, so the range allows for elapsed time: 89.6 minutes left gives 89.
        long minutes = (DateFormat.getDateTimeInstance().parse(shown.substring(prefix.length())).getTime() - System.currentTimeMillis()) / 60_000;
        assertTrue("sync in " + minutes + " min", minutes >= 88 && minutes <= 90);
        assertEquals(0, app.server.requestCount(SEND));
        app.activity().dismissGlobalDialog();
        // Now the unit counts as synced, and the next periodic check (after 31 s) picks that up.
        car.unitSyncMinutes = 0;
        app.pass(31_000);
        app.tap(R.id.inner_img);
        app.waitUntil("insurance on", () -> button().isAnimStarted());
        // Only the start after the sync was sent.
        assertEquals(1, app.server.requestCount(SEND));
    }

    @Test
    public void stateRuleThePeriodicCheckFollowsTheServersInsuranceState() {
        login(PLATE, PHONE);
        BackendServer.Car car = app.server.data().cars.get(0);
        // The insurance state changes only on the server, using the same identity a start sends.
        car.identity = "55555";
        app.pass(31_000);
        app.waitUntil("insurance on", () -> button().isAnimStarted());
        assertEquals(View.VISIBLE, app.view(R.id.imgInsuranceActive).getVisibility());
        // Nothing was sent, so the button followed the periodic check, not a tap.
        assertEquals(0, app.server.requestCount(SEND));
    }

    @Test
    public void badUserRuleStartForAnAccountTheServerDroppedRemovesItAndReturnsToTheSplash() {
        login(PLATE, PHONE);
        // The server drops the logged-in phone from this car.
        app.server.data().cars.get(0).users.removeIf(u -> u.phone.equals(PHONE));
        app.tap(R.id.inner_img);
        app.waitForDialog();
        // The dialog's button reads general_confirm.
        assertEquals(app.string(R.string.general_confirm), app.text(R.id.btnDialogDone));
        app.tap(app.dialog().findViewById(R.id.btnDialogDone));
        app.waitForScreen(R.id.introFragment);
        // The dropped account is gone from Room.
        assertTrue(accounts().isEmpty());
    }

    private StartButton button() {
        // The button is looked up on the current screen, so it must be the main screen.
        return app.screen().getView().findViewById(R.id.startDriveBtn);
    }

    private void login(String plate, String phone) {
        app.launch(R.id.introFragment);
        Login.login(app, plate, phone);
        // settle runs after every login, so a test starts on a screen that has finished loading.
        settle();
    }

    /** Waits for the main screen's loading to end: the drawer filled and the month's distance in (its loader gone). */
    private void settle() {
        // "0.0" is the distance text before the month's total arrives.
        app.waitUntil("the main screen settled", () -> app.text(R.id.txtCarPlate).length() > 0
                && !app.text(R.id.distanceNumTxt).equals("0.0") && app.dialog() == null);
    }

    /** Logs in to the phone's two cars, the second added from the manage screen; the second is selected. */
    private void loginTwoCars() {
        login(PLATE, PHONE);
        app.openDrawer();
        app.tap(R.id.managementWindow);
        app.waitForScreen(R.id.manageCarUsersFragment);
        // Add is tapped only once the loader is gone and the button shows.
        app.waitUntil("the add button", () -> app.dialog() == null && app.view(R.id.btnAddVehicle).isShown());
        app.tap(R.id.btnAddVehicle);
        // The second car becomes the selected one.
        Login.login(app, "7654321", PHONE);
        settle();
    }

    private List<AccountModel> accounts() {
        AtomicReference<List<AccountModel>> rows = new AtomicReference<>();
        // This is the same Room read as in the other tests: observe, then wait for the first
        // value.
        AppDataBase.get().accountDao().getAllAccounts().observeForever(rows::set);
        app.waitUntil("the stored accounts", () -> rows.get() != null);
        return rows.get();
    }
}
