package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import app.model2.AppConfig;
import app.model2.UsageListModel;

/**
 * The home screen.
 */
public class MainActivity extends AppCompatActivity {
    public static MainActivity instance;
    /** The duplicate photos and videos of the last scan, handed to the phone cleaner. */
    public static AppConfig filesState;
    /** The apps a tool's scan found, handed to its list screen. */
    public static UsageListModel sharedState;

    public static void setSharedState(UsageListModel state) {
        sharedState = state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
    }
}
