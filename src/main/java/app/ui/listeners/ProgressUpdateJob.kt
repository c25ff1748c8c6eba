/*
 * Computes storage usage for the LargeFiles screen, then sorts that activity's collected files
 * into video, document and audio groups. A coroutine launched in the given scope sums the sizes in
 * activity.allFiles, reads the total and free space of the data directory, and animates two
 * progress bars and the used/free labels over 3000 ms. It then walks allFiles again and appends
 * each matching file to the activity's videoFiles, documentFiles or audioFiles list. It also
 * raises the matching count and size fields, so those lists and counters are state the activity
 * shares with this job.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import android.os.Environment
import android.text.format.Formatter
import android.view.View
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.LargeFiles
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps only the scope to launch in and the activity whose views and file lists it reads and
 * writes.
 */
class ProgressUpdateJob(
    private val scope: CoroutineScope,
    private val activity: LargeFiles
) {

    fun run() {
        // run returns as soon as the coroutine is launched, and all the work below happens later
        // in the scope.
        scope.launch {

            var largeFilesSize = 0L
            for (datum in activity.allFiles) {
                // Every entry and its size must be non-null, since !! throws on null and would end
                // the coroutine before any view is updated.
                largeFilesSize += datum!!.size!!
            }
            delay(100);
            val internalTotal = Environment.getDataDirectory().totalSpace
            val internalFree = Environment.getDataDirectory().freeSpace
            val internalBusy = internalTotal - internalFree
            val internal: Long = if (internalTotal > 0)
                // Integer percentage, truncated: 64 GB total with 16 GB free gives 48 GB busy and
                // 100 * 48 / 64 = 75.
                100 * internalBusy / internalTotal
            else 0
            // When the total reads as 0, nothing below runs, so neither the bars nor the file
            // groups are touched.
            if (internalTotal > 0) {
                val usedAnim = ValueAnimator()
                val finalInternal = internal
                // Counts down from the used percentage to 0 over 3000 ms. The bar shows
                // finalInternal - step, so it fills from 0 up to the used percentage.
                usedAnim.setObjectValues(internal.toInt(), 0)
                usedAnim.addUpdateListener { animation ->
                    val step = animation.animatedValue.toString().toInt()
                    if (step > 0) {
                        val shownUsed = internalBusy / step
                        activity.binding.tvUsedStorage.text = "${Formatter.formatShortFileSize(activity,shownUsed)} / ${Formatter.formatShortFileSize(activity,internalTotal)}"
                        val shownFree: Long = internalTotal - shownUsed
                        activity.binding.tvFreeStorage.text = "${Formatter.formatShortFileSize(activity,shownFree)} / ${Formatter.formatShortFileSize(activity,internalTotal)}"
                    }
                    // Runs on every frame, including the final step 0, so the bar ends exactly at
                    // finalInternal even though the labels stop changing once step reaches 0.
                    activity.binding.progressBarall.progress = finalInternal.toInt() - step
                }
                usedAnim.duration = 3000
                usedAnim.start()
                val largeFilesAnim = ValueAnimator()
                // Share of total space taken by large files, truncated; 2 GB of large files on 64
                // GB total gives 200 / 64 = 3.
                val largeFilesPercent = (largeFilesSize * 100 / internalTotal)
                largeFilesAnim.setObjectValues(0, largeFilesPercent.toInt())
                largeFilesAnim.addUpdateListener {
                    activity.binding.progressBarLargeFiles.progress = it.animatedValue.toString().toInt()
                }
                largeFilesAnim.duration = 3000
                largeFilesAnim.start()
                for (datum in activity.allFiles) {
                    // Extensions are compared after lowercasing, and the first matching branch
                    // wins. A name ending ".mpeg-1" does not end with ".mpeg", so it falls through
                    // to the audio branch. Files that match none of the lists are not counted.
                    if (datum!!.file!!.name.lowercase(Locale.ROOT)
                            .endsWith(".mp4") || datum.file!!.name.lowercase(
                            Locale.ROOT
                        ).endsWith(".mov")
                        || datum.file!!.name.lowercase(Locale.ROOT)
                            .endsWith(".mpeg")
                    ) {
                        activity.binding.btnVideosViewAll.setVisibility(View.VISIBLE);
                        activity.videoFiles.add(datum)
                        // Counts, sizes and lists are added to whatever the activity already
                        // holds, because this loop never resets them. The label is rewritten on
                        // each match, so it shows the running total.
                        activity.videoCount = (activity.videoCount + 1)
                        activity.videoSize = (activity.videoSize + datum.size!!)
                        activity.binding.tvVideosCount.text = activity.videoCount.toString() + " Files " +
                                Formatter.formatShortFileSize(activity, activity.videoSize)
                    } else if (datum.file!!.name.lowercase(Locale.ROOT).endsWith(".docx") ||
                        datum.file!!.name.lowercase(Locale.ROOT).endsWith(".txt") ||
                        datum.file!!.name.lowercase(Locale.ROOT).endsWith(".text") ||
                        datum.file!!.name.lowercase(Locale.ROOT).endsWith(".pdf") ||
                        datum.file!!.name.lowercase(Locale.ROOT).endsWith(".ppt") ||
                        datum.file!!.name.lowercase(Locale.ROOT).endsWith(".pptx") ||
                        datum.file!!.name.lowercase(Locale.ROOT).endsWith(".html") ||
                        datum.file!!.name.lowercase(Locale.ROOT).endsWith(".doc")
                    ) {
                        activity.documentCount = (activity.documentCount + 1)
                        activity.binding.btnDocViewAll.visibility = View.VISIBLE
                        activity.documentSize = (activity.documentSize + datum.size!!)
                        activity.binding.tvDocumentsCount.text = activity.documentCount.toString() + " Files " +
                                Formatter.formatShortFileSize(activity, activity.documentSize)
                        activity.documentFiles.add(datum)

                    } else if (datum.file!!.name.lowercase(Locale.ROOT).endsWith(".mp3") ||
                        datum.file!!.name.lowercase(Locale.ROOT).endsWith(".mpeg-1") ||
                        datum.file!!.name.lowercase(Locale.ROOT).endsWith(".aac") ||
                        datum.file!!.name.lowercase(Locale.ROOT).endsWith(".wav") ||
                        datum.file!!.name.lowercase(Locale.ROOT).endsWith(".wma")||
                        datum.file!!.name.lowercase(Locale.ROOT).endsWith(".flp")
                    ) {
                        activity.audioCount = (activity.audioCount + 1)
                        activity.binding.btnAudiosViewAll.visibility = View.VISIBLE
                        activity.audioSize = (activity.audioSize + datum.size!!)
                        activity.binding.tvAudiosCount.text = activity.audioCount.toString() + " Files " +
                                Formatter.formatShortFileSize(activity, activity.audioSize)
                        activity.audioFiles.add(datum)
                    }
                }

            }
        }
    }
}
