/*
 * Shows the app list held in MainActivity.sharedState as a vertical, animated RecyclerView for the
 * phone booster, and hands over to a PhoneBoostingFragment when the button is pressed. The
 * CategoryAdapter reports each checkbox change back through onCheckedChanged. That method writes
 * the boost flag on the entity at the same index of the shared list, so the list must already be
 * filled before the view is created. The host activity must be a BoosterActivity, because the
 * click handler casts to it to swap fragments.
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

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.BoosterActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PhoneBoostingFragment;

public final class AppsListFragment extends Fragment implements
        CategoryAdapter.CheckChangeListener {

    /**
     * Set from getActivity() in onCreateView and null before then; each later use is guarded by a
     * checkNotNull that throws if the fragment is not attached.
     */
    public FragmentActivity host;

    public CategoryAdapter adapter;

    public RecyclerView recyclerView;

    /**
     * Four layout-animation resources in the order up-to-down, right-to-left, down-to-up,
     * left-to-right; this screen only uses index 0, while the cooler and power saver screens pick
     * other entries.
     */
    public int[] animationList = new int[] {R.anim.layout_animation_up_to_down, R.anim.layout_animation_right_to_left, R.anim.layout_animation_down_to_up, R.anim.layout_animation_left_to_right};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_apps_list, container, false);

        host = this.getActivity();
        View listView = view.findViewById(R.id.rv_boostApps);
        Intrinsics.checkNotNullExpressionValue(listView, "view.findViewById(R.id.rv_boostApps)");
        this.recyclerView = (RecyclerView) listView;
        View buttonView = view.findViewById(R.id.btn_PhoneBoost);
        Intrinsics.checkNotNullExpressionValue(buttonView, "view.findViewById(R.id.btn_PhoneBoost)");
        Button button = (Button) buttonView;
        // Fails fast with an exception when the fragment has no activity, before the layout
        // manager would be given a null context.
        Intrinsics.checkNotNull(host);
        LinearLayoutManager layoutManager = new LinearLayoutManager(host, RecyclerView.VERTICAL, false);
        RecyclerView recycler = this.recyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        recycler.setLayoutManager(layoutManager);
        Intrinsics.checkNotNull(host);
        // Reads the shared list without copying it; checkNotNull throws if nothing has filled
        // appList yet.
        ArrayList<AppEntity> listOfApps = MainActivity.sharedState.appList;
        Intrinsics.checkNotNull(listOfApps);
        // The adapter gets the shared list itself, so its positions match the indices used in
        // onCheckedChanged.
        this.adapter = new CategoryAdapter(host, listOfApps, R.color.phone_booster_color, this);
        recycler = this.recyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        recycler.setAdapter(adapter);

        Intrinsics.checkNotNull(host);
        // Index 0 gives the up-to-down animation for this screen.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(host, animationList[0]);
        Intrinsics.checkNotNullExpressionValue(controller, "AnimationUtils.loadLayou…!!, animationList.get(i))");
        recycler = this.recyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        recycler.setLayoutAnimation(controller);
        // The data is marked changed before scheduleLayoutAnimation, so the animation plays over
        // the rows laid out from the shared list.
        RecyclerView.Adapter listAdapter = adapter;
        Intrinsics.checkNotNull(listAdapter);
        // notify the adapter's observers that the data changed
        listAdapter.notifyDataSetChanged();
        recycler = this.recyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        // Only schedules the animation; it runs on the RecyclerView's next layout pass rather than
        // right away.
        recycler.scheduleLayoutAnimation();

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                PhoneBoostingFragment fr = new PhoneBoostingFragment();
                // The cast throws a ClassCastException if this fragment is hosted by any activity
                // other than BoosterActivity.
                BoosterActivity activity = (BoosterActivity) AppsListFragment.this.getActivity();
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

        // The entity is looked up by position in the shared list, and the item argument is
        // ignored. A null list reaches the checkNotNull below and throws, and a position past the
        // end throws from get.
        ArrayList<AppEntity> apps = MainActivity.sharedState.appList;
        AppEntity entity;
        if (apps == null) {
            entity = null;
        } else {
            entity = apps.get(position);
        }

        Intrinsics.checkNotNull(entity);
        // A ticked row is one the user chose to boost, and the boost step takes the rows still
        // "false", so the box writes the opposite of its state.
        entity.setIsBoost(Intrinsics.areEqual(isCheck, "true") ? "false" : "true");
    }

}
