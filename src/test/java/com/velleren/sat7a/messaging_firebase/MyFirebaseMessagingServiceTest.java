/*
 * Checks that MyFirebaseMessagingService turns incoming pushes into notifications. It feeds two
 * data messages straight into onMessageReceived, then reads every posted notification from the
 * shadow NotificationManager and checks each one's text and the activity its content intent
 * launches.
 */
package com.velleren.sat7a.messaging_firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.velleren.sat7a.ui.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /** Job 16: each push, typed or not, shows its message in a notification that opens MainActivity. */
    @Test
    public void pushShowsNotificationThatOpensApp() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(push("order", "A client rated you"));
        // A push with no type key covers messages that are not typed.
        service.onMessageReceived(push(null, "Welcome"));

        Application app = RuntimeEnvironment.getApplication();
        List<String> texts = new ArrayList<>();
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            texts.add(notification.extras.getString(Notification.EXTRA_TEXT));
            Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        }
        // Sorted so the check does not depend on the order the manager returns the notifications.
        texts.sort(null);
        assertEquals(List.of("A client rated you", "Welcome"), texts);
    }

    private static RemoteMessage push(String type, String message) {
        Bundle data = new Bundle();
        // A null type leaves the key out of the bundle entirely instead of storing a null value.
        if (type != null) {
            data.putString("type", type);
        }
        data.putString("message", message);
        return new RemoteMessage(data);
    }
}
