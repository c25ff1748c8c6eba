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
import app.model2.AppGroupModel;
import app.battery.AppState;
import app.battery.MemoryHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import k.a.c0;
import p.p.b.p_2;
import r.c.z.a;
import t.q.j.a.e;
import t.q.j.a.h;
import t.t.c.j;

/**
 * Runs when JunkUpdateObserver delivers a list. It logs a junk_cleaned event, then the inner task
 * marks every entity as cleaned, records the module flag, time and counters, and plays the
 * cleaning animation before navigating.
 */
@e(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.FragmentJunkCleaning$updateJunkFiles$1$1", f = "FragmentJunkCleaning.kt", l = {}, m = "invokeSuspend")
public final class JunkFilesUpdater extends h implements t.t.b.p_2 {
    public Object scope;
    public final JunkUpdateObserver observer;
    public final List junkFiles;

    public JunkFilesUpdater(JunkUpdateObserver observer, List list, t.q.d continuation) {
        super(2, continuation);

        this.observer = observer;
        this.junkFiles = list;
    }

    @Override
    public final t.q.d<t.n_2> o(Object scope, t.q.d<?> completion) {
        j.e(completion, "completion");
        // Fresh copy bound to the completion; the scope is stored on the copy, which q later casts
        // to c0.
        JunkFilesUpdater applicationStatsManager = new JunkFilesUpdater(observer, junkFiles, completion);

        applicationStatsManager.scope = scope;

        return (t.q.d<t.n_2>) (t.q.d) applicationStatsManager;
    }

    @Override
    public final Object i(Object scope, Object completion) {
        t.q.d continuation = (t.q.d) completion;
        j.e(continuation, "completion");
        JunkFilesUpdater updater = new JunkFilesUpdater(observer, junkFiles, continuation);
        updater.scope = scope;
        t.n_2 unit = t.n_2.a;
        updater.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object result) {
        a.r0(result);

        c0 scope = (c0) this.scope;

        JunkCleaningFragment fragment = observer.fragment;

        // Throws NullPointerException if the observer has no fragment, before any event is logged.
        Objects.requireNonNull(fragment);

        Bundle params = new Bundle();
        // Zero-padded day-month-year in the device's default time zone and locale.
        String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        j.d(date, "sdf.format(Date())");
        params.putString("content_type", "text");
        params.putString("date", date);
        params.putString("msg", "junks are cleaned");

        FirebaseAnalytics firebaseAnalytics = fragment.firebaseAnalytics;
        // firebaseAnalytics is set in JunkCleaningFragment.T; reaching this point before T has run
        // throws here.
        if(firebaseAnalytics == null)
        {
            j.j("mFirebaseAnalytics");
            throw null;
        }

        firebaseAnalytics.logEvent("junk_cleaned", params);

        a.h(scope, null, null, new JunkFilesUpdateTask(null), 3, null);

        return t.n_2.a;
    }

    /* compiled from: FragmentJunkCleaning.kt */
    @e(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.FragmentJunkCleaning$updateJunkFiles$1$1$1", f = "FragmentJunkCleaning.kt", l = {}, m = "invokeSuspend")
    final class JunkFilesUpdateTask extends h implements t.t.b.p_2 {
        JunkFilesUpdateTask(t.q.d continuation) {
            super(2, continuation);
        }

        @Override
        public final t.q.d<t.n_2> o(Object scope, t.q.d<?> completion) {
            j.e(completion, "completion");
            JunkFilesUpdateTask applicationStatsManager = new JunkFilesUpdateTask(completion);

            return (t.q.d<t.n_2>) (t.q.d) applicationStatsManager;
        }

        @Override
        public final Object i(Object scope, Object completion) {
            t.q.d continuation = (t.q.d) completion;
            j.e(continuation, "completion");
            JunkFilesUpdateTask task = new JunkFilesUpdateTask(continuation);
            t.n_2 unit = t.n_2.a;
            task.q(unit);
            return unit;
        }

        @Override
        public final Object q(Object result) {
            a.r0(result);

            List itx = (List) junkFiles;
            j.d(itx, "itx");

            for (AppEntity entity : (Iterable<AppEntity>) itx) {
                // junkClean holds the String "true", not a boolean. Each entity is saved through
                // updateUsage one at a time. An empty list skips the loop, but the flags, the
                // animation and the navigation still happen.
                entity.junkClean = "true";

                observer.fragment.getViewModel().updateUsage(entity);
            }

            ArrayList<AppGroupModel> apps = AppState.apps;
            j.d("junk_check", "Constant.JUNKCLEANER_CHECK");
            // The keys "junk_check" and "junkcleaner_time" are the ones the rest of the app reads
            // for this module.
            MemoryHelper.setModuleFlag("junk_check", true);
            j.d("junkcleaner_time", "Constant.JUNKCLEANER_LASTTIME");
            MemoryHelper.setModuleTimestamp("junkcleaner_time");
            MemoryHelper.incrementCleanCounters();

            // The title and the hidden container are set before the animation view is touched.
            observer.fragment.getBinding().title.setText("Cleaning...");

            observer.fragment.getBinding().container.setVisibility(View.GONE);
            observer.fragment.getBinding().animation.f();
            LottieAnimationView animation = observer.fragment.getBinding().animation;

            Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // nextCheckType(3) is evaluated only when the animation ends, with the same
                    // rule as JunkFilesObserver: 5 opens completionLargeFiles and any other value
                    // opens CompeletionActivity.
                    int comType = MemoryHelper.nextCheckType(3);
                    Intent i = null;
                    if (comType != 5) {
                        i = new Intent(observer.fragment.activity, CompeletionActivity.class);
                    } else {
                        i = new Intent(observer.fragment.activity, completionLargeFiles.class);
                    }
                    i.putExtra("Show_completetion", comType);
                    i.putExtra("completefrom", 3);
                    p_2 type = observer.fragment.activity;

                    j.c(type);

                    String id = AdConfig.nativePlacement;
                    j.d(id, "AdsConfig.after_junkCleaning_config");

                    // Must use the same nativePlacement id that was passed to requestInterstitial
                    // in JunkCleaningFragment.
                    InterstitialAdManager.showAdThenNavigate(type, i, id, "", true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationStart(Animator animation) {}
            };

            // Navigation is driven only from onAnimationEnd; the other callbacks do nothing.
            animation.u.p.o.add(animatorListener);

            return t.n_2.a;
        }
    }
}
