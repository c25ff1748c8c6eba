package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import android.util.Log;

import q.h.b.b.a.c;

/**
 * Only logs the error code; nativeAdsLiveData is not updated when loading fails.
 */
public final class AdFailureListener extends c {
    public AdFailureListener() {
    }

    @Override // q.h.b.b.a.c
    public void p(int i) {
        Log.e("NAtiveAddLOadwed", " notloaded ");
        Log.d("MainActivity", "The previous native ad failed to load. Attempting to " + i);
    }
}
