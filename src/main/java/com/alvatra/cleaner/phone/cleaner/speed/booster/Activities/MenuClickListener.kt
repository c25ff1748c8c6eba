/*
 * Handles clicks for MainActivity's drawer menu and main-screen controls: the kind fixed at
 * construction selects one of twelve actions, and host is cast to MainActivity when used, so a
 * host of any other type throws ClassCastException. Several actions close the left drawer and
 * start another screen with a slide transition. Others share the app, toggle the drawer, open a
 * file manager or build a rating dialog by hand. The main action checks usage-stats access, then
 * plays the animation for the activity's current mode and attaches a listener that navigates when
 * it ends. Any kind outside 0 to 11 throws NullPointerException.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.battery.AppState
import app.binding.RatingDialogBinding
import app.ui.listeners.AnimationEndNavigator
import app.ui.listeners.CompletionLauncher
import app.ui.listeners.CoolerNavigationTask
import app.ui.listeners.DialogDismissListener
import app.ui.listeners.JunkNavigationListener
import app.ui.listeners.MainExitAnimationListener
import app.ui.listeners.PhoneNavigationListener
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import kotlin.jvm.internal.Ref
import unnamed.RatingClickListener

class MenuClickListener(
    private val kind: Int,
    private val host: Any,
) : View.OnClickListener {
    /**
     * view is ignored; the outcome depends only on kind and on host's state at the moment of the
     * click.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 closes the left drawer, then hands over to MainActivity.showRatingDialog.
            0 -> {
                (host as MainActivity).binding.drawerSecondary.closeDrawer(Gravity.LEFT)
                (host as MainActivity).showRatingDialog()
            }

            1 -> {
                (host as MainActivity).binding.drawerSecondary.closeDrawer(Gravity.LEFT)
                // Kinds 1, 2 and 10 share a pattern: close the drawer, start the target activity,
                // then call overridePendingTransition straight after startActivity so the slide
                // applies to that transition.
                val intent = Intent(host, MoreApps::class.java)
                host.startActivity(intent)
                host.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            }

            2 -> {
                (host as MainActivity).binding.drawerSecondary.closeDrawer(Gravity.LEFT)
                val intent = Intent(host, PrivacyPolicyActivity::class.java)
                host.startActivity(intent)
                host.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            }

            3 -> {
                (host as MainActivity).binding.drawerSecondary.closeDrawer(Gravity.LEFT)
                val intent = Intent()
                intent.setAction(Intent.ACTION_SEND)
                // The share text appends the running app's own package name to a store link, so
                // the link follows whatever package this build uses.
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Heyy install this amazing app. http://play.google.com/store/apps/details?id=" + host.packageName
                )
                intent.setType("text/plain")
                // A null title gives the chooser the system's default title, and the chooser is
                // shown even if the user has set a default share target.
                host.startActivity(Intent.createChooser(intent, null))
            }

            4 -> {
                // Toggles the menu drawer: closes it when it is open, otherwise opens it.
                if ((host as MainActivity).binding.drawerSecondary.isDrawerOpen(host.binding.navigationView.menuLayout)) {
                    host.binding.drawerSecondary.closeDrawer(host.binding.navigationView.menuLayout, true)
                } else {
                    host.binding.drawerSecondary.openDrawer(host.binding.navigationView.menuLayout, true)
                }
            }

            // Kind 5 is the main action; without usage-stats access it only requests access and
            // plays nothing, so the user must press again once access is granted.
            5 -> {
                val activity = host as MainActivity
                if (activity.hasUsageStatsPermission()) {
                    // currentMode picks which feature's animation plays; any value other than 0 to
                    // 4 does nothing.
                    when (activity.currentMode) {
                        0 -> {
                            // Each mode's animation plays once because loop is false, and
                            // navigation happens in the attached listener when the animation ends,
                            // not here.
                            activity.binding.layoutMain.layoutShow.boosterAnimation.apply {
                                setAnimation(R.raw.phone_booster_interaction)
                                loop(false)
                                playAnimation()
                                // A listener left from an earlier press would navigate a second time.
                                removeAllAnimatorListeners()
                                addAnimatorListener(MainExitAnimationListener(activity))
                            }
                        }
                        1 -> {
                            // When checkStoragePermission returns false, this branch plays no
                            // animation.
                            if (activity.checkStoragePermission()) {
                                // If all five lists are empty the animation ends in
                                // CompletionLauncher; if any one has entries, for example a single
                                // screenshot, it ends in PhoneNavigationListener. Both branches
                                // play the same animation and hide the same four count labels.
                                if (activity.audioList.isEmpty() && activity.screenshotList.isEmpty() && activity.documentList.isEmpty() && activity.duplicatePhotoList.isEmpty() && activity.duplicateVideoList.isEmpty()) {
                                    activity.binding.layoutMain.layoutShow.coolerAnimation.apply {
                                        setAnimation(R.raw.cleaner_iteration)
                                        loop(false)
                                        playAnimation()
                                        // The count labels are hidden as soon as the animation
                                        // starts, before any listener runs.
                                        activity.binding.layoutMain.layoutShow.tvAudios.visibility = View.GONE
                                        activity.binding.layoutMain.layoutShow.tvDocuments.visibility = View.GONE
                                        activity.binding.layoutMain.layoutShow.tvScreen.visibility = View.GONE
                                        activity.binding.layoutMain.layoutShow.tvDublicateFilescount.visibility = View.GONE
                                        // A listener left from an earlier press would navigate a second time.
                                        removeAllAnimatorListeners()
                                        addAnimatorListener(CompletionLauncher(activity))
                                    }
                                } else {
                                    activity.binding.layoutMain.layoutShow.coolerAnimation.apply {
                                        setAnimation(R.raw.cleaner_iteration)
                                        loop(false)
                                        playAnimation()
                                        activity.binding.layoutMain.layoutShow.tvAudios.visibility = View.GONE
                                        activity.binding.layoutMain.layoutShow.tvDocuments.visibility = View.GONE
                                        activity.binding.layoutMain.layoutShow.tvScreen.visibility = View.GONE
                                        activity.binding.layoutMain.layoutShow.tvDublicateFilescount.visibility = View.GONE
                                        // A listener left from an earlier press would navigate a second time.
                                        removeAllAnimatorListeners()
                                        addAnimatorListener(PhoneNavigationListener(activity))
                                    }
                                }
                            }
                        }
                        2 -> {
                            activity.binding.layoutMain.layoutShow.batteryAnimation.apply {
                                setAnimation(R.raw.battery_saver_interaction)
                                loop(false)
                                playAnimation()
                                // A listener left from an earlier press would navigate a second time.
                                removeAllAnimatorListeners()
                                addAnimatorListener(AnimationEndNavigator(activity))
                            }
                        }
                        3 -> {
                            activity.binding.layoutMain.layoutShow.junkAnimation.apply {
                                setAnimation(R.raw.junk_cleaner_interaction)
                                loop(false)
                                playAnimation()
                                // A listener left from an earlier press would navigate a second time.
                                removeAllAnimatorListeners()
                                addAnimatorListener(JunkNavigationListener(activity))
                            }
                        }
                        4 -> {
                            // Mode 4 uses a 700 ms fade with no delay instead of an animator
                            // listener, so navigation is driven by the timed task posted below.
                            playTechnique(
                                activity.binding.layoutMain.layoutShow.fadeView,
                                Techniques.FadeOut,
                                700L,
                                0L,
                                true
                            )
                            // The 700 ms delay matches the fade duration, so navigation runs as
                            // the fade finishes; changing one value without the other cuts the
                            // fade short or leaves a pause.
                            Handler(activity.mainLooper).postDelayed(CoolerNavigationTask(activity), 700)
                        }
                    }
                } else {
                    // Without access, requesting it is the press's only effect.
                    activity.requestUsageAccess()
                }
            }

            6 -> {
                // Kinds 6, 7 and 9 open their screens without touching the drawer.
                val intent = Intent(host as MainActivity, LargeFiles::class.java)
                host.startActivity(intent)
                host.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            }

            7 -> {
                val intent = Intent(host as MainActivity, AppsManager::class.java)
                host.startActivity(intent)
                host.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            }

            8 -> {
                val context: Context = host as MainActivity
                try {
                    // This flag is cleared before any app is searched for, and it stays false even
                    // when the search ends in a toast.
                    AppState.enabled = false
                    val pm = context.packageManager
                    var packageName: String
                    val packageNames =
                        pm.getInstalledApplications(PackageManager.GET_META_DATA)
                    // Installed apps are scanned in list order, and the first package name
                    // containing one of the three substrings is launched; break ensures only one
                    // app starts.
                    for (i in packageNames.indices) {
                        packageName = packageNames[i].packageName
                        if (packageName.contains("myfiles") || packageName.contains("filemanager") || packageName.contains(
                                ".fileexplorer"
                            )
                        ) {
                            val intent =
                                context.packageManager.getLaunchIntentForPackage(packageName)
                            // getLaunchIntentForPackage returns null for an app with no launcher
                            // activity. The !! then throws, the outer catch shows the
                            // no-file-manager toast, and neither later packages nor the fallback
                            // are tried.
                            context.startActivity(intent!!)
                            break
                        }
                        // No known file manager found: fall back to the system file picker
                        if (i >= packageNames.size - 1) {
                            // The fallback runs only at the last index: with 3 apps and no match
                            // it fires at i = 2. A match at the last index breaks first, and an
                            // empty list enters the loop zero times, so nothing opens.
                            val intent = Intent(Intent.ACTION_GET_CONTENT)
                            intent.setType("*/*")
                            intent.addCategory(Intent.CATEGORY_OPENABLE)
                            try {
                                // The inner catch keeps a failed picker launch out of the outer
                                // handler, so the user sees the picker-specific message instead.
                                context.startActivity(intent)
                            } catch (ex: Exception) {
                                Toast.makeText(
                                    context,
                                    "The file manager was not opened correctly",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, "No File Manager Installed ", Toast.LENGTH_SHORT).show()
                }
            }

            9 -> {
                val intent = Intent(host as MainActivity, SmartChargerActivity::class.java)
                host.startActivity(intent)
                host.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            }

            10 -> {
                (host as MainActivity).binding.drawerSecondary.closeDrawer(Gravity.LEFT)
                val intent = Intent(host, RemoveAdsActivity::class.java)
                host.startActivity(intent)
                host.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            }

            11 -> {
                (host as MainActivity).binding.drawerSecondary.closeDrawer(Gravity.LEFT)

                val activity = host

                // The rating lives in an IntRef shared by all six RatingClickListener instances,
                // so they all hold the same counter, which starts at 0.
                val rating = Ref.IntRef()
                rating.element = 0
                // A fullscreen no-title theme together with the MATCH_PARENT window layout below
                // makes the dialog cover the whole screen.
                val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                // The layout is inflated with no parent; its views are looked up one by one below
                // and wrapped in RatingDialogBinding.
                val view = activity.layoutInflater.inflate(R.layout.rating_dialog, null, false)

                // Reports the first required view that the inflated layout lacks
                fun missingView(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                // Views are looked up in order, and the first missing one throws with its resource
                // name, so the binding is never built from a partial layout.
                val btnLater = view.findViewById<AppCompatButton>(R.id.btnLater) ?: missingView(R.id.btnLater)
                val btnRateUs = view.findViewById<AppCompatButton>(R.id.btnRateUs) ?: missingView(R.id.btnRateUs)
                val consRating1 = view.findViewById<ConstraintLayout>(R.id.consRating1) ?: missingView(R.id.consRating1)
                val consRating2 = view.findViewById<ConstraintLayout>(R.id.consRating2) ?: missingView(R.id.consRating2)
                val consRating3 = view.findViewById<ConstraintLayout>(R.id.consRating3) ?: missingView(R.id.consRating3)
                val consRating4 = view.findViewById<ConstraintLayout>(R.id.consRating4) ?: missingView(R.id.consRating4)
                val consRating5 = view.findViewById<ConstraintLayout>(R.id.consRating5) ?: missingView(R.id.consRating5)
                val consRatingBar = view.findViewById<ConstraintLayout>(R.id.cons_ratingBar) ?: missingView(R.id.cons_ratingBar)
                val imgRating = view.findViewById<AppCompatImageView>(R.id.imgrating) ?: missingView(R.id.imgrating)
                val tvDesc = view.findViewById<AppCompatTextView>(R.id.tvdesc) ?: missingView(R.id.tvdesc)
                val tvHeading = view.findViewById<AppCompatTextView>(R.id.tvheading) ?: missingView(R.id.tvheading)
                // The root view is cast to ConstraintLayout, so a layout with a different root
                // type throws ClassCastException here.
                val binding = RatingDialogBinding(
                    view as ConstraintLayout,
                    btnLater,
                    btnRateUs,
                    consRating1,
                    consRating2,
                    consRating3,
                    consRating4,
                    consRating5,
                    consRatingBar,
                    imgRating,
                    tvDesc,
                    tvHeading
                )
                dialog.setContentView(binding.getRoot())
                val window = dialog.window
                // The size is set after setContentView; if the dialog has no window, the safe call
                // skips sizing.
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                // The five star areas get listener indices 0 to 4, each sharing rating and
                // binding; index 5 on Rate Us receives the dialog instead of the binding.
                binding.consRating1.setOnClickListener(
                    RatingClickListener(
                        0,
                        activity,
                        rating,
                        binding
                    )
                )
                binding.consRating2.setOnClickListener(
                    RatingClickListener(
                        1,
                        activity,
                        rating,
                        binding
                    )
                )
                binding.consRating3.setOnClickListener(
                    RatingClickListener(
                        2,
                        activity,
                        rating,
                        binding
                    )
                )
                binding.consRating4.setOnClickListener(
                    RatingClickListener(
                        3,
                        activity,
                        rating,
                        binding
                    )
                )
                binding.consRating5.setOnClickListener(
                    RatingClickListener(
                        4,
                        activity,
                        rating,
                        binding
                    )
                )
                // Later only dismisses the dialog and leaves rating untouched.
                binding.btnLater.setOnClickListener(DialogDismissListener(dialog))
                binding.btnRateUs.setOnClickListener(
                    RatingClickListener(
                        5,
                        activity,
                        rating,
                        dialog
                    )
                )
                dialog.show()
            }

            else -> throw NullPointerException()
        }
    }

    /** Plays an AndroidViewAnimations technique on view; the last argument is unused. */
    private fun playTechnique(view: View, technique: Techniques, duration: Long, delay: Long, unused: Boolean) {
        // YoYo waits delay milliseconds, then runs the technique on view for duration
        // milliseconds.
        YoYo.with(technique).duration(duration).delay(delay).playOn(view)
    }
}
