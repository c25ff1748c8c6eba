/*
 * Finds files over 20000000 bytes under a directory and exposes them as LiveData. getLargeFiles
 * creates the LiveData once and calls scanDirectory, which launches a LoadLargeFilesCoroutine in
 * this model's scope; that coroutine starts a ScanDirectoryCoroutine to list the directory, and
 * each subdirectory found calls scanDirectory again, so every level gets its own launch. All scans
 * append to the shared largeFiles list, and filesLiveData is set to that same list object.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.ArrayList;

import app.model2.CacheItem;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

public final class LargeFilesViewModel extends ViewModel {
  /**
   * Built on a SupervisorJob, so one failing scan coroutine does not cancel its sibling scans.
   */
  public final CoroutineScope scope;
  public MutableLiveData<ArrayList<CacheItem>> filesLiveData;
  public final ArrayList<CacheItem> largeFiles;

  public LargeFilesViewModel() {
    largeFiles = new ArrayList<>();
    // Scope made of a fresh job combined with the dispatcher
    CompletableJob job = SupervisorKt.SupervisorJob(null);
    // With the immediate main dispatcher, a launch made from the main thread starts at once
    // without re-posting, and setValue runs on the main thread.
    MainCoroutineDispatcher dispatcher = Dispatchers.getMain().getImmediate();
    scope = CoroutineScopeKt.CoroutineScope(job.plus(dispatcher));
  }

  /**
   * Creates the live data and starts a scan only on the first call. Later calls return the same
   * instance without rescanning, whatever directory is passed.
   */
  public final LiveData<ArrayList<CacheItem>> getLargeFiles(Context context, File directory) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(directory, "directory");

    if (filesLiveData == null) {
      filesLiveData = new MutableLiveData<>();
      scanDirectory(context, directory);
    }

    MutableLiveData<ArrayList<CacheItem>> liveData = filesLiveData;
    Intrinsics.checkNotNull(liveData);
    return liveData;
  }

  public final void scanDirectory(Context context, File directory) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(directory, "directory");
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLargeFilesCoroutine(this, directory, context, null));
  }
}
