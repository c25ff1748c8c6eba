/*
 * Holds a fragment, and its c() passes that fragment and UsageViewModel.class, run through
 * t.t.c.t_2.a, to r.c.z.a.I, returning that call's result.
 */
package app.battery.optimize;

import app.viewmodel.UsageViewModel;

public final class CoolingViewModelProvider extends t.t.c.k_2 implements t.t.b.a {
    public final p.p.b.m fragment;

    // Lazily resolves the UsageViewModel for the fragment.
    @Override
    public Object c() {
        return r.c.z.a.I(fragment, t.t.c.t_2.a(UsageViewModel.class), null, null);
    }

    public CoolingViewModelProvider(p.p.b.m fragment, v.a.c.n.a qualifier, t.t.b.a parameters) {
        super(0);
        this.fragment = fragment;
    }
}
