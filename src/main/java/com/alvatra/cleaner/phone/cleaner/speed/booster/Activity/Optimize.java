/*
 * A screen with no layout that forwards at once: it picks a tool activity from the fragment extra,
 * starts it and closes itself.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.BoosterActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CoolerActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.JunkActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.PhoneActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.PowerSaverActivity;

/**
 * Opens the tool a tab asks for by its "fragment" extra: 0 phone cleaner, 1 booster, 2 power
 * saver, 3 junk cleaner, 4 CPU cooler.
 */
public class Optimize extends AppCompatActivity {
    /**
     * The array index is the fragment value, so reordering these entries changes which tool each
     * tab opens.
     */
    private static final Class<?>[] TOOLS = {PhoneActivity.class, BoosterActivity.class, PowerSaverActivity.class, JunkActivity.class, CoolerActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to 0, the phone cleaner; only values 0 to 4 fall inside TOOLS.
        startActivity(new Intent(this, TOOLS[getIntent().getIntExtra("fragment", 0)]));
        // Finishing at once keeps this screen off the back stack, so Back from the tool skips it.
        finish();
    }
}
