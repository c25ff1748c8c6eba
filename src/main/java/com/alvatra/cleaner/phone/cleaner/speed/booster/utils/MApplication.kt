/*
 * Sets up process-wide state when the app starts: it fills the companion fields with the context,
 * a BillingManager and a country restriction flag, starts Firebase and the ad SDKs, and launches
 * Koin. Koin gets a module that builds the usage DAO, the repository and the view model on demand.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.utils

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.StrictMode
import androidx.preference.PreferenceManager
import com.alvatra.cleaner.phone.cleaner.speed.booster.Advertisement.AppOpenManager
import ads.interstitial.BillingManager
import app.usage.repository.UsageRepository
import com.alvatra.cleaner.phone.cleaner.speed.booster.room.MyRoomDatabase
import app.viewmodel.UsageViewModel
import com.facebook.ads.AdSettings
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

class MApplication : Application() {


    /**
     * The context and BillingManager go into companion fields first, so code that reads
     * MApplication.appContext or appComponent after startup finds them set.
     */
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        appComponent = BillingManager(this)
        FirebaseApp.initializeApp(this)
        // Only the constructor's effects matter here, because no reference to the instance is
        // kept.
        AppOpenManager(this)
        FirebaseAnalytics.getInstance(this)

        // The comparison is equality, so this policy applies on API 28 alone. Any non-SDK API use
        // there is logged and then kills the process.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            StrictMode.setVmPolicy(
                    StrictMode.VmPolicy.Builder()
                            .detectNonSdkApiUsage()
                            .penaltyLog()
                            .penaltyDeath()
                            .build())
        }
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        // A missing key reads as true, which matches the field's initial value.
        countryRestricted = pref.getBoolean("country_restrict", true)
        AdSettings.addTestDevice("YOUR_FACEBOOK_TEST_DEVICE_ID")
        AdRequest.Builder()
            .addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID_1")
            .addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID_2")
            .build()
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID")

        // Koin can be started once per process. The modules property is initialized when the
        // object is constructed, so it is already set even though it is declared below.
        startKoin {  androidContext(this@MApplication)
            modules(modules)
        }
    }

    private val databaseLazy = lazy {
        MyRoomDatabase.getDatabase(this@MApplication)
    }

    private val repositoryLazy = lazy {
        UsageRepository(databaseLazy.value.usageDao())
    }

    /**
     * Each factory builds a new object on every get(). UsageRepository gets the DAO from the first
     * factory, and UsageViewModel gets a repository from the second.
     */
    private val modules = module {
        factory {
            MyRoomDatabase.getDatabase(androidContext()).usageDao()
        }
        factory {
            UsageRepository(get())
        }
        viewModel {
            UsageViewModel(get())
        }
    }

    companion object {
        /**
         * This stays null until onCreate assigns it.
         */
        @JvmField var appContext: Context? = null
        @JvmField
        var appComponent: BillingManager? = null
        @JvmField
        var countryRestricted:Boolean?=true


    }
}
