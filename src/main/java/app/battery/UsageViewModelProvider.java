package app.battery;

import app.usage.repository.UsageRepository;
import app.viewmodel.UsageViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class UsageViewModelProvider extends Lambda implements Function2 {
    public static final UsageViewModelProvider INSTANCE = new UsageViewModelProvider();

    public UsageViewModelProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Creates a new UsageViewModel on every call over whatever UsageRepository the scope
        // resolves; nothing is cached here.
        return new UsageViewModel((UsageRepository) scope.get(Reflection.getOrCreateKotlinClass(UsageRepository.class), null, null));
    }
}
