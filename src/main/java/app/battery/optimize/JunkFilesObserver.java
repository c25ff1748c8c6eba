package app.battery.optimize;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles;
import app.battery.MemoryHelper;

import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Gets the scanned list. A non-empty list goes to JunkFilesLoader on fragment.scope, together with
 * the four ObjectRef holders whose element lists the loader fills. An empty list goes straight to a completion
 * screen.
 */
public final class JunkFilesObserver<T> implements Observer
{
    public final JunkCleanerFragment fragment;

    public final ObjectRef appCacheList;
    public final ObjectRef permissionList;
    public final ObjectRef systemCacheList;
    public final ObjectRef resultList;

    public JunkFilesObserver(JunkCleanerFragment fragment, ObjectRef appCacheList, ObjectRef permissionList, ObjectRef systemCacheList, ObjectRef resultList)
    {
        this.fragment = fragment;

        this.appCacheList = appCacheList;
        this.permissionList = permissionList;
        this.systemCacheList = systemCacheList;
        this.resultList = resultList;
    }

    @Override
    public void onChanged(Object t)
    {
        List list = (List)t;

        if(list.size() > 0)
        {
            Log.d("MethodCalled", "called");
            BuildersKt.launch(fragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JunkFilesLoader(this, list, null));
        }
        else
        {
            Intent intent;

            int checkType = MemoryHelper.nextCheckType(3);

            // A value of 5 from nextCheckType(3) opens completionLargeFiles, and any other value
            // opens CompeletionActivity. The value is also passed on as "Show_completetion", with
            // "completefrom" set to 3 for the junk flow.
            if(checkType != 5)
            {
                intent = new Intent(fragment.activity, CompeletionActivity.class);
            }
            else
            {
                intent = new Intent(fragment.activity, completionLargeFiles.class);
            }

            intent.putExtra("Show_completetion", checkType);
            intent.putExtra("completefrom", 3);

            fragment.startActivity(intent);

            Activity activity = fragment.activity;

            Intrinsics.checkNotNull(activity);

            // On the empty path the hosting activity is finished right after the intent is passed
            // to startActivity.
            activity.finish();
        }
    }
}
