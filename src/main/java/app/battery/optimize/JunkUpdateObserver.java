package app.battery.optimize;

import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Hands the first delivered list to JunkFilesUpdater on fragment.scope, empty or not. Unlike
 * JunkFilesObserver, it has no empty-list branch.
 */
public final class JunkUpdateObserver<T> implements Observer
{
    public final JunkCleaningFragment fragment;
    private boolean delivered;

    public JunkUpdateObserver(JunkCleaningFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t)
    {
        // The store sends the list again after each app marked, which would clean and navigate again.
        if (delivered) return;
        delivered = true;
        List junkFiles = (List)t;
        BuildersKt.launch(fragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JunkFilesUpdater(this, junkFiles, null));
    }
}
