/*
 * onCreate builds an AppInfo from the launching intent's extras, fills every label from it and
 * wires the three buttons. The uninstall button puts a freshly inflated confirmation into a dialog
 * that is reused, with its two buttons going to UninstallClickListener kinds 0 and 1. When a
 * result comes back for uninstallRequestCode with RESULT_OK, onActivityResult fills the success
 * dialog, whose buttons go to AppDetailsNavListener kinds 0 and 1. Both dialogs are created once
 * in onCreate and filled through show.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.format.Formatter
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import ads.interstitial.AdConfig
import ads.interstitial.InterstitialAdManager
import app.binding.DialogUninstallBinding
import app.model.AppInfo
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import unnamed.AppDetailsNavListener
import unnamed.UninstallClickListener

/**
 * One app's facts, opened from AppsManager with the APP_DETAILS_* extras of its row: name,
 * package, version, app, data and cache sizes, install and data folders. Its buttons uninstall the
 * app (through the same confirmation as the list), open the system's page for it, and go back to
 * the list.
 */
class AppDetailsActivity : AppCompatActivity() {

    /**
     * onActivityResult opens the success dialog only for a result carrying this request code
     * together with RESULT_OK.
     */
    @JvmField val uninstallRequestCode = 1
    /**
     * Full-screen confirmation created once in onCreate. Each tap on the uninstall button gives it
     * new content.
     */
    @JvmField var uninstallDialog: Dialog? = null
    /** Shown once the uninstall came back done: back to the list, or on to the power saver. */
    @JvmField var successDialog: Dialog? = null
    /**
     * lateinit: it is assigned early in onCreate, and reading it before that throws.
     */
    lateinit var appInfo: AppInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_details)
        InterstitialAdManager.requestInterstitial(this, AdConfig.appDetailsInterstitialId, AdConfig.appDetailsInterstitialFbId, AdConfig.appDetailsBackConfig)

        // A missing size extra reads as 0, so an absent figure shows as zero instead of failing.
        val size = intent.getLongExtra("APP_DETAILS_size", 0)
        val dataSize = intent.getLongExtra("APP_DETAILS_dataSize", 0)
        val cacheSize = intent.getLongExtra("APP_DETAILS_cacheSize", 0)
        // The total is app plus data plus cache. Sizes of 10, 4 and 1 MB give 15 MB.
        appInfo = AppInfo(
            intent.getStringExtra("APP_DETAILS_name"), intent.getStringExtra("APP_DETAILS_aPK"), size,
            intent.getStringExtra("APP_DETAILS_version"), intent.getStringExtra("APP_DETAILS_source"),
            intent.getStringExtra("APP_DETAILS_data"), null, intent.getBooleanExtra("APP_DETAILS_isSystem", false),
            cacheSize, dataSize, size + dataSize + cacheSize
        )
        try {
            // A missing package extra makes the !! throw, and a package no longer installed makes
            // getApplicationInfo throw. In both cases the catch leaves the icon view as the layout
            // set it, and the rest of the screen still fills.
            appInfo.icon = packageManager.getApplicationIcon(packageManager.getApplicationInfo(appInfo.packageName!!, 0))
            findViewById<ImageView>(R.id.iconApp).setImageDrawable(appInfo.icon)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        text(R.id.tvAppName, appInfo.appName)
        text(R.id.tvPackage, appInfo.packageName)
        text(R.id.tvVersion, appInfo.category)
        text(R.id.tvAppSize, Formatter.formatShortFileSize(this, size))
        text(R.id.tvDataSize, Formatter.formatShortFileSize(this, dataSize))
        text(R.id.tvCacheSize, Formatter.formatShortFileSize(this, cacheSize))
        text(R.id.tvTotalSize, Formatter.formatShortFileSize(this, appInfo.totalSize!!))
        text(R.id.tvSource, appInfo.label)
        text(R.id.tvData, appInfo.version)

        // Both dialogs are full-screen and built once. show gives each one its content at the
        // moment it is needed.
        uninstallDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        successDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.btnUninstall).setOnClickListener {
            val uninstallBinding = DialogUninstallBinding.inflate(layoutInflater)
            // A new binding is made on every tap, so the listeners below attach to the views that
            // were just shown.
            show(uninstallDialog!!, uninstallBinding.root)
            // The number selects which action the shared listener class runs for this button.
            uninstallBinding.btnAllow.setOnClickListener(UninstallClickListener(0, this))
            uninstallBinding.btnCancel.setOnClickListener(UninstallClickListener(1, this))
        }
        findViewById<TextView>(R.id.btnAppInfo).setOnClickListener {
            // Opens the system's settings page for this package, addressed by a package: URI.
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + appInfo.packageName)))
        }
    }

    /**
     * A null extra shows as empty text instead of the word null.
     */
    private fun text(id: Int, value: String?) {
        findViewById<TextView>(id).text = value ?: ""
    }

    /**
     * Sets the content, then stretches the window to full size and makes its background
     * transparent, so only the layout's own background shows.
     */
    private fun show(dialog: Dialog, root: ViewGroup) {
        dialog.setContentView(root)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled uninstall or a result for any other request leaves the screen as it is.
        if (requestCode == uninstallRequestCode && resultCode == RESULT_OK) {
            val root = layoutInflater.inflate(R.layout.dialog_uninstall_success, null, false) as ViewGroup
            show(successDialog!!, root)
            // Each button's number selects its action in the shared AppDetailsNavListener.
            root.findViewById<TextView>(R.id.btnDone).setOnClickListener(AppDetailsNavListener(0, this))
            root.findViewById<TextView>(R.id.btnPowerSaver).setOnClickListener(AppDetailsNavListener(1, this))
        }
    }

    /** Back returns to the app list, through an interstitial where one is due. */
    override fun onBackPressed() {
        // Passes the same back config used when the interstitial was requested in onCreate.
        InterstitialAdManager.showAdThenNavigate(this, Intent(this, AppsManager::class.java), AdConfig.appDetailsBackConfig, "", true)
    }
}
