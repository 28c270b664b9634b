/*
 * Prepares and posts app notifications on a single channel. The constructor decodes and scales the
 * large icon once, fetches the NotificationManager and, from Android O on, registers the channel.
 * getPushNotification returns a builder the caller can adjust before passing it with an id to
 * notify, and clear cancels every notification this app has posted.
 */
package com.evlavo.directinsurance.utils;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.evlavo.directinsurance.R;

public class NotificationHelper {
    private final Bitmap mNotificationScaledIcon;
    private NotificationManager mNotificationManager;
    private Context mContext;
    private final String mNotificationChannel = "push_id";

    public NotificationHelper(Context base) {
        mContext = base;
        Bitmap bm = BitmapFactory.decodeResource(base.getResources(),
                R.drawable.icon);
        // Scaled to 128×128 once so all notifications reuse one bitmap; filter false gives
        // nearest-neighbour scaling.
        mNotificationScaledIcon = Bitmap.createScaledBitmap(bm, 128, 128, false);
        mNotificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; on older versions NotificationCompat ignores the
        // channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
    }


    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel() {
        NotificationChannel channel = new NotificationChannel(mNotificationChannel,
                "Evlavo Push Channel",
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        channel.setVibrationPattern(
                new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        mNotificationManager.createNotificationChannel(channel);
    }

    public NotificationCompat.Builder getPushNotification(String title, String body) {
        return new NotificationCompat.Builder(mContext, mNotificationChannel)
                .setSmallIcon(R.drawable.icon)
                .setLargeIcon(mNotificationScaledIcon)
                .setTicker(mContext.getString(R.string.app_name))
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(body)).setAutoCancel(true);
    }

    public void notify(int id, NotificationCompat.Builder notification) {
        // Reusing an id updates the notification already shown under it instead of adding another.
        getManager().notify(id, notification.build());
    }

    public void clear() {
        getManager().cancelAll();
    }

    /**
     * Fetches the manager again if the field is null.
     */
    private NotificationManager getManager() {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) mContext
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mNotificationManager;
    }
}
