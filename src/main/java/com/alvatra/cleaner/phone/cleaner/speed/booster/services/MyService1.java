/*
 * Runs a foreground service that watches battery broadcasts and schedules AlarmReceiverActivity
 * when the smart-charger preferences allow. onCreate registers receivers for battery changes and
 * power disconnection, then shows a notification through startForeground; onDestroy unregisters
 * both. With smart_charge_enable on, the battery receiver schedules the alarm at 80 or more while
 * charging if alaram_on_full_charge is set, or at 20 or less otherwise if alaram_on_low_bettry is
 * set. Power disconnection stops the service and closes the alarm screen through the "xyz"
 * broadcast. The job callbacks do no work.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.SmartChargerActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import java.util.Calendar;
import java.util.Objects;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

public class MyService1 extends JobService {
    public static final int DEFAULT_STATE = 0;

    // Opens the alarm screen one second from now, unless one is open already.
    public static void scheduleAlarm(MyService1 service, Integer batteryLevel) {
        Objects.requireNonNull(service);
        if (AlarmReceiverActivity.showing) {
            return;
        }
        // RTC_WAKEUP with a time one second ahead fires on the wall clock and wakes the device if
        // it sleeps.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, 1);
        Intent intent = new Intent(service, AlarmReceiverActivity.class);
        intent.putExtra("bettry_level", batteryLevel);
        ((AlarmManager) service.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), PendingIntent.getActivity(service, 12345, intent, PendingIntent.FLAG_CANCEL_CURRENT));
    }
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            // Charging on AC, USB or wireless. Any other plugged value takes the on-battery branch
            // below.
            if (intent.getIntExtra("plugged", -1) == BatteryManager.BATTERY_PLUGGED_AC || intent.getIntExtra("plugged", -1) == BatteryManager.BATTERY_PLUGGED_USB || intent.getIntExtra("plugged", -1) == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                // While charging, for example, level 85 with both smart_charge_enable and
                // alaram_on_full_charge true schedules the alarm, and level 79 does nothing.
                int level = intent.getIntExtra("level", 0);
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                // Every matching battery broadcast reschedules while no alarm screen is open. Request
                // code 12345 makes the newer alarm replace the pending one.
                if (preferences.getBoolean("smart_charge_enable", false) && preferences.getBoolean("alaram_on_full_charge", false) && level >= 80) {
                    scheduleAlarm(MyService1.this, Integer.valueOf(level));
                    return;
                }
                return;
            }
            // A missing level reads as 0, which passes the low threshold.
            int level = intent.getIntExtra("level", 0);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // The threshold is inclusive: at exactly 20 the alarm opens with its low text.
            if (preferences.getBoolean("smart_charge_enable", false) && preferences.getBoolean("alaram_on_low_bettry", false) && level <= 20) {
                scheduleAlarm(MyService1.this, Integer.valueOf(level));
            }
        }
    };
    public BroadcastReceiver powerDisconnectReceiver = new BroadcastReceiver() {

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            // Stopping this service runs onDestroy, which unregisters both receivers.
            MyService1.this.stopService(new Intent(MyService1.this, MyService1.class));
            try {
                // "xyz" makes an open AlarmReceiverActivity close through onBackPressed; the
                // direct stop silences the sound even if that screen is gone, and the empty catch
                // absorbs a throw when no player was ever created.
                MyService1.this.sendBroadcast(new Intent("xyz"));
                AlarmReceiverActivity.ringtonePlayer.stop();
            } catch (Exception e) {
            }
        }
    };

    @Override
    public boolean onStartJob(JobParameters params) {
        // No job work is done here: false from onStartJob means nothing stays running, and false
        // from onStopJob asks for no reschedule.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state
            // to batteryReceiver right away and the thresholds are checked once at start.
            registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            registerReceiver(this.powerDisconnectReceiver, new IntentFilter("android.intent.action.ACTION_POWER_DISCONNECTED"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Notification notification;
        int sdk = Build.VERSION.SDK_INT;
        Intent intent = new Intent(this, SmartChargerActivity.class);
        // Tapping the notification opens SmartChargerActivity.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, (String) null);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentIntent(contentIntent);
        builder.setContentTitle("Smart Charger Enabled");
        builder.setContentText("Running...");
        Notification compatNotification = builder.build();
        // From Android O a notification needs a channel, so the service_channel channel is created
        // and a channel-bound notification is built; older versions use the compat notification
        // built above.
        if (sdk >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("service_channel", "Sync Service", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Smart charger");
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
            notification = new Notification.Builder(this, "service_channel").setContentTitle("Smart Charger Enabled").setContentText("Running...").setSmallIcon(R.mipmap.ic_launcher).setContentIntent(contentIntent).build();
        } else {
            notification = compatNotification;
        }
        // Promotes the service to the foreground with the notification chosen above.
        startForeground(121, notification);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(this.batteryReceiver);
        unregisterReceiver(this.powerDisconnectReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return startId;
    }
}
