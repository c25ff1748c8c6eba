/*
 * Sends Firebase push messages straight to the messaging service the manifest declares, and checks
 * the notification it posts through Robolectric's shadow NotificationManager. Each test builds a
 * RemoteMessage with the test-only setters, adds deep_link and picture data, and calls
 * onMessageReceived on a service Robolectric set up. The tests then check the title, text,
 * channel, style and the PendingIntent that opens MainActivity. The cases cover a readable
 * picture, a message with data alone, and a picture URI whose file does not exist.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.fcm.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.io.FileOutputStream;

/** A push message becomes a notification whose tap opens the app. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * Shadow of the application's NotificationManager, read after each delivery;
     * getNotification(0) takes the notification posted under id 0.
     */
    private final ShadowNotificationManager notifications =
            shadowOf(AppFlow.app().getSystemService(NotificationManager.class));

    @After
    public void tearDown() {
        // Stops Koin, which the application starts for each test.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** The service the manifest names for FCM's MESSAGING_EVENT, given a message. */
    private static void deliver(String picture) {
        // Default message that carries a title and body as its notification payload.
        deliver(new RemoteMessage.Builder("topic").setNotificationForTest("Phone is slow?", "Boost it now", null), picture);
    }

    private static void deliver(RemoteMessage.Builder builder, String picture) {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(AppFlow.app().getPackageName());
        // Resolves the service for the MESSAGING_EVENT action through the package manager, so the
        // test fails if the manifest stops routing that action to MyFirebaseMessagingService;
        // get(0) throws when nothing matches.
        String name = AppFlow.app().getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
        assertEquals(MyFirebaseMessagingService.class.getName(), name);
        RemoteMessage message = builder.setFromForTest("/topics/" + AppFlow.app().getPackageName())
                .addData("deep_link", "booster").addData("picture", picture).build();
        // Calls onMessageReceived directly, skipping Firebase's own delivery.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
    }

    @Test
    public void messageWithPicturePostsABigPictureNotificationWhoseTapOpensHome() throws Exception {
        // An 8 by 8 PNG in the cache directory gives the service a picture it can read through a
        // file URI.
        File png = new File(AppFlow.app().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String picture = png.toURI().toString();
        deliver(picture);

        Notification notification = notifications.getNotification(0);
        assertEquals("Phone is slow?", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Boost it now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        String channel = AppFlow.app().getString(R.string.notification_channel_id);
        assertEquals(channel, notification.getChannelId());
        assertNotNull(AppFlow.app().getSystemService(NotificationManager.class).getNotificationChannel(channel));
        // The template name shows the picture was decoded and attached in big-picture style.
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        // The saved intent inside the PendingIntent carries the picture URI through to
        // MainActivity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(picture, tap.getStringExtra("picture"));
    }

    @Test
    public void aMessageWithDataAloneStillPostsANotificationWhoseTapOpensHome() {
        // No notification payload and an empty picture string, yet a notification is still
        // expected.
        deliver(new RemoteMessage.Builder("topic"), "");
        Notification notification = notifications.getNotification(0);
        assertNotNull(notification);
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aPictureThatCannotBeReadLeavesThePlainNotification() {
        // URI of a file that was never written, so loading fails and the plain-text notification
        // remains.
        deliver(new File(AppFlow.app().getCacheDir(), "missing.png").toURI().toString());
        Notification notification = notifications.getNotification(0);
        assertEquals("Boost it now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
    }
}
