/*
 * Screen that shows junk and hands off to the cleaning screen. onCreateView builds the binding and
 * gives the list a vertical layout manager. It asks UsageViewModel to load usage data and observes
 * the recent-usage LiveData with a JunkFilesObserver, which gets this fragment and four empty
 * lists. The Clean button stores junkList in AppState.apps and replaces JunkActivity's container
 * with JunkCleaningFragment on the back stack. getAppFlags reads a package's ApplicationInfo flags
 * for callers.
 */
package app.battery.optimize;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.battery.AppState;
import app.binding.FragmentJunkCleanerBinding;
import app.junk.viewholder.JunkAdapter;
import app.model2.AppGroupModel;
import app.viewmodel.JunkViewModel;
import app.viewmodel.UsageViewModel;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.JunkActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class JunkCleanerFragment extends Fragment implements JunkAdapter.JunkListener {
    /**
     * Four layout-animation resources in a fixed order. animationIndex starts at 2, which selects
     * layout_animation_down_to_up.
     */
    public int[] animationList;
    public FragmentActivity activity;
    public FragmentJunkCleanerBinding binding;
    /**
     * Starts empty, and the Clean button stores this same list reference in AppState.apps.
     */
    public ArrayList<AppGroupModel> junkList;
    public JunkAdapter adapter;
    public int animationIndex;
    public RecyclerView recyclerView;
    public final CoroutineScope scope;
    /**
     * Resolved on the first getValue() in onCreateView through JunkViewModelProvider, which
     * fetches UsageViewModel from Koin.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new JunkViewModelProvider(this, null, null));

    public JunkCleanerFragment() {
        CompletableJob job = JobKt.Job(null);
        // Each fragment instance builds its own Job with the main dispatcher.
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
        this.junkList = new ArrayList<>();
        this.animationList = new int[]{R.anim.layout_animation_up_to_down, R.anim.layout_animation_right_to_left, R.anim.layout_animation_down_to_up, R.anim.layout_animation_left_to_right};
        this.animationIndex = 2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    // Fragment.onCreateView
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = getLayoutInflater().inflate(R.layout.fragment_junk_cleaner, null, false);
        // id tracks the view currently being looked up. The first lookup that fails leaves its id
        // here for the error message at the end.
        int id = R.id.btn_CleanJunk;
        AppCompatButton btnCleanJunk = (AppCompatButton) root.findViewById(R.id.btn_CleanJunk);
        if (btnCleanJunk != null) {
            id = R.id.rv_junck;
            RecyclerView rvJunck = (RecyclerView) root.findViewById(R.id.rv_junck);
            if (rvJunck != null) {
                // Assumes the inflated root is a ConstraintLayout. Any other root type throws
                // ClassCastException.
                ConstraintLayout fragmentJunkCleaner = (ConstraintLayout) root;
                this.binding = new FragmentJunkCleanerBinding(fragmentJunkCleaner, btnCleanJunk, rvJunck);
                Intrinsics.checkNotNullExpressionValue(this.binding, "FragmentJunkCleanerBinding.inflate(layoutInflater)");
                FragmentJunkCleanerBinding binding = this.binding;
                if (binding != null) {
                    ConstraintLayout root2 = binding.root;
                    Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
                    this.activity = getActivity();
                    // JunkViewModel comes from a ViewModelProvider scoped to this fragment, so the
                    // same instance is returned while the fragment is retained.
                    ViewModel junkModel = new ViewModelProvider(this).get(JunkViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(junkModel, "ViewModelProvider(this).\u2026unkViewModel::class.java)");
                    JunkViewModel junkViewModel = (JunkViewModel) junkModel;
                    // Looks up views on root2 that the binding already holds, so these are the
                    // same list and button objects.
                    View listView = root2.findViewById(R.id.rv_junck);
                    Intrinsics.checkNotNullExpressionValue(listView, "view.findViewById(R.id.rv_junck)");
                    this.recyclerView = (RecyclerView) listView;
                    View buttonView = root2.findViewById(R.id.btn_CleanJunk);
                    Intrinsics.checkNotNullExpressionValue(buttonView, "view.findViewById(R.id.btn_CleanJunk)");
                    Button btnCleanJunk2 = (Button) buttonView;
                    Intrinsics.checkNotNull(this.activity);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false);
                    RecyclerView recyclerView2 = this.recyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.setLayoutManager(linearLayoutManager);
                        Log.d("MethodCalled", "called");
                        // The lists are wrapped in ObjectRef so the observer shares them by
                        // reference and can fill them, or swap in new ones, across updates.
                        Ref.ObjectRef systemCacheList = new Ref.ObjectRef();
                        systemCacheList.element = new ArrayList();
                        Ref.ObjectRef appCacheList = new Ref.ObjectRef();
                        appCacheList.element = new ArrayList();
                        Ref.ObjectRef permissionList = new Ref.ObjectRef();
                        permissionList.element = new ArrayList();
                        Ref.ObjectRef resultList = new Ref.ObjectRef();
                        resultList.element = new ArrayList();
                        UsageViewModel usageViewModel = (UsageViewModel) this.viewModel.getValue();
                        FragmentActivity currentActivity = this.activity;
                        Intrinsics.checkNotNull(currentActivity);
                        // Loading starts before observing. observe delivers the current value, if
                        // one exists, and each later value while the view is at least started.
                        usageViewModel.loadUsageData(currentActivity);
                        ((UsageViewModel) this.viewModel.getValue()).getRecentUsage().observe(getViewLifecycleOwner(), new JunkFilesObserver<>(this, appCacheList, permissionList, systemCacheList, resultList));
                        btnCleanJunk2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                JunkCleaningFragment fragment = new JunkCleaningFragment();
                                JunkCleanerFragment junkCleanerFragment = JunkCleanerFragment.this;
                                // Stored in a static field at click time. If nothing has been
                                // added to junkList by then, an empty list is stored.
                                AppState.apps = junkCleanerFragment.junkList;
                                // The cast throws ClassCastException if the host is not a
                                // JunkActivity, and checkNotNull throws if the fragment is
                                // detached.
                                FragmentActivity activity = (JunkActivity) junkCleanerFragment.getActivity();
                                Intrinsics.checkNotNull(activity);
                                Intrinsics.checkNotNullParameter(fragment, "fragment");
                                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                // replace together with addToBackStack lets Back pop
                                // JunkCleaningFragment and bring this screen back into
                                // parent_fragment_container.
                                fragmentTransaction.replace(R.id.parent_fragment_container, fragment);
                                fragmentTransaction.addToBackStack(null);
                                fragmentTransaction.commit();
                            }
                        });
                        return root2;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the package's ApplicationInfo.flags bitmask. Any exception, including an unknown
     * package name or a null activity failing checkNotNull, returns 3 instead.
     */
    public final int getAppFlags(String packname) {
        Intrinsics.checkNotNullParameter(packname, "packname");
        try {
            Activity currentActivity = this.activity;
            Intrinsics.checkNotNull(currentActivity);
            PackageInfo info = currentActivity.getPackageManager().getPackageInfo(packname, 0);
            Intrinsics.checkNotNullExpressionValue(info, "mActivity!!.getPackageMa\u2026tPackageInfo(packname, 0)");
            return info.applicationInfo.flags;
        } catch (Exception unused) {
            return 3;
        }
    }
}
