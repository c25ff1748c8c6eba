/*
 * Launches a coroutine in the caller's scope that animates the completionLargeFiles storage
 * summary. The inner ProgressAnimCoroutine adds up the sizes of activity.largeFiles and waits 100
 * ms. It then reads the total and free space of the data directory and runs two three-second
 * animators: one drives the used-storage bar and its labels, the other fills the large-files bar
 * with the large files' share of total space.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import android.os.Environment
import android.text.format.Formatter
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProgressSetupCoroutine(private val activity: completionLargeFiles) {
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            ProgressAnimCoroutine()()
        }
    }

    inner class ProgressAnimCoroutine {
        suspend operator fun invoke() {
            var largeFilesSize = 0L
            activity.largeFiles.forEach {
                largeFilesSize += it.size!!
            }
            delay(100)
            val total: Long = Environment.getDataDirectory().totalSpace
            val used: Long = total - Environment.getDataDirectory().freeSpace
            // A zero total would make the division fail, so the percentage falls back to 0 and the
            // animation block below is skipped.
            val usedPercentage = if (total > 0L) used * 100 / total else 0L
            if (total > 0L) {
                val counter = usedPercentage.toInt()
                val usedAnim = ValueAnimator()
                // The animated value counts down from the used percentage to 0. For 60 GB used of
                // 100 GB, counter is 60 and step runs from 60 to 0.
                usedAnim.setObjectValues(counter, 0)
                usedAnim.addUpdateListener { animation ->
                    val step = (Integer.parseInt(animation.animatedValue.toString()))
                    // Step 0 is skipped to avoid dividing by zero. At step 1 the label shows the
                    // full used amount, and at larger steps it shows a fraction of it.
                    if (step > 0) {
                        val shownUsed = used / step
                        activity.binding.tvStorageUsed.text = Formatter.formatShortFileSize(activity, shownUsed) + " / " +
                                Formatter.formatShortFileSize(activity, total)
                        val shownFree = total - shownUsed
                        activity.binding.tvStorageFree.text = Formatter.formatShortFileSize(activity, shownFree) + " / " +
                                Formatter.formatShortFileSize(activity, total)
                    }
                    // counter - step rises from 0 to counter, so the bar fills while the animated
                    // value falls.
                    activity.binding.progressBarall.progress = (counter - step)
                }
                usedAnim.duration = 3000
                usedAnim.start()
                // The result is an integer percentage of total space. For 2 GB of large files on a
                // 64 GB volume it is 200 / 64 = 3.
                val percentage: Long = (largeFilesSize * 100) / total

                val largeFilesPercent = percentage.toInt()
                val largeFilesAnim = ValueAnimator()
                largeFilesAnim.setObjectValues(0, largeFilesPercent)
                largeFilesAnim.addUpdateListener { animation ->
                    activity.binding.progressBarLargeFiles.progress = (Integer.parseInt(animation.animatedValue.toString()))

                }
                largeFilesAnim.duration = 3000
                largeFilesAnim.start()
            }
        }
    }
}
