/*
 * Shows the shared app list for the CPU cooler in a vertical RecyclerView, tinted with the cooler
 * colour and animated left to right. A CoolingNowFragment is swapped in when the button is
 * pressed. The binding is built by hand from two view lookups, and if either lookup fails a
 * NullPointerException naming that ID is thrown. Errors from the animation setup are caught and
 * printed, so the view is still returned. Checkbox changes reach onCheckedChanged but do not touch
 * any entity here.
 */
package app.battery.optimize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentCPUCoolerBinding;
import app.junk.viewholder.CategoryAdapter;
import app.model3.AppEntity;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CoolerActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CoolerFragment extends Fragment implements CategoryAdapter.CheckChangeListener {


    public FragmentActivity host;
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    public FragmentCPUCoolerBinding binding;


    /**
     * Index 3 of animationList, the left-to-right animation.
     */
    public int animationIndex = 3;

    public int[] animationList = new int[]{
            R.anim.layout_animation_up_to_down,
            R.anim.layout_animation_right_to_left,
            R.anim.layout_animation_down_to_up,
            R.anim.layout_animation_left_to_right};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated through the fragment's own inflater with no parent, so the inflater and
        // container arguments only feed the null check above.
        View layout = getLayoutInflater().inflate(R.layout.fragment_c_p_u__cooler, null, false);

        // Holds the ID of the lookup in progress so the exception at the end names the missing
        // view. If the button is found but the list is not, the message names rv_boostApps.
        int id = R.id.btn_PhoneBoost;
        AppCompatButton button = (AppCompatButton) layout.findViewById(R.id.btn_PhoneBoost);
        if (button != null) {
            id = R.id.rv_boostApps;
            RecyclerView rvBoost = (RecyclerView) layout.findViewById(R.id.rv_boostApps);
            if (rvBoost != null) {
                // Assumes the layout's root is a ConstraintLayout; any other root type throws a
                // ClassCastException here.
                ConstraintLayout root = (ConstraintLayout) layout;
                FragmentCPUCoolerBinding binding = new FragmentCPUCoolerBinding(root, button, rvBoost);
                Intrinsics.checkNotNullExpressionValue(binding, "FragmentCPUCoolerBinding.inflate(layoutInflater)");
                this.binding = binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ViewGroup view = binding.root;
                Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                this.host = this.getActivity();
                // The button and list are looked up again from binding.root, which returns the
                // same views the binding was built from.
                View buttonView = view.findViewById(R.id.btn_PhoneBoost);
                Intrinsics.checkNotNullExpressionValue(buttonView, "view.findViewById(R.id.btn_PhoneBoost)");
                Button boostButton = (Button) buttonView;
                Intrinsics.checkNotNull(host);
                LinearLayoutManager layoutManager = new LinearLayoutManager(host, RecyclerView.VERTICAL, false);
                View listView = view.findViewById(R.id.rv_boostApps);
                Intrinsics.checkNotNullExpressionValue(listView, "view.findViewById(R.id.rv_boostApps)");
                this.recyclerView = (RecyclerView) listView;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }


                recyclerView.setLayoutManager(layoutManager);
                Intrinsics.checkNotNull(host);
                ArrayList<AppEntity> listOfApps = MainActivity.sharedState.appList;
                Intrinsics.checkNotNull(listOfApps);
                // Handed the shared list itself, with the cooler colour for the rows.
                adapter = new CategoryAdapter(host, listOfApps, R.color.cooler_color, this);

                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }

                recyclerView.setAdapter(adapter);

                // Everything from loading the animation to scheduling it is inside the try, so a
                // failure leaves the list shown without the animation.
                try {
                    Intrinsics.checkNotNull(host);
                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(host, animationList[animationIndex]);
                    Intrinsics.checkNotNullExpressionValue(controller, "AnimationUtils.loadLayou…!!, animationList.get(i))");
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }

                    recyclerView.setLayoutAnimation(controller);
                    RecyclerView.Adapter listAdapter = adapter;
                    Intrinsics.checkNotNull(listAdapter);
                    // notify the adapter's observers that the data changed
                    listAdapter.notifyDataSetChanged();
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }

                    recyclerView.scheduleLayoutAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                boostButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View it) {
                        CoolingNowFragment fr = new CoolingNowFragment();
                        // The cast throws a ClassCastException unless the host is CoolerActivity.
                        CoolerActivity activity = (CoolerActivity) CoolerFragment.this.getActivity();
                        Intrinsics.checkNotNull(activity);
                        activity.replaceFragment(fr);
                    }
                });


                return view;
            }
        }

        // Reached only when one of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(id)));
    }

    @Override
    public void onCheckedChanged(int position, AppEntity item, String check) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(check, "check");

    }
}
