package app.ui.listeners

import app.battery.TaskResult
import app.model2.FilesModel
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.PhoneActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Deletes the selected files of one category and reports each step to the collector.
 */
class DeleteFilesCoroutine : suspend (FlowCollector<TaskResult>) -> Unit {


    /**
     * Runs as a flow body. The branch picked by type deletes every entry of files and emits one
     * Progress per entry. Each branch, including the fallback for types outside 1 to 5, ends with
     * Success(type + 1), so a collector can start the next type from that value.
     */
    override suspend fun invoke(collector: FlowCollector<TaskResult>) {
        // Each case gates on its own checkbox and on a list held by the activity or by
        // MainActivity.filesState, not on files. So if files is empty while that list is not, only
        // Success is emitted.
        when (this.type) {
            1 -> {
                // With the checkbox unchecked or screenshotFiles empty, no file is touched and the
                // else branch reports Success at once.
                if (this.activity.binding.checkboxScreenShots.isChecked && this.activity.screenshotFiles.size > 0) {
                    var index = 0
                    try {
                        // files is the caller's list by reference, so this iterator fails if the
                        // list is structurally changed elsewhere during the waits; the outer catch
                        // then handles that.
                        val iterator = this.files.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            try {
                                // The result of delete() is not checked, so Progress follows
                                // whether or not the file was removed; only a thrown exception
                                // leads to Error.
                                item.file.delete()
                                val viewModel = this.activity.viewModel
                                if (viewModel.screenshotsLiveData != null) {
                                    // postValue may be called from any thread and sets the value
                                    // later; an empty list is posted after every deleted file, not
                                    // once at the end.
                                    viewModel.screenshotsLiveData!!.postValue(ArrayList())
                                }
                                // The two waits add 600 ms per file before its Progress, so five
                                // files take at least three seconds.
                                delay(300L)
                                delay(300L)
                                // The second argument is the last index, not the count: for three
                                // files it is 2 and the indexes sent are 0, 1 and 2, so the final
                                // Progress has index equal to it.
                                collector.emit(TaskResult.Progress(item.file.name, files.size - 1, index))
                            } catch (e: Exception) {
                                // A failure on one item reports Error and the loop goes on with
                                // the next.
                                collector.emit(TaskResult.Error("File not Found"))
                            }
                            // index grows on success and failure alike, so it stays the item's
                            // position in files.
                            index++
                        }
                    } catch (e: Exception) {
                        // Reached when the iteration itself fails; the remaining items are
                        // skipped, yet Success still follows.
                        collector.emit(TaskResult.Error("File not Found"))
                    }
                    // Move on to the next category once this list is done
                    collector.emit(TaskResult.Success(type + 1))
                } else {
                    collector.emit(TaskResult.Success(type + 1))
                }
            }
            2 -> {
                // filesState.photos must be non-null here: this !! is outside every try, so its
                // exception leaves invoke with no Error or Success emitted.
                if (this.activity.binding.checkboxSublicatePhotos.isChecked && MainActivity.filesState.photos!!.size > 0) {
                    var index = 0
                    try {
                        val iterator = this.files.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            try {
                                item.file.delete()
                                val viewModel = this.activity.viewModel
                                if (viewModel.duplicatesLiveData != null) {
                                    // The !! on value throws when it is null. The
                                    // inner catch then reports Error, although the file was
                                    // already deleted.
                                    // The photos get a new empty list, as this loop may be
                                    // walking the old one.
                                    viewModel.duplicatesLiveData!!.value!!.photos = ArrayList()
                                }
                                delay(300L)
                                delay(300L)
                                collector.emit(TaskResult.Progress(item.file.name, files.size - 1, index))
                            } catch (e: Exception) {
                                collector.emit(TaskResult.Error("File not Found"))
                            }
                            index++
                        }
                    } catch (e: Exception) {
                        collector.emit(TaskResult.Error("File not Found"))
                    }
                    collector.emit(TaskResult.Success(type + 1))
                } else {
                    collector.emit(TaskResult.Success(type + 1))
                }
            }
            3 -> {
                // As with photos, filesState.videos must be non-null, since its !! is not caught.
                if (this.activity.binding.checkboxDublicateVideos.isChecked && MainActivity.filesState.videos!!.size > 0) {
                    var index = 0
                    try {
                        val iterator = files.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            try {
                                item.file.delete()
                                // Called once for each file, after its delete and before the
                                // waits.
                                this.activity.viewModel.onDuplicateVideoDeleted()
                                delay(300L)
                                delay(300L)
                                collector.emit(TaskResult.Progress(item.file.name, files.size - 1, index))
                            } catch (e: Exception) {
                                collector.emit(TaskResult.Error("File not Found"))
                            }
                            index++
                        }
                    } catch (e: Exception) {
                        collector.emit(TaskResult.Error("File not Found"))
                    }
                    collector.emit(TaskResult.Success(type + 1))
                } else {
                    collector.emit(TaskResult.Success(type + 1))
                }
            }
            4 -> {
                // Gated on the activity's documentFiles, in the same way as screenshots.
                if (this.activity.binding.checkboxDocument.isChecked && this.activity.documentFiles.size > 0) {
                    var index = 0
                    try {
                        val iterator = files.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            try {
                                item.file.delete()
                                val viewModel = this.activity.viewModel
                                if (viewModel.documentsLiveData != null) {
                                    // Posts the same per-file empty list as for screenshots, here
                                    // on documentsLiveData.
                                    viewModel.documentsLiveData!!.postValue(ArrayList())
                                }
                                delay(300L)
                                delay(300L)
                                collector.emit(TaskResult.Progress(item.file.name, files.size - 1, index))
                            } catch (e: Exception) {
                                collector.emit(TaskResult.Error("File not Found"))
                            }
                            index++
                        }
                    } catch (e: Exception) {
                        collector.emit(TaskResult.Error("File not Found"))
                    }
                    collector.emit(TaskResult.Success(type + 1))
                } else {
                    collector.emit(TaskResult.Success(type + 1))
                }
            }
            5 -> {
                if (this.activity.binding.checkboxAudio.isChecked && this.activity.audioFiles.size > 0) {
                    var index = 0
                    try {
                        val iterator = files.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            try {
                                item.file.delete()
                                // Called once per file, as for duplicate videos.
                                this.activity.viewModel.onAudioDeleted()
                                delay(300L)
                                delay(300L)
                                collector.emit(TaskResult.Progress(item.file.name, files.size - 1, index))
                            } catch (e: Exception) {
                                collector.emit(TaskResult.Error("File not Found"))
                            }
                            index++
                        }
                    } catch (e: Exception) {
                        collector.emit(TaskResult.Error("File not Found"))
                    }
                    collector.emit(TaskResult.Success(type + 1))
                } else {
                    collector.emit(TaskResult.Success(type + 1))
                }
            }
            else -> collector.emit(TaskResult.Success(type + 1))
        }
    }

    /**
     * Supplies the checkboxes, the gating lists and the view model used by each branch.
     */
    private val activity: PhoneActivity
    /**
     * Chooses the branch; Success carries type + 1, so for example 3 yields Success(4).
     */
    private val type: Int
    /**
     * The entries to delete; the list is held, not copied.
     */
    private val files: ArrayList<FilesModel>

    /**
     * Stores the three arguments as given; nothing runs until invoke.
     */
    constructor(
        phoneActivity: PhoneActivity,
        type: Int,
        files: ArrayList<FilesModel>
    ) {
        this.activity = phoneActivity
        this.type = type
        this.files = files
    }
}
