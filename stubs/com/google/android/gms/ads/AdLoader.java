// Stand-in for Google Mobile Ads' AdLoader (native ads): no network; every load reports no fill.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    /** Test hook: number of loadAd/loadAds calls on all loaders since the last reset (set it to 0). */
    public static int requestCount;

    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adListener = builder.adListener;
    }

    /** Counts the request, then reports "no fill" to the AdListener on the main looper. */
    public void loadAd(AdRequest request) {
        requestCount++;
        AdListener.postNoFill(() -> adListener);
    }

    /** Same as {@link #loadAd}: one request, one "no fill" report, whatever the count. */
    public void loadAds(AdRequest request, int maxNumberOfAds) {
        requestCount++;
        AdListener.postNoFill(() -> adListener);
    }

    /** Always false: a stand-in load is over as soon as it is made. */
    public boolean isLoading() {
        return false;
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        /** Kept but never called: no ad is ever delivered. */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(com.google.android.gms.ads.formats.NativeAdOptions options) {
            return this;
        }

        public Builder withNativeAdOptions(com.google.android.gms.ads.nativead.NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
