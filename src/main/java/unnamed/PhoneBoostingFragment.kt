/*
 * Runs a phone-boost screen: on view creation it requests an interstitial ad, gets a
 * FirebaseAnalytics instance, asks for CLEAR_APP_CACHE if it is not granted, and starts
 * BoosterClean. BoosterClean logs an analytics event and, on a main-thread scope, walks
 * MainActivity.sharedState.appList, flipping each app whose isBoost is "false" to "true", passing
 * it to the view model, pausing and updating two labels while a one-shot animation plays. A
 * granted permission result runs BoosterClean again, and onDestroy cancels the scope.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity
import ads.interstitial.AdConfig
import ads.interstitial.InterstitialAdManager
import app.binding.FragmentPhoneBoostingBinding
import app.viewmodel.UsageViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date

class PhoneBoostingFragment: Fragment() {

    companion object {
        // BoostingAnimationListener restarts the animation through this.
        @JvmStatic fun startBoostAnimation(fragment: PhoneBoostingFragment) = fragment.startBoostAnimation()
    }

    /**
     * Captured in onCreateView and used with !! afterwards, so those calls need the fragment to be
     * attached.
     */
    private var mActivity: FragmentActivity? = null

    // Set once the boosting loop has finished
    @JvmField
    var cleaningDone: Boolean = false
    /**
     * Assigned in onCreateView; BoosterClean and startBoostAnimation read it, so they can only run
     * after that.
     */
    lateinit var binding: FragmentPhoneBoostingBinding
    private val cleanerService: UsageViewModel by viewModel()
    /**
     * Matched in onRequestPermissionsResult to tell this request apart from others.
     */
    private val permissionRequestCode = 501

    /**
     * SupervisorJob keeps one child's failure from cancelling the others, and the Main dispatcher
     * lets the loop set label text directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no container; the root is returned
        // at the end.
        binding = FragmentPhoneBoostingBinding.inflate(layoutInflater)
        mActivity = activity

        InterstitialAdManager.requestInterstitial(mActivity!!, AdConfig.phoneBoostInterstitialId, AdConfig.phoneBoostInterstitialFbId, AdConfig.afterBoostingConfig)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mActivity!!)

        Log.d("BoostingStart", "ReqPermiss")
        // Check for permission to clean app cache
        if (ContextCompat.checkSelfPermission(
                mActivity!!,
                Manifest.permission.CLEAR_APP_CACHE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.d("BoostingStart", "Permisson ")
            // Both branches make the same request; the rationale check changes only the log text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mActivity!!.shouldShowRequestPermissionRationale(
                    Manifest.permission.CLEAR_APP_CACHE
                )
            ) {
                Log.d("BoostingStart", "Permisson child if")
                ActivityCompat.requestPermissions(
                    mActivity!!,
                    arrayOf(Manifest.permission.CLEAR_APP_CACHE),
                    permissionRequestCode
                )

            } else {
                Log.d("BoostingStart", "Permisson child else")
                ActivityCompat.requestPermissions(
                    mActivity!!,
                    arrayOf(Manifest.permission.CLEAR_APP_CACHE),
                    permissionRequestCode
                )

            }
        } else {
            Log.d("BoostingStart", "Permisson else")
        }
        // Start the cleaning process
        BoosterClean()

        return binding.root
    }

    private fun BoosterClean() {
        // Counted once, before the loop, from apps whose isBoost is the string "false"; a null
        // appList throws here.
        val totalCachePackages = MainActivity.sharedState.appList!!.count { it.isBoost == "false" }
        var cachedPackages = 0

        val bundle = Bundle()
        val date: String = SimpleDateFormat("dd-MM-yyyy").format(Date())
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text")
        bundle.putString("date", date)
        bundle.putString("msg", "Phone is Boosted")
        // Logged when the run starts, before any app is processed.
        mFirebaseAnalytics.logEvent("phone_boosted", bundle)


        scope.launch {
            // The inner launch is the only child, so the outer body returns at once.
            launch {
                startBoostAnimation()
                try {


                    // Each "false" app is set to "true" before the view model call, so a later run
                    // skips it.
                    MainActivity.sharedState.appList!!.forEach {
                        if (it.isBoost == "false") {
                            cachedPackages += 1
                            it.setIsBoost("true")
                            cleanerService.updateUsage(it)
                            // The pause band depends on the total; for example, 40 apps falls in
                            // 50 to 200 ms, and since the delay runs twice each app waits 100 to
                            // 400 ms.
                            val delay = when {
                                totalCachePackages < 30 -> (100L..300L).random()
                                totalCachePackages < 50 -> (50L..200L).random()
                                totalCachePackages < 100 -> (20L..100L).random()
                                else -> (0L..100L).random()
                            }
                            delay(delay)
                            delay(delay)
                            // The running count grows by 1 per app, so the label changes for
                            // each app until the count reaches the total. The line after the loop
                            // shows the full total either way.
                            if (cachedPackages <= totalCachePackages) {
                                binding.tvBoosting.text = "Boosting (${it.appName})"
                                binding.tvBoostingCount.text = "$cachedPackages Out of $totalCachePackages Apps Stopped"
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the loop, including the CancellationException that delay
                    // throws when the scope is cancelled, is printed here, and the lines below
                    // still run.
                    e.printStackTrace()
                }

                // Shows the full total whatever the loop reached.
                binding.tvBoostingCount.text = "$totalCachePackages Out of $totalCachePackages Apps Stopped"
                cleaningDone = true
            }
        }
    }

    // Function to start the boosting animation
    private fun startBoostAnimation() {
        // Plays once without looping; a restart goes through the companion's startBoostAnimation.
        binding.deletingAnimation.setAnimation(R.raw.full_screen_booster)
        binding.deletingAnimation.loop(false)
        binding.deletingAnimation.playAnimation()

        // Attach the animation listener
        val listener = BoostingAnimationListener(this)
        // The listener is attached only after the animation has been started.
        // It replaces the one that called this restart, so each pass has one listener.
        binding.deletingAnimation.removeAllAnimatorListeners()
        binding.deletingAnimation.addAnimatorListener(listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A run still going when the screen is left stops here.
        scope.cancel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Counts as granted only when the code matches and the first result is granted; an empty
        // grantResults counts as not granted. BoosterClean runs inside the if-expression before
        // the log text is chosen.
        Log.d("BoostingStart", if (requestCode == permissionRequestCode
            && grantResults.size > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            // This run counts only apps still "false" at this moment, so after a finished first
            // run it shows "0 Out of 0 Apps Stopped".
            BoosterClean()
            "Permisson granted"
        } else {
            "Permisson NOT granted"
        })
    }
}
