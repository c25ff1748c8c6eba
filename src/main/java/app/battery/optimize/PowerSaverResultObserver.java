/*
 * Routes the app list delivered for the power-saver scan. A non-empty list is passed, with this
 * observer, to scanPowerSaverApps on the fragment's coroutineScope. An empty list opens a
 * completion screen tagged with source 2 and finishes the host activity.
 */
package app.battery.optimize;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles;
import app.battery.MemoryHelper;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import app.model3.AppEntity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Counterpart of JunkFilesObserver for PowerSaverScanFragment. A non-empty list goes to
 * scanPowerSaverApps with three lists; the last one receives the grouped result.
 */
public final class PowerSaverResultObserver implements Observer
{
    public final PowerSaverScanFragment fragment;

    /**
     * These lists are not read here; scanPowerSaverApps reaches them through this observer.
     */
    public final ArrayList<AppEntity> thirdPartyApps;
    public final ArrayList<AppEntity> systemApps;
    public final ArrayList<AppEntity> resultList;

    public PowerSaverResultObserver(PowerSaverScanFragment fragment, ArrayList<AppEntity> thirdPartyApps, ArrayList<AppEntity> systemApps, ArrayList<AppEntity> resultList)
    {
        this.fragment = fragment;

        this.thirdPartyApps = thirdPartyApps;
        this.systemApps = systemApps;
        this.resultList = resultList;
    }

    @Override
    public void onChanged(Object t)
    {
        List list = (List)t;

        // A null t throws NullPointerException here, before either branch runs.
        if(list.size() > 0)
        {
            Log.d("TestViewModel", list.toString());
            PowerSaverScanCoroutineKt.scanPowerSaverApps(fragment.coroutineScope, this, list);
        }
        else
        {
            Intent intent;

            // 2 identifies the power-saver module, matching the completefrom extra below; a result
            // of 5 selects the large-files screen.
            int checkType = MemoryHelper.nextCheckType(2);

            if(checkType != 5)
            {
                intent = new Intent(fragment.getActivity(), CompeletionActivity.class);
            }
            else
            {
                intent = new Intent(fragment.getActivity(), completionLargeFiles.class);
            }

            intent.putExtra("Show_completetion", checkType);
            intent.putExtra("completefrom", 2);

            fragment.startActivity(intent);

            // getActivity() is read again after startActivity; if the fragment is detached by
            // then, checkNotNull throws instead of finishing.
            Activity activity = fragment.getActivity();

            Intrinsics.checkNotNull(activity);

            // On the empty path the hosting activity is finished right after the intent is passed
            // to startActivity.
            activity.finish();
        }
    }
}
