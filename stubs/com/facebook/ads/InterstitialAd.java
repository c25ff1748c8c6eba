// Stand-in for Facebook Audience Network's InterstitialAd: no network; never loads (no fill).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    /** Test hook: number of loadAd calls on all instances since the last reset (set it to 0). */
    public static int requestCount;

    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Counts the request, then reports onError(NO_FILL) on the main looper to whichever listener
     * is set by then (the app sets it after calling loadAd).
     */
    public void loadAd() {
        requestCount++;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    /** Always false: the stand-in never has an ad. */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    /** Shows nothing and returns false: there is never a loaded ad. */
    public boolean show() {
        return false;
    }
}
