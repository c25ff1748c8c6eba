package app.battery.optimize;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.PhoneBoosterFragment;

import app.model3.AppEntity;
import app.viewmodel.UsageViewModel;

import java.util.List;

import k.a.n0;
import kotlin.jvm.internal.Intrinsics;

// Loads the usage data and observes the resulting list of apps to boost
@t.q.j.a.e(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.PhoneBoosterFragment$getBoosterData2$1",
        f = "PhoneBoosterFragment.kt",
        l = {},
        m = "invokeSuspend")
public final class BoosterDataCoroutine extends t.q.j.a.h implements t.t.b.p_2 {

    // Fragment whose view model, scope and activity this coroutine uses.
    public final PhoneBoosterFragment fragment;

    @Override
    public final Object i(Object receiver, Object continuation) {
        t.q.d completion = (t.q.d) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        BoosterDataCoroutine coroutine = new BoosterDataCoroutine(fragment, completion);
        t.n_2 unit = t.n_2.a;
        coroutine.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object result) {

        r.c.z.a.r0(result);
        PhoneBoosterFragment fragment = this.fragment;
        // Flag is set before the data load is started.
        fragment.scanStarted = true;
        UsageViewModel usageViewModel = (UsageViewModel) fragment.serviceLazy.getValue();
        p.p.b.p_2 activity = this.fragment.activity;
        Intrinsics.checkNotNull(activity);
        usageViewModel.loadUsageData(activity);
        // Reads the same lazily created view model as above.
        UsageViewModel viewModel = (UsageViewModel) this.fragment.serviceLazy.getValue();
        k.a.e2.b<List<AppEntity>> appsFlow = viewModel.repository.appsFlow;
        k.a.a0 dispatcher = n0.a;
        // observe the app list flow as live data on the fragment's view lifecycle
        p.s.k_2.a(r.c.z.a.C(appsFlow, k.a.a.n_2.b), p.i.b.e.I(viewModel).u(), 0L, 2)
                .e(this.fragment.G(), new BoosterDataHolder<>(this));

        return t.n_2.a;
    }

    @Override
    public final t.q.d<t.n_2> o(Object value, t.q.d<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Each call makes a new instance, and the value argument is ignored.
        return (t.q.d<t.n_2>) (t.q.d) new BoosterDataCoroutine(fragment, completion);
    }

    public BoosterDataCoroutine(PhoneBoosterFragment fragment, t.q.d completion) {
        super(2, completion);
        this.fragment = fragment;
    }
}
