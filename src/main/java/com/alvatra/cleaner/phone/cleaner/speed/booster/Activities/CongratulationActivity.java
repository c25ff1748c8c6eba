/*
 * Shows a full-screen completion screen whose views are bound by hand from
 * activity_congratulation, and fails at once with the resource name of the first missing view.
 * Once bound, the back image and the home button each get a ButtonClickListener that returns to
 * MainActivity. The back key calls InterstitialAdManager.showAdThenNavigate with this activity's
 * own intent, then also starts MainActivity and finishes.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import app.binding.ActivityCongratulationBinding;

import androidx.appcompat.app.AppCompatActivity;

import ads.interstitial.InterstitialAdManager;

import kotlin.jvm.internal.Intrinsics;

public final class CongratulationActivity extends AppCompatActivity {
    /**
     * Set once in onCreate after every required view is found; read only while the listeners are
     * attached.
     */
    public ActivityCongratulationBinding binding;

    @Override
    public void onBackPressed() {
        // Passes the intent that started this screen plus fixed arguments; the start of
        // MainActivity below follows this call unconditionally.
        InterstitialAdManager.showAdThenNavigate(this, getIntent(), "A", "empty", false);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // API 30 and later hide the status bars through the insets controller; older levels
        // request no title and set the fullscreen flag, both before setContentView.
        if (Build.VERSION.SDK_INT < 30) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            Intrinsics.checkNotNull(windowInsetsController);
            windowInsetsController.hide(WindowInsets.Type.statusBars());
        }
        // Inflated with no parent and attachToParent false, so view is the layout root; it is cast
        // to ConstraintLayout when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_congratulation, null, false);
        // Look up each required view; missingId names the one being looked up.
        int missingId = R.id.appCompatTextView7;
        AppCompatTextView textView = (AppCompatTextView) view.findViewById(R.id.appCompatTextView7);
        // Each lookup runs only if the one before it succeeded, so missingId holds the first ID
        // that came back null. For example, if appCompatTextView7 is found but btnGOHome is not,
        // missingId stays btnGOHome.
        if (textView != null) {
            missingId = R.id.btnGOHome;
            AppCompatButton homeButton = (AppCompatButton) view.findViewById(R.id.btnGOHome);
            if (homeButton != null) {
                missingId = R.id.constTask;
                ConstraintLayout taskLayout = (ConstraintLayout) view.findViewById(R.id.constTask);
                if (taskLayout != null) {
                    missingId = R.id.imgBack;
                    AppCompatImageView backImage = (AppCompatImageView) view.findViewById(R.id.imgBack);
                    if (backImage != null) {
                        missingId = R.id.imgCongrats;
                        AppCompatImageView congratsImage = (AppCompatImageView) view.findViewById(R.id.imgCongrats);
                        if (congratsImage != null) {
                            missingId = R.id.tvCongrats;
                            AppCompatTextView congratsText = (AppCompatTextView) view.findViewById(R.id.tvCongrats);
                            if (congratsText != null) {
                                // The arguments follow the binding constructor's order: the root,
                                // then the six views in the order they were looked up.
                                ActivityCongratulationBinding newBinding = new ActivityCongratulationBinding((ConstraintLayout) view, textView, homeButton, taskLayout, backImage, congratsImage, congratsText);
                                Intrinsics.checkNotNullExpressionValue(newBinding, "ActivityCongratulationBi…g.newBinding(layoutInflater)");
                                this.binding = newBinding;
                                ConstraintLayout root = newBinding.root;
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                // The inflated root becomes the content view, so the views held in
                                // binding are the ones on screen.
                                setContentView(root);
                                if (binding != null) {
                                    // Listener 0 goes on imgBack and listener 1 on btnGOHome.
                                    // Both open MainActivity and finish this activity.
                                    binding.imgBack.setOnClickListener(new ButtonClickListener(0, this));
                                    if (binding != null) {
                                        binding.btnGOHome.setOnClickListener(new ButtonClickListener(1, this));
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the ID is turned into its full resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
