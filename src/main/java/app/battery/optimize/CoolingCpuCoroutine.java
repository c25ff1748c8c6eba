/*
 * Coroutine body launched from CoolingNowFragment.onCreateView on the fragment's main-dispatcher
 * scope. It counts the shared app-list entries whose isCooler is "false", then launches a nested
 * updater in the same scope. The updater walks the list again, flips each such entry to "true",
 * saves it through the fragment's UsageViewModel and shows the app's name in the status text. Both
 * bodies need MainActivity.sharedState.appList to be non-null, and the updater needs the
 * fragment's binding to be set, or the not-null checks throw.
 */
package app.battery.optimize;

import kotlin.jvm.internal.Intrinsics;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

import app.model3.AppEntity;
import app.viewmodel.UsageViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.FragmentCoolingNow$coolingCpu$1", f = "FragmentCoolingNow.kt", l = {}, m = "invokeSuspend")
public final class CoolingCpuCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoolingNowFragment fragment;
    public CoroutineScope scope;

    public CoolingCpuCoroutine(CoolingNowFragment coolingNowFragment, Continuation continuation) {
        // Arity 2 matches Function2: launch calls the block with its CoroutineScope receiver plus
        // a continuation.
        super(2, continuation);
        this.fragment = coolingNowFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        CoolingCpuCoroutine coolingCpuCoroutine = new CoolingCpuCoroutine(this.fragment, continuation);
        // Keeps the receiving scope so that invokeSuspend can launch the updater in it.
        coolingCpuCoroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coolingCpuCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // invoke builds a fresh instance through create, so each launch gets its own scope field,
        // then runs the body at once with Unit as the resumed result.
        return ((CoolingCpuCoroutine) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure. The body has no suspension points,
        // so this first resume is the only one it gets.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = this.scope;
        ArrayList<AppEntity> appList = MainActivity.sharedState.appList;
        Intrinsics.checkNotNull(appList);
        if (!appList.isEmpty()) {
            Iterator<AppEntity> iterator = appList.iterator();
            int pending = 0;
            while (iterator.hasNext()) {
                // ++pending < 0 only becomes true once the int wraps past Integer.MAX_VALUE, which
                // is the only case that raises the ArithmeticException.
                if (Intrinsics.areEqual(iterator.next().isCooler, "false") && ++pending < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        // The counter is wrapped in an IntRef so the nested updater can increment it by reference
        // from its own frame.
        Ref.IntRef cooledCount = new Ref.IntRef();
        cooledCount.element = 0;
        @DebugMetadata(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.FragmentCoolingNow$coolingCpu$1$1", f = "FragmentCoolingNow.kt", l = {}, m = "invokeSuspend")
        class CoolingCpuUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
            public final Ref.IntRef cooledCount;

            public CoolingCpuUpdater(Ref.IntRef countRef, Continuation continuation) {
                super(2, continuation);
                this.cooledCount = countRef;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                Intrinsics.checkNotNullParameter(continuation, "completion");
                return (Continuation<Unit>) (Continuation) new CoolingCpuUpdater(this.cooledCount, continuation);
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((CoolingCpuUpdater) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // Re-reads sharedState instead of reusing the outer list, so it sees whatever list
                // is stored there when the updater actually runs.
                ArrayList<AppEntity> apps = MainActivity.sharedState.appList;
                Intrinsics.checkNotNull(apps);
                Iterator<AppEntity> it = apps.iterator();
                while (it.hasNext()) {
                    AppEntity appEntity = (AppEntity) it.next();
                    // The match is on the exact string "false", so null or any other text is
                    // skipped. Entries flipped here are not matched on a later pass.
                    if (Intrinsics.areEqual(appEntity.isCooler, "false")) {
                        Ref.IntRef counter = this.cooledCount;
                        counter.element = counter.element + 1;
                        appEntity.isCooler = "true";
                        ((UsageViewModel) CoolingCpuCoroutine.this.fragment.viewModel.getValue()).updateUsage(appEntity);
                        // Each match overwrites the label within one main-thread pass, so with
                        // pending apps A then B the visible text ends as "Cooling (B)".
                        CoolingCpuCoroutine.this.fragment.getBinding().tvCleaning.setText("Cooling (" + appEntity.appName + ')');
                    }
                }
                return Unit.INSTANCE;
            }
        }

        // With DEFAULT start and no extra context, the updater is dispatched on the scope's main
        // dispatcher. This body returns without waiting for it.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoolingCpuUpdater(cooledCount, null));
        return Unit.INSTANCE;
    }
}
