/*
 * Holds the coroutine body launched from OptimizeBatteryFragment.onCreateView on the fragment's
 * main-dispatcher scope. The body starts the first animation pass, stores the size of
 * MainActivity.sharedState.appList as totalApps, then launches ScanAppsCoroutine in the same
 * scope. That nested body posts the first AppOptimizeRunnable or, with an empty list, sets
 * optimizationDone directly. Both classes follow the SuspendLambda contract: launch calls create()
 * for a fresh instance bound to the scope and completion, then resumes invokeSuspend(), which here
 * never suspends and finishes with Unit.
 */
package app.battery.optimize;

import android.os.Handler;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

import app.model3.AppEntity;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: FragmetnOptimizeBattery.kt */
@DebugMetadata(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.FragmetnOptimizeBattery$optimizingBettry$1", f = "FragmetnOptimizeBattery.kt", l = {}, m = "invokeSuspend")
public final class OptimizeBatteryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Scope received in create(); invokeSuspend() uses it as the parent for ScanAppsCoroutine.
    public Object scope;

    // Fragment whose binding, totalApps and optimizationDone the outer and nested bodies read and
    // update.
    public final OptimizeBatteryFragment fragment;

    public OptimizeBatteryCoroutine(OptimizeBatteryFragment optimizeBatteryFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = optimizeBatteryFragment;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Direct invocation builds a fresh instance through create() and runs its body at once
        // with Unit as the resume value.
        return ((OptimizeBatteryCoroutine) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value carries a failure, which a SuspendLambda body must check
        // before doing its work.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            // The animation starts before totalApps is known, so a pass that ends early only sees
            // optimizationDone false and replays.
            OptimizeBatteryFragment.playOptimizeAnimation(this.fragment);
            OptimizeBatteryFragment optimizeFragment = this.fragment;
            ArrayList<AppEntity> appList = MainActivity.sharedState.appList;
            Intrinsics.checkNotNull(appList);
            optimizeFragment.totalApps = appList.size();
            // The nested coroutine shares coroutineScope, so it runs as a child of the fragment's
            // scope on the main dispatcher, which is the thread its Handler posts to.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanAppsCoroutine(null));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Each start gets a fresh instance carrying the receiver in scope.
        OptimizeBatteryCoroutine coroutine = new OptimizeBatteryCoroutine(this.fragment, continuation);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    /* compiled from: FragmetnOptimizeBattery.kt */
    @DebugMetadata(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.FragmetnOptimizeBattery$optimizingBettry$1$1", f = "FragmetnOptimizeBattery.kt", l = {}, m = "invokeSuspend")
    public final class ScanAppsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        @Override
        public Object invoke(Object value, Object completion) {
            Continuation continuation = (Continuation) completion;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            return ((ScanAppsCoroutine) (Continuation) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        // Posts the first AppOptimizeRunnable after one second, and only when the shared list is
        // non-empty. With an empty list there is nothing to optimize: optimizationDone is set at once.
        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            ArrayList<AppEntity> appList = MainActivity.sharedState.appList;
            Intrinsics.checkNotNull(appList);
            if (appList.size() > 0) {
                OptimizeBatteryFragment optimizeFragment = OptimizeBatteryCoroutine.this.fragment;
                ArrayList<AppEntity> apps = MainActivity.sharedState.appList;
                Intrinsics.checkNotNull(apps);
                ArrayList<AppEntity> listForSize = MainActivity.sharedState.appList;
                Intrinsics.checkNotNull(listForSize);
                int size = listForSize.size();
                // The shared list reference itself is passed, so each step reads
                // MainActivity.sharedState.appList by index when it runs. The delay leaves one
                // second before the first app.
                new Handler().postDelayed(new AppOptimizeRunnable(optimizeFragment, 0, size, apps), 1000);
            }
            else OptimizeBatteryCoroutine.this.fragment.optimizationDone = true;
            return Unit.INSTANCE;
        }

        ScanAppsCoroutine(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            // Keeps no receiver; invokeSuspend() reaches the fragment through the outer instance.
            ScanAppsCoroutine scanAppsCoroutine = new ScanAppsCoroutine(continuation);
            return (Continuation<Unit>) (Continuation) scanAppsCoroutine;
        }
    }
}
