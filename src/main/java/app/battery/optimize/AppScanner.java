/*
 * Scans a list of AppEntity records one entry per posted step, collecting apps that pass a flags
 * check and were last used within the past day, then builds the result list and opens the app list
 * screen. Each run either checks the entry at index and posts a new AppScanner for index + 1 after
 * 500 ms, or, once index reaches total, publishes the result. Steps keep no state of their own:
 * totals, counts and lists build up in fields of the shared fragment.
 */
package app.battery.optimize;

import kotlin.jvm.internal.Intrinsics;

import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.BoosterActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.PhoneBoosterFragment;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import app.data.converter.DateConverter;
import app.model2.UsageListModel;
import app.model3.AppEntity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class AppScanner implements Runnable {
    public final PhoneBoosterFragment fragment;
    /**
     * Position checked by this step; each later position gets a new instance rather than a changed
     * index.
     */
    public final int index;
    public final List apps;
    /**
     * Stop bound passed on unchanged; positions 0 to total - 1 are checked and the step whose
     * index equals total builds the result, so a total of 3 takes four steps.
     */
    public final int total;

    public AppScanner(PhoneBoosterFragment boosterFragment, int index, int total, List apps) {
        this.fragment = boosterFragment;
        this.index = index;
        this.total = total;
        this.apps = apps;
    }

    public final void run() {
        if (this.index < this.total) {
            // The cutoff is computed again in every step, so it moves forward by about 500 ms for
            // each app checked.
            Calendar calendar = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendar, "cal");
            calendar.setTime(new Date());
            // The cutoff is this moment minus one day.
            calendar.add(Calendar.DATE, -1);
            Date time = calendar.getTime();
            // A result of 0 or more means the last use is not before the cutoff: with a cutoff of
            // noon yesterday, an app last used this morning passes and one last used two days ago
            // is skipped.
            int compareTo = DateConverter.fromTimestamp(((AppEntity) this.apps.get(this.index)).lastTimeStamp).compareTo(time);
            Log.d("TestViewModel", String.valueOf(compareTo));
            // System apps, and the 3 given for an unknown package, are never collected.
            if (compareTo >= 0 && fragment.getAppFlags(((AppEntity) this.apps.get(this.index)).packageName) != 3 && (fragment.getAppFlags(((AppEntity) this.apps.get(this.index)).packageName) & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // Each collected app adds its size to totalSize and adds one to recentAppCount. The
                // header title later reads that count.
                this.fragment.totalSize += ((AppEntity) this.apps.get(this.index)).size;
                this.fragment.recentAppCount = this.fragment.recentAppCount + 1;
                TextView textView = this.fragment.getBinding().tvScanningApp;
                // requireNonNull throws if activityContext is null, and since this runs before the
                // next step is posted, the chain would stop here.
                textView.setText(((AppEntity) this.apps.get(this.index)).appName + "  " + Formatter.formatShortFileSize(Objects.requireNonNull(this.fragment.activityContext), ((AppEntity) this.apps.get(this.index)).size));
                this.fragment.recentAppList.add((AppEntity) this.apps.get(this.index));
            }
            // Check the next app after a short delay
            new Handler().postDelayed(new AppScanner(this.fragment, this.index + 1, this.total, this.apps), 500L);

        } else {
            // Result list: recent apps header, recent apps, service header, service apps
            String title = new StringBuilder().append(this.fragment.recentAppCount).append(" Recent Apps").toString();
            // Both headers are AppEntity rows marked with "my_title" in the same constructor slot,
            // so they share one list with the apps; only the recent header carries a live count,
            // and the service header text is fixed.
            AppEntity recentHeader = new AppEntity(title, 0L, 0L, 0L, 0L, "my_title", 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, "", "false", null, null, null, 458752);
            PhoneBoosterFragment boosterFragment = this.fragment;
            AppEntity serviceHeader = new AppEntity("Long Term 0 Apps/Service", 0, 0, 0, 0, "my_title", 0, 0, 0, 0, 0, 0, 0, 0, "", "false", null, null, null, 458752);
            this.fragment.scannedAppList.add(recentHeader);
            PhoneBoosterFragment boosterFragment2 = this.fragment;
            boosterFragment2.scannedAppList.addAll(boosterFragment2.recentAppList);
            this.fragment.scannedAppList.add(serviceHeader);
            PhoneBoosterFragment boosterFragment3 = this.fragment;
            boosterFragment3.scannedAppList.addAll(boosterFragment3.serviceAppList);
            this.fragment.getBinding().progressBar2.setImageResource(R.drawable.booster_checked);
            this.fragment.anim2.cancel();
            TextView textView2 = this.fragment.getBinding().tvScanning2;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvScanning2");
            textView2.setVisibility(View.GONE);
            CheckBox checkBox = this.fragment.getBinding().ServiceAppchcekbox;
            Intrinsics.checkNotNullExpressionValue(checkBox, "binding.ServiceAppchcekbox");
            checkBox.setChecked(true);
            TextView textView3 = this.fragment.getBinding().tvServiceApps;
            textView3.setText("0 Apps " + Formatter.formatShortFileSize(Objects.requireNonNull(this.fragment.activityContext), 0L));

            try {
                AppsListFragment appsListFragment = new AppsListFragment();
                // The list is handed over through MainActivity's shared state before the swap, and
                // UsageListModel keeps a reference to scannedAppList, not a copy.
                MainActivity.setSharedState(new UsageListModel(this.fragment.scannedAppList));
                BoosterActivity boosterActivity = (BoosterActivity) this.fragment.getActivity();
                // If the fragment has no activity, checkNotNull throws and the empty catch drops
                // it, so the screen updates above stay but no fragment swap happens.
                Intrinsics.checkNotNull(boosterActivity);
                boosterActivity.replaceFragment(appsListFragment);
            } catch (Exception ignored) {
            }
        }
    }
}
