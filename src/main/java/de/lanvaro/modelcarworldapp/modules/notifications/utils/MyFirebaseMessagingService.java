/*
 * Turns each incoming Firebase message into a local notification unless push is switched off in
 * AppData. Tapping the notification opens MessageActivity, which gets the message's "message" data
 * value under MESSAGE_KEY.
 */
package de.lanvaro.modelcarworldapp.modules.notifications.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.lanvaro.modelcarworldapp.AppData;
import de.lanvaro.modelcarworldapp.R;
import de.lanvaro.modelcarworldapp.modules.notifications.activities.MessageActivity;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Extra key under which MessageActivity receives the message text.
     */
    public static final String MESSAGE_KEY = "MESSAGE";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The no-Context getInstance works only after Global has created the singleton. The flag
        // reads true until the user changes it.
        if (AppData.getInstance().isPushEnabled()) {
            showNotification(remoteMessage);
        }
    }

    /**
     * Show notification.
     *
     * @param remoteMessage message to show.
     */
    private void showNotification(RemoteMessage remoteMessage) {
        Intent intent = new Intent(getApplicationContext(), MessageActivity.class);
        intent.putExtra(MESSAGE_KEY, remoteMessage.getData().get("message"));
        // A unique action based on the current time keeps this intent from matching an earlier
        // one, so each notification carries its own extra.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        // The random id, from 0 to 9999, serves as both the PendingIntent request code and the
        // notification id, so a new notification replaces an old one only when the ids collide.
        int id = new Random().nextInt(10000);
        PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(), id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(icon)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(getString(R.string.new_message))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // The array means wait 1000 ms, then vibrate for 1000 ms.
        notificationBuilder.setVibrate(new long[] {1000, 1000});

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, notificationBuilder.build());
    }
}
