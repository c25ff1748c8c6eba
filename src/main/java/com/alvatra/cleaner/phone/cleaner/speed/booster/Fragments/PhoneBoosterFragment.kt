/*
 * Shows a booster screen with two spinning progress icons and, when the app holds usage-access,
 * launches BoosterDataCoroutine on the main-thread scope with this fragment as its argument.
 * Without usage-access it opens the system usage-access settings instead, and checks again on
 * every resume. The activity, counters, app lists and size total are plain public fields, so code
 * outside the fragment can read and write them. Cancelling uiScope in onDestroy ends any scan
 * still running.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Fragments

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import app.battery.optimize.BoosterDataCoroutine
import app.binding.FragmentPhoneBoosterBinding
import app.model3.AppEntity
import app.viewmodel.AppListViewModel
import app.viewmodel.ScopedViewModel
import app.viewmodel.UsageViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneBoosterFragment : Fragment() {

    lateinit var binding: FragmentPhoneBoosterBinding
    var mActivity: FragmentActivity? = null
    // The name AppScanner reads the activity under.
    @JvmField var activityContext: FragmentActivity? = null
    @JvmField var recentAppCount = 0
    /**
     * Checked before launching the scan, so a true value means onCreateView starts no new
     * coroutine.
     */
    @JvmField var scanStarted = false

    /**
     * Has its own Job, so the single cancel in onDestroy stops every coroutine launched through
     * this scope.
     */
    @JvmField val uiScope = CoroutineScope(Job() + Dispatchers.Main)
    @JvmField val serviceLazy = viewModel<UsageViewModel>()
    lateinit var anim: Animation
    lateinit var anim2: Animation

    @JvmField val recentAppList = ArrayList<AppEntity>()
    @JvmField val serviceAppList = ArrayList<AppEntity>()
    @JvmField val scannedAppList = ArrayList<AppEntity>()
    @JvmField var totalSize = 0L

    private val ioScope = CoroutineScope(Dispatchers.IO + Job())

    companion object {
        const val initialState = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhoneBoosterBinding.inflate(layoutInflater)
        val root = binding.root
        mActivity = activity
        activityContext = mActivity

        val scopedViewModel = ViewModelProvider(this)[ScopedViewModel::class.java]
        val appListViewModel = ViewModelProvider(this)[AppListViewModel::class.java]

        binding.progressBar1.setImageResource(R.drawable.ic_booster_progress_checkbox)
        // Each icon loads its own Animation instance from the same resource and is set to 700 ms.
        anim = AnimationUtils.loadAnimation(context, R.anim.progress_anim)
        binding.progressBar1.startAnimation(anim)
        anim.duration = 700

        binding.progressBar2.setImageResource(R.drawable.ic_booster_progress_checkbox)
        anim2 = AnimationUtils.loadAnimation(context, R.anim.progress_anim)
        anim2.duration = 700
        binding.progressBar2.startAnimation(anim2)

        binding.tvScanning1.visibility = View.VISIBLE

        // The scan is launched only from onCreateView, so granting access in settings and resuming
        // does not start it here.
        if (hasUsageStatsPermission()) {
            if (!scanStarted) {
                // The coroutine object is cast to a suspend block and gets this fragment, giving
                // it access to the public fields above.
                uiScope.launch(block = BoosterDataCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
            }
        } else {
            startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        }

        return root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from settings without granting access opens the
        // settings screen again.
        if (!hasUsageStatsPermission()) {
            startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A scan still going when the screen is left stops here.
        uiScope.cancel()
    }

    fun hasUsageStatsPermission(): Boolean {
        // Relies on mActivity, which is set in onCreateView, so calling this earlier throws.
        val appOps = mActivity!!.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val uid = android.os.Process.myUid()
        // Only MODE_ALLOWED counts as granted; any other mode the app-ops service returns gives
        // false.
        return appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            uid,
            mActivity!!.packageName
        ) == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Returns the ApplicationInfo flags of the named installed package, looked up with no extra
     * package-info flags.
     */
    fun getAppFlags(packname: String): Int {
        try {
            val info = mActivity!!.packageManager.getPackageInfo(packname, 0)
            return info.applicationInfo.flags
        } catch (e: PackageManager.NameNotFoundException) {
            // Unknown packages are reported with fixed flags
            return 3
        }
    }
}
