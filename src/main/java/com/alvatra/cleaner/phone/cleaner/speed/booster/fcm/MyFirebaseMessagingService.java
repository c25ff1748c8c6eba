/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * MainActivity. The title and body come from the message's notification part, and the data map
 * supplies a "picture" URL and a "deep_link" key. The picture URL is put on the intent as an
 * extra, and it is also downloaded to show as an expanded image. On Android O and above the
 * channel is created before posting. Every message is posted under the same notification id, so it
 * replaces the previous one, while messageCount raises the displayed number.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.fcm;

import androidx.core.content.ContextCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import androidx.core.app.NotificationCompat;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Kept per service instance and incremented for every message before being passed to
     * setNumber.
     */
    public int messageCount=0;

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {

        // Null for a message that carries only data; its notification then goes without title and text.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Only the custom string pairs: Firebase leaves out its own keys (google.*, gcm.*, from,
        // message_type, collapse_key).
        Map<String, String> data = remoteMessage.getData();

        // Log the sender to Log Cat
        Log.d("FROM", remoteMessage.getFrom());
        Bundle mBundle = new Bundle();
        // The extra is put even when the key is absent; MainActivity then receives a null
        // "picture".
        mBundle.putString("picture", data.get("picture"));
        Intent intent;
        intent = new Intent(this, MainActivity.class);
        // Every branch builds the same MainActivity intent, so the deep_link value does not change
        // which screen opens.
        if ( data.get("deep_link") != null) {
            if (data.get("deep_link") == "cleaner") {
                intent = new Intent(this, MainActivity.class);
            } else if (data.get("deep_link") == "booster") {
                intent = new Intent(this, MainActivity.class);
            } else if (data.get("deep_link") == "power_saver") {
                intent = new Intent(this, MainActivity.class);
            } else if (data.get("deep_link") == "junk_Cleaner") {
                intent = new Intent(this, MainActivity.class);
            } else if (data.get("deep_link") == "large_files") {
                intent = new Intent(this, MainActivity.class);
            } else if (data.get("deep_link") == "cpu_cooler") {
                intent = new Intent(this, MainActivity.class);
            } else
                intent = new Intent(this, MainActivity.class);
        }

        intent.putExtras(mBundle);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so tapping opens with the newest message's picture value.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        // The builder uses the same channel id that is created below for O and above; it must
        // exist before notify for the notification to appear there.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this ,  getString(R.string.notification_channel_id) );

        notificationBuilder.setContentTitle(notification != null ? notification.getTitle() : null);
        notificationBuilder.setContentText(notification != null ? notification.getBody() : null);
        notificationBuilder.setAutoCancel(true);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        notificationBuilder.setContentInfo("Hello");
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        notificationBuilder.setColor(ContextCompat.getColor(this,R.color.app_main_color ));
        // Asks for a red LED that is on for 1000 ms and off for 300 ms; on O and above the
        // channel's light settings are used instead.
        notificationBuilder.setLights(Color.RED, 1000, 300);
        notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
        notificationBuilder.setNumber(++messageCount);

        /*
        Set small Icon of Notifcation
         */
        notificationBuilder.setSmallIcon(R.drawable.ic_lightbulb_outline_white_24dp);

        try {
            Log.d("test_link" , String.valueOf(notification != null ? notification.getImageUrl() : null));
            String imageurl =  data.get("picture");
            // An absent or empty picture value skips the expanded style, leaving a plain
            // notification.
            if (imageurl != null && !"".equals(imageurl) ) {
                URL url = new URL(imageurl);
                // The download blocks this callback until the stream is read; a bad URL or network
                // error raises an IOException that the catch handles, and the notification is
                // still posted.
                Bitmap image = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                style.bigPicture(image);
                // The summary repeats the body under the big picture, and it is null for messages
                // that carry only data.
                style.setSummaryText(notification != null ? notification.getBody() : null);
                notificationBuilder.setStyle(style);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not overwrite settings the user has
            // changed, so calling this on every message keeps those settings.
            NotificationChannel channel = new NotificationChannel(getString(R.string.notification_channel_id), "FCM", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Firebase Cloud Messaging");
            channel.setShowBadge(true);
            channel.canShowBadge();
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // The values alternate wait and vibrate: wait 100 ms, vibrate 200 ms, wait 300 ms,
            // vibrate 400 ms, then wait 500 ms.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(channel);
        }


        // The fixed id 0 makes each message replace the last notification instead of stacking, so
        // only the newest content and count are visible.
        notificationManager.notify(0,notificationBuilder.build());
    }
}
