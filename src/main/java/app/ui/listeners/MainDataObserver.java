/*
 * Observer that, on each new BatteryModel, reloads the app list through the activity's cleaner
 * view model and attaches a fresh BatteryAppsObserver holding that summary.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

import app.model2.BatteryModel;
import app.model3.AppEntity;

import java.util.List;

public final class MainDataObserver<T> implements Observer {
    public final MainActivity activity;

    public MainDataObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        BatteryModel summary = (BatteryModel) value;
        MainActivity current = activity;
        LiveData<List<AppEntity>> apps = current.getCleanerViewModel().getApps();
        Intrinsics.checkNotNull(apps);
        // Removing the earlier observers first means each summary leaves only one
        // BatteryAppsObserver on the app list, instead of adding one more per change.
        apps.removeObservers(activity);
        activity.getCleanerViewModel().loadApps(activity);
        activity.getCleanerViewModel().getApps().observe(activity, new BatteryAppsObserver<>(this,summary));
    }
}
