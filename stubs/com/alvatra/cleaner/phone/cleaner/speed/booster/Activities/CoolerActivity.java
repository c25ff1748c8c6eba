// TEMPORARY, branch completion only: stands in for the app's own Activities/CoolerActivity (still in the
// pom's excluded.sources) so that CompeletionActivity, which opens it, compiles and can be tested.
// Delete this file when the real CoolerActivity leaves excluded.sources.
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import androidx.appcompat.app.AppCompatActivity;

public class CoolerActivity extends AppCompatActivity {
}
