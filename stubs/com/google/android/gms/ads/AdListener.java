// Stand-in for Google Mobile Ads' AdListener: callbacks for interstitial and native ad events.
// The stand-ins only ever call the two onAdFailedToLoad methods (int first, then LoadAdError).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    /** @deprecated use {@link #onAdFailedToLoad(LoadAdError)}. */
    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /**
     * Stand-in helper: reports "no fill" on the main looper, asynchronously as the real SDK does,
     * to whichever listener is set when the message runs.
     */
    static void postNoFill(Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener current = listener.get();
            if (current != null) {
                LoadAdError error = LoadAdError.noFill();
                current.onAdFailedToLoad(error.getCode());
                current.onAdFailedToLoad(error);
            }
        });
    }
}
