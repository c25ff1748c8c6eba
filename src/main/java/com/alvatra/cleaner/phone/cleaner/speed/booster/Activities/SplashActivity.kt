/*
 * Runs the app's launch screen. It hides the status bar, sets up Firebase Remote Config and
 * messaging, copies ad settings and ad unit ids from Remote Config JSON into the shared AdConfig
 * object, and stores in PrefsStore whether the device's country appears in a restricted list. All
 * of this happens in onCreate in a fixed order, because the splash interstitial request near the
 * end reads the ids and config that the parsing steps wrote. The screen then either opens
 * WelcomeActivity at once, when onboarding is not recorded as complete, or posts
 * SplashLaunchRunnable to run after splashDelayMs.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.util.Log
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import java.util.Locale
import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import org.json.JSONArray
import org.json.JSONException

import app.binding.ActivitySplashBinding
import app.battery.AppState
import app.battery.PrefsStore
import app.ui.listeners.SplashLaunchRunnable
import app.viewmodel.AppListViewModel
import ads.interstitial.AdConfig
import ads.interstitial.InterstitialAdManager

class SplashActivity: AppCompatActivity(){


    lateinit var binding: ActivitySplashBinding
    /**
     * Milliseconds the splash waits before SplashLaunchRunnable runs. 8000 is eight seconds, and
     * it is used only on the onboarding-complete path.
     */
    var splashDelayMs = 8000
    val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * Created in onCreate from this activity. It is written with the country_restrict flag only
     * when a device country was found.
     */
    var adRestrictionManager: PrefsStore? = null
    var remoteConfig : FirebaseRemoteConfig? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdConfig.splashStarted = true
        // Below API 30 the title bar is removed and the window is made fullscreen with flags.
        // requestWindowFeature has to run before setContentView, so this block comes before
        // inflation. From API 30 the insets controller hides the status bars instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // hide status bar
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            window.decorView.windowInsetsController!!.hide(WindowInsets.Type.statusBars())
        }
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // FirebaseApp.initializeApp runs before the Remote Config and Messaging getInstance calls
        // that depend on it.
        adRestrictionManager = PrefsStore(this)
        FirebaseApp.initializeApp(this)
        remoteConfig = FirebaseRemoteConfig.getInstance()


        // Remote Config will not fetch from the server more often than once every 30 seconds.
        // Calls inside that window are served from cached values.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(30)

            .build()


        remoteConfig!!.setConfigSettingsAsync(configSettings)
        remoteConfig!!.setDefaultsAsync(R.xml.remote_config_defaults)
        // fetchAndActivate returns a Task that is not awaited here. The getString calls below
        // therefore read whatever values are active at this moment, either the defaults from
        // remote_config_defaults or values activated earlier, not the result of this fetch.
        remoteConfig!!.fetchAndActivate()

        val instance = FirebaseMessaging.getInstance()
        val applicationId: String = getPackageName()
        // Each install subscribes to a messaging topic named after the package name, so one topic
        // message reaches every install of this app.
        instance.subscribeToTopic(applicationId)


        // The raw strings are stored in AdConfig before parsing. restrictedCountries is rewritten
        // further down when it contains spaces.
        AdConfig.configurationsJson = remoteConfig!!.getString("configrations")
        AdConfig.restrictedCountries = remoteConfig!!.getString("countries_rest")
        AdConfig.adUnitIdsJson = remoteConfig!!.getString("")
        Log.d("remote_test", "config: " + AdConfig.configurationsJson)
        Log.d("remote_test", "${AdConfig.adUnitIdsJson}")
        try {

            // Expects a JSON array of objects, and each row's keys are copied into AdConfig, so
            // with several rows the later row's values win. A missing key makes getString throw
            // JSONException, which the per-row catch logs. Fields assigned before that key keep
            // their new values, later ones keep their old values, and the loop continues with the
            // next row. A string that is not a JSON array fails in the constructor and leaves
            // every field as it was.
            if (AdConfig.configurationsJson != null && AdConfig.configurationsJson!!.isNotEmpty()) {
                try {

                    val jsonArray = JSONArray(AdConfig.configurationsJson)

                    if (jsonArray.length() > 0) {
                        for (i in 0 until jsonArray.length()) {
                            try {

                                val row = jsonArray.getJSONObject(i)
                                AdConfig.openAppConfig = row.getString("open_app_config")
                                AdConfig.splashInterstitialConfig =
                                    row.getString("splash_interstitial_config")
                                AdConfig.afterPhoneCleaningConfig =
                                    row.getString("afterPhonecleaning_config")
                                AdConfig.afterBoostingConfig =
                                    row.getString("afterboosting_int_config")
                                AdConfig.afterBatteryOptimizeConfig =
                                    row.getString("afterbettryOptimizwe_int_config")
                                AdConfig.afterJunkCleaningConfig = row.getString("after_junkCleaning_config")
                                AdConfig.afterCoolingConfig = row.getString("afterCooling_int_config")
                                AdConfig.afterLargeFileDeleteConfig =
                                    row.getString("afterLargeFileDelete_int_config")
                                AdConfig.appDetailsBackConfig =
                                    row.getString("appDetailsBack_int_config")

                                AdConfig.privacyPolicyNativeConfig =
                                    row.getString("privacy_policy_native_config")
                                AdConfig.largeFilesNativeConfig =
                                    row.getString("LargeFiles_native_config")
                                AdConfig.appDetailsNativeConfig = row.getString("AppDetails_native_config")
                                AdConfig.completionNativeConfig = row.getString("Completion_native_config")
                                AdConfig.privacyPolicyNativeTotalAds =
                                    row.getString("privacy_policy_native_total_ads")
                                AdConfig.largeFilesNativeTotalAds =
                                    row.getString("LargeFiles_native_total_ads")
                                AdConfig.appDetailsNativeTotalAds =
                                    row.getString("AppDetails_native_total_ads")
                                AdConfig.completionNativeTotalAds =
                                    row.getString("Completion_native_total_ads")



                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            // Uses the same row-by-row pattern as the configuration parsing, filling AdMob ids and
            // the matching ids with the _fb suffix. A null or empty string skips parsing and keeps
            // the current ids.
            if (AdConfig.adUnitIdsJson != null && AdConfig.adUnitIdsJson!!.isNotEmpty()) {
                try {

                    val jsonArray = JSONArray(AdConfig.adUnitIdsJson)

                    if (jsonArray.length() > 0) {
                        for (i in 0 until jsonArray.length()) {
                            try {

                                val row = jsonArray.getJSONObject(i)
                                AdConfig.splashInterstitialId = row.getString("splash_interstital")
                                AdConfig.phoneCleanerInterstitialId = row.getString("phonecleaner_interstital")
                                AdConfig.phoneBoostInterstitialId = row.getString("phoneBoost_interstital")
                                AdConfig.powerSaverInterstitialId = row.getString("powerSaver_interstital")
                                AdConfig.junkInterstitialId = row.getString("junk_interstital")
                                AdConfig.coolerInterstitialId = row.getString("cooler_interstital")
                                AdConfig.appDetailsInterstitialId = row.getString("appDetails_interstital")
                                AdConfig.smartChargerInterstitialId = row.getString("smartcharger_interstital")


                                AdConfig.splashInterstitialId = row.getString("splash_interstital")
                                AdConfig.phoneCleanerInterstitialId = row.getString("phonecleaner_interstital")
                                AdConfig.phoneBoostInterstitialId = row.getString("phoneBoost_interstital")
                                AdConfig.powerSaverInterstitialId = row.getString("powerSaver_interstital")
                                AdConfig.junkInterstitialId = row.getString("junk_interstital")
                                AdConfig.coolerInterstitialId = row.getString("cooler_interstital")
                                AdConfig.largeFileInterstitialId = row.getString("largefile_interstital")
                                AdConfig.appDetailsInterstitialId = row.getString("appDetails_interstital")
                                AdConfig.smartChargerInterstitialId = row.getString("smartcharger_interstital")
                                AdConfig.privacyPolicyNativeId = row.getString("native_admob_PrivacyPolicy")
                                AdConfig.completionNativeId = row.getString("native_admob_completion")
                                AdConfig.appDetailsNativeId = row.getString("native_admob_appDetails")
                                AdConfig.largeFilesNativeId = row.getString("native_admob_largeFiles")
                                AdConfig.otherNativeId = row.getString("other_native_admob")
                                AdConfig.openAppId = row.getString("openAp_id")
                                AdConfig.splashInterstitialFbId = row.getString("splash_interstital_fb")
                                AdConfig.otherNativeFbId = row.getString("other_native_fb")


                                AdConfig.phoneCleanerInterstitialFbId = row.getString("phonecleaner_interstital_fb")
                                AdConfig.phoneBoostInterstitialFbId = row.getString("phoneBoost_interstital_fb")
                                AdConfig.powerSaverInterstitialFbId = row.getString("powerSaver_interstital_fb")
                                AdConfig.junkInterstitialFbId = row.getString("junk_interstital_fb")
                                AdConfig.coolerInterstitialFbId = row.getString("cooler_interstital_fb")
                                AdConfig.largeFileInterstitialFbId = row.getString("largefile_interstital_fb")
                                AdConfig.appDetailsInterstitialFbId =row.getString("appDetails_interstital_fb")
                                AdConfig.smartChargerInterstitialFbId = row.getString("smartcharger_interstital_fb")

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }


        var country: String? = null
        // Spaces are stripped so that a list written as "ab, cd" splits into "ab" and "cd" rather
        // than " cd", which could never equal a two-letter code.
        if (AdConfig.restrictedCountries.contains(" ")) {
            val regex: String = " "
            val replacement = ""
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(AdConfig.restrictedCountries)
            AdConfig.restrictedCountries = matcher.replaceAll(replacement)

        }
        // The list is split on commas only, and each entry is compared case-insensitively below.
        val restrictedCountries = AdConfig.restrictedCountries.split(",")
        try {
            // A two-letter SIM country ISO is used in lowercase. On CDMA phones no code is used.
            // Otherwise a two-letter network country ISO is used, and failing that none. Any
            // exception while reading TelephonyManager leaves country null.
            val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var countryCodeValue = tm.simCountryIso
            if (countryCodeValue != null && countryCodeValue.length == 2) // SIM country code is available
            {
                countryCodeValue = countryCodeValue.lowercase(Locale.US)
            } else if (tm.phoneType == TelephonyManager.PHONE_TYPE_CDMA) // no reliable country code on CDMA
            {
                countryCodeValue = null
            } else  // SIM country code is not available, fall back to the network country code
            {
                val networkCountryIso = tm.networkCountryIso
                if (networkCountryIso != null && networkCountryIso.length == 2) {
                    countryCodeValue = networkCountryIso.lowercase(Locale.US)
                } else {
                    countryCodeValue = null
                }
            }
            country = countryCodeValue
        } catch (e: Exception) {
            country = null
        }

        // Ads are restricted when the device country is in the restricted countries list
        if (country!= null && country != "" ) {
            // position is 1-based, so position == restrictedCountries.size marks the last entry.
            // Example with list "ab,cd": device "cd" matches at position 2 in the first check,
            // writes false and breaks. Device "ef" matches nothing, and at position 2 the else
            // branch writes true. A match therefore stores false and no match stores true.
            var position = 1
            for (code in restrictedCountries) {
                if (code.lowercase(Locale.getDefault()) == country.lowercase(Locale.getDefault())) {
                    Log.d("TestADRestrict", "Restrict")

                    AppState.apps.let { adRestrictionManager!!.saveBoolean("country_restrict", false) }
                    break
                }

                if (position == restrictedCountries.size) {
                    if (code.lowercase(Locale.getDefault()) == country.lowercase(Locale.getDefault())) {
                        Log.d("TestADRestrict", "Restrict")
                        AppState.apps.let {
                            adRestrictionManager!!.saveBoolean(
                                "country_restrict",
                                false
                            )
                        }
                    } else {
                        Log.d("TestADRestrict", "not Restrict")

                        AppState.apps.let {
                            adRestrictionManager!!.saveBoolean(
                                "country_restrict",
                                true
                            )
                        }
                    }
                }
                position++
            }
        }

        // Requested only after both JSON blocks have run. The splash ids and config are the parsed
        // ones when parsing succeeded, and otherwise the values AdConfig already held.
        InterstitialAdManager.requestInterstitial(
            context = this,
            adMobId = AdConfig.splashInterstitialId,
            fbAdID = AdConfig.splashInterstitialFbId,
            config = AdConfig.splashInterstitialConfig
        )

        // A second fetch. Because of the 30-second minimum interval it may be served from cache,
        // and anything it activates is seen only by later reads, not by this onCreate.
        remoteConfig!!.fetchAndActivate()

        val viewModel = ViewModelProvider(this).get(
            AppListViewModel::class.java)
        // Onboarding state is read from the my_preferences file, which is separate from
        // PrefsStore, and defaults to false on a first launch.
        val prefs = getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
        val isOnboardingComplete = prefs.getBoolean("onboarding_complete", false)

        // Without completed onboarding the splash finishes straight away and skips the delay.
        // Otherwise SplashLaunchRunnable runs on the main thread after splashDelayMs while this
        // activity stays open.
        if (!isOnboardingComplete) {
            startActivity(Intent(this, WelcomeActivity::class.java))
            finish()
        } else {
            Handler(Looper.getMainLooper()).postDelayed(SplashLaunchRunnable(this), splashDelayMs.toLong())
        }

    }

}
