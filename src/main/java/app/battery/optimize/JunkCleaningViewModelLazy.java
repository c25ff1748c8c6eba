/*
 * Supplies the value behind JunkCleaningFragment.viewModelLazy: invoke fetches UsageViewModel from
 * Koin's global container and ignores the stored fragment.
 */
package app.battery.optimize;

import androidx.fragment.app.Fragment;

import app.viewmodel.UsageViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

public final class JunkCleaningViewModelLazy extends Lambda implements Function0
{
    public final Fragment fragment;

    public JunkCleaningViewModelLazy(Fragment fragment, Qualifier qualifier, Function0 extrasProducer)
    {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);

        this.fragment = fragment;
    }

    @Override
    public Object invoke()
    {
        return KoinJavaComponent.get(UsageViewModel.class);
    }
}
