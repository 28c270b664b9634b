/*
 * Robolectric tests that drive MainActivity through start-up, sign-in, the code screen, the car
 * picker, dialogs, the drawer and Back, checking both the screens and the requests that app.server
 * records. JUnit makes a new instance, and so a new AppRule, for each test; that rule holds the
 * activity controller, the server and the tap, type and wait helpers. Tests sync by polling with
 * waitUntil and waitForScreen, and use pass(ms) only where a delay itself is under test. The
 * private helpers chain: toLogin must run before toCode, and restart tears down the current
 * controller before relaunching at a given screen.
 */
package com.evlavo.directinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.directinsurance.adapters.AccountChosenAdapter;
import com.evlavo.directinsurance.customViews.BoxedCustomEditInput;
import com.evlavo.directinsurance.customViews.CustomEditInput;
import com.evlavo.directinsurance.database.AppDataBase;
import com.evlavo.directinsurance.databinding.DialogErrorMessageBinding;
import com.evlavo.directinsurance.databinding.FragmentEnterLoginDataBinding;
import com.evlavo.directinsurance.database.codemodels.AccountModel;
import com.evlavo.directinsurance.dialogs.DialogErrorMessage;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.utils.PrefsUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start-up and sign-in jobs (J1-J8, J28, J32, J33), each from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    /**
     * PLATE and PHONE are a seven-digit plate and a ten-digit phone that pass field checks and, in
     * these tests, sign in without a server error; other pairs below draw other answers.
     */
    private static final String PLATE = "1234567", PHONE = "0521234567";
    /**
     * Entry order of the five code boxes; box(i) indexes it, so i runs from 0 to 4.
     */
    private static final int[] BOXES = {R.id.edtOtp1, R.id.edtOtp2, R.id.edtOtp3, R.id.edtOtp4, R.id.edtOtp5};

    @Rule public AppRule app = new AppRule();

    @Test
    public void j1StartUpRoutesByTheStoredAccounts() {
        // A full login first, so a stored account exists for the relaunches below.
        app.launch(R.id.introFragment);
        Login.login(app, PLATE, PHONE);
        // The stored account survives the restart, so start-up goes straight to the main screen.
        restart(R.id.mainFragment);
        // With the server gone, the next start-up check fails and shows the network error dialog,
        // whose button offers a retry.
        app.server.stop();
        restart(R.id.splashFragment);
        dialogShows(app.string(R.string.network_error_title));
        assertEquals(app.string(R.string.retry), app.text(R.id.btnDialogDone));
    }

    @Test
    public void j2AnOldVersionGetsTheBlockingUpdateDialog() {
        // Set before the activity is built so the very first version check sees it; j6 shows the
        // version label as 0.0.76, which is below this minimum.
        app.server.data().minAppVersion = "0.0.77";
        // Built directly instead of through launch, because the blocking dialog comes before any
        // screen is reached.
        app.controller = Robolectric.buildActivity(MainActivity.class).setup();
        dialogShows(app.string(R.string.version_error_title));
        // An invisible close icon is how the dialog is kept from being dismissed.
        assertEquals(View.INVISIBLE, app.view(R.id.imgCancel).getVisibility());
        app.tap(R.id.btnDialogDone);
        // Done opens the store page for the app's own package and then finishes the activity.
        assertEquals("market://details?id=com.evlavo.directinsurance",
                shadowOf(app.activity()).getNextStartedActivity().getData().toString());
        assertTrue(app.activity().isFinishing());
    }

    @Test
    public void j3ANewTakanonMustBeApprovedBeforeEntering() {
        app.launch(R.id.introFragment);
        Login.login(app, PLATE, PHONE);
        // Raised after login, so the version approved during login is now older and the restart
        // must ask again.
        app.server.data().eula.get("regulations").version = "6";
        restart(R.id.splashFragment);
        app.waitUntil("the approval", () -> app.activity().findViewById(R.id.checkBox) != null);
        app.tap(R.id.btnDialogDone);
        // Done pressed before the box is ticked leaves the approval on screen.
        assertTrue("Done waits for the tick", app.view(R.id.checkBox).isShown());
        app.tap(R.id.checkBox);
        app.tap(R.id.btnDialogDone);
        app.waitForScreen(R.id.mainFragment);
        // The new version is sent once and also stored locally after entry.
        assertEquals("6", app.server.lastRequest("TermsWereAcceptedWithVersion").get("Version"));
        assertEquals(1, app.server.requestCount("TermsWereAcceptedWithVersion"));
        assertEquals("6", PrefsUtils.getinstance().getApprovedTakanonVersion());
    }

    @Test
    public void j4j5InvalidFieldsKeepTheButtonInErrorAndTheServerAnswersShowTheirDialogs() {
        toLogin();
        // A five-digit plate and a six-digit phone fail the checks, so the button shows the
        // bad-data text and no request goes out.
        Login.askForCode(app, "12345", "052123");
        assertEquals(app.string(R.string.login_bad_data), app.text(R.id.btnActivateUser));
        assertEquals(0, app.server.requestCount("AppInsuranceActivation"));
        // plates, phones and texts match by index: each pair draws a different server answer, and
        // texts holds the string its dialog must contain.
        String[] plates = {"4567890", PLATE, "3456789"}, phones = {"0549998888", "0500000000", "0531112222"};
        int[] texts = {R.string.not_active_yet_body, R.string.details_mismatch_title, R.string.no_young_ins_title};
        for (int i = 0; i < 3; i++) {
            Login.fill(app, plates[i], phones[i]);
            app.tap(R.id.btnActivateUser);
            dialogShows(app.string(texts[i]));
            // Closing between rounds keeps the next dialogShows from matching the previous dialog.
            closeDialog();
        }
        Login.fill(app, PLATE, PHONE);
        app.tap(R.id.btnActivateUser);
        app.waitForScreen(R.id.enterOtpFragment);
        // The last activation request carries the phone as ten raw digits.
        assertEquals(PHONE, app.server.lastRequest("AppInsuranceActivation").get("MobilePhone"));
    }

    @Test
    public void j6TheHiddenQaSwitchTogglesTheQaServers() {
        toLogin();
        // The same pair is sent twice: the first send turns QA mode on and the second turns it
        // off, so the order of the two messages matters.
        for (int message : new int[]{R.string.debug_enter_message, R.string.debug_exit_message}) {
            Login.fill(app, "5550199", "035550199");
            app.tap(R.id.btnActivateUser);
            dialogShows(app.string(R.string.debug_title) + "\n" + app.string(message));
            assertEquals(message == R.string.debug_enter_message, PrefsUtils.getinstance().isInDebugMode());
            // In QA mode the version label gains a " QA" suffix.
            assertEquals(message == R.string.debug_enter_message ? "0.0.76 QA" : "0.0.76", app.text(R.id.version));
            closeDialog();
        }
        // The switch is handled on the device: neither send reaches the activation endpoint.
        assertEquals(0, app.server.requestCount("AppInsuranceActivation"));
    }

    @Test
    public void j7TheCodeBoxesAWrongCodeAResendAndTheRightCode() {
        toLogin();
        toCode();
        // The message shows the phone split as 052-1234567.
        assertEquals(app.string(R.string.otp_user_message, "052-1234567"), app.text(R.id.txtOtpUserMessage));
        // The resend link stays hidden until 15 seconds pass, as pass(15_000) below provides.
        assertFalse("resend comes after 15 s", app.view(R.id.txtSendOtpAgain).isShown());
        String code = app.server.lastCode(PHONE);
        app.type(box(0), code.substring(0, 1));
        assertTrue("focus moves on", box(1).isFocused());
        // A wrong code one above the real one, wrapped and zero-padded to five digits: 01234 gives
        // 01235 and 99999 gives 00000.
        Login.enterCode(app, String.format("%05d", (Integer.parseInt(code) + 1) % 100000));
        // Both the first and last boxes must be empty, showing the whole row was cleared.
        app.waitUntil("the boxes to clear", () -> box(4).getText().length() == 0 && box(0).getText().length() == 0);
        assertEquals(app.string(R.string.otp_error_message), app.text(R.id.txtOtpStatusMessage));
        app.waitUntil("the status to close", () -> app.dialog() == null);
        app.pass(15_000);
        app.tap(R.id.txtSendOtpAgain);
        // A count of 2 proves the resend made a second activation request.
        app.waitUntil("the new code", () -> app.server.requestCount("AppInsuranceActivation") == 2);
        // Polls the latest toast rather than asserting at once, since the toast follows the server
        // reply.
        app.waitUntil("the toast", () -> app.string(R.string.otp_sent_successfully).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        Login.enterCode(app, app.server.lastCode(PHONE));
        app.waitForScreen(R.id.mainFragment);
        // Reads the stored accounts from the database after the right code was accepted.
        List<AccountModel> rows = accounts();
        assertEquals(1, rows.size());
        assertEquals("Yashir_1234567", rows.get(0).getUserName());
        assertEquals(PHONE, rows.get(0).getPhone());
        // A non-empty token shows the session was saved with the account.
        assertFalse(rows.get(0).getToken().isEmpty());
    }

    @Test
    public void j8SeveralAccountsOpenTheCarPickerAndThePickedCarOpens() {
        app.launch(R.id.introFragment);
        Login.login(app, PLATE, PHONE);
        openDrawer();
        app.tap(R.id.managementWindow);
        app.waitForScreen(R.id.manageCarUsersFragment);
        app.tap(R.id.btnAddVehicle);
        // A second plate on the same phone adds a second stored account.
        Login.login(app, "7654321", PHONE);
        // With two accounts, start-up opens the car picker instead of the main screen.
        restart(R.id.pickCarToChooseFragment);
        // The picker's list is found by type, not id, through find below.
        RecyclerView list = find(app.screen().getView(), RecyclerView.class);
        app.waitUntil("two cars", () -> list.getChildCount() == 2);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // The plate is read from the second row before the tap, then matched against the drawer
        // header after the main screen opens.
        String plate = text((TextView) AppRule.view(second, R.id.txtCarPlate));
        app.tap(second);
        app.waitForScreen(R.id.mainFragment);
        assertEquals(plate, text((TextView) AppRule.view(app.activity().getDrawer(), R.id.txtCarPlate)));
    }

    @Test
    public void j28TermsAndTakanonFromTheLoginLinksAndFromTheDrawer() {
        toLogin();
        TextView links = app.view(R.id.txtTermsTextAction);
        // The first span opens the terms and the second the takanon, which is the order titles and
        // bodies follow.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        String[] titles = {app.string(R.string.terms_name), app.string(R.string.takanon_name)};
        String[] bodies = {app.server.data().eula.get("leasing").text, app.server.data().eula.get("regulations").text};
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(links);
            showsAgreement(titles[i], bodies[i]);
        }
        Login.login(app, PLATE, PHONE);
        int[] items = {R.id.termstWindow, R.id.takanonWindow};
        // The same two agreements open again from the drawer after sign-in.
        for (int i = 0; i < 2; i++) {
            openDrawer();
            app.tap(items[i]);
            showsAgreement(titles[i], bodies[i]);
        }
        openDrawer();
        // Closing the drawer with its cancel icon must not bring up any agreement afterwards.
        app.tap(R.id.imgCancel);
        app.pass(1000);
        assertNull("a later drawer close shows nothing", app.dialog());
    }

    @Test
    public void j32ErrorDialogsByTypeAndByNetwork() {
        app.launch(R.id.introFragment);
        String phone = app.string(R.string.insurance_support_phone);
        // Error types 1 to 7 with a text each dialog must contain; types 4 and 6 share a format
        // but name different support phones.
        String[][] expected = {{"1", app.string(R.string.wrong_user_name_or_password_main, phone)},
                {"2", app.string(R.string.network_error_title)}, {"3", app.string(R.string.version_error_title)},
                {"4", app.string(R.string.network_error_body_format, app.string(R.string.prod_support_phone))},
                {"5", app.string(R.string.bi_not_working_message)}, {"6", app.string(R.string.network_error_body_format, phone)},
                {"7", app.string(R.string.activate_ins_err_message, app.string(R.string.prod_support_phone))}};
        for (String[] type : expected) {
            // The dialog view is built straight from the type without being shown.
            DialogErrorMessageBinding dialog = new DialogErrorMessage().createView(Integer.parseInt(type[0]), app.activity());
            // Pending bindings run first so the bound texts are in the views before they are read.
            dialog.executePendingBindings();
            assertTrue(type[0], AppRule.text(dialog.getRoot()).contains(type[1]));
        }
        app.tap(R.id.startBtn);
        app.waitForScreen(R.id.enterLoginDataFragment);
        // With the server stopped, the activation request fails and shows the network body with
        // the insurance support phone.
        app.server.stop();
        Login.askForCode(app, PLATE, PHONE);
        dialogShows(app.string(R.string.network_error_body_format, phone));
        closeDialog();
        ConnectivityManager cm = (ConnectivityManager) App.self().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the default network inactive, so the app's own network check reports no
        // connection.
        shadowOf(cm).setDefaultNetworkActive(false);
        assertFalse(App.self().isNetworkAvailable());
        Login.fill(app, PLATE, PHONE);
        app.tap(R.id.btnActivateUser);
        // the terms' failure shows its dialog first; the activation's failure then takes its place
        app.waitUntil("the retry dialog", () -> app.dialog() != null && AppRule.text(app.dialog()).contains(app.string(R.string.network_error_title))
                && app.string(R.string.retry).equals(app.text(R.id.btnDialogDone)));
    }

    @Test
    public void j33BackGoesToTheDrawerThenTheDialogThenTheScreen() {
        toLogin();
        Login.askForCode(app, PLATE, "0500000000");
        app.waitForDialog();
        back();
        assertTrue("a dialog that can't be cancelled stays", app.dialog() != null);
        closeDialog();
        back();
        app.waitForScreen(R.id.introFragment);
        Login.login(app, PLATE, PHONE);
        openDrawer();
        assertTrue(app.activity().getDrawer().isDrawerOpen());
        back();
        assertFalse(app.activity().getDrawer().isDrawerOpen());
        assertFalse(app.activity().isFinishing());
        back();
        assertTrue("Back from the main screen leaves the app", app.activity().isFinishing());
    }

    /** A dialog shown over one whose auto-close is off replaces it. */
    @Test
    public void aDialogShownOverOneThatDoesNotAutoCloseReplacesIt() {
        app.launch(R.id.introFragment);
        // Two separate inflations of the loader layout, neither attached to a parent yet.
        ViewDataBinding first = loader(), second = loader();
        app.activity().showGlobalDialog(first);
        app.waitUntil("the first dialog", () -> first.getRoot().getParent() != null);
        // Turns auto-close off for the first dialog before the second is shown over it.
        app.activity().markDialogAutoClose(false);
        app.activity().showGlobalDialog(second);
        // task by task: a show that keeps posting itself again never lets the main thread idle
        for (int i = 0; i < 100 && second.getRoot().getParent() == null; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        app.activity().markDialogAutoClose(true);   // lets such a show end after the test
        assertSame(app.view(R.id.globalDialog), second.getRoot().getParent());
    }

    /** A picker row bound again to another account shows and reports that account, one without a car too. */
    @Test
    public void aReboundPickerRowShowsAndReportsItsOwnAccount() {
        Gson gson = new Gson();
        // One account with a single car plate and one with no cars at all, built from JSON.
        UserPlatformModel car = gson.fromJson("{\"UserPlatforms\":[{\"Plate\":\"1234567\"}]}", UserPlatformModel.class);
        UserPlatformModel noCar = gson.fromJson("{}", UserPlatformModel.class);
        List<UserPlatformModel> picked = new ArrayList<>();
        @SuppressWarnings({"rawtypes", "unchecked"}) RecyclerView.Adapter<RecyclerView.ViewHolder> adapter =
                (RecyclerView.Adapter) new AccountChosenAdapter(App.self(), new ArrayList<>(Arrays.asList(car, noCar)), picked::add);
        // One holder bound to row 0 and then row 1, so it must drop what the first bind left.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(App.self()), 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        DataBindingUtil.getBinding(row.itemView).executePendingBindings();
        // The account with no car leaves the plate empty instead of keeping 1234567.
        assertEquals("", text((TextView) AppRule.view(row.itemView, R.id.txtCarPlate)));
        row.itemView.performClick();
        // The click reports only the account bound last.
        assertEquals(Arrays.asList(noCar), picked);
    }

    /** Fields of the text types (name, mail, raw) are text fields; a boxed field made in code takes text. */
    @Test
    public void textTypeFieldsAreTextFieldsAndABoxedFieldMadeInCodeTakesText() {
        app.launch(R.id.introFragment);
        for (String type : new String[] {"name", "mail"}) {
            // The input type comes in as an XML-style attribute, as a layout would pass it.
            CustomEditInput field = new CustomEditInput(app.activity(), Robolectric.buildAttributeSet().addAttribute(R.attr.inputType, type).build());
            // Only the class bits are compared, so flags added to the text class don't matter.
            assertEquals(type, InputType.TYPE_CLASS_TEXT, field.getInputField().getInputType() & InputType.TYPE_MASK_CLASS);
        }
        for (String type : new String[] {"mail", "raw"}) {
            BoxedCustomEditInput field = new BoxedCustomEditInput(app.activity(), Robolectric.buildAttributeSet().addAttribute(R.attr.inputType, type).build());
            assertEquals(type, InputType.TYPE_CLASS_TEXT, field.getInputField().getInputType() & InputType.TYPE_MASK_CLASS);
        }
        // Built with the context only, without any attribute set.
        BoxedCustomEditInput made = new BoxedCustomEditInput(app.activity());
        made.setInputFieldData("Family car");
        assertEquals("Family car", made.getInputValue());
    }

    @Test
    public void loginFieldsNeedSevenPlateDigitsTenPhoneDigitsAndTheTerms() {
        toLogin();
        FragmentEnterLoginDataBinding screen = DataBindingUtil.getBinding(app.screen().getView());
        // Six plate digits and nine phone digits are one short each, so both fields are flagged.
        Login.fill(app, "123456", "052123456");
        assertTrue(screen.getPlateNotValid() && screen.getPhoneNotValid());
        Login.fill(app, PLATE, PHONE);
        assertFalse(screen.getPlateNotValid() || screen.getPhoneNotValid());
        // The phone is shown with a dash while getInputValue returns the ten raw digits.
        assertEquals("052-1234567", Login.field(app, R.id.edtPhone).getText().toString());
        assertEquals(PHONE, AppRule.<CustomEditInput>view(app.screen().getView(), R.id.edtPhone).getInputValue());
        app.tap(R.id.btnActivateUser);
        // Tapping before the terms box is ticked leaves asking for a code off.
        assertFalse("the terms are not agreed yet", screen.getCanAskOtp());
        app.tap(R.id.chkTerms);
        assertTrue(screen.getCanAskOtp());
        assertEquals(0, app.server.requestCount("AppInsuranceActivation"));
    }

    @Test
    public void codeBoxesKeepTheLastDigitStepBackOnDeleteAndNeedAllFive() {
        toLogin();
        toCode();
        app.type(box(0), "4");
        // Typing into a box that already holds a digit keeps only the last one.
        app.type(box(0), "47");
        assertEquals("7", box(0).getText().toString());
        app.type(box(1), "5");
        // Clearing a box counts as a delete and moves focus back one box.
        app.type(box(1), "");
        assertTrue("a delete steps back", box(0).isFocused());
        // Boxes 2 to 4 are filled while box 1 stays empty, so only four digits are in.
        for (int i = 2; i < 5; i++) app.type(box(i), "1");
        app.pass(500);
        // Half a second passes, yet without all five digits no code request is sent and no dialog
        // opens.
        assertEquals("a gap holds the code back", 0, app.server.requestCount("AppInsuranceSerializationRequest"));
        assertNull(app.dialog());
    }

    private void toLogin() {
        app.launch(R.id.introFragment);
        app.tap(R.id.startBtn);
        app.waitForScreen(R.id.enterLoginDataFragment);
    }

    /**
     * Needs the login screen that toLogin opens.
     */
    private void toCode() {
        Login.askForCode(app, PLATE, PHONE);
        app.waitForScreen(R.id.enterOtpFragment);
    }

    private void openDrawer() {
        app.openDrawer();
        app.pass(500);
    }

    private void closeDialog() {
        app.tap(R.id.btnDialogDone);
        // Waits for the dialog to go, so a later dialog check can't see the old one.
        app.waitUntil("the dialog to close", () -> app.dialog() == null);
    }

    private void back() {
        app.activity().onBackPressed();
        app.pass(500);
    }

    private void dialogShows(String text) {
        // A contains check, so text may be a title, a body or a title and body joined by a
        // newline.
        app.waitUntil(text, () -> app.dialog() != null && AppRule.text(app.dialog()).contains(text));
    }

    private void showsAgreement(String title, String body) {
        dialogShows(title + "\n" + body);
        app.tap(R.id.imgCancel);
        app.waitUntil("the agreement to close", () -> app.dialog() == null);
    }

    /** The user leaves the app and starts it again (the process lives on). */
    private void restart(int destination) {
        // The old activity is paused, stopped and destroyed before the next launch, so only one
        // activity is live.
        app.controller.pause().stop().destroy();
        app.launch(destination);
    }

    private ViewDataBinding loader() {
        // Not attached, so its root has no parent until a dialog shows it.
        return DataBindingUtil.inflate(LayoutInflater.from(app.activity()), R.layout.dialog_loader, null, false);
    }

    private EditText box(int i) {
        return AppRule.view(app.screen().getView(), BOXES[i]);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null if
     * there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private List<AccountModel> accounts() {
        List<AccountModel> rows = new ArrayList<>();
        // Each emission replaces the list's contents, so rows always holds the latest query
        // result.
        AppDataBase.get().accountDao().getAllAccounts().observeForever(list -> {
            rows.clear();
            rows.addAll(list);
        });
        // Returns once at least one account row has arrived; the list keeps following later
        // database changes.
        app.waitUntil("the stored accounts", () -> !rows.isEmpty());
        return rows;
    }
}
