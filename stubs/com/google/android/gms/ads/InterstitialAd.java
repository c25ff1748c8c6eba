// Stand-in for Google Mobile Ads' (legacy, 19.x) InterstitialAd: no network; never loads (no fill).
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    /** Test hook: number of loadAd calls on all instances since the last reset (set it to 0). */
    public static int requestCount;

    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Counts the request, then reports "no fill" to the listener on the main looper. */
    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        requestCount++;
        AdListener.postNoFill(() -> adListener);
    }

    /** Always false: the stand-in never has an ad. */
    public boolean isLoaded() {
        return false;
    }

    /** Does nothing: there is never a loaded ad to show. */
    public void show() {
    }
}
