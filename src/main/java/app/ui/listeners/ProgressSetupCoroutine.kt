package app.ui.listeners

import android.animation.ValueAnimator
import android.os.Environment
import android.text.format.Formatter
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProgressSetupCoroutine(private val file: completionLargeFiles) {
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            ProgressAnimCoroutine()()
        }
    }

    inner class ProgressAnimCoroutine {
        suspend operator fun invoke() {
            var totalCounter = 0L
            file.largeFiles.forEach {
                totalCounter += it.size!!
            }
            delay(100)
            val total: Long = Environment.getDataDirectory().totalSpace
            val used: Long = total - Environment.getDataDirectory().freeSpace
            val usedPercentage = if (total > 0L) used * 100 / total else 0L
            val freePercentage = if (total > 0L) (total - used) * 100 / total else 0L
            if (total > 0L) {
                val counter = usedPercentage.toInt()
                val ukAnim = ValueAnimator()
                ukAnim.setObjectValues(counter, 0)
                ukAnim.addUpdateListener { animation ->
                    val value1 = (Integer.parseInt(animation.animatedValue.toString()))
                    if (value1 > 0) {
                        val totalSize = used / value1
                        file.binding.tvStorageUsed.text = Formatter.formatShortFileSize(file, totalSize) + " / " +
                                Formatter.formatShortFileSize(file, total)
                        val reSize = total - totalSize
                        file.binding.tvStorageFree.text = Formatter.formatShortFileSize(file, reSize) + " / " +
                                Formatter.formatShortFileSize(file, total)
                    }
                    file.binding.progressBarall.progress = (counter - value1)
                }
                ukAnim.duration = 3000
                ukAnim.start()
                val percentage: Long = (totalCounter * 100) / total

                val counter2 = percentage.toInt()
                val ukAnim2 = ValueAnimator()
                ukAnim2.setObjectValues(0, counter2)
                ukAnim2.addUpdateListener { animation ->
                    val i = Integer.parseInt(animation.animatedValue.toString()) / 100
                    file.binding.progressBarLargeFiles.progress = (Integer.parseInt(animation.animatedValue.toString()))

                }
                ukAnim2.duration = 3000
                ukAnim2.start()
            }
        }
    }
}
