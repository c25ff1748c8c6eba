// Stand-in for Google Mobile Ads' FullScreenContentCallback: events of a shown full-screen ad
// (app-open). The stand-ins never show one, so they never call these.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
