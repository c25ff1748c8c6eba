package app.viewmodel;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import app.model2.CacheItem;

import k.a.c0;

import p.s.d0;

@t.q.j.a.e(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.ViewModels.LargeFilesLiveViewModel$LoadLargeFileData$1", f = "LargeFilesLiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadLargeFilesCoroutine extends t.q.j.a.h implements t.t.b.p_2 {
  // Set on each copy from the scope argument before it runs. q casts it to c0.
  public Object scope;
  public final LargeFilesViewModel viewModel;
  public final File directory;
  public final Context context;


  // Runs a fresh copy of this coroutine bound to the given scope
  @Override
  public final Object i(Object scope, Object completion) {
    t.q.d continuation = (t.q.d) completion;
    t.t.c.j.e(continuation, "completion");
    LoadLargeFilesCoroutine coroutine = new LoadLargeFilesCoroutine(viewModel, directory, context, continuation);
    coroutine.scope = scope;
    t.n_2 unit = t.n_2.a;
    coroutine.q(unit);
    return unit;
  }

  // Creates a copy of this coroutine bound to the given scope
  @Override
  public final t.q.d<t.n_2> o(Object scope, t.q.d<?> completion) {
    t.t.c.j.e(completion, "completion");
    LoadLargeFilesCoroutine coroutine = new LoadLargeFilesCoroutine(viewModel, directory, context, completion);
    coroutine.scope = scope;
    return (t.q.d<t.n_2>) (t.q.d) coroutine;
  }


  // Starts the directory scan and publishes the collected list
  @Override
  public final Object q(Object obj) {
    r.c.z.a.r0(obj);
    // Hands the listing of directory to a ScanDirectoryCoroutine started in this coroutine's
    // scope.
    r.c.z.a.h((c0) scope, null, null, new ScanDirectoryCoroutine(this, null), 3, null);
    // Relies on filesLiveData having been assigned before this task was launched. getLargeFiles
    // assigns it before calling scanDirectory. The shared largeFiles instance itself is what gets
    // passed on.
    d0<ArrayList<CacheItem>> liveData = viewModel.filesLiveData;
    t.t.c.j.c(liveData);
    liveData.k(viewModel.largeFiles);
    return t.n_2.a;

  }

  // Arity 2 matches the scope and completion pair that i and o take.
  public LoadLargeFilesCoroutine(LargeFilesViewModel viewModel, File directory, Context context, t.q.d continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
    this.directory = directory;
    this.context = context;
  }

}
