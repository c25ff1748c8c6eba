package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public final class AdLoadFailureListener extends AdListener {
   @Override
   public void onAdFailedToLoad(int errorCode) {
      Log.e("NAtiveAddLOadwed", " notloaded ");
      Log.d("MainActivity", "The previous native ad failed to load. Attempting to " + errorCode);
   }
}
