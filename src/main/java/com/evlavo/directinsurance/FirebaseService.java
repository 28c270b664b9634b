/*
 * Receives Firebase Cloud Messaging events. A new token is forwarded to the push repository, and a
 * data message with silent set to "false" becomes a local notification. The notification opens
 * MainActivity with the plate taken from the message text. While the app is in the foreground,
 * that plate's messages are also downloaded right away.
 */
package com.evlavo.directinsurance;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evlavo.directinsurance.utils.Debug;
import com.evlavo.directinsurance.utils.NotificationHelper;

import java.util.Map;

public class FirebaseService extends FirebaseMessagingService {
    /**
     * Keys under which the plate and the sender name are put into the notification intent's
     * extras.
     */
    public static String EXTRA_PLATE = "extraPlate";
    public static String EXTRA_SENDER = "extraSender";

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        App.self().repositories().getPushRepo().setPushToken(token);
    }

    private void showPushMessage(String text, String plateWithSuffix) {
        NotificationHelper notificationHelper = new NotificationHelper(this);
        NotificationCompat.Builder notification = notificationHelper.getPushNotification("התקבלה הודעה חדשה", text);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundler = new Bundle();
        bundler.putString(EXTRA_PLATE, plateWithSuffix);
        bundler.putString(EXTRA_SENDER, "FirebaseService");
        intent.putExtras(bundler);

        // The request code is taken from the plate, so each plate keeps its own pending intent and
        // FLAG_UPDATE_CURRENT only refreshes the extras of the same plate's earlier pushes. Tapping
        // an older notification opens with its own plate. FLAG_IMMUTABLE is added from API 23 onward.
        int requestCode = String.valueOf(plateWithSuffix).hashCode();
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PendingIntent.getActivity(getApplicationContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) :
                PendingIntent.getActivity(getApplicationContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        notification.setContentIntent(pendingIntent);
        // The notification id comes from the current time, so pushes arriving in different
        // milliseconds show as separate notifications instead of replacing each other.
        notificationHelper.notify((int) System.currentTimeMillis() - 1000000, notification);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        logMap(data);
        // Missing keys become null; with no "silent" key, or any value other than the exact string
        // "false", nothing is shown.
        String silent = data.containsKey("silent") ? data.get("silent") : null;
        String text = data.containsKey("message") ? data.get("message") : null;

        if (text != null && "false".equals(silent)) {
            text = text.trim();
            String plateWithSuffix = null;
            // The plate is the first word: "TestEnv: 12-345-67 Hello" gives "12-345-67", as does
            // "12-345-67 Hello"; an empty text leaves it null but still notifies.
            if(text.startsWith("TestEnv:"))
                plateWithSuffix = text.substring(8).trim().split(" ")[0];
            else if (!text.isEmpty())
                plateWithSuffix =  text.split(" ")[0];
            showPushMessage(text, plateWithSuffix);
            // Downloading only happens while the app is in the foreground and a plate was found.
            if (App.self().isInForeground ) {
                if (plateWithSuffix != null) {
                    App.self().repositories().getMessagesRepo().downloadMessages(plateWithSuffix);
                }
            }
        }
    }

    /**
     * Writes every key and value on its own line to the debug log.
     */
    private void logMap(Map<String, String> data) {
        StringBuilder sb = new StringBuilder();
        for (String k : data.keySet()) {
            sb.append(k).append(" : ").append(data.get(k)).append(",\n");
        }
        Debug.info("FirebaseService", "Push Data:\n" + sb);
    }
}
