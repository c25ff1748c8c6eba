/*
 * Lists one directory for a parent LoadLargeFilesCoroutine, reading the directory, context and
 * view model from that parent. Files longer than 20000000 bytes become CacheItem entries appended
 * to the view model's largeFiles list. Each subdirectory is passed back to the view model's
 * scanDirectory, which launches a new load coroutine for it rather than recursing here. invoke and
 * invokeSuspend run the same listing, and create builds a new instance that shares the same
 * parent.
 */
package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import app.model2.CacheItem;

@DebugMetadata(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.ViewModels.LargeFilesLiveViewModel$LoadLargeFileData$1$1", f = "LargeFilesLiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class ScanDirectoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
 // Source of directory, context and view model. Every copy made by create shares this same parent.
 public final LoadLargeFilesCoroutine coroutine;


 // Scans the directory directly, without creating a copy
 @Override
 public final Object invoke(Object scope, Object completion) {
  Continuation continuation = (Continuation) completion;
  Intrinsics.checkNotNullParameter(continuation, "completion");
  continuation.getContext();
  Unit unit = Unit.INSTANCE;
  ResultKt.throwOnFailure(unit);
  // listFiles returns null when the path is not a directory or an I/O error occurs; in that case
  // nothing is added.
  File[] listFiles = coroutine.directory.listFiles();
  if (listFiles != null) {
   for (File file : listFiles) {
    if (file != null) {
     if (file.isDirectory()) {
      coroutine.viewModel.scanDirectory(coroutine.context, file);
     } else if (file.length() > 20000000) {
      coroutine.viewModel.largeFiles.add((new CacheItem(file.getName(), file, file.getAbsolutePath(), new Long(file.length()))));
     }
    }
   }
  }
  return unit;
 }

 // Creates a copy of this coroutine for the given completion
 @Override
 public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
  Intrinsics.checkNotNullParameter(completion, "completion");
  return (Continuation<Unit>) (Continuation) new ScanDirectoryCoroutine(coroutine, completion);
 }


 // Recurses into subdirectories and collects files larger than 20000000 bytes
 @Override
 public final Object invokeSuspend(Object obj) {
  ResultKt.throwOnFailure(obj);
  File[] listFiles = coroutine.directory.listFiles();
  if (listFiles != null) {
   for (File file : listFiles) {
    if (file != null) {
     // A subdirectory is not walked inline here: scanDirectory launches another coroutine, and
     // that coroutine adds the subdirectory's files, not this loop.
     if (file.isDirectory()) {
      coroutine.viewModel.scanDirectory(coroutine.context, file);
     } else if (file.length() > 20000000) {
      coroutine.viewModel.largeFiles.add((new CacheItem(file.getName(), file, file.getAbsolutePath(), new Long(file.length()))));
     }
    }
   }
  }
  return Unit.INSTANCE;

 }

 public ScanDirectoryCoroutine(LoadLargeFilesCoroutine coroutine, Continuation continuation) {
  super(2, continuation);
  this.coroutine = coroutine;
 }

}
