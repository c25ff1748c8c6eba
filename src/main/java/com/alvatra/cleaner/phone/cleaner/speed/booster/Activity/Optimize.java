package com.alvatra.cleaner.phone.cleaner.speed.booster.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

/**
 * Opens the tool a tab asks for by its "fragment" extra: 0 phone cleaner, 1 booster, 2 power
 * saver, 3 junk cleaner, 4 CPU cooler.
 */
public class Optimize extends AppCompatActivity {
    private static final String[] TOOLS = {"PhoneActivity", "BoosterActivity", "PowerSaverActivity", "JunkActivity", "CoolerActivity"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(MainActivity.screen(this, TOOLS[getIntent().getIntExtra("fragment", 0)]));
        finish();
    }
}
