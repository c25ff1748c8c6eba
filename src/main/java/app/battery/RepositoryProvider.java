/*
 * A two-argument function with one shared INSTANCE. Each call to i builds a new UsageRepository on
 * the AppDataSource resolved from the scope passed first, so whether that data source is shared
 * depends on how the scope provides it.
 */
package app.battery;

import app.model3.AppDataSource;
import app.usage.repository.UsageRepository;

import t.t.b.p_2;
import t.t.c.j;
import t.t.c.k_2;
import t.t.c.t_2;

public final class RepositoryProvider extends k_2 implements p_2 {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    public RepositoryProvider() {
        super(2);
    }

    @Override
    public Object i(Object o, Object o1) {
        v.a.c.p.a scope = (v.a.c.p.a) o;
        v.a.c.m.a parameters = (v.a.c.m.a) o1;
        j.e(scope, "$receiver");
        j.e(parameters, "it");
        return new UsageRepository((AppDataSource) scope.a(t_2.a(AppDataSource.class), null, null));
    }
}
