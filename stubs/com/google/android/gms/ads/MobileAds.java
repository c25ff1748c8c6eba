// Stand-in for Google Mobile Ads' MobileAds: no network; initialization does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
