/*
 * Shows free RAM, free storage and a running-process count on the cleaner screen, and starts
 * Optimize with fragment extra 0 on either tap target. onCreateView first fills ram, storage and
 * process from the system through boostValues and randomProcess. Then the DataProvider flag
 * updated_cleaner decides whether those numbers appear lowered and the animation switches to its
 * after-clean version. changeTocompleted performs the same lowering on the live view only while
 * that flag is false, then sets it. So the flag is shared state between this screen's completion
 * call and every later onCreateView.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activity.Optimize;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import com.alvatra.cleaner.phone.cleaner.speed.booster.provider.DataProvider;

import java.util.List;
import java.util.Random;

public class CleanerFrag  extends Fragment {
    private TextView tv_ram_percentage,tv_phone_speed,tv_total_process,tv_storage_percentage;
    /**
     * Values currently displayed; the lowering code subtracts from them rather than reading the
     * system again.
     */
    int ram,storage,process;
    View view;
    LottieAnimationView animationView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_cleaner, container, false);
        tv_ram_percentage = (TextView)view.findViewById(R.id.tv_ram_percentage);
        tv_phone_speed = (TextView)view.findViewById(R.id.tv_phone_speed);
        tv_total_process = (TextView)view.findViewById(R.id.tv_total_processed);
        tv_storage_percentage = (TextView)view.findViewById(R.id.tv_storage_used_percentage);
        animationView = (LottieAnimationView)view.findViewById(R.id.animation_view);
        // Each screen passes its own number under "fragment": 0 here, 1 boost, 2 power saver, 3
        // junk, 4 cooler. Both taps here also log tap_to_clean.
        animationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Optimize.class);
                intent.putExtra("fragment",0);
                startActivity(intent);

                DataProvider.getInstance().log_event("tap_to_clean","clicked");
            }
        });
        tv_phone_speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Optimize.class);
                intent.putExtra("fragment",0);
                startActivity(intent);
                DataProvider.getInstance().log_event("tap_to_clean","clicked");
            }
        });
        // These two calls must run before the flag check below, because it subtracts from the ram,
        // storage and process values they set.
        boostValues();
        randomProcess();
        // After an earlier clean, ram drops by 0–7 while storage and process drop by the same 0–4
        // draw. For example, with num1 = 3, 14 processes show as 11.
        if (DataProvider.getInstance().updated_cleaner){
            Random radnom = new Random();
            int num = radnom.nextInt(8);
            Random radnom1 = new Random();
            int num1 = radnom1.nextInt(5);
            ram = ram - num;
            storage = storage - num1;
            process = process - num1;

            tv_ram_percentage.setText(""+ram+"%");
            tv_storage_percentage.setText(""+storage+"%");
            tv_total_process.setText(""+process);
            animationView.setAnimation(R.raw.cleaner_after_clean);
        }

        return view;
    }
    public void changeTocompleted(){
        // Without a created view there is nothing to update; the flag is not set, so a later
        // onCreateView shows raw figures.
        if (view == null){
            return;
        }
        // Lowering and the animation swap happen only on the first completion; the flag below
        // makes later calls no-ops for the display.
        if (!DataProvider.getInstance().updated_cleaner){
            Random radnom = new Random();
            int num = radnom.nextInt(8);
            Random radnom1 = new Random();
            int num1 = radnom1.nextInt(5);
            ram = ram - num;
            storage = storage - num1;
            process = process - num1;

            tv_ram_percentage.setText(""+ram+"%");
            tv_storage_percentage.setText(""+storage+"%");
            tv_total_process.setText(""+process);
            animationView.setAnimation(R.raw.cleaner_after_clean);
        }

        DataProvider.getInstance().updated_cleaner = true;
    }
    public long totalRamMemorySize() {
        // Returns MemoryInfo.totalMem in bytes; getActivity() must be non-null, which holds while
        // the fragment is attached.
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        return mi.totalMem;
    }
    public long availRamMemorySize() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        return mi.availMem;
    }
    private void boostValues() {

        long freeRam =  availRamMemorySize();
        long total = totalRamMemorySize();
        // Free over total RAM, times 100, truncated: 2 GB free of 6 GB gives 33.3, shown as 33%.
        double num =(freeRam * 1.0 / total) * 100;
        ram = new Double(num).intValue();
        tv_ram_percentage.setText(""+ram+"%");

        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        double availbleMem = stat.getAvailableBytes();
        double totalMemoryBytes = stat.getTotalBytes();
        // The storage figure is kept in storage too, so a clean lowers it from this value.
        double peravailablemem  = (availbleMem * 1.0 / totalMemoryBytes) *100;
        int newa = new Double(peravailablemem).intValue();
        storage = newa;
        tv_storage_percentage.setText(""+newa+"%");

    }
    private void randomProcess(){
        // Counts entries from getRunningAppProcesses to fill process and its text view.
        ActivityManager am = (ActivityManager)  getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        process = list.size();
        // A count under 10 is replaced by 5 plus 0–9, giving 5–14. For example, 3 processes with
        // nextInt 6 become 11. Counts of 10 or more are shown as reported.
        if (process < 10){
            Random radnom = new Random();
            int num = radnom.nextInt(10);
            process =  5 + num;
        }
        tv_total_process.setText(""+process);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
