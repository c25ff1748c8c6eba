/*
 * Supplies the lazy UsageViewModel for OptimizeBatteryFragment.
 */
package app.battery.optimize;

import androidx.fragment.app.Fragment;

import app.viewmodel.UsageViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final Fragment fragment;

    /**
     * Each call resolves UsageViewModel from Koin's global container by class alone; the Lazy
     * calls it once.
     */
    @Override
    public UsageViewModel invoke() {
        return (UsageViewModel) KoinJavaComponent.get(UsageViewModel.class);
    }

    public ViewModelInitializer(Fragment fragment, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.fragment = fragment;
    }
}
