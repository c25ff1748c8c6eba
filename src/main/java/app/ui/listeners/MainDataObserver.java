package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

import app.model2.AppConfig;
import app.model2.BatteryModel;
import app.model3.AppEntity;

import java.util.List;

public final class MainDataObserver<T> implements p.s.e0 {
    public final MainActivity activity;

    public MainDataObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object value) {
        BatteryModel summary = (BatteryModel) value;
        MainActivity current = activity;
        AppConfig file = MainActivity.filesState;
        LiveData<List<AppEntity>> all = current.getCleanerViewModel().getApps();
        Intrinsics.checkNotNull(all);
        all.j(activity);
        activity.getCleanerViewModel().loadApps(activity);
        activity.getCleanerViewModel().getApps().e(activity, new ScanResultObserver3<>(this,summary));
    }
}
