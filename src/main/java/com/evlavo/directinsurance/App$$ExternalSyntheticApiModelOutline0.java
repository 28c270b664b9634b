package com.evlavo.directinsurance;

import android.app.NotificationChannel;

public final class App$$ExternalSyntheticApiModelOutline0 {
    /**
     * NotificationChannel exists only from API 26, so call this only on those versions.
     */
    public static NotificationChannel m(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }
}
