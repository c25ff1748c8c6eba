package app.battery.optimize;

import java.util.List;

import p.s.e0;
import r.c.z.a;

/**
 * Hands every delivered list to JunkFilesUpdater on fragment.scope, empty or not. Unlike
 * JunkFilesObserver, it has no empty-list branch.
 */
public final class JunkUpdateObserver<T> implements e0
{
    public final JunkCleaningFragment fragment;

    public JunkUpdateObserver(JunkCleaningFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(Object t)
    {
        List junkFiles = (List)t;
        a.Q(fragment.scope, null, null, new JunkFilesUpdater(this, junkFiles, null), 3, null);
    }
}
