package app.viewmodel;

import android.util.Log;

import java.util.ArrayList;

import app.model2.MainModel;

import p.s.d0;
import p.s.m0;

public final class MainViewModel extends m0 {

  /**
   * Log tag taken from the class name, so it follows renames.
   */
  public final String tag  = MainViewModel.class.getSimpleName();

  public d0<ArrayList<MainModel>> featureList;


  // Called when the view model is cleared
  @Override
  public void b() {
    Log.d(tag, "on cleared called");
  }

}
