/*
 * Lists a fixed set of six other apps in a RecyclerView and opens a store page for the one tapped.
 * onCreate binds the layout's views by hand and fails with the resource name of the first missing
 * view. It then fills items and attaches a MoreAppsAdapter, with this activity as its
 * MoreAppsListener. Unlike the other screens, the back image only finishes this activity and does
 * not start MainActivity.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import app.junk.viewholder.MoreAppsAdapter;
import app.binding.ActivityMoreAppsBinding;
import app.model2.MoreAppInfo;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MoreApps extends AppCompatActivity implements MoreAppsAdapter.MoreAppsListener {
    /**
     * Set in onCreate once all four required views are found.
     */
    public ActivityMoreAppsBinding binding;
    /**
     * Built in onCreate from items and set on rv_moreApps.
     */
    public MoreAppsAdapter mAdapter;
    /**
     * Starts empty and gets six entries in onCreate; the adapter receives this list.
     */
    public ArrayList<MoreAppInfo> items = new ArrayList<>();

    @Override
    public void onMoreAppClick(int position, MoreAppInfo item) {
        Intrinsics.checkNotNullParameter(item, "item");
        try {
            // Tries the market scheme first, which a store app on the device can handle.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + item.packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + item.packageName)));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // API 30 and later hide the status bars through the insets controller; older levels
        // request no title and set the fullscreen flag, both before the view is set.
        if (Build.VERSION.SDK_INT < 30) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            // A null controller makes checkNotNull throw before hide runs.
            Intrinsics.checkNotNull(windowInsetsController);
            windowInsetsController.hide(WindowInsets.Type.statusBars());
        }
        // Inflated with no parent, so view is the layout root; it is later cast to
        // ConstraintLayout for the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_more_apps, null, false);
        // Look up each required view; missingId names the one being looked up.
        int missingId = R.id.constTask;
        ConstraintLayout taskLayout = (ConstraintLayout) view.findViewById(R.id.constTask);
        // Each lookup runs only after the previous one succeeded, so missingId ends at the first
        // absent view. For example, a missing rv_moreApps leaves missingId at rv_moreApps.
        if (taskLayout != null) {
            missingId = R.id.imgBack;
            AppCompatImageView backImage = (AppCompatImageView) view.findViewById(R.id.imgBack);
            if (backImage != null) {
                missingId = R.id.rv_moreApps;
                RecyclerView appsList = (RecyclerView) view.findViewById(R.id.rv_moreApps);
                if (appsList != null) {
                    missingId = R.id.tvTitle;
                    AppCompatTextView titleText = (AppCompatTextView) view.findViewById(R.id.tvTitle);
                    if (titleText != null) {
                        // The constructor order is root, constTask, imgBack, rv_moreApps, tvTitle,
                        // matching the lookup order.
                        ActivityMoreAppsBinding newBinding = new ActivityMoreAppsBinding((ConstraintLayout) view, taskLayout, backImage, appsList, titleText);
                        Intrinsics.checkNotNullExpressionValue(newBinding, "ActivityMoreAppsBinding.newBinding(layoutInflater)");
                        this.binding = newBinding;
                        if (newBinding != null) {
                            ConstraintLayout root = newBinding.root;
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            setContentView(root);
                            if (binding != null) {
                                // Back only finishes this screen, so whatever activity lies below
                                // it in the task shows again.
                                binding.imgBack.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        MoreApps.this.finish();
                                    }
                                });
                                Intrinsics.checkNotNull(this);
                                // The layout manager uses the application context rather than the
                                // activity; its default orientation is vertical.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                                if (binding != null) {
                                    RecyclerView recyclerView = binding.rvMoreApps;
                                    Intrinsics.checkNotNull(recyclerView);
                                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvMoreApps!!");
                                    recyclerView.setLayoutManager(linearLayoutManager);
                                    // Each entry carries a title, a second string, a package name
                                    // used for the store link and an icon link. The list starts
                                    // empty for each instance, so after this it holds exactly six
                                    // entries.
                                    this.items.add(new MoreAppInfo("Free Truck Gps Navigation: Gps For Truckers", "15", "com.free.truck.gps.navigation.gps.truckers", "https://play-lh.googleusercontent.com/aHNpcNfc2REz8fW3lG2AbXQBNZYBXckQ_mDlD8SyJynRJYi-2CHKsf2A6ZWdpat_Mw=s180-rw"));
                                    this.items.add(new MoreAppInfo("Calling VPN Master - Free Unlimited Calls Proxy", "15", "com.call.vpn.callvpn.callingvpn", "https://play-lh.googleusercontent.com/Dvhh3_SsrSYn-4_bk_8QxVae6eSj_-l3p6j6ZoxBPNDmtqGoDLmpcrPJU_MBj1-VX1s=s180-rw"));
                                    this.items.add(new MoreAppInfo("Automatic full charge battery alarm", "15", "com.automatic.full.charge.battery.alarm", "https://play-lh.googleusercontent.com/FyI9zEkvw6DysZ0-BeGktgFBZFegL2JhRUTbO7cgrn420X8q9oAve728DnWq38IR45I=s180-rw"));
                                    this.items.add(new MoreAppInfo("Live Earth Webcams: World Cam, Live Cam", "15", "com.webcams.liveearthcams", "https://play-lh.googleusercontent.com/YJl3BAxkGTTdAVyIxJlaEn2a8esqFpk16Or723lgZVicFsmIF6nAsxznPmezqyLQqQ=s180-rw"));
                                    this.items.add(new MoreAppInfo("Meme Generator - Unlimited Memes Templates", "15", "com.memes.mememaker.memegenerator", "https://play-lh.googleusercontent.com/4qfrQoFVvIEx7CU4jcimG247akkRmVQlAVAHHEMo8CxQmulJBUWEYRLd0U3uK10B16M=s180-rw"));
                                    this.items.add(new MoreAppInfo("Qibla ReConnect: Find Qibla, Qibla Direction", "15", "com.qibla.reconnect.find.qibla.qibla.direction", "https://play-lh.googleusercontent.com/A67-bHyPSriaD4pcN0uWWz2dJ5ZEcWTtXczxICv5Eseht1B5RQmv7Y6vvqAf6pFeQg=s180-rw"));
                                    ArrayList<MoreAppInfo> arrayList = this.items;
                                    // This activity fills both the first and the last arguments,
                                    // and it implements MoreAppsListener, so it can take the
                                    // adapter's item clicks.
                                    this.mAdapter = new MoreAppsAdapter(this, arrayList, this);
                                    if (binding != null) {
                                        RecyclerView recyclerView2 = binding.rvMoreApps;
                                        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvMoreApps");
                                        MoreAppsAdapter moreAppsAdapter = this.mAdapter;
                                        if (moreAppsAdapter != null) {
                                            // The adapter is set last, so the list is already
                                            // filled when it is first drawn.
                                            recyclerView2.setAdapter(moreAppsAdapter);
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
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
        // Reached only when some lookup returned null; the message carries that view's full
        // resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
