/*
 * Observes a list of scan results for CoolerScanFragment. A non-empty list goes, together with
 * this observer, to CoolerDataLoader, run on the fragment's scope. An empty list ends the screen
 * by starting a completion activity and finishing the host activity.
 */
package app.battery.optimize;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles;

import java.util.ArrayList;
import java.util.List;

import app.battery.MemoryHelper;
import app.model3.AppEntity;
import androidx.lifecycle.Observer;

public final class ScanResultObserver implements Observer {
    public final ArrayList<AppEntity> settingsApps;
    public final ArrayList<AppEntity> resultList;
    public final ArrayList<AppEntity> processApps;
    public final ArrayList<AppEntity> phoneApps;
    public final CoolerScanFragment fragment;

    public ScanResultObserver(CoolerScanFragment coolerScanFragment, ArrayList<AppEntity> settingsApps, ArrayList<AppEntity> processApps, ArrayList<AppEntity> phoneApps, ArrayList<AppEntity> resultList) {
        this.fragment = coolerScanFragment;
        this.settingsApps = settingsApps;
        this.processApps = processApps;
        this.phoneApps = phoneApps;
        this.resultList = resultList;
    }

    @Override
    public void onChanged(Object obj) {
        // The observed value is cast to List without a check, so it must be a non-null List.
        List list = (List) obj;
        if (list.size() > 0) {
            Log.d("TestViewModel", list.toString());
            new CoolerDataLoader(this, list).load(this.fragment.getScope());
            return;
        }
        // The value 4 identifies this source both to MemoryHelper.nextCheckType and in the
        // completefrom extra. A result of 5 picks completionLargeFiles, and any other value picks
        // CompeletionActivity.
        int from = 4;
        int check = MemoryHelper.nextCheckType(from);
        Intent intent;
        if (check != 5) {
            intent = new Intent(this.fragment.mActivity, CompeletionActivity.class);
        } else {
            intent = new Intent(this.fragment.mActivity, completionLargeFiles.class);
        }
        intent.putExtra("Show_completetion", check);
        intent.putExtra("completefrom", from);
        this.fragment.startActivity(intent);
        Activity activity = this.fragment.mActivity;
        Intrinsics.checkNotNull(activity);
        // Finishing after startActivity removes this screen, so going back does not return to the
        // empty scan.
        activity.finish();
    }
}
