/*
 * A no-argument function whose invoke() fetches UsageViewModel from Koin's global container
 * through KoinJavaComponent.get. JunkCleanerFragment wraps one in LazyKt.lazy, so the lookup first
 * runs on viewModel.getValue().
 */
package app.battery.optimize;

import androidx.fragment.app.Fragment;

import app.viewmodel.UsageViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

public final class JunkViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    // Lazily resolves the UsageViewModel for the fragment.
    @Override
    public Object invoke() {
        return KoinJavaComponent.get(UsageViewModel.class);
    }

    public JunkViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.fragment = fragment;
    }
}
