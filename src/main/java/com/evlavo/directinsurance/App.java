/*
 * Application subclass that builds shared services at process start and exposes them through a
 * static instance. onCreate reads the device id, builds the Api and publishes the instance. It
 * then builds the repositories over that Api and the analytics helper, so App.self() and these
 * getters return null until onCreate has run. Locale is forced when the base context is attached
 * and again on every configuration change. Other code also uses it to run work on a worker or main
 * thread and to check connectivity.
 */
package com.evlavo.directinsurance;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.IntDef;

import com.evlavo.directinsurance.database.AppDataBase;
import com.evlavo.directinsurance.network.Api;
import com.evlavo.directinsurance.repositories.AppRepositories;
import com.evlavo.directinsurance.utils.AnalyticsUtils;
import com.evlavo.directinsurance.utils.LocaleUtil;

public class App extends Application {

    /**
     * Limits which ints callers may pass to excuteActionOnThread; its switch silently ignores any
     * other value.
     */
    @IntDef({ExecutorType.WORKER,ExecutorType.MAIN})
    public @interface ExecutorType {
        int WORKER = 2;
        int MAIN = 3;
    }

    private static App instance;
    public static App self() {
        return instance;
    }
    private String deviceId;
    private AnalyticsUtils analyticsUtilsInstance;
    /**
     * Public flag read by FirebaseService to decide whether an incoming push also refreshes
     * messages.
     */
    public boolean isInForeground;
    private AppRepositories repositories;

    public String getMyDeviceId() {
        // Reads ANDROID_ID once and caches it; a null result is retried on the next call and
        // reported as an empty string.
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(App.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId == null ? "" : deviceId;
    }

    public Api api;

    @Override
    public void onCreate() {
        super.onCreate();
        getMyDeviceId();
        api = Api.create();
        instance = this;
        // Repositories take the Api, so it has to be created before this line.
        repositories = new AppRepositories(api);
        analyticsUtilsInstance = new AnalyticsUtils();
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleUtil.setForceLocale(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleUtil.setForceLocale(this);
    }
    public AnalyticsUtils getAnalytics(){
        return analyticsUtilsInstance;
    }

    Handler uiHandler = null;

    /**
     * WORKER hands the action to the database query executor, and MAIN posts it on a main-looper
     * Handler created on first use; other values do nothing.
     */
    public void excuteActionOnThread(@ExecutorType int executorType, Runnable action) {
        switch (executorType) {
            case ExecutorType.WORKER:
                AppDataBase.get().getQueryExecutor().execute(action);
                break;
            case ExecutorType.MAIN:
                if (uiHandler == null) {
                    uiHandler = new Handler(Looper.getMainLooper());
                }
                uiHandler.post(action);
                break;
        }
    }


    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        // From API 29 only the active network's transports count: cellular, Wi-Fi or Ethernet give
        // true, and any other transport or missing capabilities give false.
        if (Build.VERSION.SDK_INT >= 29) {
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true;
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true;
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true;
                }
            }
            return false;
        } else {
            // Older devices rely on NetworkInfo.isConnected; any exception is swallowed and
            // treated as offline.
            try {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    public AppRepositories repositories() {
        return repositories;
    }

    /**
     * Returns the raw cached field, which, unlike getMyDeviceId, can be null if ANDROID_ID was
     * unavailable.
     */
    public String deviceId() {
        return deviceId;
    }
}
