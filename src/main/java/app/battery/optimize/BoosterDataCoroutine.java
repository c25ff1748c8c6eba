/*
 * Runs the data load for PhoneBoosterFragment. It marks the scan as started, asks the fragment's
 * lazily created UsageViewModel to load usage data for the activity, then observes the
 * repository's not-boosted app flow as LiveData. Each emitted list goes to a BoosterDataObserver,
 * which reaches the fragment through this object's field. invoke builds a fresh instance and runs
 * its body straight away without suspending, and create builds one without running it. The
 * fragment needs an activity and a view when this runs, because both getActivity and
 * getViewLifecycleOwner are called.
 */
package app.battery.optimize;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.PhoneBoosterFragment;

import app.model3.AppEntity;
import app.viewmodel.UsageViewModel;

import java.util.List;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

// Loads the usage data and observes the resulting list of apps to boost
@DebugMetadata(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments.PhoneBoosterFragment$getBoosterData2$1",
        f = "PhoneBoosterFragment.kt",
        l = {},
        m = "invokeSuspend")
public final class BoosterDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Shared with BoosterDataObserver, which uses it to reach uiScope, the activity and
    // startActivity.
    public final PhoneBoosterFragment fragment;

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        BoosterDataCoroutine coroutine = new BoosterDataCoroutine(fragment, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        // Rethrows the exception if the result this coroutine was resumed with is a failure.
        ResultKt.throwOnFailure(result);
        PhoneBoosterFragment fragment = this.fragment;
        // Set before loading starts so the fragment can tell a scan is under way.
        fragment.scanStarted = true;
        UsageViewModel usageViewModel = (UsageViewModel) fragment.serviceLazy.getValue();
        FragmentActivity activity = this.fragment.getActivity();
        Intrinsics.checkNotNull(activity);
        // Loading is started before the flow is subscribed to. Both getValue calls return the same
        // lazily created view model.
        usageViewModel.loadUsageData(activity);
        UsageViewModel viewModel = (UsageViewModel) this.fragment.serviceLazy.getValue();
        Flow<List<AppEntity>> appsFlow = viewModel.getRepository().getNotBoosted();
        // observe the app list flow as live data on the fragment's view lifecycle
        FlowLiveDataConversions.asLiveData(FlowKt.flowOn(appsFlow, Dispatchers.getMain()), ViewModelKt.getViewModelScope(viewModel).getCoroutineContext())
                .observe(this.fragment.getViewLifecycleOwner(), new BoosterDataObserver<>(this));

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new BoosterDataCoroutine(fragment, completion);
    }

    public BoosterDataCoroutine(PhoneBoosterFragment fragment, Continuation completion) {
        // Arity 2 matches the two-argument invoke of Function2.
        super(2, completion);
        this.fragment = fragment;
    }
}
