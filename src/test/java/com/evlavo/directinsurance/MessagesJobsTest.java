/*
 * Exercises the app's messages screen, full-screen picture view, push notifications, unread
 * counting and inline text links under Robolectric, against an in-process backend server whose
 * request log the tests read. Most tests log in through the shared AppRule and then wait on
 * request counts and app.callsDone() before asserting, because downloads finish asynchronously.
 * Helpers read Message rows with raw SQL, hand built RemoteMessages to a fresh FirebaseService,
 * read posted notifications from the shadow NotificationManager, and dispatch synthetic touch
 * events. The tests rely on the first server car having the plate and phone below.
 */
package com.evlavo.directinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.directinsurance.database.AppDataBase;
import com.evlavo.directinsurance.network.models.coremodels.Message;
import com.evlavo.directinsurance.repositories.MessagesRepo;
import com.evlavo.directinsurance.utils.InnerTextLinkMaker;
import com.evlavo.directinsurance.utils.innerLinkRunnable;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

/** J19 messages, J20 full-screen media, J31 push; then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {
    /**
     * ENGINE is the request action the comments call the engine's step of a messages download, so
     * its count tells how many downloads have finished.
     */
    private static final String PLATE = "1234567", PHONE = "0521234567", ENGINE = "AppInsuranceGetPushAlerts";
    @Rule public AppRule app = new AppRule();

    @Test
    public void j19MessagesListReadAndDelete() {
        BackendServer.Msg link = new BackendServer.Msg();
        link.id = "104";
        link.title = "Link";
        link.body = "Details at [our site | example.com/info] today";
        link.hoursAgo = 1;
        // Added before login so the first download already carries it. With it the list holds four
        // messages, against three in j20.
        app.server.data().cars.get(0).messages.add(link);
        login();
        RecyclerView list = openMessages(4);
        assertEquals(app.string(R.string.messages_count_format, 4), app.text(R.id.title));
        // the picture was downloaded, its MD5 checked, and kept on the device
        assertEquals("1", row("103", "hasDownloaded"));
        assertTrue(new File(row("103", "contentUrl")).isFile());

        // the newest row expands on a tap, its link opens, and it is reported and stored as read
        View top = list.getChildAt(0);
        // Child 0 is the newest row, which is the one added above with hoursAgo 1.
        app.tap(AppRule.view(top, R.id.itemParent));
        app.pass(300);
        TextView body = AppRule.view(top, R.id.txtMessage);
        // The "[title | target]" markup is replaced by its title alone, and the title becomes the
        // clickable span.
        assertEquals("Details at our site today", body.getText().toString());
        ((Spanned) body.getText()).getSpans(0, body.length(), ClickableSpan.class)[0].onClick(body);
        assertEquals("http://www.example.com/info", shadowOf(app.activity()).getNextStartedActivity().getDataString());
        // replyType "0" marks the message read. That is why the unread title then drops from 4 to
        // 3.
        app.waitUntil("stored read", () -> "0".equals(row("104", "replyType")));
        assertEquals("104", app.server.lastRequest("ConnectReplyAppMessage2").get("MsgNumber"));
        app.waitUntil("3 unread", () -> app.string(R.string.messages_count_format, 3).equals(app.text(R.id.title)));

        // a swipe reveals the row-high delete area; the approval dialog deletes the message
        View picture = list.getChildAt(1);
        swipe(list, picture);
        View delete = AppRule.view(picture, R.id.delete_image);
        // The content slides aside by exactly the delete area's width. Math.abs accepts either
        // direction, so the check holds in both layout directions.
        assertEquals(((View) delete.getParent()).getWidth(), Math.abs(AppRule.view(picture, R.id.itemParent).getLeft()));
        assertEquals(picture.getHeight(), ((View) delete.getParent()).getHeight());
        app.tap(delete);
        app.waitForDialog();
        assertTrue(AppRule.text(app.dialog()).contains(app.string(R.string.message_delete_dialog_body)));
        app.tap(AppRule.view(app.dialog(), R.id.btnDialogDone));
        // Both conditions are required: the adapter has dropped the row, and row() returns null
        // once the database row is gone.
        app.waitUntil("deleted", () -> list.getAdapter().getItemCount() == 3 && row("103", "id") == null);
        // The deleted picture message was unread, so the unread count falls again, from 3 to 2.
        app.waitUntil("2 unread", () -> app.string(R.string.messages_count_format, 2).equals(app.text(R.id.title)));
    }

    @Test
    public void j20FullScreenButtonOpensThePicture() {
        login();
        RecyclerView list = openMessages(3);
        View picture = list.getChildAt(0);
        app.tap(AppRule.view(picture, R.id.itemParent));
        app.pass(300);
        app.tap(AppRule.view(picture, R.id.messageFullScreen));
        Intent intent = shadowOf(app.activity()).getNextStartedActivity();
        // The extra carries the local file path stored in contentUrl, not a remote address.
        assertEquals(row("103", "contentUrl"), intent.getStringExtra("ContentUrl"));
        // Robolectric only records the started intent, so the activity is built from that captured
        // intent here.
        FullScreenMedia media = Robolectric.buildActivity(FullScreenMedia.class, intent).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, media.getRequestedOrientation());
        assertEquals(View.GONE, media.findViewById(R.id.fullscreen_videoView).getVisibility());
        ImageView image = media.findViewById(R.id.fullscreen_imageView);
        // The image may appear after setup, so the test waits for a drawable.
        app.waitUntil("the picture", () -> image.getDrawable() != null);
    }

    @Test
    public void j31PushNotifiesAndItsTapOpensThePlatesMessages() {
        login();
        waitForTheMainScreensDownload();
        // at start the messaging stand-in's token registered this device with the push registry
        Map<String, String> device = app.server.lastRequest("registerDevice");
        // The registered token must match the one FirebaseMessaging hands out in the test
        // environment.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), device.get("token"));
        assertEquals(App.self().deviceId(), device.get("uuid"));
        // in the foreground a push also downloads the messages; in the background it only notifies
        int downloads = app.server.requestCount("ConnectGetAppMessages2");
        push("false", "1234567 A new message is waiting");
        // Two engine requests: one from the main screen's download and one triggered by this
        // foreground push.
        app.waitUntil("a download", () -> app.server.requestCount("ConnectGetAppMessages2") == downloads + 1
                && app.server.requestCount(ENGINE) == 2 && app.callsDone());
        // Pausing and stopping the activity puts the app in the background before the second push.
        app.controller.pause().stop();
        push("false", "1234567 Another one");
        // This gives any download the push might start time to happen; the count staying put shows
        // it did not.
        app.pass(1000);
        assertEquals(downloads + 1, app.server.requestCount("ConnectGetAppMessages2"));
        List<Notification> shown = notifications();
        // Two notifications are present, because the foreground push also posted one.
        assertEquals(2, shown.size());
        assertTrue(shown.stream().anyMatch(n -> "1234567 Another one".equals(n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())));
        // one plate, one request code: its notifications share the tap intent, holding its plate
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(PLATE, tap.getStringExtra(FirebaseService.EXTRA_PLATE));
        int engine = app.server.requestCount(ENGINE), portal = app.server.requestCount("ConnectGetAppMessages2");
        // The old activity is destroyed and a new MainActivity is started from the tap intent, as
        // when the notification opens the app.
        app.controller.destroy();
        app.controller = Robolectric.buildActivity(MainActivity.class, tap).setup();
        app.waitForScreen(R.id.messagesFragment);
        assertEquals(PLATE, app.activity().getViewModel().getActiveAccount().getValue().getVehicle().getPlate());
        // the reopened app's downloads (each asks the portal, then the engine) land now, not in the next test's database
        app.waitUntil("the downloads", () -> app.server.requestCount(ENGINE) > engine && app.callsDone()
                && app.server.requestCount(ENGINE) - engine == app.server.requestCount("ConnectGetAppMessages2") - portal);
    }

    @Test
    public void pushNotifiesOnlyWhenNotSilentAndNamesThePlateFromTheText() {
        // No notification is posted when silent is "true", when the silent key is absent, or when
        // the message text is absent.
        push("true", "1234567 silent");
        push(null, "1234567 no silent key");
        push("false", null);
        assertEquals(0, notifications().size());
        // The plate is read after a "TestEnv:" prefix, so this text names 7654321.
        push("false", "TestEnv: 7654321 from the test servers");
        push("false", "  2345678 spaced ");
        // Spaces are trimmed before lookup: the posted big text is "2345678 spaced", which is also
        // how tapPlate finds it.
        assertEquals("2345678", tapPlate("2345678 spaced"));
        assertEquals(2, notifications().size());
        // each plate's notification keeps its own plate once a later push for another plate arrives
        assertEquals("7654321", tapPlate("TestEnv: 7654321 from the test servers"));
    }

    @Test
    public void unreadCountIsPerPlateWithoutReadOrExpiredAndANewStartPurgesExpired() {
        // One year back in epoch seconds: 365 * 24 * 3600 = 31,536,000 seconds before now.
        long lastYear = System.currentTimeMillis() / 1000 - 365 * 24 * 3600;
        // plates of no other test: a late write of an earlier test cannot reach these rows
        List<Message> rows = Arrays.asList(message("a", "1111111", 0, 1), message("b", "1111111", lastYear, 1),
                message("c", "1111111", 0, 0), message("d", "2222222", 0, 1), message("e", "2222222", 0, 1));
        // Room refuses database work on the main thread by default, so the insert runs on a thread
        // the test joins.
        inBackground(() -> AppDataBase.get().messagesDao().insert(rows));
        // For plate 1111111, b is expired and c is read (replyType 0), leaving only a. Since a
        // counts, expires 0 is not treated as expired.
        assertEquals(1, (int) value(App.self().repositories().getMessagesRepo().getUnreadMessages("1111111")));
        assertEquals(2, (int) value(App.self().repositories().getMessagesRepo().getUnreadMessages("2222222")));
        // Constructing a repository starts the purge of expired rows. The instance itself is
        // discarded.
        new MessagesRepo(App.self().api);
        app.waitUntil("expired purged", () -> row("b", "id") == null);
        assertEquals("a", row("a", "id"));
    }

    @Test
    public void eachInlineLinkOpensItsOwnTarget() {
        List<String> opened = new ArrayList<>();
        innerLinkRunnable link = new innerLinkRunnable();
        link.setRun(() -> opened.add(link.getLink()));
        TextView view = new TextView(App.self());
        // "[no link]" has no pipe, so it stays as literal text and gets no span.
        InnerTextLinkMaker.parseText("Go [a | example.com/x] or [b|www.b.org] or [c | https://c.net/?q=1] [no link]", view, link);
        assertEquals("Go a or b or c [no link]", view.getText().toString());
        for (ClickableSpan span : ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)) span.onClick(view);
        assertEquals(Arrays.asList("http://www.example.com/x", "http://www.b.org", "https://c.net/?q=1"), opened);
    }

    private static Message message(String id, String plate, long expires, int replyType) {
        Message m = new Message();
        m.setId(id);
        m.setPlate(plate);
        m.setExpires(expires);
        m.initExpires();
        m.setReplyType(replyType);
        return m;
    }

    private void push(String silent, String text) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("device");
        // Passing null leaves the key out of the data entirely, which tests a different case from
        // the value "false".
        if (silent != null) message.addData("silent", silent);
        if (text != null) message.addData("message", text);
        // A new service is created for each push, and create() runs its onCreate before
        // onMessageReceived is called directly.
        Robolectric.buildService(FirebaseService.class).create().get().onMessageReceived(message.build());
    }

    /** The plate the tap on the notification showing {@code text} opens. */
    private static String tapPlate(String text) {
        // findFirst().get() throws if no posted notification has exactly this big text, which
        // fails the test.
        Notification shown = notifications().stream()
                .filter(n -> text.equals(n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())).findFirst().get();
        return shadowOf(shown.contentIntent).getSavedIntent().getStringExtra(FirebaseService.EXTRA_PLATE);
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) App.self().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private <T> T value(LiveData<T> data) {
        // A one-element array holds the value the lambda sees. A LiveData that only ever emits
        // null would time out here, and the observer is never removed.
        Object[] seen = new Object[1];
        data.observeForever(v -> seen[0] = v);
        app.waitUntil("a value", () -> seen[0] != null);
        @SuppressWarnings("unchecked") T v = (T) seen[0];
        return v;
    }

    private static void inBackground(Runnable work) {
        Thread t = new Thread(work);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            // An interrupted wait is turned into a test failure instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    /** A column of a stored message, or null when there is no such message. */
    private static String row(String id, String column) {
        // The column name is spliced into the query, while the id is bound as an argument.
        try (Cursor c = AppDataBase.get().getOpenHelper().getReadableDatabase()
                .query("SELECT " + column + " FROM Message WHERE id = ?", new Object[]{id})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The main screen downloads the messages once (the portal's, then the engine's) and stores them. */
    private void waitForTheMainScreensDownload() {
        // An engine count of 1 means the first download has been requested, and callsDone means
        // its answer has been handled.
        app.waitUntil("the main screen's download", () -> app.server.requestCount(ENGINE) == 1 && app.callsDone());
    }

    private RecyclerView openMessages(int count) {
        waitForTheMainScreensDownload();
        app.activity().toggleDrawer();
        // The pause lets the drawer finish opening before its item is tapped.
        app.pass(500);
        app.tap(R.id.messagesWindow);
        app.waitForScreen(R.id.messagesFragment);
        // the screen downloads twice (for the unread count, and as the drawer closes); each reloads the list
        app.waitUntil("two downloads", () -> app.server.requestCount(ENGINE) == 3 && app.callsDone());
        RecyclerView list = find(app.screen().getView(), RecyclerView.class);
        app.waitUntil(count + " messages", () -> list.getAdapter().getItemCount() == count);
        // This lets the rows lay out and their animations finish before tests read child views.
        app.pass(1500);
        return list;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // The search is depth-first and returns the first match in child order, or null when
        // nothing matches.
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Drags the row sideways toward its start edge, as a finger does. */
    private void swipe(RecyclerView list, View row) {
        // y uses row.getTop, so the touch lands on the row in the list's coordinates.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // In a right-to-left layout the start edge is on the right, so the finger moves by +20
        // instead of -20.
        float step = row.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 20 : -20;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + i * step, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + 10 * step, y, 0));
        app.pass(300);
    }

    private void login() {
        // Each test starts from the intro screen so that Login walks the full sign-in flow.
        app.launch(R.id.introFragment);
        Login.login(app, PLATE, PHONE);
    }
}
