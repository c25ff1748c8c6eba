package app.battery.optimize;

import android.os.Handler;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

import app.model3.AppEntity;

import java.util.ArrayList;

import k.a.c0;
import t.n_2;
import app.coroutine.context.d;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: FragmetnOptimizeBattery.kt */
@t.q.j.a.e(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.FragmetnOptimizeBattery$optimizingBettry$1", f = "FragmetnOptimizeBattery.kt", l = {}, m = "invokeSuspend")
public final class OptimizeBatteryCoroutine extends t.q.j.a.h implements t.t.b.p_2 {
    // Scope received in o(); q() uses it as the parent for ScanAppsCoroutine.
    public Object p$;

    public final OptimizeBatteryFragment this$0;

    public OptimizeBatteryCoroutine(OptimizeBatteryFragment optimizeBatteryFragment, d continuation) {
        super(2, continuation);
        this.this$0 = optimizeBatteryFragment;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((OptimizeBatteryCoroutine) o(obj, (d) obj2)).q(n_2.a);
    }

    // Plays the animation, takes totalApps from the shared app list, then launches
    // ScanAppsCoroutine in this coroutine's scope.
    @Override
    public final Object q(Object obj) {
        r.c.z.a.r0(obj);
        c0 c0Var = (c0) this.p$;
        // A NullPointerException from these steps is only printed; the coroutine still returns
        // normally.
        try {
            OptimizeBatteryFragment.playOptimizeAnimation(this.this$0);
            OptimizeBatteryFragment fragmetnOptimizeBattery = this.this$0;
            MainActivity mainActivity = MainActivity.instance;
            ArrayList<AppEntity> arrayList = MainActivity.sharedState.appList;
            Intrinsics.checkNotNull(arrayList);
            // totalApps and the loop bound in ScanAppsCoroutine both come from the same shared
            // list.
            fragmetnOptimizeBattery.totalApps = arrayList.size();
            r.c.z.a.h(c0Var, null, null, new ScanAppsCoroutine(null), 3, null);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return n_2.a;
    }

    @Override
    public final d<n_2> o(Object obj, d<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Each start gets a fresh instance carrying the scope in p$.
        OptimizeBatteryCoroutine coroutine = new OptimizeBatteryCoroutine(this.this$0, continuation);
        coroutine.p$ = obj;
        return (d<n_2>) (d) coroutine;
    }

    /* compiled from: FragmetnOptimizeBattery.kt */
    @t.q.j.a.e(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.FragmetnOptimizeBattery$optimizingBettry$1$1", f = "FragmetnOptimizeBattery.kt", l = {}, m = "invokeSuspend")
    public final class ScanAppsCoroutine extends t.q.j.a.h implements t.t.b.p_2 {

        @Override
        public Object i(Object obj, Object obj2) {
            d continuation = (d) obj2;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            return ((ScanAppsCoroutine) o(obj, continuation)).q(n_2.a);
        }

        // Posts the first AppOptimizeRunnable after one second, and only when the shared list is
        // non-empty. With an empty list, nothing here sets optimizationDone.
        @Override
        public final Object q(Object obj) {
            r.c.z.a.r0(obj);
            MainActivity mainActivity = MainActivity.instance;
            ArrayList<AppEntity> arrayList = MainActivity.sharedState.appList;
            Intrinsics.checkNotNull(arrayList);
            if (arrayList.size() > 0) {
                OptimizeBatteryFragment fragmetnOptimizeBattery = OptimizeBatteryCoroutine.this.this$0;
                MainActivity mainActivity2 = MainActivity.instance;
                ArrayList<AppEntity> arrayList2 = MainActivity.sharedState.appList;
                Intrinsics.checkNotNull(arrayList2);
                MainActivity mainActivity3 = MainActivity.instance;
                ArrayList<AppEntity> arrayList3 = MainActivity.sharedState.appList;
                Intrinsics.checkNotNull(arrayList3);
                int size = arrayList3.size();
                int i = OptimizeBatteryFragment.ZERO;
                fragmetnOptimizeBattery.getClass();
                // Starts at index 0 with the list size as the bound. The runnable chain walks this
                // same list object.
                new Handler().postDelayed(new AppOptimizeRunnable(fragmetnOptimizeBattery, 0, size, arrayList2), 1000);
            }
            return n_2.a;
        }

        ScanAppsCoroutine(d continuation) {
            super(2, continuation);
        }

        @Override
        public final d<n_2> o(Object obj, d<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            // Keeps no receiver; q() reaches the fragment through the outer instance.
            ScanAppsCoroutine getAppsCoroutine = new ScanAppsCoroutine(continuation);
            return (d<n_2>) (d) getAppsCoroutine;
        }
    }
}
