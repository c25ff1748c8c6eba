/*
 * Loads file lists for display: screenshots from the DCIM Screenshots folder, files from the
 * public Documents folder and audio from MediaStore. It also holds a DuplicatesModel state for a
 * duplicate scan. Each getter creates its LiveData when first needed and returns it. Screenshots
 * and audio load only on the first call, while documents reload on every call. Loading runs in
 * coroutines on the main dispatcher, and loadFiles hands a FileScanJob to the IO dispatcher. The
 * delete callbacks use postValue, while resetAudios uses setValue and must be called on the main
 * thread. Each FilesModel carries a running total of the sizes up to and including its file.
 */
package app.viewmodel

import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model2.DuplicatesModel
import app.model2.FilesModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhoneFilesViewModel : ViewModel() {

    private val logTag = PhoneFilesViewModel::class.java.simpleName
    /**
     * Main dispatcher, so the launched blocks may set LiveData values directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Null until getAudiosItemList first runs; onAudioDeleted and resetAudios do nothing while it
     * is null.
     */
    var audiosLiveData: MutableLiveData<ArrayList<FilesModel>>? = null
        private set


    var documentsLiveData: MutableLiveData<ArrayList<FilesModel>>? = null
        private set

    /**
     * Created on first access; it has no value until something sets one.
     */
    val stateLiveData: MutableLiveData<DuplicatesModel> by lazy {
        MutableLiveData<DuplicatesModel>()
    }

    /**
     * Empties the current state's item list in place without setting a new value, so observers are
     * not notified; it throws if no value is set or items is null.
     */
    fun clearStateItems() {
        if (stateLiveData != null) {
            val state = stateLiveData.value!!
            state.items!!.clear()
        }
    }

    /**
     * Null until the first getScreenshotsList call; after that the same instance is returned
     * without rescanning.
     */
    var screenshotsLiveData: MutableLiveData<ArrayList<FilesModel>>? = null
        private set


    override fun onCleared() {
        Log.d(logTag, "on cleared called")
    }

    /** After the delete chain deleted an audio file (from a background thread): as resetAudios. */
    fun onAudioDeleted() {
        audiosLiveData?.postValue(ArrayList())
    }

    /** After the delete chain deleted a duplicate video (from a background thread). */
    fun onDuplicateVideoDeleted() {
        val state = stateLiveData.value ?: return
        // Keeps photos and photosSize, puts an empty list in the third position and 0 in the last;
        // if no state is set yet, nothing is posted.
        stateLiveData.postValue(DuplicatesModel(state.photos, ArrayList(), state.photosSize, 0L))
    }

    /** The duplicate scan's state, under the name the delete chain reads. */
    val duplicatesLiveData: MutableLiveData<DuplicatesModel>?
        get() = stateLiveData

    fun resetAudios() {
        if (audiosLiveData != null) {
            val filesList = ArrayList<FilesModel>()
            // setValue, unlike onAudioDeleted's postValue, so this must run on the main thread.
            audiosLiveData?.value = filesList
        }
    }


    /**
     * Scans only when the LiveData does not exist yet; later calls return the cached result even
     * if the folder has changed.
     */
    fun getScreenshotsList(context: Context): LiveData<ArrayList<FilesModel>>? {
        val filesList = ArrayList<FilesModel>()
        var totalSize = 0L
        try {
            if (screenshotsLiveData == null) {
                screenshotsLiveData = MutableLiveData<ArrayList<FilesModel>>()
                scope.launch {
                    // The Screenshots subfolder of the shared DCIM directory.
                    val folderPath: String =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Screenshots")
                            .getAbsolutePath().toString()
                    val folder = File(folderPath)


                    // When the folder is absent, not a directory or cannot be listed, observers
                    // still receive an empty list.
                    if (folder.isDirectory) {
                        Log.d("Files", "Path: $folderPath")
                        val directory = File(folderPath)
                        val files: Array<out File>? = directory.listFiles() ?: arrayOf()
                        Log.d("Files", "Size: " + files!!.size)
                        for (i in files.indices) {
                            // Running total: top-level entries of 100, 200 and 300 bytes get sizes
                            // 100, 300 and 600, so the last model holds the folder sum. listFiles
                            // does not descend into subfolders.
                            totalSize += files[i].length()
                            val filename = files[i].name
                            var path: String = files[i].absolutePath
                            var modelFiles = FilesModel(filename, files[i], path, totalSize)
                            filesList.add(modelFiles)
                            Log.d("Files", "FileName:" + files[i].getName())
                        }
                        Log.d("Files", "Path: $folderPath")
                    }
                    // Set even when the list is empty, so observers always receive a value.
                    screenshotsLiveData!!.value = filesList
                }
            }
        } catch (e: Exception) {

        }

        return screenshotsLiveData

    }

    /**
     * Unlike the screenshots getter, this scans again on every call and sets a new list each time.
     */
    fun getDocumentsList(dir: File): LiveData<ArrayList<FilesModel>>? {
        val filesList = ArrayList<FilesModel>()
        var totalSize = 0L
        if (documentsLiveData == null) {
            documentsLiveData = MutableLiveData<ArrayList<FilesModel>>()
        }

        try {
            val folderPath: String =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                    .getAbsolutePath()

            // With the immediate main dispatcher and no suspension inside, a call from the main
            // thread fills filesList before the value is set below.
            scope.launch {
                val folder = File(folderPath)
                if (folder.isDirectory) {
                    Log.d("Files", "Path: $folderPath")
                    val directory = File(folderPath)
                    // A folder that cannot be listed gives an empty list.
                    val files: Array<out File>? = directory.listFiles() ?: arrayOf()
                    Log.d("Files", "Size: " + files!!.size)
                    for (i in files.indices) {
                        // Same running total as for screenshots, restarting at zero on each call.
                        totalSize += files[i].length()
                        val filename = files[i].name
                        var path: String = files[i].absolutePath
                        var modelFiles = FilesModel(filename, files[i], path, totalSize)
                        filesList.add(modelFiles)
                        Log.d("Files", "FileName:" + files[i].getName())
                    }
                    Log.d("Files", "Path: $folderPath")
                }
            }
            // Sets the filled list on the shared LiveData, replacing the previous call's list.
            documentsLiveData!!.value = filesList
        } catch (e: Exception) {

        }
        return documentsLiveData
    }


    fun getAudiosItemList(context: Context): LiveData<ArrayList<FilesModel>>? {
        var totalSize: Long = 0L
        if (audiosLiveData == null) {
            audiosLiveData = MutableLiveData<ArrayList<FilesModel>>()
            scope.launch {
                try {
                    val audiosList = ArrayList<FilesModel>()
                    // The model's name is the display name; its File, path and size come from
                    // the file's path (DATA).
                    val projection = arrayOf(
                        MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.DISPLAY_NAME,
                        MediaStore.Audio.Media.DATA
                    )
                    // A null cursor throws at the assertion below and is caught, so the LiveData
                    // then gets no value.
                    val cursor = context.contentResolver.query(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, null
                    )
                    if (cursor!!.moveToFirst()) {
                        do {
                            val displayNameIndex =
                                cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                            // The file path from the DATA column; a missing file has length 0 and
                            // adds nothing to the total.
                            val filePath: String =
                                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                            var fileSize = File(filePath).length()
                            // Running total over the cursor order, as in the screenshots list.
                            totalSize += fileSize

                            val displayName: String =
                                (cursor.getString(displayNameIndex))


                            audiosList.add(

                                FilesModel(
                                    displayName,
                                    File(filePath),
                                    File(filePath)
                                        .absolutePath,
                                    totalSize
                                )
                            )


                        } while (cursor.moveToNext())
                    }
                    cursor.close()
                    // Published only after every row has been read.
                    audiosLiveData!!.value = audiosList
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()


                }
            }
        }
        return audiosLiveData
    }


    fun loadFiles(context: Context) {
        scope.launch {
            withContext(Dispatchers.IO) {
                // Runs on the IO dispatcher so the job's file work stays off the main thread; the
                // job receives this view model and the context.
                FileScanJob(this@PhoneFilesViewModel, context, null).invokeSuspend(Unit)

            }
        }
    }


}
