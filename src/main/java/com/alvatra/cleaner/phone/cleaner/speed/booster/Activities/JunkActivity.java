package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.ImageView;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import com.alvatra.cleaner.phone.cleaner.speed.booster.fragment.JunkCleanerFragment;

import java.util.Objects;

import p.b.c.k_2;
import p.p.b.c0;

import t.t.c.j;

public final class JunkActivity extends k_2 {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // WindowInsetsController exists only from API 30. Older releases use FEATURE_NO_TITLE (1)
        // and FLAG_FULLSCREEN (1024).
        if (Build.VERSION.SDK_INT < 30) {
            // This must run before setContentView below or the platform throws.
            requestWindowFeature(1);
            getWindow().setFlags(1024, 1024);
        } else {
            Window window = getWindow();
            j.d(window, "window");
            View decorView = window.getDecorView();
            j.d(decorView, "window.decorView");
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            j.c(windowInsetsController);
            windowInsetsController.hide(WindowInsets.Type.statusBars());
        }
        setContentView(R.layout.activity_junk);
        // activity_junk must contain imgBack, or the listener call below throws a
        // NullPointerException.
        ImageView imageView = (ImageView) findViewById(R.id.imgBack);
        c0 fragmentManager = w();
        p.p.b.a transaction = new p.p.b.a(fragmentManager);
        j.d(transaction, "supportFragmentManager.beginTransaction()");
        transaction.f(R.id.parent_fragment_container, new JunkCleanerFragment());
        transaction.d();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Activity activity = JunkActivity.this;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        });
    }

    /**
     * Super is not called, so default back handling never runs and back always leads to
     * MainActivity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
