/*
 * Shows a full-screen screen holding a JunkCleanerFragment in parent_fragment_container, with no
 * method here to swap it for another fragment. The back image and the back key both start
 * MainActivity and finish this activity.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import app.battery.optimize.JunkCleanerFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class JunkActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // API 30 and later hide the status bars through the insets controller. Older levels
        // request no title and set the fullscreen flag before the layout is set, because
        // requesting a window feature after setContentView throws.
        if (Build.VERSION.SDK_INT < 30) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            // checkNotNull throws if no controller is returned, so hide never runs on null.
            Intrinsics.checkNotNull(windowInsetsController);
            windowInsetsController.hide(WindowInsets.Type.statusBars());
        }
        setContentView(R.layout.activity_junk);
        ImageView imageView = (ImageView) findViewById(R.id.imgBack);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        // The fragment is placed with no back stack entry; the back key is handled by
        // onBackPressed, not by the fragment manager.
        transaction.replace(R.id.parent_fragment_container, new JunkCleanerFragment());
        transaction.commit();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Activity activity = JunkActivity.this;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called; the back key leads to a new MainActivity.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
