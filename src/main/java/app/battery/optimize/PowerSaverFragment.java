/*
 * Shows the shared app list for the power saver in a vertical RecyclerView, tinted with the power
 * saver colour and animated down to up. OptimizeBatteryFragment is swapped in when the button is
 * pressed. Checkbox changes come back through onCheckedChanged, which writes isPowerSaver on the
 * entity at the same index of the shared list. The list must be filled before the view is created,
 * and the host must be a PowerSaverActivity.
 */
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PowerSaverFragment extends Fragment
        implements CategoryAdapter.CheckChangeListener {

    public CategoryAdapter adapter;

    public RecyclerView recyclerView;
    /**
     * Set from getActivity() in onCreateView; the checkNotNull calls throw if the fragment is not
     * attached.
     */
    public FragmentActivity host;

    public int[] animationList = new int[] {R.anim.layout_animation_up_to_down, R.anim.layout_animation_right_to_left, R.anim.layout_animation_down_to_up, R.anim.layout_animation_left_to_right};

    /**
     * Index 2 of animationList, the down-to-up animation.
     */
    public int animationIndex = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_power_saver_list, container, false);
        host = this.getActivity();
        View listView = view.findViewById(R.id.rv_boostApps);
        Intrinsics.checkNotNullExpressionValue(listView, "view.findViewById(R.id.rv_boostApps)");
        this.recyclerView = (RecyclerView) listView;
        Intrinsics.checkNotNull(host);
        LinearLayoutManager layoutManager = new LinearLayoutManager(host, RecyclerView.VERTICAL, false);
        RecyclerView recycler = this.recyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        recycler.setLayoutManager(layoutManager);
        Intrinsics.checkNotNull(host);
        ArrayList<AppEntity> listOfApps = MainActivity.sharedState.appList;
        // Throws if nothing has filled the shared list yet.
        Intrinsics.checkNotNull(listOfApps);
        // The adapter is handed the shared list itself, so its positions line up with those used
        // in onCheckedChanged.
        this.adapter = new CategoryAdapter(host, listOfApps, R.color.power_saver_color, this);
        recycler = this.recyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        recycler.setAdapter(adapter);
        Intrinsics.checkNotNull(host);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(host, animationList[animationIndex]);
        Intrinsics.checkNotNullExpressionValue(controller, "AnimationUtils.loadLayou…!!, animationList.get(i))");
        recycler = this.recyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        recycler.setLayoutAnimation(controller);
        RecyclerView.Adapter listAdapter = adapter;
        Intrinsics.checkNotNull(listAdapter);
        // notify the adapter's observers that the data changed
        listAdapter.notifyDataSetChanged();
        recycler = this.recyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        recycler.scheduleLayoutAnimation();
        // The button is looked up only after the list is set up; a missing button throws from the
        // checkNotNull after the list work is done.
        View buttonView = view.findViewById(R.id.btn_PhoneBoost);
        Intrinsics.checkNotNullExpressionValue(buttonView, "view.findViewById(R.id.btn_PhoneBoost)");
        ((Button) buttonView).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                OptimizeBatteryFragment fr = new OptimizeBatteryFragment();
                // The cast throws a ClassCastException unless the host is PowerSaverActivity.
                PowerSaverActivity activity = (PowerSaverActivity) PowerSaverFragment.this.getActivity();
                Intrinsics.checkNotNull(activity);
                activity.replaceFragment(fr);
            }
        });
        return view;
    }

    @Override
    public void onCheckedChanged(int position, AppEntity item, String isCheck) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(isCheck, "isCheck");

        // The position indexes the shared list and the item argument is unused. A null list fails
        // the checkNotNull below, and an out-of-range position throws from get.
        ArrayList<AppEntity> apps = MainActivity.sharedState.appList;
        AppEntity entity;
        if (apps == null) {
            entity = null;
        } else {
            entity = apps.get(position);
        }

        Intrinsics.checkNotNull(entity);
        // The power saver's own flag: a ticked row is one to optimize, and AppOptimizeRunnable
        // takes the rows still "false".
        entity.isPowerSaver = Intrinsics.areEqual(isCheck, "true") ? "false" : "true";
    }

}
