package app.battery.optimize;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles;
import app.battery.MemoryHelper;

import java.util.List;

import p.s.e0;
import r.c.z.a;
import kotlin.jvm.internal.Intrinsics;
import t.t.c.s_2;

/**
 * Counterpart of JunkFilesObserver for CacheCleanerFragment. A non-empty list goes to
 * PowerSaverScanCoroutine with three s_2 holders; there is no result-list holder here.
 */
public final class CacheResultObserver<T> implements e0
{
    public final CacheCleanerFragment fragment;

    public final s_2 appCacheList;
    public final s_2 permissionList;
    public final s_2 systemCacheList;

    public CacheResultObserver(CacheCleanerFragment fragment, s_2 appCacheList, s_2 permissionList, s_2 systemCacheList)
    {
        this.fragment = fragment;

        this.appCacheList = appCacheList;
        this.permissionList = permissionList;
        this.systemCacheList = systemCacheList;
    }

    @Override
    public void a(Object t)
    {
        List list = (List)t;

        if(list.size() > 0)
        {
            Log.d("TestViewModel", list.toString());
            a.Q(fragment.coroutineScope, null, null, new PowerSaverScanCoroutine(this, list, null), 3, null);
        }
        else
        {
            Intent i;

            // This flow uses 2 both for nextCheckType and for "completefrom". A value of 5 opens
            // completionLargeFiles, and any other value opens CompeletionActivity.
            int comType = MemoryHelper.nextCheckType(2);

            if(comType != 5)
            {
                i = new Intent(fragment.activity, CompeletionActivity.class);
            }
            else
            {
                i = new Intent(fragment.activity, completionLargeFiles.class);
            }

            i.putExtra("Show_completetion", comType);
            i.putExtra("completefrom", 2);

            fragment.D0(i);

            Activity activity = fragment.activity;

            Intrinsics.checkNotNull(activity);

            // On the empty path the hosting activity is finished right after the intent is passed
            // to D0.
            activity.finish();
        }
    }
}
