/*
 * Runs the power-saver scan screen: it inflates the layout and binds its views by hand, starts the
 * two progress animations and reveals the two scan sections, then checks the usage-stats app-op.
 * With access granted, it loads usage data through UsageViewModel and hands totalUsage to a
 * PowerSaverResultObserver, which gets the fragment and three fresh lists. Without access, it
 * opens the usage-access settings screen, and onResume later swaps in a fresh instance once access
 * is granted. onCreateView must run first, because it sets mActivity, which onResume and
 * getAppFlags dereference with !!.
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
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.PowerSaverBinding
import app.model3.AppEntity
import app.viewmodel.AppListViewModel
import app.viewmodel.BatteryViewModel
import app.viewmodel.UsageViewModel
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.PowerSaverActivity
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.ProgressView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Power saver scanning screen; asks for usage access when it is not granted.
 */
class PowerSaverScanFragment: Fragment(), View.OnClickListener {
    /**
     * Set from activity in onCreateView. Every use here dereferences it with !!, so calling
     * onResume or getAppFlags before onCreateView throws.
     */
    var mActivity: FragmentActivity? = null
    // The name scanPowerSaverApps reads the activity under.
    val hostActivity: FragmentActivity? get() = mActivity
    lateinit var binding: PowerSaverBinding

    /**
     * Set only when a scan starts in onCreateView. It keeps this instance from loading and
     * observing twice, and onResume replaces the fragment only while it is still false.
     */
    private var usageRequested = false
    /**
     * Public lateinit, assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var anim:Animation
    private lateinit var anim2:Animation

    /**
     * Work launched here runs on the main thread under its own Job, which is not tied to the
     * fragment's lifecycle.
     */
    @JvmField val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * Koin resolves this lazily, on first access, in onCreateView.
     */
    private val viewModel: UsageViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root is not attached to the container. It must be a
        // ConstraintLayout, because the binding below casts it.
        val view = layoutInflater.inflate(R.layout.fragment_power_saver, null, false)
        // Each lookup throws with the resource name of the missing id, so a layout lacking any of
        // the twelve views fails at creation rather than at first use.
        val appCompatImageView = view.findViewById<AppCompatImageView>(R.id.appCompatImageView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.appCompatImageView))
        val appCompatImageView2 = view.findViewById<AppCompatImageView>(R.id.appCompatImageView2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.appCompatImageView2))
        val centerView = view.findViewById<View>(R.id.centerView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.centerView))
        val centerView2 = view.findViewById<View>(R.id.centerView2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.centerView2))
        val constRecently = view.findViewById<ConstraintLayout>(R.id.constRecently)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.constRecently))
        val constServiceApp = view.findViewById<ConstraintLayout>(R.id.constServiceApp)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.constServiceApp))
        val progressBar1 = view.findViewById<ProgressView>(R.id.progress_bar1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar1))
        val progressBar2 = view.findViewById<ProgressView>(R.id.progress_bar2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar2))
        val tvRecentApps = view.findViewById<AppCompatTextView>(R.id.tvRecentApps)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvRecentApps))
        val tvScanning1 = view.findViewById<AppCompatTextView>(R.id.tvScanning1)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvScanning1))
        val tvScanning2 = view.findViewById<AppCompatTextView>(R.id.tvScanning2)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvScanning2))
        val tvServicesApps = view.findViewById<AppCompatTextView>(R.id.tvServicesApps)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvServicesApps))
        binding = PowerSaverBinding(
            view as ConstraintLayout,
            appCompatImageView,
            appCompatImageView2,
            centerView,
            centerView2,
            constRecently,
            constServiceApp,
            progressBar1,
            progressBar2,
            tvRecentApps,
            tvScanning1,
            tvScanning2,
            tvServicesApps,)
        val root = binding.root
        val appViewModel=ViewModelProvider(this).get(AppListViewModel::class.java)
        val batteryViewModel = ViewModelProvider(this)[BatteryViewModel::class.java]
        mActivity = activity
        binding.progressBar1.setImageResource(R.drawable.ic_power_saver_progress_checkbox)
        // Each progress view gets its own Animation instance, so the two can run independently.
        anim = AnimationUtils.loadAnimation(context, R.anim.progress_anim)
        binding.progressBar1.startAnimation(anim)
        anim.setDuration(700)
        binding.progressBar2.setImageResource(R.drawable.ic_power_saver_progress_checkbox)
        anim2 = AnimationUtils.loadAnimation(context, R.anim.progress_anim)
        anim2.setDuration(700)
        binding.progressBar2.startAnimation(anim2)
        binding.tvScanning1.visibility =  View.VISIBLE
        // The sections become visible 250 ms into the 900 ms StandUp animations, which start at
        // once below.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {

            binding.constServiceApp.visibility =  View.VISIBLE
            binding.constRecently.visibility =  View.VISIBLE

        }, 250)
        YoYo.with(Techniques.StandUp).duration(900L).delay(0L).playOn(binding.constRecently)
        YoYo.with(Techniques.StandUp).duration(900L).delay(0L).playOn(binding.constServiceApp)

        val appOpsManager= mActivity!!.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // checkOpNoThrow returns the mode instead of throwing; MODE_ALLOWED goes on, and any other
        // mode sends the user to the usage-access settings screen.
        val modeUsage = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), mActivity!!.packageName)
        // Any mode other than MODE_ALLOWED, such as MODE_DEFAULT or MODE_IGNORED, takes the
        // settings branch.
        if (modeUsage == AppOpsManager.MODE_ALLOWED){
            if (!usageRequested) {

                usageRequested = true
                // These lists are created fresh for each scan. The fragment keeps no other
                // reference to them.
                val thirdPartyApps = ArrayList<AppEntity>()
                val systemApps = ArrayList<AppEntity>()
                val resultList = ArrayList<AppEntity>()

                // The load starts before the observer is attached, and the observer is bound to
                // viewLifecycleOwner, so it is removed when this view is destroyed.
                viewModel.loadUsageData(mActivity!!)
                viewModel.totalUsage.observe(viewLifecycleOwner, PowerSaverResultObserver(this, thirdPartyApps, systemApps, resultList))
            }
        }else {
            // Only opens the settings screen; onResume checks the grant again on the way back.
            startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        }


            return root
    }

    /**
     * Back from the usage-access settings with access granted there: a fresh scan screen takes
     * this one's place, and its onCreateView loads and observes the usage data.
     */
    override fun onResume() {
        super.onResume()
        val appOpsManager = mActivity!!.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Example: access is denied in onCreateView, so usageRequested stays false. The user
        // grants access in settings and returns, and this check passes, so a new fragment replaces
        // this one. If the user returns without granting access, nothing happens.
        if (!usageRequested && appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), mActivity!!.packageName) == AppOpsManager.MODE_ALLOWED) {
            (activity as PowerSaverActivity).replaceFragment(PowerSaverScanFragment())
        }
    }

    /**
     * Returns the installed app's ApplicationInfo.flags for the package name.
     */
    fun getAppFlags(packname: String): Int {
        return try {
            val packageInfo = mActivity!!.packageManager.getPackageInfo(packname, 0)
            packageInfo.applicationInfo.flags
        } catch (e: PackageManager.NameNotFoundException) {
            // An uninstalled or unknown package yields 3. Callers cannot tell this apart from an
            // installed app whose flags are exactly 3.
            3
        }
    }
    override fun onClick(view: View?) {

    }


}
