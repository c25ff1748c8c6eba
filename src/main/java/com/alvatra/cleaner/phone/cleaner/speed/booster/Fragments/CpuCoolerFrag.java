/*
 * Shows a count of heating apps and a running-apps count on the CPU cooler screen, and starts
 * Optimize with fragment extra 4 from the animation or the tap text. The heating count comes from
 * heatingapp, and the running count adds a random 0–9 to it. The DataProvider flag updated_cooler,
 * set by changeTocompleted, makes the screen show the cooled state instead: the fan animation,
 * zero heating apps and a fresh random running count. changeTocompleted changes the live view only
 * while the flag is false, and does nothing before the view exists.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activity.Optimize;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import com.alvatra.cleaner.phone.cleaner.speed.booster.provider.DataProvider;

import java.util.List;
import java.util.Random;

public class CpuCoolerFrag extends Fragment {
    TextView tv_heating,tv_running,tap_to_clean;
    /**
     * Heating count as displayed; set to 0 once cooling has completed.
     */
    int heatingapp;
    LottieAnimationView animationView;
    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_cooler, container, false);
        tv_heating = (TextView) view.findViewById(R.id.tv_heating);
        tv_running = (TextView) view.findViewById(R.id.tv_running_apps);
        tap_to_clean = (TextView) view.findViewById(R.id.tap_to_clean);
        heatingapp = heatingapp();
        tv_heating.setText(""+heatingapp);
        // The running figure at creation is heating plus 0–9, so it is never below the heating
        // figure; for example, 12 heating and n = 4 shows 16.
        int n = new Random().nextInt(10);
        tv_running.setText(""+(heatingapp+n));
        animationView = (LottieAnimationView)view.findViewById(R.id.animation_view);
        animationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Optimize.class);
                intent.putExtra("fragment",4);
                startActivity(intent);

                DataProvider.getInstance().log_event("tap_to_cool","clicked");
            }
        });
        tap_to_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Optimize.class);
                intent.putExtra("fragment",4);
                startActivity(intent);

                DataProvider.getInstance().log_event("tap_to_cool","clicked");
            }
        });
        // After an earlier cool, the measured heating count is discarded for 0, and running shows
        // a new 0–9 value unrelated to the heating figure.
        if (DataProvider.getInstance().updated_cooler){
            animationView.setAnimation(R.raw.cpu_cooler_fan_nimation);
            heatingapp = 0;
            tv_heating.setText(""+heatingapp);
            int n1 = new Random().nextInt(10);
            tv_running.setText(""+n1);
        }
        return view;
    }
    public void changeTocompleted(){
        // Returns before the layout exists; the flag stays false, so a later onCreateView shows
        // uncooled figures.
        if (view == null){
            return;
        }
        // The display switches to the cooled state on the first completion only; later calls just
        // keep the flag true.
        if (!DataProvider.getInstance().updated_cooler) {
            animationView.setAnimation(R.raw.cpu_cooler_fan_nimation);
            heatingapp = 0;
            tv_heating.setText(""+heatingapp);
            int n1 = new Random().nextInt(10);
            tv_running.setText(""+n1);
        }
        DataProvider.getInstance().updated_cooler = true;
    }
    /**
     * Returns the running-process count, but any count under 10 becomes 5 plus 0–9. For example, 4
     * becomes 13 when nextInt gives 8, while 20 stays 20.
     */
    public int heatingapp(){

        ActivityManager am = (ActivityManager)  getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        int process = list.size();
        if (process < 10){
            Random radnom = new Random();
            int num = radnom.nextInt(10);
            process =  5 + num;
        }
        return  process;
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
