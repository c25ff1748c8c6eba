package app.battery.optimize;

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

import k.a.c0;
import k.a.k1;
import k.a.n0;

import p.s.m0;

/**
 * Lists junk entries from UsageViewModel. The clean button hands junkList to JunkCleaningFragment
 * through AppState.apps.
 */
public final class JunkCleanerFragment extends p.p.b.m implements JunkAdapter.JunkListener {
    public int[] animations;
    public p.p.b.p_2 activity;
    public FragmentJunkCleanerBinding binding;
    public ArrayList<AppGroupModel> junkList;
    public JunkAdapter adapter;
    public int columnCount;
    public RecyclerView recyclerView;
    /**
     * Coroutine scope held by this fragment, built once in the constructor.
     */
    public final c0 scope;
    public final t.d viewModel = r.c.z.a.R(t.e.NONE, new JunkViewModelProvider(this, null, null));

    public JunkCleanerFragment() {
        k.a.s_2 job = r.c.z.a.c(null, 1, null);
        k.a.a0 dispatcher = n0.a;
        this.scope = r.c.z.a.b(t.q.f.a.a_2.d((k1) job, k.a.a.n_2.b));
        this.junkList = new ArrayList<>();
        this.animations = new int[]{R.anim.layout_animation_up_to_down, R.anim.layout_animation_right_to_left, R.anim.layout_animation_down_to_up, R.anim.layout_animation_left_to_right};
        this.columnCount = 2;
    }

    @Override
    public void f0() {
        this.P = true;
    }

    @Override
    // Fragment.onCreateView
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        t.t.c.j.e(inflater, "inflater");
        View root = t().inflate(R.layout.fragment_junk_cleaner, null, false);
        // id follows the view being looked up, so the failure message at the end names the one
        // that was not found.
        int id = R.id.btn_CleanJunk;
        AppCompatButton btnCleanJunk = (AppCompatButton) root.findViewById(R.id.btn_CleanJunk);
        if (btnCleanJunk != null) {
            id = R.id.rv_junck;
            RecyclerView rvJunck = (RecyclerView) root.findViewById(R.id.rv_junck);
            if (rvJunck != null) {
                ConstraintLayout fragmentJunkCleaner = (ConstraintLayout) root;
                this.binding = new FragmentJunkCleanerBinding(fragmentJunkCleaner, btnCleanJunk, rvJunck);
                t.t.c.j.d(this.binding, (String) "FragmentJunkCleanerBinding.inflate(layoutInflater)");
                FragmentJunkCleanerBinding binding = this.binding;
                if (binding != null) {
                    ConstraintLayout root2 = binding.root;
                    t.t.c.j.d(root2, (String) "binding.root");
                    this.activity = h();
                    m0 junkModel = new p.s.n0(this).a(JunkViewModel.class);
                    t.t.c.j.d(junkModel, (String) "ViewModelProvider(this).\u2026unkViewModel::class.java)");
                    JunkViewModel junkViewModel = (JunkViewModel) junkModel;
                    // root2 is the same root inflated above, so these lookups return the views
                    // already checked as non-null.
                    View findViewById = root2.findViewById(R.id.rv_junck);
                    t.t.c.j.d(findViewById, (String) "view.findViewById(R.id.rv_junck)");
                    this.recyclerView = (RecyclerView) findViewById;
                    View findViewById2 = root2.findViewById(R.id.btn_CleanJunk);
                    t.t.c.j.d(findViewById2, (String) "view.findViewById(R.id.btn_CleanJunk)");
                    Button btnCleanJunk2 = (Button) findViewById2;
                    t.t.c.j.c(this.activity);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1, false);
                    RecyclerView recyclerView2 = this.recyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.setLayoutManager(linearLayoutManager);
                        Log.d("MethodCalled", "called");
                        // Holder objects, so the observer can fill these lists as data arrives.
                        // All four start empty each time the view is created.
                        t.t.c.s_2 permissionList = new t.t.c.s_2();
                        permissionList.n = new ArrayList();
                        t.t.c.s_2 toSendList = new t.t.c.s_2();
                        toSendList.n = new ArrayList();
                        t.t.c.s_2 removeSystemAppsList = new t.t.c.s_2();
                        removeSystemAppsList.n = new ArrayList();
                        new ArrayList<>();
                        t.t.c.s_2 systemAppList = new t.t.c.s_2();
                        systemAppList.n = new ArrayList();
                        UsageViewModel value = (UsageViewModel) this.viewModel.getValue();
                        p.p.b.p_2 currentActivity = this.activity;
                        t.t.c.j.c(currentActivity);
                        // The load starts before the observer is attached. The observer receives
                        // the four lists built above.
                        value.loadUsageData(currentActivity);
                        ((UsageViewModel) this.viewModel.getValue()).getRecentUsage().e(G(), new JunkFilesObserver<>(this, toSendList, removeSystemAppsList, permissionList, systemAppList));
                        btnCleanJunk2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                JunkCleaningFragment fragment = new JunkCleaningFragment();
                                JunkCleanerFragment junkCleanerFragment = JunkCleanerFragment.this;
                                // AppState.apps is set to this fragment's list object itself, so
                                // later changes to junkList are visible through it.
                                AppState.apps = junkCleanerFragment.junkList;
                                // The cast assumes the host is JunkActivity. Any other host throws
                                // ClassCastException.
                                p.p.b.p_2 activity = (JunkActivity) junkCleanerFragment.h();
                                t.t.c.j.c(activity);
                                t.t.c.j.e(fragment, "fragment");
                                p.p.b.c0 activityManager = activity.w();
                                p.p.b.a fragmentTransaction = new p.p.b.a(activityManager);
                                fragmentTransaction.f(R.id.parent_fragment_container, fragment);
                                fragmentTransaction.c(null);
                                fragmentTransaction.h();
                            }
                        });
                        return root2;
                    }
                    t.t.c.j.j("recyclerView");
                    throw null;
                }
                t.t.c.j.j("binding");
                throw null;
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the ApplicationInfo flags of the named package. Any failure in the lookup, such as a
     * package that is not installed, returns 3 instead of throwing.
     */
    public final int getAppFlags(String packname) {
        t.t.c.j.e(packname, "packname");
        try {
            Activity currentActivity = this.activity;
            t.t.c.j.c(currentActivity);
            PackageInfo info = currentActivity.getPackageManager().getPackageInfo(packname, 0);
            t.t.c.j.d(info, (String) "mActivity!!.getPackageMa\u2026tPackageInfo(packname, 0)");
            return info.applicationInfo.flags;
        } catch (Exception unused) {
            return 3;
        }
    }
}
