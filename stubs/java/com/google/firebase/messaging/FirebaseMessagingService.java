// Stand-in for Firebase Cloud Messaging's service base class (an AAR that Maven cannot put on a
// class path): only what MessagingService overrides. The push server and its delivery are not
// rebuilt; a caller hands messages and tokens in directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {}

    public void onNewToken(String token) {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
