package com.lorvetra.fancade;

import android.provider.Settings;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

public class MessagingService extends FirebaseMessagingService
{
    // only messages carrying a notification with both title and body are passed on
    @Override
    public void onMessageReceived(RemoteMessage message)
    {
        RemoteMessage.Notification n = message.getNotification();
        // Data-only messages have no notification and are dropped here, their data included.
        if (n != null)
        {
            String title = n.getTitle();
            String body = n.getBody();
            // The data map is passed on as one JSON string, so an empty map gives "{}".
            String custom_data = new Gson().toJson(message.getData());
            Log.v("fancade", "Message Notification Title: " + title);
            Log.v("fancade", "Message Notification Body: " + body);
            Log.v("fancade", "Message Notification Data: " + custom_data);
            // The logging above runs even when title or body is null; only the hand-off needs
            // both.
            if (body != null && title != null)
                Fancade.app_fcm_message(title, body, custom_data);
        }
    }

    // hands the new token and the device's android id to the app
    @Override
    public void onNewToken(String token)
    {
        Log.v("fancade", "onNewToken()");
        Fancade.app_set_fcm_token(token, Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
