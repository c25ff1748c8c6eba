// TEMPORARY, branch power only: stands in for the app's own Activities/completionLargeFiles (still in the
// pom's excluded.sources) so that the power saver's AnimationEndListener and CacheResultObserver, which open it, compile.
// Delete this file when the real completionLargeFiles leaves excluded.sources.
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import androidx.appcompat.app.AppCompatActivity;

public class completionLargeFiles extends AppCompatActivity {
}
