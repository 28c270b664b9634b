/*
 * Wraps one private SharedPreferences file as a process-wide singleton built when the class loads.
 * It caches a debug flag read once at construction, stores strings under caller keys or under
 * fixed keys for the takanon version and body and the terms body, and keeps a set of account
 * strings that add and remove rewrite as a whole. Writes use apply, so they reach memory at once
 * and disk in the background.
 */
package com.evlavo.directinsurance.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlavo.directinsurance.App;

import java.util.HashSet;
import java.util.Set;

public class PrefsUtils {
    private final String ACCOUNTS_KEY = "ACCOUNTS";
    private final String DEBUG_KEY = "DEBUG_MODE";
    private final String TAKANON_VERSION = "TAKANON_VERSION";
    private final String TAKANON_BODY = "TAKANON_BODY";
    private final String TERMS_BODY = "TERMS_BODY";

    private SharedPreferences prefs;
    private boolean isDebugMode;

    /**
     * Eager creation calls App.self() while the class loads, so the application object must exist
     * before first use.
     */
    private static final PrefsUtils instance = new PrefsUtils();

    public static PrefsUtils getinstance() {
        return instance;
    }

    private PrefsUtils() {
        prefs = App.self().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        isDebugMode = prefs.getBoolean(DEBUG_KEY, false);
    }

    public boolean isInDebugMode() {
        return isDebugMode;
    }

    /**
     * The cached field flips first and is then saved, so isInDebugMode shows the change even
     * before the disk write finishes.
     */
    public void toggleDebugMode() {
        isDebugMode = !isDebugMode;
        prefs.edit().putBoolean(DEBUG_KEY, isDebugMode).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String keyValue) {
        prefs.edit().putString(key, keyValue).apply();
    }

    public Set<String> getAccounts() {
        // A copy: the stored set changed in place and put back would count as unchanged, unsaved.
        return new HashSet<>(prefs.getStringSet(ACCOUNTS_KEY, new HashSet<>()));
    }

    public void updateAccounts(Set<String> accounts) {
        prefs.edit().putStringSet(ACCOUNTS_KEY, accounts).apply();
    }

    public Set<String> removeAccount(String value) {
        // Writes the whole set back; removing a value that is not present still rewrites the same
        // set and returns it.
        Set<String> currentAccounts = getAccounts();
        currentAccounts.remove(value);
        updateAccounts(currentAccounts);

        return currentAccounts;
    }

    public Set<String> addAccount(String value) {
        Set<String> currentAccounts = getAccounts();
        currentAccounts.add(value);

        updateAccounts(currentAccounts);
        return currentAccounts;
    }

    public String getApprovedTakanonVersion() {
        return getString(TAKANON_VERSION, "-1");
    }

    public void setApprovedTakanonVersion(String version) {
        putString(TAKANON_VERSION, version);
    }

    public void setTakanonBody(String takanonBody) {
        putString(TAKANON_BODY, takanonBody);
    }

    public String getTakanonBody() {
        return getString(TAKANON_BODY, "");
    }

    public void setTermsBody(String termsBody) {
        putString(TERMS_BODY, termsBody);
    }

    public String getTermsBody() {
        return getString(TERMS_BODY, "");
    }


}
