package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

/** The drawer's privacy policy: the policy text, and a back button that closes the screen. */
public final class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
    }
}
