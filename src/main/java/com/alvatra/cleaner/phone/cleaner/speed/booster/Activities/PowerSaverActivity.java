/*
 * Shows a full-screen screen that starts with PowerSaverScanFragment in parent_fragment_container.
 * Later code can push other fragments there through replaceFragment, which keeps the earlier ones
 * on the back stack. The back image and the back key both start MainActivity and finish this
 * activity.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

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
import app.battery.optimize.PowerSaverScanFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class PowerSaverActivity extends AppCompatActivity {
    // Replaces the shown fragment and puts the change on the back stack.
    public final void replaceFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.parent_fragment_container, fragment);
        transaction.addToBackStack(null);
        // commitAllowingStateLoss does not throw when called after the state is saved, but the
        // swap can then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // API 30 and later hide the status bars through the decor view's insets controller; older
        // levels use the no-title feature and the fullscreen flag.
        if (Build.VERSION.SDK_INT < 30) {
            // FEATURE_NO_TITLE must be requested before setContentView below or the platform throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // FLAG_FULLSCREEN is passed as both the value and the mask.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            // checkNotNull throws if the decor view returns no controller, so hide never runs on
            // null.
            Intrinsics.checkNotNull(windowInsetsController);
            windowInsetsController.hide(WindowInsets.Type.statusBars());
        }
        setContentView(R.layout.activity_power_saver);
        // imgBack is used with no null check, so the layout must contain it, along with
        // parent_fragment_container.
        ImageView imageView = (ImageView) findViewById(R.id.imgBack);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        // The first fragment gets no back stack entry, so it is the base under anything
        // replaceFragment pushes.
        transaction.replace(R.id.parent_fragment_container, new PowerSaverScanFragment());
        transaction.commit();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(PowerSaverActivity.this, MainActivity.class);
                PowerSaverActivity.this.startActivity(intent);
                PowerSaverActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key does not pop fragments added by replaceFragment.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
