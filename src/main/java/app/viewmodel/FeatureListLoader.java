/*
 * Builds the five home-screen feature cards and publishes them to a MainViewModel's featureList
 * when run. Each card pairs a two-line title and a description with a light and a dark colour
 * resource.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import java.util.ArrayList;

import app.model2.MainModel;

import androidx.lifecycle.MutableLiveData;

public final class FeatureListLoader implements Runnable {

  public final MainViewModel viewModel;


  @Override
  public final void run() {
    ArrayList<MainModel> data = new ArrayList<>();
    data.add((new MainModel("Phone\nBooster", "Boost phone to get faster RAM.", R.color.phone_booster_color, R.color.phone_booster_dark)));
    data.add((new MainModel("Phone\nCleaner", "Optimize data to get extra storage.", R.color.phone_cleaner_color, R.color.phone_cleaner_dark)));
    data.add((new MainModel("Power\nSaver", "Limit power usage for long battery life.", R.color.power_saver_color, R.color.power_saver_dark)));
    data.add((new MainModel("Junk\nCleaner", "Clean junk files from your phone", R.color.junck_cleaner_color, R.color.junk_cleaner_dark)));
    data.add((new MainModel("CPU\nCooler", "Boost your phone to have  incredible performance", R.color.cooler_color, R.color.cooler_dark)));
    // setValue on LiveData must be called on the main thread, so run has to execute there;
    // featureList must already be assigned, or checkNotNull throws.
    MutableLiveData<ArrayList<MainModel>> liveData = viewModel.featureList;
    Intrinsics.checkNotNull(liveData);
    liveData.setValue(data);
  }

  public FeatureListLoader(MainViewModel viewModel) {
    this.viewModel = viewModel;
  }


}
