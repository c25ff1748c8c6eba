package app.battery.optimize;

import kotlin.jvm.internal.Intrinsics;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

import app.model3.AppEntity;
import app.viewmodel.UsageViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import k.a.c0;

/**
 * Coroutine body launched from CoolingNowFragment. It starts CoolingCpuUpdater, which changes
 * every app whose isCooler is "false" to "true".
 */
@t.q.j.a.e(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.FragmentCoolingNow$coolingCpu$1", f = "FragmentCoolingNow.kt", l = {}, m = "invokeSuspend")
public final class CoolingCpuCoroutine extends t.q.j.a.h implements t.t.b.p_2 {
    public final CoolingNowFragment fragment;
    public c0 scope;

    public CoolingCpuCoroutine(CoolingNowFragment coolingNowFragment, t.q.d continuation) {
        super(2, continuation);
        this.fragment = coolingNowFragment;
    }

    @Override
    public final t.q.d<t.n_2> o(Object obj, t.q.d<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        CoolingCpuCoroutine coolingCpuCoroutine = new CoolingCpuCoroutine(this.fragment, continuation);
        // Keeps the receiving scope so that q can launch the updater in it.
        coolingCpuCoroutine.scope = (c0) obj;
        return (t.q.d<t.n_2>) (t.q.d) coolingCpuCoroutine;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((CoolingCpuCoroutine) o(obj, (t.q.d) obj2)).q(t.n_2.a);
    }

    @Override
    public final Object q(Object obj) {
        r.c.z.a.r0(obj);
        c0 coroutineScope = this.scope;
        MainActivity mainActivity = MainActivity.instance;
        ArrayList<AppEntity> appList = MainActivity.sharedState.appList;
        // appList must be non-null when this runs.
        Intrinsics.checkNotNull(appList);
        if (!appList.isEmpty()) {
            Iterator<AppEntity> iterator = appList.iterator();
            int pending = 0;
            while (iterator.hasNext()) {
                // Counts apps not yet cooled. The exception fires only if the count wraps past
                // Integer.MAX_VALUE.
                if (Intrinsics.areEqual(iterator.next().isCooler, "false") && ++pending < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        // Shared counter object passed to the updater, so its increments can be seen through this
        // same reference.
        t.t.c.q_2 cooledCount = new t.t.c.q_2();
        cooledCount.n = 0;
        @t.q.j.a.e(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.FragmentCoolingNow$coolingCpu$1$1", f = "FragmentCoolingNow.kt", l = {}, m = "invokeSuspend")
        class CoolingCpuUpdater extends t.q.j.a.h implements t.t.b.p_2 {
            public final t.t.c.q_2 $cooledCount;

            public CoolingCpuUpdater(t.t.c.q_2 countRef, t.q.d continuation) {
                super(2, continuation);
                this.$cooledCount = countRef;
            }

            @Override
            public final t.q.d<t.n_2> o(Object obj, t.q.d<?> continuation) {
                Intrinsics.checkNotNullParameter(continuation, "completion");
                return (t.q.d<t.n_2>) (t.q.d) new CoolingCpuUpdater(this.$cooledCount, continuation);
            }

            @Override
            public final Object i(Object obj, Object obj2) {
                return ((CoolingCpuUpdater) o(obj, (t.q.d) obj2)).q(t.n_2.a);
            }

            @Override
            public final Object q(Object obj) {
                r.c.z.a.r0(obj);
                MainActivity mainActivity = MainActivity.instance;
                ArrayList<AppEntity> listOfModule = MainActivity.sharedState.appList;
                Intrinsics.checkNotNull(listOfModule);
                Iterator<AppEntity> it = listOfModule.iterator();
                while (it.hasNext()) {
                    AppEntity appEntity = (AppEntity) it.next();
                    if (Intrinsics.areEqual(appEntity.isCooler, "false")) {
                        t.t.c.q_2 counter = this.$cooledCount;
                        counter.n = counter.n + 1;
                        Intrinsics.checkNotNullParameter("true", "<set-?>");
                        appEntity.isCooler = "true";
                        ((UsageViewModel) CoolingCpuCoroutine.this.fragment.viewModel.getValue()).updateUsage(appEntity);
                        CoolingCpuCoroutine.this.fragment.getBinding().tvCleaning.setText("Cooling (" + appEntity.appName + ')');
                    }
                }
                return t.n_2.a;
            }
        }

        // Launched without waiting for it, so this body returns before the updates finish.
        r.c.z.a.h(coroutineScope, null, null, new CoolingCpuUpdater(cooledCount, null), 3, null);
        return t.n_2.a;
    }
}
