/*
 * Receives each list of apps that are not yet boosted. A non-empty list is logged and passed to a
 * BoosterDataTask launched in the fragment's uiScope. An empty list means nothing is left to
 * boost: the booster check is recorded, the next completion screen is chosen, that screen is
 * started, and the host activity is finished.
 */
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
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BoosterDataObserver<T> implements Observer {

    public final BoosterDataCoroutine coroutine;

    @Override
    public void onChanged(Object values) {

        // The cast is unchecked; a null emission would throw at size().
        List appList = (List) values;

        if (appList.size() > 0) {
            Log.d("TestViewModel", appList.toString());
            // process the list in the fragment's scope
            BuildersKt.launch(coroutine.fragment.uiScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BoosterDataTask(this, appList, null));
        } else {
            // The flag is stored before nextCheckType is asked, so the choice made there can see
            // that the booster check is done.
            MemoryHelper.setModuleFlag("booster_check", true);
            int checkType = MemoryHelper.nextCheckType(1);
            Intent intent;
            // A check type of 5 opens completionLargeFiles and any other value opens
            // CompeletionActivity. Both receive the type and a completefrom value of 1 as extras.
            if (checkType != 5) {
                intent = new Intent(coroutine.fragment.getActivity(), CompeletionActivity.class);
            } else {
                intent = new Intent(coroutine.fragment.getActivity(), completionLargeFiles.class);
            }

            intent.putExtra("Show_completetion", checkType);
            intent.putExtra("completefrom", 1);
            // The next screen is started before the host activity is finished, so it takes the
            // user's place instead of returning them to the booster.
            coroutine.fragment.startActivity(intent);
            Activity activity = coroutine.fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            activity.finish();
        }

    }

    public BoosterDataObserver(BoosterDataCoroutine coroutine) {
        this.coroutine = coroutine;
    }
}
