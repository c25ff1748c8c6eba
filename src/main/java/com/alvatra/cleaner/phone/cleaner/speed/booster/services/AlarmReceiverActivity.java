/*
 * Shows the alarm screen that MyService1 schedules and plays an alarm sound while it is open.
 * onCreate marks the screen as showing, picks the low-battery text from the bettry_level extra,
 * listens for the "xyz" broadcast and starts the saved sound if storage permission is granted. The
 * broadcast, stopActivity and the back key all end in onBackPressed, which closes the screen and
 * turns smart charging off; onDestroy clears showing, stops the sound and stops MyService1.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.services;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import java.io.IOException;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

public class AlarmReceiverActivity extends Activity {
    /**
     * Static so MyService1's power-disconnect receiver can stop the sound directly; playRingtone
     * replaces it and onDestroy stops and releases it.
     */
    public static MediaPlayer ringtonePlayer;
    /** True from onCreate to onDestroy, so that MyService1 opens no second alarm screen meanwhile. */
    public static boolean showing;
    /**
     * Registered in onCreate for the "xyz" action that MyService1 sends on power disconnect.
     */
    public final BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AlarmReceiverActivity.this.onBackPressed();
        }
    };

    @Override // android.app.Activity
    public void onBackPressed() {
        super.onBackPressed();
        try {
            SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(this);
            // Turning smart_charge_enable off here means MyService1's battery receiver schedules
            // no further alarms until the preference is set true again; apply writes it in the
            // background.
            preferenceManager.edit().putBoolean("smart_charge_enable", false).apply();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playRingtone(Context ctx, Uri sound) {
        if (ringtonePlayer != null) {
            ringtonePlayer.release();
        }
        ringtonePlayer = new MediaPlayer();
        try {
            ringtonePlayer.setDataSource(ctx, sound);
            // Plays only when the alarm stream volume is above zero; at zero the player keeps its
            // data source but is never prepared or started.
            if (((AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
                ringtonePlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                ringtonePlayer.prepare();
                ringtonePlayer.start();
            }
        } catch (IOException e) {
            System.out.println("OOPS");
        } catch (Exception e) {
        }
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showing = true;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alarm);
        TextView textView = (TextView) findViewById(R.id.text);
        SharedPreferences pref = getSharedPreferences("Ringtone", MODE_PRIVATE);
        RelativeLayout dialog = (RelativeLayout) findViewById(R.id.mydialog);
        SharedPreferences.Editor editor = pref.edit();
        // A missing extra reads as 0, which also counts as low. For example, 15 shows the
        // low-battery text and 85 keeps the layout's own text.
        Integer batteryLevel = Integer.valueOf(getIntent().getIntExtra("bettry_level", 0));
        if (batteryLevel != null && batteryLevel.intValue() <= 20) {
            textView.setText("Battery is Low Down Plugin the Charger");
        }
        // The saved URI lives under url in the Ringtone preferences file; when unset, the system
        // default alarm sound is used.
        String ringtoneUrl = pref.getString("url", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString());
        try {
            registerReceiver(this.alarmReceiver, new IntentFilter("xyz"));
            Uri uri = Uri.parse(ringtoneUrl);
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                playRingtone(this, uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        showing = false;
        try {
            unregisterReceiver(this.alarmReceiver);
            if (ringtonePlayer != null) {
                ringtonePlayer.stop();
                ringtonePlayer.release();
            }
            // Stopping MyService1 unregisters its battery receivers, so its battery checks end
            // with this screen.
            stopService(new Intent(this, MyService1.class));
            finish();
        } catch (Exception e) {
        }
    }

    public void stopActivity(View v) {
        onBackPressed();
    }
}
