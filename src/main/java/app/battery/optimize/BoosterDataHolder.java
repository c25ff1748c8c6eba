package app.battery.optimize;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles;

import app.battery.AppState;
import app.battery.MemoryHelper;
import app.model2.AppGroupModel;

import java.util.ArrayList;
import java.util.List;

import p.s.e0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives each emitted app list from the booster flow.
 */
public final class BoosterDataHolder<T> implements e0 {

    public final BoosterDataCoroutine coroutine;

    @Override
    public void a(Object values) {

        List values2 = (List) values;

        // A non-empty list is processed asynchronously in the fragment's uiScope.
        if (values2.size() > 0) {
            Log.d("TestViewModel", values2.toString());
            // process the list in the fragment's scope
            r.c.z.a.Q(coroutine.fragment.uiScope, null, null, new BoosterAppsCoroutine(this, values2, null), 3, null);
        } else {
            ArrayList<AppGroupModel> apps = AppState.apps;
            Intrinsics.checkNotNullExpressionValue("booster_check", "Constant.BOOSTER_CHECK");

            MemoryHelper.setModuleFlag("booster_check", true);
            int checkType = MemoryHelper.nextCheckType(1);
            Intent intent;
            // Check type 5 routes to the large-files completion screen. Every other value goes to
            // the general one.
            if (checkType != 5) {
                intent = new Intent(coroutine.fragment.activity, CompeletionActivity.class);
            } else {
                intent = new Intent(coroutine.fragment.activity, completionLargeFiles.class);
            }

            intent.putExtra("Show_completetion", checkType);
            intent.putExtra("completefrom", 1);
            coroutine.fragment.D0(intent);
            Activity activity = coroutine.fragment.activity;
            Intrinsics.checkNotNull(activity);
            // Finishing after starting the intent keeps back navigation from returning to this
            // empty screen.
            activity.finish();
        }

    }

    public BoosterDataHolder(BoosterDataCoroutine coroutine) {
        this.coroutine = coroutine;
    }
}
