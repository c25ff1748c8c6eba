package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.io.File;
import java.util.ArrayList;

import app.model2.CacheItem;

import k.a.a0;
import k.a.c0;
import k.a.k1;
import k.a.n0;
import k.a.o1;

import p.s.d0;
import p.s.m0;

/**
 * Results from every task launched by scanDirectory are added to largeFiles.
 */
public final class LargeFilesViewModel extends m0 {
  public final c0 scope;
  public d0<ArrayList<CacheItem>> filesLiveData;
  public final ArrayList<CacheItem> largeFiles;

  public LargeFilesViewModel() {
    largeFiles = new ArrayList<>();
    // Scope made of a fresh job combined with the dispatcher
    k.a.s_2 job = r.c.z.a.d(null, 1);
    a0 dispatchers = n0.a;
    o1 dispatcher = k.a.a.n_2.b.z0();
    scope = r.c.z.a.b(t.q.f.a.a_2.d((k1) job, dispatcher));
  }

  /**
   * Creates the live data and starts a scan only on the first call. Later calls return the same
   * instance without rescanning, whatever list is passed.
   */
  public final LiveData<ArrayList<CacheItem>> getLargeFiles(Context context, File list) {
    t.t.c.j.e(context, "context");
    t.t.c.j.e(list, "list");

    if (filesLiveData == null) {
      filesLiveData = new d0<>();
      scanDirectory(context, list);
    }

    d0<ArrayList<CacheItem>> liveData = filesLiveData;
    t.t.c.j.c(liveData);
    return liveData;
  }

  /**
   * Each call launches a separate task in scope, so one scan of a tree starts one task per
   * directory visited.
   */
  public final void scanDirectory(Context context, File directory) {
    t.t.c.j.e(context, "context");
    t.t.c.j.e(directory, "directory");
    r.c.z.a.Q(scope, null, null, new LoadLargeFilesCoroutine(this, directory, context, null), 3, null);
  }
}
