/*
 * Builds the cooler scan screen: it fades in three rows and spins a progress animation on each
 * row's checkbox image. When the app holds usage access, it asks the view model to load usage data
 * and observes the repository's notCooled flow as LiveData tied to the view lifecycle. Each
 * emission goes to a ScanResultObserver holding this fragment and four lists. scanStarted keeps
 * one instance from starting a second scan, and onResume swaps in a fresh instance once access
 * appears. mActivity is assigned in onCreateView and later read with !!, so onResume and
 * getPackageFlags depend on onCreateView having run.
 */
package app.battery.optimize

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CoolerActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import app.binding.FragmentCoolerBinding
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import app.model3.AppEntity
import app.viewmodel.UsageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CoolerScanFragment : Fragment() {

    lateinit var binding: FragmentCoolerBinding
    @JvmField
    var mActivity: FragmentActivity? = null
    /**
     * Koin supplies the view model lazily, scoped to this fragment, so it lives across view
     * recreation while the fragment stays.
     */
    val viewModel: UsageViewModel by viewModel()

    /**
     * Set only when a scan actually starts; a new fragment instance begins false, which is what
     * lets onResume trigger a scan through replacement.
     */
    var scanStarted: Boolean = false
    /**
     * SupervisorJob keeps one failing child from cancelling the others; children run on the main
     * thread.
     */
    val scope: CoroutineScope = CoroutineScope( SupervisorJob() + Dispatchers.Main)

    lateinit var progressAnim: Animation
    lateinit var progressAnim2: Animation
    lateinit var progressAnim3: Animation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentCoolerBinding.inflate(layoutInflater)

        mActivity = activity


        // The rows become visible 250 ms after view creation, while their 700 ms fade-ins are
        // started immediately.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.constBackgroundProcesses.visibility = View.VISIBLE
            binding.constPhoneApps.visibility = View.VISIBLE
            binding.constPhoneSettings.visibility = View.VISIBLE
        }, 250)

        YoYo.with(Techniques.FadeIn).duration(700L).delay(0L).playOn(binding.constBackgroundProcesses)
        YoYo.with(Techniques.FadeIn).duration(700L).delay(0L).playOn(binding.constPhoneApps)
        YoYo.with(Techniques.FadeIn).duration(700L).delay(0L).playOn(binding.constPhoneSettings)

        binding.appCompatImageView.setImageResource(R.drawable.ic_cooler_progress_checkbox)
        // Each image gets its own Animation loaded from the same resource, because an Animation
        // carries running state; the duration is overridden to 700 ms after loading.
        progressAnim = AnimationUtils.loadAnimation(context, R.anim.progress_anim)
        progressAnim.duration = 700
        binding.appCompatImageView.startAnimation(progressAnim)

        binding.appCompatImageView2.setImageResource(R.drawable.ic_cooler_progress_checkbox)
        progressAnim2 = AnimationUtils.loadAnimation(context, R.anim.progress_anim)
        progressAnim2.duration = 700
        binding.appCompatImageView2.startAnimation(progressAnim2)

        binding.appCompatImageView3.setImageResource(R.drawable.ic_cooler_progress_checkbox)
        progressAnim3 = AnimationUtils.loadAnimation(context, R.anim.progress_anim)
        progressAnim3.duration = 700
        binding.appCompatImageView3.startAnimation(progressAnim3)

        binding.tvScanning1.visibility = View.VISIBLE

        // Usage access is required to read app statistics; otherwise the user is sent to grant it.
        val mode = (mActivity!!.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), mActivity!!.packageName
            )

        // checkOpNoThrow can also return MODE_DEFAULT or MODE_IGNORED; only MODE_ALLOWED counts,
        // so a never-decided grant still goes to settings.
        if (mode == AppOpsManager.MODE_ALLOWED) {

            if (!scanStarted) {
                scanStarted = true

                // These lists are created once per scan and handed to a single observer, so every
                // later emission reaches the same instances.
                val processAppsList = ArrayList<AppEntity>()
                val phoneAppsList = ArrayList<AppEntity>()
                val settingsAppsList = ArrayList<AppEntity>()
                val resultList = ArrayList<AppEntity>()


                // Loading is started before observing; the LiveData only collects while the view
                // lifecycle is at least started.
                viewModel.loadUsageData(mActivity!!)
                // flowOn(Dispatchers.Main) keeps upstream work on the main thread. Observing with
                // viewLifecycleOwner detaches the observer when this view is destroyed.
                viewModel.repository.notCooled.flowOn(Dispatchers.Main)
                    .asLiveData(viewModel.viewModelScope.coroutineContext)
                    .observe(viewLifecycleOwner, ScanResultObserver(this, settingsAppsList, processAppsList, phoneAppsList, resultList))
            }
        } else {

            // Without usage access no scan starts and scanStarted stays false, so the scan can
            // still run the next time the view is created: onResume makes it anew once access is
            // granted.
            startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        }

        return binding.root
    }

    // Back from the usage-access settings with access granted there: a fresh scan screen takes
    // this one's place, and its onCreateView starts the scan.
    override fun onResume() {
        super.onResume()
        val mode = (mActivity!!.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), mActivity!!.packageName)
        // In the instance that already scanned, scanStarted is true, so a resume with access
        // granted does not replace it again.
        if (!scanStarted && mode == AppOpsManager.MODE_ALLOWED) {
            (activity as CoolerActivity).replaceFragment(CoolerScanFragment())
        }
    }

    // Returns the application flags of the package, or 3 when the package is not installed.
    fun getPackageFlags(packname: String): Int {
        return try {
            // Flags value 0 requests no extra package details.
            val packageInfo = mActivity!!.packageManager.getPackageInfo(packname, 0)
            // The result is the ApplicationInfo bitmask, so individual FLAG_* bits are tested
            // rather than the whole value.
            packageInfo.applicationInfo.flags
        } catch (e: PackageManager.NameNotFoundException) {
            3
        }
    }

}
