/*
 * Shows free RAM and free external-storage percentages on the boost screen, and starts the
 * Optimize activity when the animation or the speed text is tapped. onCreateView reads the real
 * figures through boostValues. The DataProvider singleton's updated_booster flag then decides
 * whether those figures are shown lowered by a random amount. changeTocompleted applies that
 * lowering to the current view only while the flag is still false, then sets the flag. As a
 * result, any view created afterwards lowers its fresh readings by new random amounts in
 * onCreateView.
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

import java.util.Random;

public class BoostFrag  extends Fragment {
    private TextView tv_ram_percentage;
    private TextView tv_storage_percentage;
    private TextView tv_phone_speed;
    /**
     * Whole percentages as last shown; both lowering paths subtract from these values in place.
     */
    int ram,storage;
    View view;
    LottieAnimationView animationView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_boost, container, false);
        tv_ram_percentage = (TextView)view.findViewById(R.id.tv_ram_percentage);
        tv_storage_percentage = (TextView)view.findViewById(R.id.tv_storage_used_percentage);
        tv_phone_speed = (TextView)view.findViewById(R.id.tv_phone_speed);
        animationView = (LottieAnimationView)view.findViewById(R.id.animation_view);
        // Both tap targets do the same thing: start Optimize with the int extra "fragment" set to
        // 1 and log a tap_to_boost event.
        animationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Optimize.class);
                intent.putExtra("fragment",1);
                startActivity(intent);

                DataProvider.getInstance().log_event("tap_to_boost","clicked");
            }
        });
        tv_phone_speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Optimize.class);
                intent.putExtra("fragment",1);
                startActivity(intent);

                DataProvider.getInstance().log_event("tap_to_boost","clicked");
            }
        });
        boostValues();
        // A boost has already completed, so the fresh readings are lowered by 0–7 points for RAM
        // and 0–4 for storage. For example, 42% RAM with nextInt returning 5 shows 37%.
        if (DataProvider.getInstance().updated_booster){
            Random radnom = new Random();
            int num = radnom.nextInt(8);
            Random radnom1 = new Random();
            int num1 = radnom1.nextInt(5);
            ram = ram - num;
            storage = storage - num1;
            tv_ram_percentage.setText(""+ram+"%");
            tv_storage_percentage.setText(""+storage+"%");
        }

        return view;
    }
    public void changeTocompleted(){
        // Before onCreateView there are no text views to update. Nothing changes and the flag
        // stays false, so a view created later shows unlowered figures.
        if (view == null){
            return;
        }
        // Only the first completion lowers the figures; once the flag is true, later calls leave
        // the shown numbers alone.
        if (!DataProvider.getInstance().updated_booster){
            Random radnom = new Random();
            int num = radnom.nextInt(8);
            Random radnom1 = new Random();
            int num1 = radnom1.nextInt(5);
            ram = ram - num;
            storage = storage - num1;
            tv_ram_percentage.setText(""+ram+"%");
            tv_storage_percentage.setText(""+storage+"%");
        }

        DataProvider.getInstance().updated_booster = true;
    }
    public long totalRamMemorySize() {
        // Fills a MemoryInfo snapshot through ActivityManager and returns totalMem in bytes. It
        // needs an attached fragment, because getActivity() supplies the system service.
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
        // Free RAM as a share of total, times 100. intValue truncates, so 1.5 GB free of 4 GB
        // gives 37.5 and shows 37%.
        double num =(freeRam * 1.0 / total) * 100;
        ram = new Double(num).intValue();
        tv_ram_percentage.setText(""+ram+"%");

        // The same ratio for the external-storage volume: StatFs available bytes over total bytes,
        // truncated to a whole percent.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        double availbleMem = stat.getAvailableBytes();
        double totalMemoryBytes = stat.getTotalBytes();
        double peravailablemem  = (availbleMem * 1.0 / totalMemoryBytes) *100;
        storage = new Double(peravailablemem).intValue();
        tv_storage_percentage.setText(""+storage+"%");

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
