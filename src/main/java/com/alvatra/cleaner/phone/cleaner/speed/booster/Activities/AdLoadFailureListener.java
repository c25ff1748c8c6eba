package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import android.util.Log;

import q.h.b.b.a.c;

public final class AdLoadFailureListener extends c {
   @Override
   public void p(int errorCode) {
      Log.e("NAtiveAddLOadwed", " notloaded ");
      Log.d("MainActivity", "The previous native ad failed to load. Attempting to " + errorCode);
   }
}
