package app.battery.optimize;

import app.viewmodel.UsageViewModel;
import p.p.b.m;

/**
 * Lazy initializer for the fragment's UsageViewModel. Both extra constructor arguments are
 * ignored.
 */
public final class ViewModelInitializer extends t.t.c.k_2 implements t.t.b.a {
    public final m $this_viewModel;

    @Override
    public UsageViewModel c() {
        return (UsageViewModel) r.c.z.a.I(this.$this_viewModel, t.t.c.t_2.a(UsageViewModel.class), null, null);
    }

    public ViewModelInitializer(m $this_viewModel, v.a.c.n.a aVar, t.t.b.a aVar2) {
        super(0);
        this.$this_viewModel = $this_viewModel;
    }
}
