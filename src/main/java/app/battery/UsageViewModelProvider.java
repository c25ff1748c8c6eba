package app.battery;

import app.usage.repository.UsageRepository;
import app.viewmodel.UsageViewModel;

import t.t.b.p_2;
import t.t.c.j;
import t.t.c.k_2;
import t.t.c.t_2;

public final class UsageViewModelProvider extends k_2 implements p_2 {
    public static final UsageViewModelProvider INSTANCE = new UsageViewModelProvider();

    public UsageViewModelProvider() {
        super(2);
    }

    @Override
    public Object i(Object o, Object o1) {
        v.a.c.p.a scope = (v.a.c.p.a) o;
        v.a.c.m.a parameters = (v.a.c.m.a) o1;
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        // Creates a new UsageViewModel on every call over whatever UsageRepository the scope
        // resolves; nothing is cached here.
        return new UsageViewModel((UsageRepository) scope.a(t_2.a(UsageRepository.class), null, null));
    }
}
