package app.battery.optimize;

import android.os.Handler;
import android.text.format.Formatter;
import android.util.Log;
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
    public final List $apps;
    public final int $index;
    public final int $total;
    public final PhoneBoosterFragment this$0;

    public AppScanRunnable(PhoneBoosterFragment phoneBoosterFragment, int i, int i2, List list) {
        this.this$0 = phoneBoosterFragment;
        this.$index = i;
        this.$total = i2;
        this.$apps = list;
    }

    @Override
    public final void run() {
        PhoneBoosterFragment coolerFragment;
        if (this.$index < this.$total) {
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "cal");
            instance.setTime(new Date());
            // Field 5 is Calendar.DAY_OF_MONTH, so the cutoff is the same time yesterday.
            instance.add(5, -1);
            Date time = instance.getTime();
            int compareTo = DateConverter.fromTimestamp(((AppEntity) this.$apps.get(this.$index)).lastTimeStamp).compareTo(time);
            Log.d("TestViewModel", String.valueOf(compareTo));
            // An app qualifies when it was last used at or after the cutoff, its flags are not 3,
            // and bit 0 of its flags is clear.
            if (compareTo >= 0 && this.this$0.getAppFlags(((AppEntity) this.$apps.get(this.$index)).packageName) != 3 && (this.this$0.getAppFlags(((AppEntity) this.$apps.get(this.$index)).packageName) & 1) == 0) {
                PhoneBoosterFragment coolerFragment2 = this.this$0;
                // totalSize sums the sizes of qualifying apps, and it is formatted as a file size
                // below. recentAppCount counts the qualifying apps.
                coolerFragment2.totalSize += ((AppEntity) this.$apps.get(this.$index)).size;
                coolerFragment2.recentAppCount++;
                TextView textView = this.this$0.getBinding().tvResult;
                StringBuilder sb = new StringBuilder();
                sb.append(((AppEntity) this.$apps.get(this.$index)).appName);
                sb.append("  ");
                FragmentActivity mActivity = this.this$0.getActivity();
                Intrinsics.checkNotNull(mActivity);
                sb.append(Formatter.formatShortFileSize(mActivity, ((AppEntity) this.$apps.get(this.$index)).size));
                textView.setText(sb.toString());
                ((ArrayList) this.this$0.recentAppList).add(this.$apps.get(this.$index));
            }
            coolerFragment = this.this$0;
            coolerFragment.getClass();
            new Handler().postDelayed(new AppScanRunnable(coolerFragment, this.$index + 1, this.$total, this.$apps), 500);
            return;
        }
        // Summary shows the number of qualifying apps and their total size.
        TextView textView2 = this.this$0.getBinding().tvResult;
        int i = this.this$0.recentAppCount;
        FragmentActivity mActivity2 = this.this$0.getActivity();
        Intrinsics.checkNotNull(mActivity2);
        textView2.setText(i + " Apps " + Formatter.formatShortFileSize(mActivity2, this.this$0.totalSize));
        TextView textView3 = this.this$0.getBinding().tvScanning1;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvScanning1");
        // 8 is View.GONE and 0 is View.VISIBLE. The scanning label gives way to the second label
        // and the progress animation is cancelled.
        textView3.setVisibility(8);
        this.this$0.getBinding().progressBar1.setImageResource(R.drawable.booster_checked);
        Animation anim = this.this$0.anim;
        anim.cancel();
        TextView textView4 = this.this$0.getBinding().tvScanning2;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvScanning2");
        textView4.setVisibility(0);
        coolerFragment = this.this$0;
        // AppScanner walks the same list with the same test and collects again, so it starts from
        // an empty result; otherwise every recent app would be listed, and counted, twice.
        coolerFragment.recentAppList.clear();
        coolerFragment.recentAppCount = 0;
        coolerFragment.totalSize = 0L;
        int size = this.$apps.size();
        coolerFragment.getClass();
        // AppScanner gets the full list, not only recentAppList, starting at 0 with its size as
        // the bound.
        new Handler().postDelayed(new AppScanner(coolerFragment, 0, size, this.$apps), 500);
    }
}
