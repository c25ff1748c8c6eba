// TEMPORARY, branch completion only: stands in for the app's own Activities/BoosterActivity (still in the
// pom's excluded.sources) so that CompeletionActivity, which opens it, compiles and can be tested.
// Delete this file when the real BoosterActivity leaves excluded.sources.
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import androidx.appcompat.app.AppCompatActivity;

public class BoosterActivity extends AppCompatActivity {
}
