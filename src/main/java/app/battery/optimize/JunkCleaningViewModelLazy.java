package app.battery.optimize;

import app.viewmodel.UsageViewModel;

/**
 * Supplies the fragment's UsageViewModel. Only the fragment is kept; qualifier and extrasProducer
 * are accepted and ignored.
 */
public final class JunkCleaningViewModelLazy extends t.t.c.k_2 implements t.t.b.a
{
    public final p.p.b.m fragment;

    public JunkCleaningViewModelLazy(p.p.b.m fragment, v.a.c.n.a qualifier, t.t.b.a extrasProducer)
    {
        super(0);

        this.fragment = fragment;
    }

    @Override
    public Object c()
    {
        return r.c.z.a.I(fragment, t.t.c.t_2.a(UsageViewModel.class), null, null);
    }
}
