package app.viewmodel;

import androidx.lifecycle.ViewModel;

import k.a.a0;
import k.a.c0;
import k.a.k1;
import k.a.n0;
import k.a.o1;

/**
 * Holds only a coroutine scope and keeps no data of its own.
 */
public final class ScopedViewModel extends ViewModel {
    public final c0 scope;

    public ScopedViewModel() {
        // Job combined with the main dispatcher
        k.a.s_2 job = r.c.z.a.d(null, 1);
        a0 dispatcher = n0.a;
        o1 mainDispatcher = k.a.a.n_2.b.z0();
        this.scope = r.c.z.a.b(t.q.f.a.a_2.d((k1) job, mainDispatcher));
    }

}
