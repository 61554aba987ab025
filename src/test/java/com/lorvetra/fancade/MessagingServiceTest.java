/*
 * Checks which messages and tokens MessagingService hands to the engine, read back through
 * FancadeTest's log of engine calls.
 */
package com.lorvetra.fancade;

import static com.lorvetra.fancade.FancadeTest.engineCalls;
import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    private final MessagingService service = Robolectric.buildService(MessagingService.class).create().get();

    @Test
    public void handsANotificationWithItsDataToTheEngine() {
        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("Hi", "New level"), Map.of("level", "42")));
        // The title, the body and the data map as a JSON string all go to app_fcm_message.
        assertEquals(List.of("engine: app_fcm_message [Hi] [New level] [{\"level\":\"42\"}]"), engineCalls());
    }

    @Test
    public void dropsDataOnlyMessagesAndNotificationsWithoutBody() {
        service.onMessageReceived(new RemoteMessage(null, Map.of("level", "42")));
        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("Hi", null), Map.of()));
        // Neither a data-only message nor a notification without a body reaches the engine.
        assertEquals(List.of(), engineCalls());
    }

    @Test
    public void handsTheNewTokenWithTheAndroidIdToTheEngine() {
        // Writing Robolectric's secure settings directly makes the service read a known
        // ANDROID_ID.
        Settings.Secure.putString(service.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        service.onNewToken("token-1");
        assertEquals(List.of("engine: app_set_fcm_token [token-1] [a1b2c3]"), engineCalls());
    }
}
