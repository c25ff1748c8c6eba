/*
 * Animates one junk-group row while the group's entries are listed. A spinner turns while each
 * app's cache size and name show in turn; then the group's total and name replace them, and the
 * checkbox appears. The listing runs in a coroutine on the caller's scope, and cancelling that
 * scope stops it before the final state is set.
 */
package app.junk.viewholder

import android.os.Build
import android.text.format.Formatter
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import app.model2.AppGroupModel
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ConcurrentModificationException

class BindJunkItemJob(
    private val adapter: JunkAdapter,
    private val holder: JunkAdapter.JunkViewHolder,
    private val group: AppGroupModel
) {

    fun invoke(scope: CoroutineScope) {

        try {
            holder.progressView.setImageResource(R.drawable.ic_juck_celaner_progress)

            val rotate = AnimationUtils.loadAnimation(adapter.context, R.anim.progress_anim)
            holder.progressView.startAnimation(rotate)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    // On API 23 and up the checkbox gets the custom drawable; if loading it fails,
                    // the default stays.
                    holder.checkBox.buttonDrawable =
                        ContextCompat.getDrawable(adapter.context, R.drawable.checkbox_custom)
                } catch (ignored: Exception) {
                }
            }

            rotate.duration = 700

            scope.launch {
                // Sums cacheBytes of each entry read without error; entries of 1000 and 2500 bytes
                // give 3500.
                var totalSize = 0L

                try {
                    // group.apps must be non-null. A ConcurrentModificationException here ends the
                    // listing early, but the total gathered so far is still shown.
                    for (app in group.apps!!) {
                        // A failing entry is logged and the scan goes on with the next one
                        try {
                            totalSize += app.cacheBytes.toLong()
                            holder.sizeView!!.text =
                                Formatter.formatShortFileSize(adapter.context, app.cacheBytes.toLong())
                            holder.appNameView!!.text = app.appName.toString()
                            // Each entry stays on screen for two 100 ms steps
                            delay(100)
                            delay(100)
                        } catch (e: CancellationException) {
                            // A closed screen cancels the scope: the loop stops here.
                            throw e
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: ConcurrentModificationException) {
                    e.printStackTrace()
                }

                // Runs when the loop finishes or is cut short by a concurrent change, never after
                // cancellation.
                holder.sizeView!!.text = Formatter.formatShortFileSize(adapter.context, totalSize)
                holder.appNameView!!.text = group.name.toString()
                holder.progressView.visibility = View.GONE
                rotate.cancel()
                holder.checkBox.visibility = View.VISIBLE
            }

        } catch (e: java.util.ConcurrentModificationException) {
            // Only the setup before launch is covered; errors inside the coroutine never reach
            // this catch.
            e.printStackTrace()
        }
    }
}
