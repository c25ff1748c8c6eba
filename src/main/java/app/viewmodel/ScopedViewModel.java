/*
 * View model that only sets up a coroutine scope from a fresh Job and the main dispatcher.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class ScopedViewModel extends ViewModel {
    public final CoroutineScope scope;

    public ScopedViewModel() {
        // Job combined with the main dispatcher
        CompletableJob job = JobKt.Job(null);
        // The immediate main dispatcher runs a launched block at once when the caller is already
        // on the main thread, instead of posting it.
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain().getImmediate();
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(mainDispatcher));
    }

}
