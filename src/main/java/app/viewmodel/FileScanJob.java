/*
 * Coroutine body that looks for duplicate files among the top-level entries of the public Pictures
 * and Movies folders and posts the result to the owning PhoneFilesViewModel. Each regular file's
 * content hash is checked against a map that both folders share. The first file with a given hash
 * is only recorded; each later one is sorted by extension into an image or video list, and its
 * size is added to a running total. The two lists and totals are wrapped in a DuplicatesModel and
 * delivered with postValue. invoke runs the body directly on the caller's thread, and create gives
 * the coroutine machinery a new instance bound to a completion.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.battery.FileHasher;
import app.model2.DuplicatesModel;
import app.model2.FilesModel;

@DebugMetadata(
        c = "com.alvatra.cleaner.phone.cleaner.speed.booster.ViewModels.Files_ViewModel$doLoadFiles$2",
        f = "Files_ViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FileScanJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // The view model whose state LiveData receives the result.
    public final PhoneFilesViewModel viewModel;
    // Checked for null at the start of the scan but not otherwise read by it.
    public final Context context;

    // Creates a new job with the same view model and context, runs the whole scan synchronously
    // and returns Unit when done.
    @Override
    public final Object invoke(Object value, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        FileScanJob job = new FileScanJob(viewModel, context, completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Maps each content hash seen so far to a string; only whether a key is present is ever
        // checked, so the form of the value does not matter.
        HashMap hashes = new HashMap();

   Intrinsics.checkNotNullParameter(context, "context");
                Log.d("dublication", " calling");

                ArrayList<FilesModel> images = new ArrayList<>();
                ArrayList<FilesModel> videos = new ArrayList<>();


                // Only the direct children of these folders are read; subfolders reach the else
                // branch and are not entered.
                File pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File videoDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);

                // listFiles returns null when a folder is missing or cannot be read, and the
                // matching loop is then skipped.
                File[] pictureDirFiles = pictureDir.listFiles();
                File[] videoDirFiles = videoDir.listFiles();

                // Running totals of duplicate bytes found, kept as longs and summed separately for
                // images and videos.
                long imageSize = 0L,videoSize = 0L;

                if (pictureDirFiles != null) {

                    for (File file : pictureDirFiles) {

                        Intrinsics.checkNotNullExpressionValue(file, "file");
                        String path = file.getAbsolutePath();


                        if (file.isFile()) {
                            // The key is the MD5 of the file's contents, so only files with the
                            // same bytes share it.
                            String hash = FileHasher.computeMd5(path);
                            // A file whose hash was already seen counts as a duplicate
                            if (hashes.get(hash) == null) {
                                // The first file seen with a hash is treated as the original and
                                // is neither listed nor counted; which copy that is depends on
                                // listFiles order, with Pictures scanned before Movies.
                                hashes.put(hash, path + file.getName());

                            } else {
                                Log.d("dublication", " calling");
                                    String duplicatePath = path + file.getName();

                                    System.out.println(duplicatePath);

                                String fname = file.getName();
                                Intrinsics.checkNotNullExpressionValue(fname, "file.name");
                                Locale locale = Locale.ROOT;
                                Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");
                                String lowerName = fname.toLowerCase(locale);
                                Intrinsics.checkNotNullExpressionValue(lowerName, "(this as java.lang.String).toLowerCase(locale)");
                                // The extension check runs on the lower-cased name, so "PHOTO.JPG"
                                // also matches ".jpg".
                                if (lowerName.endsWith(".jpg")) {

                                    // for image
                                    String name = file.getName();

                                    Intrinsics.checkNotNullExpressionValue(name, "file.name");
                                    String absolutePath = file.getAbsolutePath();
                                    Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                                    long length = file.length();
                                        images.add(new FilesModel(name, file, absolutePath, length));


                                        // Two extra copies of a 2,000,000-byte photo bring
                                        // imageSize to 4,000,000.
                                        imageSize = file.length() + imageSize;

                                } else if (!lowerName.endsWith(".jpg") && !lowerName.endsWith(".png") && !lowerName.endsWith(".gif") && !lowerName.endsWith(".jpeg")) {
                                    // Reached only for names that are not .jpg, .png, .gif or
                                    // .jpeg; .mp4, .mov and .mpeg go to videos, and anything else,
                                    // such as "a.txt", is left out.
                                    if (lowerName.endsWith(".mp4") || lowerName.endsWith(".mov") || lowerName.endsWith(".mpeg")) {


                                        String name = file.getName();

                                        Intrinsics.checkNotNullExpressionValue(name, "file.name");
                                        String absolutePath = file.getAbsolutePath();
                                        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                                        long length = file.length();

                                        videos.add(new FilesModel(name, file, absolutePath, length));

                                        videoSize = file.length() + videoSize;


                                    }
                                } else {


                                    // The names left here end in .png, .gif or .jpeg and are
                                    // listed as images, just like .jpg.
                                    String name = file.getName();

                                    Intrinsics.checkNotNullExpressionValue(name, "file.name");
                                    String absolutePath = file.getAbsolutePath();
                                    Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                                    long length = file.length();
                                        images.add(new FilesModel(name, file, absolutePath, length));
                                        imageSize = file.length() + imageSize;


                                }



                            }


                        } else {
                            // Directories and other entries that are not regular files are skipped
                            // after a log line.
                            Log.d("dublication", "Else calling");
                        }



                    }


                }



                // Runs after the Pictures loop with the same map, so a Movies file that matches a
                // Pictures file by content counts as a duplicate here.
                if (videoDirFiles != null) {
                    for (File file : videoDirFiles) {

                        String path = file.getAbsolutePath();

                        Intrinsics.checkNotNullExpressionValue(file, "file");
                        if (file.isFile()) {

                            // Same hash check and extension sorting as the Pictures loop, so a
                            // .jpg inside Movies still lands in the image list.
                            String hash = FileHasher.computeMd5(path);

                            if (hashes.get(hash) == null) {

                                hashes.put(hash, path + file.getName());
                            } else {
                                        String duplicatePath = path + file.getName();

                                        System.out.println(duplicatePath);
                                String fname = file.getName();
                                Intrinsics.checkNotNullExpressionValue(fname, "file.name");
                                Locale locale = Locale.ROOT;
                                Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");
                                String lowerName = fname.toLowerCase(locale);
                                Intrinsics.checkNotNullExpressionValue(lowerName, "(this as java.lang.String).toLowerCase(locale)");
                                if (lowerName.endsWith(".jpg")) {

                                    // for image
                                    String name = file.getName();

                                    Intrinsics.checkNotNullExpressionValue(name, "file.name");
                                    String absolutePath = file.getAbsolutePath();
                                    Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                                    long length = file.length();
                                        images.add(new FilesModel(name, file, absolutePath, length));


                                        imageSize = file.length() + imageSize;

                                } else if (!lowerName.endsWith(".jpg") && !lowerName.endsWith(".png") && !lowerName.endsWith(".gif") && !lowerName.endsWith(".jpeg")) {
                                    if (lowerName.endsWith(".mp4") || lowerName.endsWith(".mov") || lowerName.endsWith(".mpeg")) {


                                        String name = file.getName();

                                        Intrinsics.checkNotNullExpressionValue(name, "file.name");
                                        String absolutePath = file.getAbsolutePath();
                                        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                                        long length = file.length();
                                            videos.add(new FilesModel(name, file, absolutePath, length));
                                            videoSize = file.length() + videoSize;


                                    }
                                } else {


                                    String name = file.getName();

                                    Intrinsics.checkNotNullExpressionValue(name, "file.name");
                                    String absolutePath = file.getAbsolutePath();
                                    Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                                    long length = file.length();
                                        images.add(new FilesModel(name, file, absolutePath, length));
                                        imageSize = file.length() + imageSize;

                                }
                            }


                        }
                    }
                }


                // Built even when both folders are empty or unreadable, which gives empty lists
                // and zero totals.
                DuplicatesModel configModel = new DuplicatesModel(images, videos, imageSize, videoSize);

                MutableLiveData<DuplicatesModel> liveData = viewModel.getStateLiveData();
                // Throws if the view model's LiveData is null, in which case nothing is posted.
                Intrinsics.checkNotNull(liveData);
                // postValue can be called from any thread and hands the model to observers on the
                // main thread; a second post made before delivery replaces the first.
                liveData.postValue(configModel);



        return Unit.INSTANCE;
    }

    // The coroutine machinery calls this to get an instance bound to the given completion,
    // carrying over the view model and context.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new FileScanJob(viewModel, context, completion);
    }

    public FileScanJob(PhoneFilesViewModel viewModel, Context context, Continuation completion) {
        // Arity 2 matches the two-argument invoke of Function2.
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
    }
}
