/*
 * Shows a background-app count and a battery-life label on the power saver screen, and starts
 * Optimize with fragment extra 2 from the animation or the tap text. The count comes from bg_apps,
 * and the label starts as "Average". The DataProvider flag updated_saver switches the screen to
 * its saved state: the battery-extended animation, zero background apps and "Good".
 * changeTocompleted applies that state to the live view only while the flag is false, then sets
 * it. onCreateView shows the saved state again on any view created after that.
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

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activity.Optimize;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import com.alvatra.cleaner.phone.cleaner.speed.booster.provider.DataProvider;

import java.util.List;
import java.util.Random;

public class PowerSaverFrag extends Fragment {
    private TextView tv_bg_apps,tv_battery_life,tap_to_save;
    private int max = 70;
    private int min = 20;
    int bg_Apps;

    LottieAnimationView animationView;
    View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_power_saving, container, false);
        tap_to_save = (TextView) view.findViewById(R.id.tap_to_save);
        tv_bg_apps = (TextView) view.findViewById(R.id.tv_bg_apps);
        tv_battery_life = (TextView) view.findViewById(R.id.battery_life);
        tv_battery_life.setText("Average");
        // Stored in bg_Apps so the saved-state code can overwrite it with 0.
        bg_Apps = bg_apps();
        tv_bg_apps.setText(""+bg_Apps);

        animationView = (LottieAnimationView)view.findViewById(R.id.animation_view);
        animationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), Optimize.class);
                intent.putExtra("fragment",2);
                startActivity(intent);

                DataProvider.getInstance().log_event("tap_to_save_power","clicked");
            }
        });
        tap_to_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Optimize.class);
                intent.putExtra("fragment",2);
                startActivity(intent);

                DataProvider.getInstance().log_event("tap_to_save_power","clicked");
            }
        });
        // After an earlier save, the measured count and "Average" label set above are replaced
        // before the view is returned.
        if (DataProvider.getInstance().updated_saver){
            animationView.setAnimation(R.raw.battery_life_extended);
            bg_Apps = 0;
            tv_bg_apps.setText(""+bg_Apps);
            tv_battery_life.setText("Good");
        }
        return view;
    }
    public void changeTocompleted(){
        // Returns before the layout exists; the flag stays false, so the saved state is not shown
        // on a later view.
        if (view == null){
            return;
        }
        // Only the first completion swaps the animation and text; later calls just keep the flag
        // true.
        if (!DataProvider.getInstance().updated_saver){
            animationView.setAnimation(R.raw.battery_life_extended);
            bg_Apps = 0;
            tv_bg_apps.setText(""+bg_Apps);
            tv_battery_life.setText("Good");
        }
        DataProvider.getInstance().updated_saver = true;
    }
    /**
     * Returns the running-process count, except that any count under 10 becomes 5 plus 0–9. For
     * example, 7 processes and nextInt 2 give 7, while 25 stays 25.
     */
    public int bg_apps(){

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
