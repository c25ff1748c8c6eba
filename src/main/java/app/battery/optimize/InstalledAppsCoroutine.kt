package app.battery.optimize

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import app.battery.MemoryHelper
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles
import ads.interstitial.AdConfig
import ads.interstitial.InterstitialAdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs the junk-clean step for the fragment: with no junk entries it leaves for a completion
 * screen, otherwise it fills the animation with app icons and loads usage data.
 */
internal class InstalledAppsCoroutine(private val fragment: JunkCleaningFragment) {
    /**
     * Must be assigned before invokeSuspend, or launch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope

    fun invokeSuspend() {
        scope.launch {

            fragment.binding.animationView.setImageAssetsFolder("aep/reward/images")
            // First Lottie slot; with the slot < 10 check only image_4 to image_9 receive icons, six
            // at most.
            var slot = 4

            if (fragment.junkFiles.size <= 0){

                fragment.binding.tvCleaning.setText("Cleaning...")

                fragment.binding.progressDialog.setVisibility(View.GONE)

                // A check type of 5 opens the large-files completion screen and any other value
                // the general one; both get the type and source 3 as extras.
                val checkType = MemoryHelper.nextCheckType(3)
                val intent = when (checkType) {
                    5 -> Intent(fragment.mActivity, completionLargeFiles::class.java)
                    else -> Intent(fragment.mActivity, CompeletionActivity::class.java)
                }
                intent.putExtra("Show_completetion", checkType)
                intent.putExtra("completefrom", 3)

                InterstitialAdManager.showAdThenNavigate(fragment.mActivity!!, intent, AdConfig.afterJunkCleaningConfig, "", true)


                // Ends the coroutine, so with no junk entries usage data is never loaded or
                // observed.
                return@launch
            }
            // Put the first icons into the Lottie image slots image_4 .. image_9
            for (appInfo in fragment.junkFiles[0].apps!!) {
                // An app uninstalled since the scan has no icon: it is passed over and the next
                // app takes its slot.
                val icon: Drawable =
                    try {
                        fragment.mActivity!!.packageManager.getApplicationIcon(appInfo.packageName)
                    } catch (e: PackageManager.NameNotFoundException) {
                        continue
                    }
                if (slot < 10){
                    fragment.binding.animationView.updateBitmap("image_${slot}",icon.toBitmap(icon.intrinsicWidth, icon.intrinsicHeight))

                }
                // Counts every app with an icon, so ten such apps fill six slots and skip the last
                // four.
                slot++
            }


            delay(200L)

            fragment.viewModel.loadUsageData(fragment.mActivity!!)
            fragment.viewModel.recentUsage.observe(fragment.viewLifecycleOwner, JunkUpdateObserver<Any>(fragment))
        }

    }
}
