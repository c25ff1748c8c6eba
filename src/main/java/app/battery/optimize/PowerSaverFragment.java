package app.battery.optimize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.junk.viewholder.CategoryAdapter;
import app.model3.AppEntity;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.PowerSaverActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import java.util.ArrayList;

import p.p.b.m;
import p.p.b.p_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists the shared apps in the power-saver colour. The button opens OptimizeBatteryFragment inside
 * PowerSaverActivity.
 */
public final class PowerSaverFragment extends m
        implements CategoryAdapter.CheckChangeListener {

    public CategoryAdapter adapter;

    public RecyclerView recyclerView;
    public p_2 host;

    public int[] animationList = new int[] {R.anim.layout_animation_up_to_down, R.anim.layout_animation_right_to_left, R.anim.layout_animation_down_to_up, R.anim.layout_animation_left_to_right};

    /**
     * Index 2 selects layout_animation_down_to_up. It must stay below animationList.length (4).
     */
    public int animationIndex = 2;

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated against the container for layout params but left unattached.
        View view = inflater.inflate(R.layout.fragment_power_saver_list, container, false);
        host = this.h();
        View listView = view.findViewById(R.id.rv_boostApps);
        Intrinsics.checkNotNullExpressionValue(listView, "view.findViewById(R.id.rv_boostApps)");
        this.recyclerView = (RecyclerView) listView;
        Intrinsics.checkNotNull(host);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1, false);
        RecyclerView recycler = this.recyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        recycler.setLayoutManager(layoutManager);
        Intrinsics.checkNotNull(host);
        ArrayList<AppEntity> listOfApps = MainActivity.sharedState.appList;
        Intrinsics.checkNotNull(listOfApps);
        // The adapter is handed the shared list itself, so its positions line up with those used
        // in onCheckedChanged2.
        this.adapter = new CategoryAdapter(host, listOfApps, R.color.power_saver_color, this);
        recycler = this.recyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        recycler.setAdapter(adapter);
        Intrinsics.checkNotNull(host);
        // Not wrapped in a try block, so an invalid index or resource fails view creation.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(host, animationList[animationIndex]);
        Intrinsics.checkNotNullExpressionValue(controller, "AnimationUtils.loadLayou…!!, animationList.get(i))");
        recycler = this.recyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        recycler.setLayoutAnimation(controller);
        RecyclerView.d listAdapter = adapter;
        Intrinsics.checkNotNull(listAdapter);
        // notify the adapter's observers that the data changed
        listAdapter.a_4.b();
        recycler = this.recyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        // Runs on the next layout pass, after the data-changed notification.
        recycler.scheduleLayoutAnimation();
        // The button is looked up only after the list is set up. It must be a Button, or the cast
        // throws.
        View buttonView = view.findViewById(R.id.btn_PhoneBoost);
        Intrinsics.checkNotNullExpressionValue(buttonView, "view.findViewById(R.id.btn_PhoneBoost)");
        ((Button) buttonView).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                OptimizeBatteryFragment fr = new OptimizeBatteryFragment();
                // Clicking requires a PowerSaverActivity host. Any other host throws
                // ClassCastException.
                PowerSaverActivity activity = (PowerSaverActivity) PowerSaverFragment.this.h();
                Intrinsics.checkNotNull(activity);
                activity.replaceFragment(fr);
            }
        });
        return view;
    }

    @Override
    public void onCheckedChanged2(int position, AppEntity item, String isCheck) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(isCheck, "isCheck");

        ArrayList<AppEntity> apps = MainActivity.sharedState.appList;
        AppEntity entity;
        // With no shared list, entity stays null and the call fails before setIsBoost runs.
        if (apps == null) {
            entity = null;
        } else {
            entity = apps.get(position);
        }

        Intrinsics.checkNotNull(entity);
        entity.setIsBoost(isCheck);
    }

}
