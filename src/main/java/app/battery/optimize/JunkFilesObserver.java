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
import t.t.c.j;
import t.t.c.s_2;

/**
 * Gets the scanned list. A non-empty list goes to JunkFilesLoader on fragment.scope, together with
 * the four s_2 holders whose n lists the loader fills. An empty list goes straight to a completion
 * screen.
 */
public final class JunkFilesObserver<T> implements e0
{
    public final JunkCleanerFragment fragment;

    public final s_2 appCacheList;
    public final s_2 permissionList;
    public final s_2 systemCacheList;
    public final s_2 resultList;

    public JunkFilesObserver(JunkCleanerFragment fragment, s_2 appCacheList, s_2 permissionList, s_2 systemCacheList, s_2 resultList)
    {
        this.fragment = fragment;

        this.appCacheList = appCacheList;
        this.permissionList = permissionList;
        this.systemCacheList = systemCacheList;
        this.resultList = resultList;
    }

    @Override
    public void a(Object t)
    {
        List list = (List)t;

        if(list.size() > 0)
        {
            Log.d("MethodCalled", "called");
            a.Q(fragment.scope, null, null, new JunkFilesLoader(this, list, null), 3, null);
        }
        else
        {
            Intent i;

            int comType = MemoryHelper.nextCheckType(3);

            // A value of 5 from nextCheckType(3) opens completionLargeFiles, and any other value
            // opens CompeletionActivity. The value is also passed on as "Show_completetion", with
            // "completefrom" set to 3 for the junk flow.
            if(comType != 5)
            {
                i = new Intent(fragment.activity, CompeletionActivity.class);
            }
            else
            {
                i = new Intent(fragment.activity, completionLargeFiles.class);
            }

            i.putExtra("Show_completetion", comType);
            i.putExtra("completefrom", 3);

            fragment.D0(i);

            Activity activity = fragment.activity;

            j.c(activity);

            // On the empty path the hosting activity is finished right after the intent is passed
            // to D0.
            activity.finish();
        }
    }
}
