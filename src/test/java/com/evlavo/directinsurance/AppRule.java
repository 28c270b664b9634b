package com.evlavo.directinsurance;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.evlavo.directinsurance.customViews.CustomDrawer;
import com.evlavo.directinsurance.database.AppDataBase;
import com.evlavo.directinsurance.network.Api;
import com.evlavo.directinsurance.utils.PrefsUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.backend.BackendServer;

/**
 * Runs each test as a fresh start of the app's process against a fresh backend stand-in on a free
 * loopback port: the backend.url setting points the app at it. Robolectric keeps static fields
 * between tests, so the process-wide singletons a real process would lose are dropped after each
 * test. Also drives the running app: waiting, finding views, typing and tapping.
 */
public class AppRule extends ExternalResource {
    public BackendServer server;
    public ActivityController<MainActivity> controller;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.url());
        // A device has an ANDROID_ID; Robolectric's starts empty.
        Settings.Secure.putString(App.self().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // The user answered the notification permission request at a first start.
        shadowOf(App.self()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // PrefsUtils keeps the preferences of the first process it ran in.
        SharedPreferences prefs = App.self().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        setStatic(PrefsUtils.getinstance(), "prefs", prefs);
        setStatic(PrefsUtils.getinstance(), "isDebugMode", prefs.getBoolean("DEBUG_MODE", false));
    }

    @Override
    protected void after() {
        try {
            if (controller != null) controller.pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // an activity that finished itself
        }
        settle();
        server.stop();
        System.clearProperty("backend.url");
        AppDataBase.get().close();
        setStatic(null, Api.class, "instance", null);
        setStatic(null, AppDataBase.class, "instance", null);
        // ViewModelProviders.of keeps the first process's App in this factory.
        setStatic(null, ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    /** Lets the calls the app started, and what their answers store, finish before the process ends. */
    private void settle() {
        long end = System.currentTimeMillis() + 5_000;
        while (!callsDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True when no call the app made to its servers is waiting or running: each answer has been
     * through its callback (which stores it or hands it to the main thread).
     */
    public boolean callsDone() {
        try {
            Field instance = Api.class.getDeclaredField("instance"), client = Api.class.getDeclaredField("okHttpClient");
            instance.setAccessible(true);
            client.setAccessible(true);
            Object api = instance.get(null);
            if (api == null) return true;
            Dispatcher calls = ((OkHttpClient) client.get(api)).dispatcher();
            return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts MainActivity as the launcher does and waits for the splash to hand over to screen {@code destination}. */
    public MainActivity launch(int destination) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitForScreen(destination);
        return controller.get();
    }

    public MainActivity activity() {
        return controller.get();
    }

    public NavController nav() {
        return Navigation.findNavController(activity(), R.id.hostFragment);
    }

    /** The screen now shown in the navigation host. */
    public Fragment screen() {
        return activity().getSupportFragmentManager().findFragmentById(R.id.hostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public void waitForScreen(int destination) {
        waitUntil("screen " + activity().getResources().getResourceEntryName(destination),
                () -> nav().getCurrentDestination() != null && nav().getCurrentDestination().getId() == destination
                        && screen() != null && screen().getView() != null);
    }

    /** Lets time pass on the main thread (animations, delays) while the network and database threads work. */
    public void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets {@code millis} of main-thread time pass. */
    public void pass(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(5);
        }
    }

    /** The view with this id in the global dialog area, the drawer or the screen (in that order). */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        View v = activity().findViewById(id);
        if (v == null) fail("no view " + activity().getResources().getResourceEntryName(id));
        return (T) v;
    }

    /** A view with this id inside {@code parent}. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(View parent, int id) {
        View v = parent.findViewById(id);
        if (v == null) fail("no view " + parent.getResources().getResourceEntryName(id));
        return (T) v;
    }

    public void tap(View v) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) fail("not shown: " + v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void tap(int id) {
        tap(view(id));
    }

    public void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the drawer as a user does, from the shown screen's top-bar menu icon, and returns it once open. */
    public CustomDrawer openDrawer() {
        CustomDrawer drawer = view(R.id.drawer);
        tap(view(screen().getView(), R.id.imgTopBarBackAction));
        waitUntil("the drawer to open", () -> drawer.getState().getValue() == CustomDrawer.DrawerState.STATE_OPENED);
        return drawer;
    }

    /** The global dialog now shown (MainActivity puts every dialog in its globalDialog area), or null. */
    public View dialog() {
        ViewGroup area = activity().findViewById(R.id.globalDialog);
        return area.getVisibility() == View.VISIBLE && area.getChildCount() > 0 ? area.getChildAt(0) : null;
    }

    public void waitForDialog() {
        waitUntil("a dialog", () -> dialog() != null);
    }

    /** The text of the TextView with this id. */
    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** All the text shown in {@code root}, joined. */
    public static String text(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    public String string(int id, Object... args) {
        return activity().getString(id, args);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void setStatic(Object target, String field, Object value) {
        setStatic(target, target.getClass(), field, value);
    }

    private static void setStatic(Object target, Class<?> type, String field, Object value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
