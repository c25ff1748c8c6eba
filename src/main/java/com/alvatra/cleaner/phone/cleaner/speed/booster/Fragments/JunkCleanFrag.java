/*
 * Shows a junk size in MBs on the junk screen and starts Optimize with fragment extra 3 from
 * either tap target. onCreateView picks a random starting size. setUserVisibleHint counts the text
 * up to the current size whenever the page becomes visible. changeTocompleted replaces the size
 * with a smaller one and records completion in the DataProvider flag updated_junk, which decides
 * between the first-clean and repeat-clean rules. onCreateView does not read that flag, so a newly
 * created view starts again at 100–249.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments;

import android.animation.ValueAnimator;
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

import java.util.Random;

public class JunkCleanFrag  extends Fragment {
    private TextView tap_to_clean,tv_junk_mbs;
    /**
     * Current junk size in MBs; it starts at 100–249 and becomes 3–19 after completion.
     */
    int junk_mbs;

    LottieAnimationView animationView;
    View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_junk,container,false);
        tap_to_clean = (TextView) view.findViewById(R.id.tap_to_clean);
        tv_junk_mbs = (TextView) view.findViewById(R.id.tv_junk_mbs);
        animationView = (LottieAnimationView)view.findViewById(R.id.animation_view);
        animationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Optimize.class);
                intent.putExtra("fragment",3);
                startActivity(intent);

                DataProvider.getInstance().log_event("tap_to_clean_junk","clicked");
            }
        });
        tap_to_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Optimize.class);
                intent.putExtra("fragment",3);
                startActivity(intent);

                DataProvider.getInstance().log_event("tap_to_clean_junk","clicked");
            }
        });
        // nextInt(150) gives 0–149, and adding 100 gives 100–249.
        junk_mbs = new Random().nextInt(150);
        junk_mbs = junk_mbs + 100;
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view is attached, so a hint arriving before onCreateView
        // starts no animation.
        if(isVisible() && isVisibleToUser) {
            ValueAnimator valueAnimator = new ValueAnimator();

            // The count-up normally spans 20 MBs. Small values left after cleaning use a span of
            // 3, for example 12 animates from 9 to 12 and the floor of 3 animates from 0 to 3.
            if (junk_mbs > 20){
                valueAnimator.setObjectValues(junk_mbs - 20,junk_mbs);
            }else {
                valueAnimator.setObjectValues(junk_mbs -3,junk_mbs);
            }
            // Each animation frame writes the current animated value with an " MBs" suffix, so the
            // text ends on junk_mbs after 1500 ms.
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    tv_junk_mbs.setText(animation.getAnimatedValue()+" MBs");
                }
            });
            valueAnimator.setDuration(1500);
            valueAnimator.start();
        }
    }
    public void changeTocompleted(){
        // With no view there is no text to update; the flag stays false, so the next call uses the
        // first-clean rule.
        if (view == null){
            return;
        }
        // The first completion replaces the size with 10–19 MBs.
        if (!DataProvider.getInstance().updated_junk) {
            junk_mbs = new Random().nextInt(10);
            junk_mbs = junk_mbs + 10;
            tv_junk_mbs.setText(junk_mbs+" MBs");
        }else {
            // Each repeat completion subtracts 1–4 but never goes below 3. For example, 5 with n1
            // = 4 would give 1, so it is clamped to 3. A value of 3 is left unchanged.
            if (junk_mbs > 3) {
                int n1 = new Random().nextInt(4) + 1;
                if (junk_mbs - n1 >= 3) {
                    junk_mbs = junk_mbs - n1;
                }else {
                    junk_mbs = 3;
                }
                tv_junk_mbs.setText(junk_mbs+" MBs");
            }
        }
        DataProvider.getInstance().updated_junk = true;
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
