/*
 * Drives the car-and-user management screen, the QR scanner and saved accounts through the real
 * views under Robolectric, while a BackendServer in the same process answers the app's requests.
 * Each test logs in through Login, moves through the drawer, and taps rows found by scrolling the
 * car list. It then checks both the screen and the server's data, which is read under the server's
 * own lock because the server answers on another thread. Helpers stand in for the outside world:
 * permission answers go in as activity results, scans go straight into BarcodeView's private
 * callback, and QR payloads are JSON XORed with a key and Base64-encoded. Room rows are read by
 * observing the accounts LiveData until a value arrives.
 */
package com.evlavo.directinsurance;

import static com.evlavo.directinsurance.AppRule.text;
import static com.evlavo.directinsurance.AppRule.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.directinsurance.customViews.BoxedCustomEditInput;
import com.evlavo.directinsurance.customViews.CustomDrawer;
import com.evlavo.directinsurance.database.AppDataBase;
import com.evlavo.directinsurance.database.codemodels.AccountModel;
import com.evlavo.directinsurance.network.helpers.ParserHelper;
import com.evlavo.directinsurance.network.models.coremodels.VehicleModel;
import com.evlavo.directinsurance.utils.PrefsUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowCamera;

import standin.backend.BackendServer;

/** J21-J26: the cars and users jobs, from the drawer, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CarsUsersJobsTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own AppRule. The rule
     * holds the activity, the navigation, the server and the waiting helpers.
     */
    @Rule public AppRule app = new AppRule();

    @Test
    public void j21ManageCarsListsUsersDeletesInTwoStepsAndRefusesAKnownVehicle() {
        login("1234567", "0521234567");
        openManage();
        String screen = text(app.screen().getView());
        assertTrue(screen, screen.contains(app.string(R.string.manage_users_title_mainuser)));
        // The secondary user's row shows the plate, the name and the phone together.
        assertTrue(screen, screen.contains("12-345-67") && screen.contains("Noa Levi") && screen.contains("0541234567"));
        assertFalse(screen, screen.contains("Dana"));   // the car's service user Yashir_1234567
        assertTrue(screen, screen.contains(app.string(R.string.insurance_text, "17", "0")));

        View noa = userRow("Noa Levi");
        // Deleting takes two taps. The icon turns the row into a confirmation row titled
        // user_delete_title, and only that row's txtConfirmDelete sends the request. userRow is
        // looked up again because the row's content has changed.
        app.tap(view(noa, R.id.imgDeleteUser));
        app.tap(view(userRow(app.string(R.string.user_delete_title)), R.id.txtConfirmDelete));
        // The first wait is on the server, the second on the screen, because the list reloads only
        // after the server has answered.
        app.waitUntil("Noa removed", () -> user("1234567", "1002") == null);
        app.waitUntil("her row gone", () -> !text(app.screen().getView()).contains(app.string(R.string.user_delete_title)));
        assertFalse(text(app.screen().getView()).contains("0541234567"));

        // This adds the plate and phone this session is already logged in with.
        app.tap(R.id.btnAddVehicle);
        app.waitForScreen(R.id.enterLoginDataFragment);
        Login.askForCode(app, "1234567", "0521234567");
        app.waitForDialog();
        assertTrue(text(app.dialog()).contains(app.string(R.string.existing_vehicle_error_message)));
        // The single activation request is the one from login(). The duplicate vehicle is refused
        // on the device, before any code is requested.
        assertEquals(1, app.server.requestCount("AppInsuranceActivation"));   // refused before asking
    }

    /** Dana deletes Noa, and the server is gone by the users' reload after it: the reload fails, and the loader goes. */
    @Test
    public void aFailedReloadAfterADeleteTakesTheLoaderAway() throws InterruptedException {
        login("1234567", "0521234567");
        openManage();
        // This is the same two-step delete as in the test above.
        app.tap(view(userRow("Noa Levi"), R.id.imgDeleteUser));
        app.tap(view(userRow(app.string(R.string.user_delete_title)), R.id.txtConfirmDelete));
        // the server answers the delete; the app reads the answer once its main thread runs again
        for (long end = System.currentTimeMillis() + 60_000; user("1234567", "1002") != null && System.currentTimeMillis() < end; )
            Thread.sleep(10);
        // The server stops only after it has applied the delete. The delete therefore succeeds and
        // only the users reload that follows it fails.
        app.server.stop();
        // The loader must go even on failure: the test passes once no calls are pending and no
        // dialog is showing.
        app.waitUntil("the loader gone", () -> app.callsDone() && app.dialog() == null);
    }

    @Test
    public void j22RenamedCarIsStoredAndShownInTheDrawer() {
        login("1234567", "0521234567");
        // the login's alert setup ends by writing the account row it read before; the rename comes after it
        app.waitUntil("the alerts set up", () -> accounts().stream().anyMatch(AccountModel::isPushActivated));
        openManage();
        // The edit icon on the car's row opens the rename dialog.
        app.tap(view(carRow("12-345-67"), R.id.imgEdit));
        app.waitForDialog();
        // BoxedCustomEditInput wraps an EditText, and the text goes into that inner field.
        app.type(((BoxedCustomEditInput) view(app.dialog(), R.id.edtCarName)).getInputField(), "Family car");
        app.tap(view(app.dialog(), R.id.btnDialogDone));
        // The new name must reach the Room account row, not just the screen.
        app.waitUntil("the stored name", () -> accounts().stream().anyMatch(a -> "Family car".equals(a.getCarName())));
        app.waitUntil("the row", () -> text(app.screen().getView()).contains("Family car"));
        // a refresh binds the row again; the filler of a car with one secondary user stays twice the layout's 8dp
        cars().getAdapter().notifyDataSetChanged();
        // Heights are read only after the pending adapter updates and the layout pass are done, so
        // they come from the new bind.
        app.waitUntil("the list bound again", () -> !cars().hasPendingAdapterUpdates() && !cars().isLayoutRequested());
        float density = app.activity().getResources().getDisplayMetrics().density;
        // The expected height is 16dp in pixels, rounded. For example, at density 2.0 that is 32
        // px.
        assertEquals(Math.round(16 * density), view(carRow("Family car"), R.id.bottomFiller).getLayoutParams().height);
        // The drawer shows the renamed car too.
        assertTrue(text(openDrawer()).contains("Family car"));
    }

    @Test
    public void j23SecondaryUserFormChecksItsFieldsThenReachesTheBackend() {
        login("1234567", "0521234567");
        openManage();
        // This opens the secondary-user form for the car's row.
        app.tap(view(carRow("12-345-67"), R.id.btnAddSecUser));
        app.waitForDialog();
        View form = app.dialog();
        app.tap(view(form, R.id.btnDialogDone));   // all empty
        // The validation error replaces the done button's own text.
        assertEquals(app.string(R.string.fill_empty_fields_error_message), ((TextView) view(form, R.id.btnDialogDone)).getText().toString());
        type(form, R.id.edtFirstName, "Yoni");
        type(form, R.id.edtLastName, "Levi");
        type(form, R.id.edtTZ, "000000018");
        type(form, R.id.edtPhone, "054765432");   // nine digits
        // This submit carries a phone with only nine digits.
        app.tap(view(form, R.id.btnDialogDone));
        type(form, R.id.edtPhone, "0547654321");
        type(form, R.id.edtTZ, "000000019");      // wrong check digit
        app.tap(view(form, R.id.btnDialogDone));
        // The server still has its original two users, so neither invalid submit reached it.
        assertEquals(2, car("1234567").users.size());
        type(form, R.id.edtTZ, "000000018");
        app.tap(view(form, R.id.btnDialogDone));
        app.waitUntil("the new user listed", () -> text(app.screen().getView()).contains("Yoni Levi"));
        // The new user is appended at index 2, and the server names it Yashir_<plate>_<tz>.
        assertEquals("Yashir_1234567_000000018", car("1234567").users.get(2).name);
    }

    @Test
    public void j24DisconnectingTheCurrentCarLeavesItAndMovesOn() {
        login("1234567", "0541234567");   // Noa, a secondary user
        openManage();
        // For this secondary login the drawer's QR item is gone.
        assertEquals(View.GONE, app.view(R.id.qr_scanner).getVisibility());
        app.tap(view(carRow("12-345-67"), R.id.imgRemoveCar));
        app.waitForDialog();
        assertTrue(text(app.dialog()).contains(app.string(R.string.remove_car_title)));
        // This confirms the remove-car dialog.
        app.tap(view(app.dialog(), R.id.btnDialogDone));
        // Leaving the only car goes back to the intro screen.
        app.waitForScreen(R.id.introFragment);
        // The server keeps the user and marks it with the string "false" instead of deleting it.
        assertEquals("false", user("1234567", "1002").activated);
        assertTrue(accounts().isEmpty());
    }

    /** The car's alert contacts are gone (removed elsewhere) when the user leaves it. */
    @Test
    public void j24DisconnectingACarWithNoAlertContactsLeavesIt() {
        login("1234567", "0541234567");
        openManage();
        // All calls are answered first, so the clear below cannot race with a response the server
        // is still building.
        app.waitUntil("the calls answered", app::callsDone);
        // This takes the same lock the server holds while it answers requests.
        synchronized (app.server) {
            car("1234567").contacts.clear();
        }
        app.tap(view(carRow("12-345-67"), R.id.imgRemoveCar));
        app.waitForDialog();
        app.tap(view(app.dialog(), R.id.btnDialogDone));
        app.waitForScreen(R.id.introFragment);
        assertTrue(accounts().isEmpty());
    }

    @Test
    public void j24DisconnectingAnotherCarRemovesItsRow() {
        login("1234567", "0541234567");   // Noa, a secondary user, then her family's second car as its main user
        openManage();
        // The second car is added under a different phone, as its main user, from the manage
        // screen.
        app.tap(R.id.btnAddVehicle);
        Login.login(app, "7654321", "0521234567");
        openManage();
        // The first child of the list is the car where this phone is the main user.
        assertTrue(text(cars().getChildAt(0)).contains("76-543-21"));   // the main car first
        app.tap(view(carRow("12-345-67"), R.id.imgRemoveCar));
        app.waitForDialog();
        app.tap(view(app.dialog(), R.id.btnDialogDone));
        app.waitUntil("the row gone", () -> !text(app.screen().getView()).contains("12-345-67"));
        // The current car is still there, so the app stays on the manage screen.
        assertEquals(R.id.manageCarUsersFragment, app.nav().getCurrentDestination().getId());
        // Only the account for the phone that was removed from the other car is gone.
        assertTrue(accounts().stream().noneMatch(a -> a.getPhone().equals("0541234567")));
    }

    @Test
    public void j25QrScanRegistersTheUnitAfterTheCameraIsAllowed() {
        login("7654321", "0521234567");
        // Opening the scanner makes the QR screen ask for the camera permission.
        openDrawerItem(R.id.qr_scanner);
        app.waitForScreen(R.id.qrFragment);
        answerCamera(false);
        // A denied camera sends the user back to the main screen.
        app.waitForScreen(R.id.mainFragment);

        openDrawerItem(R.id.qr_scanner);
        app.waitForScreen(R.id.qrFragment);
        answerCamera(true);
        // This scans a code for plate 7654321 with password u-77.
        scan(qr("7654321", "u-77"));
        app.waitUntil("the success card", () -> app.view(R.id.successCard).getVisibility() == View.VISIBLE);
        // The server created user u-77, named Yashir_<plate>_<plate>.
        assertEquals("Yashir_7654321_7654321", user("7654321", "u-77").name);
        app.tap(R.id.close_qr);
        app.waitForScreen(R.id.mainFragment);
        // After a unit registers, the drawer's QR label switches to the connectit_disconnect
        // string.
        app.waitUntil("the Connectit label", () -> app.string(R.string.connectit_disconnect).equals(qrLabel()));
    }

    @Test
    public void j26ConnectitDisconnectsFromTheDrawer() {
        // A unit user is placed on the server before login, linked both ways (unit.car and
        // car.users), so the first load already finds it.
        BackendServer.User unit = new BackendServer.User();
        unit.id = "u-9";
        unit.name = "Yashir_7654321_7654321";
        unit.phone = unit.tz = unit.first = unit.last = "7654321";
        unit.activated = "true";
        unit.car = car("7654321");
        unit.car.users.add(unit);
        login("7654321", "0521234567");
        // With the unit present, the label reads as the disconnect action.
        app.waitUntil("the Connectit label", () -> app.string(R.string.connectit_disconnect).equals(qrLabel()));
        // With a unit connected, this tap removes it instead of opening the scanner.
        openDrawerItem(R.id.qr_scanner);
        app.waitUntil("the unit removed", () -> user("7654321", "u-9") == null);
        app.waitUntil("the label back", () -> app.string(R.string.connectit_connect).equals(qrLabel()));
        // The app stays on the main screen rather than moving to the QR screen.
        assertEquals(R.id.mainFragment, app.nav().getCurrentDestination().getId());
    }

    /** The scanner reads only the app's own codes; a phone the car already has is refused with its dialog. */
    @Test
    public void qrCodesOtherThanTheAppsAreIgnoredAndAPhoneInUseIsRefused() {
        login("7654321", "0521234567");
        // The permission is granted beforehand, so the QR screen asks no question.
        shadowOf(App.self()).grantPermissions(Manifest.permission.CAMERA);
        openDrawerItem(R.id.qr_scanner);
        app.waitForScreen(R.id.qrFragment);
        // This is the baseline the ignored scans must not raise.
        int requests = app.server.requestCount("AppInsuranceUsers");
        scan("https://example.com/not-ours");
        // The bytes of a cut-off JSON, not XORed, are not a code that qr() builds.
        scan(Base64.encodeToString("{\"user\":".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        app.pass(500);
        // Neither scan sent a users request, and the camera view is still up.
        assertEquals(requests, app.server.requestCount("AppInsuranceUsers"));
        assertEquals(View.VISIBLE, app.view(R.id.viewFinder).getVisibility());
        // This code carries the phone already in use on this car.
        scan(qr("0521234567", "u-78"));
        app.waitForDialog();
        // The dialog text is user_in_use filled with that phone twice.
        app.waitUntil("the in-use dialog", () -> text(app.dialog()).contains(app.string(R.string.user_in_use, "0521234567", "0521234567")));
        assertNotEquals(View.VISIBLE, app.view(R.id.successCard).getVisibility());
    }

    /** A unit service without a product name is no Connectit service; the others still count. */
    @Test
    public void aUnitServiceWithoutAProductNameIsSkipped() {
        // Gson-style parsing accepts the single-quoted JSON. The first service has no ProductName
        // and the second has one, so hasConnect is still true.
        VehicleModel car = ParserHelper.parse(ParserHelper.ParserType.JSON,
                "{'Units':[{'Services':[{},{'ProductName':'Skoda Connect OS'}]}]}", VehicleModel.class);
        assertTrue(car.hasConnect());
    }

    /** The accounts kept in the preferences are written to disk, where the next start reads them. */
    @Test
    public void accountsAddedAndRemovedAreKeptForTheNextStart() {
        // PrefsUtils is reached through its shared instance.
        PrefsUtils prefs = PrefsUtils.getinstance();
        prefs.addAccount("Yashir_1234567");
        prefs.addAccount("Yashir_7654321");
        // The test polls the XML file on disk, not the in-memory preferences, so the wait proves
        // the write has been saved.
        app.waitUntil("the added account on disk", () -> storedPrefs().contains("Yashir_7654321"));
        prefs.removeAccount("Yashir_1234567");
        app.waitUntil("the removed account gone from disk", () -> !storedPrefs().contains("Yashir_1234567"));
    }

    /** The camera the scan screen stops while the app is away runs again when the user comes back. */
    @Test
    public void theScannerRunsAgainWhenTheUserComesBack() {
        // Robolectric reports no cameras until one is added, and BarcodeView needs one to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());   // the phone's back camera
        login("7654321", "0521234567");
        shadowOf(App.self()).grantPermissions(Manifest.permission.CAMERA);
        openDrawerItem(R.id.qr_scanner);
        app.waitForScreen(R.id.qrFragment);
        BarcodeView scanner = app.view(R.id.viewFinder);
        app.waitUntil("the camera on", () -> scanner.getCameraInstance() != null);
        // Pausing and stopping the activity must release the camera.
        app.controller.pause().stop();
        assertEquals(null, scanner.getCameraInstance());
        // Starting and resuming again must reopen the camera.
        app.controller.start().resume();
        app.waitUntil("the camera on again", () -> scanner.getCameraInstance() != null);
    }

    // --- steps a user takes ---

    private void login(String plate, String phone) {
        // Every login starts from a fresh launch at the intro screen.
        app.launch(R.id.introFragment);
        Login.login(app, plate, phone);
    }

    private CustomDrawer openDrawer() {
        // An open dialog would sit over the drawer, so the test waits until none is showing.
        app.waitUntil("no dialog", () -> app.dialog() == null);
        CustomDrawer drawer = app.openDrawer();
        // This gives the drawer time to slide open before its items are tapped.
        app.pass(500);
        return drawer;
    }

    private void openDrawerItem(int item) {
        app.tap(view(openDrawer(), item));
    }

    private void openManage() {
        openDrawerItem(R.id.managementWindow);
        app.waitForScreen(R.id.manageCarUsersFragment);
        // The list has rows and the loader dialog is gone, so taps land on a loaded screen.
        app.waitUntil("the cars listed", () -> cars().getChildCount() > 0 && app.dialog() == null);
    }

    private void type(View form, int field, String value) {
        app.type(((BoxedCustomEditInput) view(form, field)).getInputField(), value);
    }

    /** The user answers the camera permission dialog the QR screen opened; the system hands back the answer. */
    private void answerCamera(boolean allow) {
        // The QR screen must have asked for exactly the camera.
        PermissionsRequest request = shadowOf(app.activity()).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The permission is granted before the result is sent, so a later permission check agrees
        // with the answer.
        if (allow) shadowOf(App.self()).grantPermissions(Manifest.permission.CAMERA);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[] {allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Activity sends results tagged "@android:requestPermissions:" to
        // onRequestPermissionsResult, the same path a real system dialog uses.
        shadowOf(app.activity()).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
        app.pass(200);
    }

    /** The camera decoded {@code text}: the scanner hands it to the screen's callback. */
    private void scan(String text) {
        BarcodeView scanner = app.view(R.id.viewFinder);
        try {
            // BarcodeView keeps its callback in a private field, which is non-null only while it
            // is decoding.
            Field f = BarcodeView.class.getDeclaredField("callback");
            f.setAccessible(true);
            // A scan sent before decoding starts would have nowhere to go.
            app.waitUntil("the scanner decoding", () -> get(f, scanner) != null);
            ((BarcodeCallback) get(f, scanner)).barcodeResult(
                    new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        } catch (NoSuchFieldException e) {
            // If the library renames the field, the test fails here.
            throw new AssertionError(e);
        }
        app.pass(200);
    }

    /**
     * This turns reflection's checked exception into a test failure.
     */
    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** A code as the unit shows it: the JSON {user, password}, XOR the app's key, in Base64. */
    private static String qr(String user, String password) {
        // The key bytes are reused in a repeating cycle.
        byte[] key = "QR_XOR_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8);
        byte[] json = ("{\"user\":\"" + user + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8);
        // Each byte is XORed with key[i % key.length]. For example, byte key.length uses key[0]
        // again.
        for (int i = 0; i < json.length; i++) json[i] ^= key[i % key.length];
        // NO_WRAP keeps the code on one line, without newline characters.
        return Base64.encodeToString(json, Base64.NO_WRAP);
    }

    // --- what the app shows and stores ---

    private RecyclerView cars() {
        // This is the car list on whatever screen is current.
        return view(app.screen().getView(), R.id.lstCars);
    }

    /** The row of this car, scrolled into view as the user scrolls the list. */
    private View carRow(String plate) {
        RecyclerView list = cars();
        // The loop runs over the adapter's items, not the children, because rows off screen are
        // not bound.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // This lets the scroll lay out the row before its holder is looked up.
            app.pass(100);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && text(row.itemView).contains(plate)) return row.itemView;
        }
        throw new AssertionError("no car " + plate);
    }

    private View userRow(String shown) {
        // Only the car 12-345-67 is searched, and only its user rows that are on screen (its
        // children).
        RecyclerView users = view(carRow("12-345-67"), R.id.lstSecUsers);
        for (int i = 0; i < users.getChildCount(); i++) {
            if (text(users.getChildAt(i)).contains(shown)) return users.getChildAt(i);
        }
        throw new AssertionError("no user " + shown);
    }

    private String qrLabel() {
        return app.text(R.id.qr_scanner_text);
    }

    private BackendServer.Car car(String plate) {
        // Optional.get throws if no car has this plate.
        return app.server.data().cars.stream().filter(c -> c.plate.equals(plate)).findFirst().get();
    }

    /** The car's user with this id on the stand-in (read under its lock, as it answers requests), or null. */
    private BackendServer.User user(String plate, String id) {
        synchronized (app.server) {
            // The same lock the server holds while answering keeps the read consistent.
            return car(plate).users.stream().filter(u -> u.id.equals(id)).findFirst().orElse(null);
        }
    }

    private static String storedPrefs() {
        try {
            // This is the file the preferences are written to, under the app's data directory.
            return new String(Files.readAllBytes(new File(App.self().getDataDir(), "shared_prefs/AppPrefs.xml").toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable file reads as empty, so the callers keep polling.
            return "";
        }
    }

    private List<AccountModel> accounts() {
        AtomicReference<List<AccountModel>> rows = new AtomicReference<>();
        // observeForever gets no lifecycle owner, so the test polls until the first value arrives.
        AppDataBase.get().accountDao().getAllAccounts().observeForever(rows::set);
        app.waitUntil("the stored accounts", () -> rows.get() != null);
        return rows.get();
    }
}
