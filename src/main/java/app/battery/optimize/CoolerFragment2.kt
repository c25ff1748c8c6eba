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
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import app.binding.FragmentCoolerBinding
import app.model3.AppEntity
import app.viewmodel.UsageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CoolerFragment2 : Fragment() {

    lateinit var binding: FragmentCoolerBinding
    var mActivity: FragmentActivity? = null
    val viewModelLazy: UsageViewModel by viewModel()

    var scanStarted: Boolean = false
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


        // The sections become visible after 250 ms, while their 700 ms fade-ins are started right
        // away.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.constBackgroundProcesses.visibility = View.VISIBLE
            binding.constPhoneApps.visibility = View.VISIBLE
            binding.constPhoneSettings.visibility = View.VISIBLE
        }, 250)

        q.h.e.v.f0.h.O(binding.constBackgroundProcesses, q.j.a.a.a.a.FadeIn, 700L, 0L, true)
        q.h.e.v.f0.h.O(binding.constPhoneApps, q.j.a.a.a.a.FadeIn, 700L, 0L, true)
        q.h.e.v.f0.h.O(binding.constPhoneApps, q.j.a.a.a.a.FadeIn, 700L, 0L, true)

        binding.appCompatImageView.setImageResource(R.drawable.ic_cooler_progress_checkbox)
        progressAnim = AnimationUtils.loadAnimation(context, R.anim.progress_anim)
        // The duration is set to 700 ms whatever the resource defines, matching the fade-in
        // length.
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

        if (mode == AppOpsManager.MODE_ALLOWED) {

            // scanStarted is never reset, so the usage scan and its observer are set up at most
            // once per fragment instance, even if onCreateView runs again.
            if (!scanStarted) {
                scanStarted = true

                // These lists live outside the observer, so every emission of appList adds to them
                // instead of replacing them, and the counts below reflect everything collected so
                // far.
                val backgroundAppsList = ArrayList<AppEntity>()
                val regularAppsList = ArrayList<AppEntity>()
                val systemAppsList = ArrayList<AppEntity>()
                val bigAppsList = ArrayList<AppEntity>()


                viewModelLazy.loadUsageData(mActivity!!)
                // Observing with viewLifecycleOwner stops delivery once the view is destroyed,
                // since the callback writes to binding.
                viewModelLazy.repository.appList.flowOn(Dispatchers.Main)
                    .asLiveData(viewModelLazy.viewModelScope.coroutineContext)
                    .observe(viewLifecycleOwner, { list ->

                    list.forEachIndexed { index, it ->

                        if (it.appPackage!="com.alvatra.cleaner.phone.cleaner.speed.booster"){

                            // A package that cannot be found is classified from the fallback flags
                            // returned by getPackageFlags, using the same getAppType check as
                            // installed packages.
                            if (EnumUsageName.getAppType(getPackageFlags(it.appPackage)) == AppCategoryType.SYSTEM_APP) {
                                systemAppsList.add(it)
                            }else{
                                // Non-system apps whose catSpin matches none of these three types
                                // are counted in no list.
                                when (it.catSpin) {
                                    AppType.TYPE_STORAGE -> {
                                        bigAppsList.add(it)
                                    }
                                    AppType.TYPE_PROCESS -> {
                                        backgroundAppsList.add(it)
                                    }
                                    AppType.TYPE_DATA -> {
                                        regularAppsList.add(it)
                                    }
                                }
                            }
                        }


                    }

                    binding.tvScanning1.visibility = View.GONE
                    binding.tvPhoneSettings.text = getString(
                        R.string.value_phone_settings,
                        systemAppsList.size)

                    binding.tvBackgroundProcess.text = getString(
                        R.string.value_background_processes,
                        backgroundAppsList.size
                    )


                    binding.tvPhoneApps.text = getString(
                        R.string.value_background_apps,
                        regularAppsList.size,
                        bigAppsList.size
                    )


                       bigAppsList.sortByDescending { it.cat }

                        // The scope uses a SupervisorJob, so a failing counter animation does not
                        // cancel the other two.
                        scope.launch(Dispatchers.Main) { binding.progressBar1.startCounterAnimation(systemAppsList.size.toFloat()) }

                        // Sections with nothing to show are hidden, but the phone apps section is
                        // never hidden here.
                        if (systemAppsList.isEmpty()) {
                            binding.constPhoneSettings.visibility = View.GONE
                        }


                        scope.launch(Dispatchers.Main) { binding.progressBar3.startCounterAnimation(backgroundAppsList.size.toFloat()) }
                        if (backgroundAppsList.isEmpty()) {
                            binding.constBackgroundProcesses.visibility = View.GONE
                        }

                        // This bar counts regular plus big apps together, matching the two values
                        // shown in tvPhoneApps.
                        scope.launch(Dispatchers.Main) { binding.progressBar2.startCounterAnimation((regularAppsList.size + bigAppsList.size).toFloat()) }


                })
            }
        } else {

            // Without usage access no scan starts and scanStarted stays false, so the scan can
            // still run the next time the view is created.
            startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        }

        return binding.root
    }

    // Returns the application flags of the package, or 3 when the package is not installed.
    fun getPackageFlags(packname: String): Int {
        return try {
            val packageInfo = mActivity!!.packageManager.getPackageInfo(packname, 0)
            packageInfo.applicationInfo.flags
        } catch (e: PackageManager.NameNotFoundException) {
            // 3 is returned when the package is not installed.
            3
        }
    }

}
