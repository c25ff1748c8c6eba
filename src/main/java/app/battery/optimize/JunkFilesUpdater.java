/*
 * Finishes a junk-cleaning run once JunkUpdateObserver delivers the scanned list. The outer
 * invokeSuspend logs a junk_cleaned analytics event and then launches JunkFilesUpdateTask on the
 * same scope. The task marks each entity as cleaned through the fragment's UsageViewModel, records
 * the run in MemoryHelper and starts the cleaning animation. When the animation ends, a completion
 * screen is opened behind the interstitial ad. It reads the fragment's firebaseAnalytics, binding
 * and activity, so JunkCleaningFragment.onCreateView must have run first.
 */
package app.battery.optimize;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles;
import ads.interstitial.AdConfig;
import ads.interstitial.InterstitialAdManager;
import app.model3.AppEntity;
import app.battery.MemoryHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import androidx.fragment.app.FragmentActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.FragmentJunkCleaning$updateJunkFiles$1$1", f = "FragmentJunkCleaning.kt", l = {}, m = "invokeSuspend")
public final class JunkFilesUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    // Null unless create or invoke sets it; invokeSuspend casts it to CoroutineScope for the inner
    // launch.
    public Object scope;
    public final JunkUpdateObserver observer;
    // The list JunkUpdateObserver received; the inner task marks every entry in it.
    public final List junkFiles;

    public JunkFilesUpdater(JunkUpdateObserver observer, List list, Continuation continuation) {
        super(2, continuation);

        this.observer = observer;
        this.junkFiles = list;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Fresh copy bound to the completion; the scope is stored on the copy, which invokeSuspend later casts
        // to CoroutineScope.
        JunkFilesUpdater copy = new JunkFilesUpdater(observer, junkFiles, completion);

        copy.scope = scope;

        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Same pattern as create, then runs invokeSuspend at once with the unit value.
        JunkFilesUpdater updater = new JunkFilesUpdater(observer, junkFiles, continuation);
        updater.scope = scope;
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // A null scope here, from an instance built by the constructor alone, would reach launch
        // below as null.
        CoroutineScope scope = (CoroutineScope) this.scope;

        JunkCleaningFragment fragment = observer.fragment;

        // observer.fragment is final and set by JunkUpdateObserver's constructor; this throws if
        // it was given null.
        Objects.requireNonNull(fragment);

        Bundle params = new Bundle();
        // Day, month and four-digit year joined by hyphens, formatted in the default locale and
        // time zone.
        String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        Intrinsics.checkNotNullExpressionValue(date, "sdf.format(Date())");
        params.putString("content_type", "text");
        params.putString("date", date);
        params.putString("msg", "junks are cleaned");

        FirebaseAnalytics firebaseAnalytics = fragment.firebaseAnalytics;
        // firebaseAnalytics is set in JunkCleaningFragment.onCreateView; reaching this point before onCreateView has run
        // throws here.
        if(firebaseAnalytics == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
            throw null;
        }

        firebaseAnalytics.logEvent("junk_cleaned", params);

        // The inner task is queued on the same scope, so it runs after this event has been logged.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JunkFilesUpdateTask(null));

        return Unit.INSTANCE;
    }

    /* compiled from: FragmentJunkCleaning.kt */
    @DebugMetadata(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.FragmentJunkCleaning$updateJunkFiles$1$1$1", f = "FragmentJunkCleaning.kt", l = {}, m = "invokeSuspend")
    final class JunkFilesUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
        JunkFilesUpdateTask(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            JunkFilesUpdateTask copy = new JunkFilesUpdateTask(completion);

            return (Continuation<Unit>) (Continuation) copy;
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            Continuation continuation = (Continuation) completion;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            JunkFilesUpdateTask task = new JunkFilesUpdateTask(continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);

            List files = (List) junkFiles;
            Intrinsics.checkNotNullExpressionValue(files, "itx");

            // Every entity is set to the string "true" and saved through updateUsage, one call per
            // entity. An empty list marks nothing, but the MemoryHelper updates and the animation
            // below still run.
            for (AppEntity entity : (Iterable<AppEntity>) files) {
                entity.isjunkClean = "true";

                observer.fragment.getViewModel().updateUsage(entity);
            }

            // The flag, timestamp and counters are updated once per run, after all entities are
            // marked.
            MemoryHelper.setModuleFlag("junk_check", true);
            MemoryHelper.setModuleTimestamp("junkcleaner_time");
            MemoryHelper.incrementCleanCounters();

            observer.fragment.getBinding().tvCleaning.setText("Cleaning...");

            // The progress dialog is hidden before the animation starts, so only the animation
            // stays visible.
            observer.fragment.getBinding().progressDialog.setVisibility(View.GONE);
            observer.fragment.getBinding().animationView.playAnimation();
            LottieAnimationView animation = observer.fragment.getBinding().animationView;

            Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The argument 3 and the completefrom extra both identify the junk cleaner; a
                    // result of 5 selects the large-files completion screen and any other value
                    // selects CompeletionActivity.
                    int checkType = MemoryHelper.nextCheckType(3);
                    Intent intent = null;
                    if (checkType != 5) {
                        intent = new Intent(observer.fragment.activity, CompeletionActivity.class);
                    } else {
                        intent = new Intent(observer.fragment.activity, completionLargeFiles.class);
                    }
                    intent.putExtra("Show_completetion", checkType);
                    intent.putExtra("completefrom", 3);
                    FragmentActivity activity = observer.fragment.activity;

                    Intrinsics.checkNotNull(activity);

                    String placement = AdConfig.afterJunkCleaningConfig;
                    Intrinsics.checkNotNullExpressionValue(placement, "AdsConfig.after_junkCleaning_config");

                    // Must use the same afterJunkCleaningConfig id that was passed to requestInterstitial
                    // in JunkCleaningFragment.
                    InterstitialAdManager.showAdThenNavigate(activity, intent, placement, "", true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationStart(Animator animation) {}
            };

            // This runs on the main thread right after playAnimation, so the listener is attached
            // before the animation can reach its end on a later frame.
            animation.addAnimatorListener(animatorListener);

            return Unit.INSTANCE;
        }
    }
}
