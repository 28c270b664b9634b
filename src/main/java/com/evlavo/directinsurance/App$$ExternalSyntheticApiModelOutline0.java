/*
 * Builds a NotificationChannel through a static factory, passing id, name and importance straight
 * to its constructor.
 */
package com.evlavo.directinsurance;

import android.app.NotificationChannel;

public final class App$$ExternalSyntheticApiModelOutline0 {
    public static NotificationChannel newNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
