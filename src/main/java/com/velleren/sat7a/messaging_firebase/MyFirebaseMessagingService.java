/*
 * Turns each incoming Firebase data message into a system notification that opens MainActivity
 * when tapped. onMessageReceived copies the message's data map into a JSONObject, reads its type
 * and message fields, and then builds the notification; the order, message and fallback branches
 * are currently identical, so the type does not change what the user sees. On Android O and later
 * each branch also registers the shared channel "3" before posting. Each notification gets a
 * random ID, so new ones are added beside earlier ones instead of replacing them.
 */
package com.velleren.sat7a.messaging_firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.velleren.sat7a.R;
import com.velleren.sat7a.ui.activity.main.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // A missing message or data map ends handling with no notification.
        if (remoteMessage == null) return;
        if (remoteMessage.getData() == null) return;
        Map<String, String> params = remoteMessage.getData();
        // The JSONObject copies the data map's string entries so optString can read fields that
        // may be absent.
        JSONObject object = new JSONObject(params);
        Log.i("responseeee", object.toString());

        // optString returns an empty string for a missing key, so an absent message yields a
        // notification with empty text, and an absent type falls through to the final branch.
        String type = object.optString("type");
        String message = object.optString("message");
        // Request code 1 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent; the Intent carries no extras, so tapping any of them just opens
        // MainActivity.
        PendingIntent intent = PendingIntent.
                getActivity(this, 1,
                        new Intent(this, MainActivity.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Log.i("message", ""+message);

        // Both named types and the fallback build the same notification, so a type-specific change
        // has to be made inside its own branch.
        if (type != null && type.equals("order")) {
            // No title is set, so the message text is the only content; the builder's sound
            // settings apply on versions before O, where sound comes from the notification rather
            // than from a channel.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.small_logo)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setColor(getResources().getColor(R.color.white))
                    .setContentIntent(intent)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setAutoCancel(true);

            // Channels exist only from API 26; re-creating channel "3" after it exists keeps the
            // importance, light, vibration and sound it was first registered with, so edits here
            // reach only fresh installs or a new channel ID.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final String CHANNEL_ID = "3";
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                // By the Android convention the first value is the delay before vibrating, and the
                // rest alternate on and off durations in milliseconds.
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                // The builder must name the same channel ID as the registered channel, or the
                // notification is not shown on O and later.
                mBuilder.setChannelId(CHANNEL_ID);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();
                notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
            Notification notification = mBuilder.build();
            // Adds DEFAULT_SOUND to the built notification's flags after build, on top of the
            // builder's own setDefaults call.
            notification.defaults |= Notification.DEFAULT_SOUND;
            // Random IDs can repeat, in which case the new notification replaces the earlier one
            // with the same ID.
            mNotificationManager.notify(new Random().nextInt(), notification);

        }else if (type != null && type.equals("message")) {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.small_logo)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setColor(getResources().getColor(R.color.white))
                    .setContentIntent(intent)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setAutoCancel(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final String CHANNEL_ID = "3";
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                mBuilder.setChannelId(CHANNEL_ID);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();
                notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
            Notification notification = mBuilder.build();
            notification.defaults |= Notification.DEFAULT_SOUND;
            mNotificationManager.notify(new Random().nextInt(), notification);

        } else {
            // Fallback for any other type, including an empty or missing one: a notification is
            // still posted with the same settings as the two branches above.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.small_logo)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setColor(getResources().getColor(R.color.white))
                    .setContentIntent(intent)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setAutoCancel(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final String CHANNEL_ID = "3";
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                mBuilder.setChannelId(CHANNEL_ID);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();
                notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
            Notification notification = mBuilder.build();
            notification.defaults |= Notification.DEFAULT_SOUND;
            mNotificationManager.notify(new Random().nextInt(), notification);

        }
    }
}
