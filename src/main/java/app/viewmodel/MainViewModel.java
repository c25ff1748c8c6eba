/*
 * Holds the home screen's feature list LiveData, which FeatureListLoader fills, and logs when the
 * model is cleared.
 */
package app.viewmodel;

import android.util.Log;

import java.util.ArrayList;

import app.model2.MainModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class MainViewModel extends ViewModel {

  /**
   * The log tag is the simple class name, MainViewModel.
   */
  public final String tag  = MainViewModel.class.getSimpleName();

  public MutableLiveData<ArrayList<MainModel>> featureList;


  // Called when the view model is cleared
  @Override
  protected void onCleared() {
    Log.d(tag, "on cleared called");
  }

}
