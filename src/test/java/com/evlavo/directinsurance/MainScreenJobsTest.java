package com.evlavo.directinsurance;

import static com.evlavo.directinsurance.AppRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavo.directinsurance.customViews.CustomDrawer;
import com.evlavo.directinsurance.customViews.CustomEditInput;
import com.evlavo.directinsurance.customViews.StartButton;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;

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

    private static final String SEND = "AppInsuranceSendDriverIdentification";
    private static final String PLATE = "1234567", PHONE = "0521234567";

    @Test
    public void j9MainScreenShowsTheCarTheInsuranceStateTheDistancesAndTheUnreadCount() {
        login("7654321", PHONE);
        BackendServer.Car car = app.server.data().cars.get(1);
        double month = car.trips.stream().filter(t -> YearMonth.from(t.startAt).equals(YearMonth.now())).mapToDouble(t -> t.km).sum();
        app.waitUntil("the month's distance", () -> text(app.view(R.id.distanceNumTxt)).trim()
                .equals(String.format(Locale.US, "%.2f", month)));
        assertTrue(text(app.view(R.id.titleTxt)).contains("Dana"));
        assertEquals("76-543-21", text(app.view(R.id.vehiclesSpinnerBtn)).trim());
        assertTrue(button().isAnimStarted());
        assertEquals("3.1", text(app.view(R.id.startDriveTxt3)).trim());
        app.waitUntil("the unread badge", () -> text(app.view(R.id.actionBar)).trim().equals("1"));
        assertEquals("Skoda Octavia", label(R.id.txtModelName));
        assertEquals("76-543-21", label(R.id.txtCarPlate));
        assertTrue(app.view(R.id.imgInsuranceActive).getVisibility() == View.VISIBLE);
    }

    @Test
    public void j10StartAndStopReachTheServerAndFlipTheButtonAndTheDrawerMark() {
        login(PLATE, PHONE);
        app.tap(R.id.inner_img);
        app.waitUntil("insurance on", () -> button().isAnimStarted());
        assertEquals("55555", app.server.lastRequest(SEND).get("DriversIdentity"));
        assertEquals("55555", app.server.data().cars.get(0).identity);
        assertEquals(View.VISIBLE, app.view(R.id.imgInsuranceActive).getVisibility());
        // The stop button shows when the one-shot flame GIF ends; Robolectric's window is not visible, so
        // GIFs do not play: the main screen is opened again, as after a restart, to reach it.
        openDrawer();
        app.tap(R.id.homeWindow);
        app.waitUntil("the stop button", () -> app.view(R.id.stopDriveBtn).isShown());
        app.tap(R.id.stopDriveBtn);
        app.waitUntil("insurance off", () -> !button().isAnimStarted());
        assertEquals("20481", app.server.lastRequest(SEND).get("DriversIdentity"));
        assertEquals(2, app.server.requestCount(SEND));
        assertEquals(View.GONE, app.view(R.id.imgInsuranceActive).getVisibility());
    }

    @Test
    public void j11BeforeThePolicyStartsStartShowsThePolicyNotStartedMessage() {
        login("2345678", "0527654321");
        app.tap(R.id.inner_img);
        app.waitForDialog();
        String start = LocalDate.now().plusDays(10).format(DateTimeFormatter.ofPattern("dd/MM/yy"));
        assertTrue(text(app.dialog()).contains(start));
        assertEquals(0, app.server.requestCount(SEND));
        assertFalse(button().isAnimStarted());
    }

    @Test
    public void j27DrawerShowsTheCarAndEachItemOpensItsScreenHighlighted() {
        login(PLATE, PHONE);
        openDrawer();
        assertEquals("12-345-67", label(R.id.txtCarPlate));
        assertEquals("Mazda 3", label(R.id.txtModelName));
        assertEquals(View.GONE, app.view(R.id.imgInsuranceActive).getVisibility());
        assertEquals("0.0.76", label(R.id.version));
        app.waitUntil("the unread count", () -> Arrays.asList(text(app.view(R.id.drawer)).split("\n")).contains("3"));
        int[][] items = {{R.id.safetyWindow, R.id.safetyFragment}, {R.id.calenderWindow, R.id.historyFragment},
                {R.id.billingWindow, R.id.billingFragment}, {R.id.messagesWindow, R.id.messagesFragment},
                {R.id.managementWindow, R.id.manageCarUsersFragment}, {R.id.homeWindow, R.id.mainFragment}};
        for (int[] item : items) {
            if (!app.activity().getDrawer().isDrawerOpen()) openDrawer();
            app.tap(item[0]);
            app.waitForScreen(item[1]);
            assertTrue(app.view(item[0]).isSelected());
        }
        openDrawer();
        app.tap(R.id.version);
        assertEquals(app.string(R.string.credit_desc), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void j29TheCallOptionsDialOrOpenTheSupportLines() {
        login(PLATE, PHONE);
        String[][] options = {{"txtCustomerSupport", Intent.ACTION_DIAL, "tel:" + app.string(R.string.insurance_support_phone)},
                {"txtInsurance", Intent.ACTION_VIEW, app.string(R.string.url_insurance_report)},
                {"txtTechSupport", Intent.ACTION_DIAL, "tel:" + app.string(R.string.ituan_support_phone)}};
        for (String[] option : options) {
            app.tap(app.activity().findViewById(R.id.actionBar).findViewById(R.id.imgTopBarCallAction));
            app.waitForDialog();
            app.tap(app.dialog().findViewById(app.activity().getResources().getIdentifier(option[0], "id", app.activity().getPackageName())));
            Intent started = shadowOf(app.activity()).getNextStartedActivity();
            assertEquals(option[1], started.getAction());
            assertEquals(option[2], started.getData().toString());
            app.activity().dismissGlobalDialog();
            app.waitUntil("the dialog closes", () -> app.dialog() == null);
        }
    }

    @Test
    public void j30TheDistanceExplanationOpensFromTheDistanceText() {
        login(PLATE, PHONE);
        app.tap(R.id.distanceInfoTxt);
        app.waitForDialog();
        assertEquals(app.string(R.string.distance_title), label(R.id.txtDialogTitle));
        assertEquals(app.string(R.string.distance_body), label(R.id.txtDialogBody));
    }

    private void openDrawer() {
        app.tap(app.screen().getView().findViewById(R.id.imgTopBarBackAction));
        app.waitUntil("the drawer opens", () -> app.activity().getDrawer().getState().getValue() == CustomDrawer.DrawerState.STATE_OPENED);
    }

    private StartButton button() {
        return app.screen().getView().findViewById(R.id.startDriveBtn);
    }

    private String label(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** Logs in from a fresh install through the intro, the login form and the code boxes. */
    private void login(String plate, String phone) {
        app.launch(R.id.introFragment);
        app.tap(R.id.startBtn);
        app.waitForScreen(R.id.enterLoginDataFragment);
        enterLoginData(plate, phone);
    }

    private void enterLoginData(String plate, String phone) {
        app.type(((CustomEditInput) app.view(R.id.edtCar)).getInputField(), plate);
        app.type(((CustomEditInput) app.view(R.id.edtPhone)).getInputField(), phone);
        app.tap(R.id.chkTerms);
        app.tap(R.id.btnActivateUser);
        app.waitForScreen(R.id.enterOtpFragment);
        String code = app.server.lastCode(phone);
        int[] boxes = {R.id.edtOtp1, R.id.edtOtp2, R.id.edtOtp3, R.id.edtOtp4, R.id.edtOtp5};
        for (int i = 0; i < 5; i++) app.type(app.<EditText>view(boxes[i]), code.substring(i, i + 1));
        app.waitForScreen(R.id.mainFragment);
    }
}
