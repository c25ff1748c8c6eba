package app.battery.optimize;

import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.PhoneBoosterFragment;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import androidx.fragment.app.FragmentActivity;

import app.data.converter.DateConverter;
import app.model3.AppEntity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Scan step over PhoneBoosterFragment's apps, checking one app every 500 ms. It collects recently
 * used apps and, after the last one, hands the list to AppScanner.
 */
public final class AppScanRunnable implements Runnable {
    public final List apps;
    public final int index;
    public final int total;
    public final PhoneBoosterFragment fragment;

    public AppScanRunnable(PhoneBoosterFragment phoneBoosterFragment, int index, int total, List apps) {
        this.fragment = phoneBoosterFragment;
        this.index = index;
        this.total = total;
        this.apps = apps;
    }

    @Override
    public final void run() {
        PhoneBoosterFragment boosterFragment;
        if (this.index < this.total) {
            Calendar calendar = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendar, "cal");
            calendar.setTime(new Date());
            // The cutoff is the same time yesterday.
            calendar.add(Calendar.DATE, -1);
            Date time = calendar.getTime();
            int compareTo = DateConverter.fromTimestamp(((AppEntity) this.apps.get(this.index)).lastTimeStamp).compareTo(time);
            Log.d("TestViewModel", String.valueOf(compareTo));
            // An app qualifies when it was last used at or after the cutoff, its flags are not 3,
            // and it is not a system app.
            if (compareTo >= 0 && this.fragment.getAppFlags(((AppEntity) this.apps.get(this.index)).packageName) != 3 && (this.fragment.getAppFlags(((AppEntity) this.apps.get(this.index)).packageName) & ApplicationInfo.FLAG_SYSTEM) == 0) {
                PhoneBoosterFragment boosterFragment2 = this.fragment;
                // totalSize sums the sizes of qualifying apps, and it is formatted as a file size
                // below. recentAppCount counts the qualifying apps.
                boosterFragment2.totalSize += ((AppEntity) this.apps.get(this.index)).size;
                boosterFragment2.recentAppCount++;
                TextView textView = this.fragment.getBinding().tvResult;
                StringBuilder sb = new StringBuilder();
                sb.append(((AppEntity) this.apps.get(this.index)).appName);
                sb.append("  ");
                FragmentActivity mActivity = this.fragment.getActivity();
                Intrinsics.checkNotNull(mActivity);
                sb.append(Formatter.formatShortFileSize(mActivity, ((AppEntity) this.apps.get(this.index)).size));
                textView.setText(sb.toString());
                ((ArrayList) this.fragment.recentAppList).add(this.apps.get(this.index));
            }
            boosterFragment = this.fragment;
            new Handler().postDelayed(new AppScanRunnable(boosterFragment, this.index + 1, this.total, this.apps), 500);
            return;
        }
        // Summary shows the number of qualifying apps and their total size.
        TextView textView2 = this.fragment.getBinding().tvResult;
        int count = this.fragment.recentAppCount;
        FragmentActivity mActivity2 = this.fragment.getActivity();
        Intrinsics.checkNotNull(mActivity2);
        textView2.setText(count + " Apps " + Formatter.formatShortFileSize(mActivity2, this.fragment.totalSize));
        TextView textView3 = this.fragment.getBinding().tvScanning1;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvScanning1");
        // The scanning label gives way to the second label
        // and the progress animation is cancelled.
        textView3.setVisibility(View.GONE);
        this.fragment.getBinding().progressBar1.setImageResource(R.drawable.booster_checked);
        Animation anim = this.fragment.anim;
        anim.cancel();
        TextView textView4 = this.fragment.getBinding().tvScanning2;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvScanning2");
        textView4.setVisibility(View.VISIBLE);
        boosterFragment = this.fragment;
        // AppScanner walks the same list with the same test and collects again, so it starts from
        // an empty result; otherwise every recent app would be listed, and counted, twice.
        boosterFragment.recentAppList.clear();
        boosterFragment.recentAppCount = 0;
        boosterFragment.totalSize = 0L;
        int size = this.apps.size();
        // AppScanner gets the full list, not only recentAppList, starting at 0 with its size as
        // the bound.
        new Handler().postDelayed(new AppScanner(boosterFragment, 0, size, this.apps), 500);
    }
}
