/*
 * Two nested suspend lambdas start the app scan: the outer one, run with a CoroutineScope as its
 * receiver value, launches the inner one in that scope and returns at once, and the inner one
 * posts an AppScanRunnable for index 0 of apps after 500 ms. Both follow the
 * create-then-invokeSuspend shape, where create builds a fresh instance bound to a new
 * continuation and invoke runs it with Unit. The inner lambda reaches the fragment through owner
 * and the list through the enclosing task.
 */
package app.battery.optimize;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.PhoneBoosterFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.PhoneBoosterFragment$getBoosterData2$1$1$1", f = "PhoneBoosterFragment.kt", l = {}, m = "invokeSuspend")
public final class BoosterDataTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BoosterDataObserver owner;
    public final List apps;
    // Set only in create from the value passed in; invokeSuspend casts it to CoroutineScope, so
    // that value must be one.
    public Object scope;

    public BoosterDataTask(BoosterDataObserver boosterDataObserver, List list, Continuation continuation) {
        super(2, continuation);
        this.owner = boosterDataObserver;
        this.apps = list;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A fresh instance per call keeps each run's continuation and scope apart from this one.
        BoosterDataTask task = new BoosterDataTask(this.owner, this.apps, completion);
        task.scope = value;
        return (Continuation<Unit>) (Continuation) task;
    }

    public final Object invoke(Object value, Object completion) {
        return ((BoosterDataTask) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Hands this task's scope and a new inner refresh lambda to BuildersKt.launch. It does not wait for
    // the refresh.
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows if the resume value carries a failure, so no launch happens
        // then.
        kotlin.ResultKt.throwOnFailure(result);
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BoosterDataRefresh(null));
        return Unit.INSTANCE;
    }

    @DebugMetadata(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.PhoneBoosterFragment$getBoosterData2$1$1$1$1", f = "PhoneBoosterFragment.kt", l = {}, m = "invokeSuspend")
    public final class BoosterDataRefresh extends SuspendLambda implements Function2<Object, Object, Object> {

        public BoosterDataRefresh(Continuation continuation) {
            super(2, continuation);
        }

        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new BoosterDataRefresh(completion);
        }

        public final Object invoke(Object value, Object completion) {
            return ((BoosterDataRefresh) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        public final Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            // This is an inner class, so it reads the enclosing task's fields; the fragment is
            // reached through owner's coroutine field.
            PhoneBoosterFragment fragment = BoosterDataTask.this.owner.coroutine.fragment;
            List apps = BoosterDataTask.this.apps;
            // The list size becomes the scan's stop bound; new Handler() below binds to the looper
            // of the thread running this body, so that thread must have one or the constructor
            // throws.
            int size = BoosterDataTask.this.apps.size();
            // Start scanning the list from the first app after a short delay
            new Handler().postDelayed(new AppScanRunnable(fragment, 0, size, apps), 500L);
            return Unit.INSTANCE;
        }
    }
}
