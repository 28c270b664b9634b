/*
 * Offers static logging helpers that all pass into one private log method taking an Android log
 * level, a tag and the text. debug with a count also prints frames of the current thread's stack
 * between two separator lines.
 */
package com.evlavo.directinsurance.utils;

import android.util.Log;

public class Debug {
    public static final boolean debugMode = false;

    public static void log(String TAG, String text) {
        log(Log.DEBUG, TAG, text);
    }

    public static void log(String text) {
        log(Log.DEBUG, "", text);
    }

    public static void debug(String TAG, int numberOfPrints) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        log(Log.DEBUG, TAG, "--------------------------");
        int i = 0;
        for (StackTraceElement debugElm : stackTrace) {
            // numberOfPrints caps how many frames print, counting from the array's first element;
            // frames past the cap are skipped.
            if (i++ >= numberOfPrints) break;
            log(Log.DEBUG, TAG, "" + (debugElm.getMethodName()) + "     " + debugElm.getFileName() + " : " + debugElm.getLineNumber());
        }
        log(Log.DEBUG, TAG, "--------------------------");
    }

    public static void debug(String TAG, String text) {
        log(Log.DEBUG, TAG, text);
    }

    public static void info(String TAG, String text) {
        log(Log.INFO, TAG, text);
    }

    public static void error(String TAG, String text) {
        log(Log.ERROR, TAG, text);
    }

    // Output is disabled in this build
    private static void log(int type, String TAG, String text) {
    }
}
