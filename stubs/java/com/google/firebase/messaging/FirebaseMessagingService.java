// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (its client needs Google's
// servers): the service a push message or a new token is handed to. Written from the app's callers
// (FirebaseService.java).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
