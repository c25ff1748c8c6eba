package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import app.model2.CacheItem;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.ViewModels.LargeFilesLiveViewModel$LoadLargeFileData$1", f = "LargeFilesLiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadLargeFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  // Set on each copy from the scope argument before it runs. invokeSuspend casts it to CoroutineScope.
  public Object scope;
  public final LargeFilesViewModel viewModel;
  public final File directory;
  public final Context context;


  // Runs a fresh copy of this coroutine bound to the given scope
  @Override
  public final Object invoke(Object scope, Object completion) {
    Continuation continuation = (Continuation) completion;
    Intrinsics.checkNotNullParameter(continuation, "completion");
    LoadLargeFilesCoroutine coroutine = new LoadLargeFilesCoroutine(viewModel, directory, context, continuation);
    coroutine.scope = scope;
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  // Creates a copy of this coroutine bound to the given scope
  @Override
  public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
    Intrinsics.checkNotNullParameter(completion, "completion");
    LoadLargeFilesCoroutine coroutine = new LoadLargeFilesCoroutine(viewModel, directory, context, completion);
    coroutine.scope = scope;
    return (Continuation<Unit>) (Continuation) coroutine;
  }


  // Starts the directory scan and publishes the collected list
  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    // Hands the listing of directory to a ScanDirectoryCoroutine started in this coroutine's
    // scope; UNDISPATCHED runs it at once, so its files are in the list before it is published.
    BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ScanDirectoryCoroutine(this, null));
    // Relies on filesLiveData having been assigned before this task was launched. getLargeFiles
    // assigns it before calling scanDirectory. The shared largeFiles instance itself is what gets
    // passed on.
    MutableLiveData<ArrayList<CacheItem>> liveData = viewModel.filesLiveData;
    Intrinsics.checkNotNull(liveData);
    liveData.setValue(viewModel.largeFiles);
    return Unit.INSTANCE;

  }

  // Arity 2 matches the scope and completion pair that invoke and create take.
  public LoadLargeFilesCoroutine(LargeFilesViewModel viewModel, File directory, Context context, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
    this.directory = directory;
    this.context = context;
  }

}
