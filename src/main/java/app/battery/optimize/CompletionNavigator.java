/*
 * Runs one second after the cooling animation ends, when CoolingAnimationListener posts it, and
 * moves the user on from the cooling screen. It asks MemoryHelper which check comes next and
 * builds an Intent for the matching completion activity. It then hides the fragment's loader and
 * passes the Intent, with the after-cooling placement, to
 * InterstitialAdManager.showAdThenNavigate.
 */
package app.battery.optimize;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import ads.interstitial.AdConfig;
import ads.interstitial.InterstitialAdManager;
import app.battery.MemoryHelper;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles;

public final class CompletionNavigator implements Runnable {
    public final CoolingNowFragment coolingFragment;

    public CompletionNavigator(CoolingNowFragment coolingNowFragment) {
        this.coolingFragment = coolingNowFragment;
    }

    public final void run() {
        // The 4 passed here is the same value sent as completefrom. A result of 5 picks
        // completionLargeFiles and any other value picks CompeletionActivity, so a result of 2
        // opens CompeletionActivity.
        int nextCheckType = MemoryHelper.nextCheckType(4);
        Intent intent = nextCheckType != 5 ? new Intent(this.coolingFragment.activity, CompeletionActivity.class) : new Intent(this.coolingFragment.activity, completionLargeFiles.class);
        intent.putExtra("Show_completetion", nextCheckType);
        intent.putExtra("completefrom", 4);
        ImageView imageView = this.coolingFragment.getBinding().loadingCooling;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.loadingCooling");
        // Hides the loader shown in onCreateView.
        imageView.setVisibility(View.GONE);
        androidx.fragment.app.FragmentActivity currentActivity = this.coolingFragment.activity;
        // activity was captured in the fragment's onCreateView, and checkNotNull throws here if
        // getActivity() returned null at that point.
        Intrinsics.checkNotNull(currentActivity);
        String placement = AdConfig.afterCoolingConfig;
        Intrinsics.checkNotNullExpressionValue(placement, "AdsConfig.afterCooling_int_config");
        InterstitialAdManager.showAdThenNavigate(currentActivity, intent, placement, "", true);
    }
}
