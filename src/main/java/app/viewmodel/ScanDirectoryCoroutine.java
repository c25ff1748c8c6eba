package app.viewmodel;

import java.io.File;

import app.model2.CacheItem;

@t.q.j.a.e(c = "com.alvatra.cleaner.phone.cleaner.speed.booster.ViewModels.LargeFilesLiveViewModel$LoadLargeFileData$1$1", f = "LargeFilesLiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class ScanDirectoryCoroutine extends t.q.j.a.h implements t.t.b.p_2 {
 // Source of directory, context and view model. Every copy made by o shares this same parent.
 public final LoadLargeFilesCoroutine coroutine;


 // Scans the directory directly, without creating a copy
 @Override
 public final Object i(Object scope, Object completion) {
  t.q.d continuation = (t.q.d) completion;
  t.t.c.j.e(continuation, "completion");
  continuation.getContext();
  t.n_2 unit = t.n_2.a;
  r.c.z.a.r0(unit);
  // listFiles returns null when directory is not a directory or cannot be read, and then nothing
  // is added.
  File[] listFiles = coroutine.directory.listFiles();
  if (listFiles != null) {
   for (File file : listFiles) {
    if (file != null) {
     if (file.isDirectory()) {
      // Subdirectories are not walked here. Each is handed back to the view model as a new scan.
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
 public final t.q.d<t.n_2> o(Object scope, t.q.d<?> completion) {
  t.t.c.j.e(completion, "completion");
  return (t.q.d<t.n_2>) (t.q.d) new ScanDirectoryCoroutine(coroutine, completion);
 }


 // Recurses into subdirectories and collects files larger than 20000000 bytes
 @Override
 public final Object q(Object obj) {
  r.c.z.a.r0(obj);
  // A null listing, from a non-directory or an unreadable one, adds nothing.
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
  return t.n_2.a;

 }

 public ScanDirectoryCoroutine(LoadLargeFilesCoroutine coroutine, t.q.d continuation) {
  super(2, continuation);
  this.coroutine = coroutine;
 }

}
