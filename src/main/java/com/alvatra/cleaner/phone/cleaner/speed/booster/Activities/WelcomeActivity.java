/*
 * Shows a full-screen welcome screen, wires its view binding by hand from an inflated layout, and
 * on the continue button stores an onboarding flag in the "my_preferences" store, opens
 * SplashActivity and closes itself. All the work happens in onCreate: window setup comes first,
 * then every view lookup, and only when all succeed is the layout shown and the click listener
 * attached.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import app.binding.ActivityWelcomeBinding;

import androidx.appcompat.app.AppCompatActivity;

public final class WelcomeActivity extends AppCompatActivity {
    /**
     * Stays null unless every required view is found; it is assigned just before setContentView.
     */
    public ActivityWelcomeBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Below API 30 the legacy no-title feature and fullscreen flag are used;
        // requestWindowFeature must run before setContentView, which is why this block comes
        // before any content is set.
        if (Build.VERSION.SDK_INT < 30) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            Window window = getWindow();
            View decorView = window.getDecorView();
            // From API 30 the insets controller hides only the status bars, leaving the navigation
            // bar visible.
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            windowInsetsController.hide(WindowInsets.Type.statusBars());
        }
        // Inflated with no parent and attachToRoot false, so the view stays detached until
        // setContentView; the binding later casts this root to ConstraintLayout.
        View rootView = getLayoutInflater().inflate(R.layout.activity_welcome, null, false);
        // Each required view is looked up in turn; missingId holds the id that failed
        int missingId = R.id.appCompatTextView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) rootView.findViewById(R.id.appCompatTextView);
        if (appCompatTextView != null) {
            missingId = R.id.btn_contine;
            AppCompatButton btnContinue = (AppCompatButton) rootView.findViewById(R.id.btn_contine);
            if (btnContinue != null) {
                missingId = R.id.cons_icon;
                ConstraintLayout consIcon = (ConstraintLayout) rootView.findViewById(R.id.cons_icon);
                if (consIcon != null) {
                    missingId = R.id.tv_bycontinue;
                    AppCompatTextView tvByContinue = (AppCompatTextView) rootView.findViewById(R.id.tv_bycontinue);
                    if (tvByContinue != null) {
                        missingId = R.id.tv_effiecnt;
                        AppCompatTextView tvEfficient = (AppCompatTextView) rootView.findViewById(R.id.tv_effiecnt);
                        if (tvEfficient != null) {
                            missingId = R.id.tv_our;
                            AppCompatTextView tvOur = (AppCompatTextView) rootView.findViewById(R.id.tv_our);
                            if (tvOur != null) {
                                missingId = R.id.tv_phone;
                                AppCompatTextView tvPhone = (AppCompatTextView) rootView.findViewById(R.id.tv_phone);
                                if (tvPhone != null) {
                                    missingId = R.id.tv_privacy;
                                    AppCompatTextView tvPrivacy = (AppCompatTextView) rootView.findViewById(R.id.tv_privacy);
                                    if (tvPrivacy != null) {
                                        missingId = R.id.tv_title;
                                        AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(R.id.tv_title);
                                        if (tvTitle != null) {
                                            // Built only after all nine lookups return non-null,
                                            // so the binding's fields are all set.
                                            ActivityWelcomeBinding welcomeBinding = new ActivityWelcomeBinding(
                                                    (ConstraintLayout) rootView, appCompatTextView, btnContinue, consIcon,
                                                    tvByContinue, tvEfficient, tvOur, tvPhone, tvPrivacy, tvTitle);
                                            this.binding = welcomeBinding;
                                            setContentView(welcomeBinding.rootView);
                                            // MODE_PRIVATE keeps the preferences file readable
                                            // only by this app.
                                            SharedPreferences preferences = getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
                                            this.binding.btnContinue.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public final void onClick(View view) {
                                                    // apply() saves the flag without blocking the click
                                                    // handler; finish() then removes this screen so Back
                                                    // from SplashActivity does not return here.
                                                    preferences.edit().putBoolean("onboarding_complete", true).apply();
                                                    Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            });
                                            // Returning here skips the exception below, which is
                                            // reached only when a lookup fails.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the first lookup that returned null; for example, if
        // tv_phone is absent the message names that resource in the "package:id/entry" form
        // returned by getResourceName.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
