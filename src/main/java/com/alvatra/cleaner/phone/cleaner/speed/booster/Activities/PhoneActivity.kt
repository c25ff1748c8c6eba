/*
 * Presents the phone-cleaning screen for five file categories: audio, screenshots, documents,
 * duplicate photos and duplicate videos. The lists come from intent extras, view-model LiveData
 * and MainActivity.filesState, and each category card is made visible after 300 ms if its list is
 * non-empty. Pressing the clear button calls deleteFiles with the screenshots list and task 1;
 * each Success result then picks the next list and task number, and any other task number sets
 * finishAfterDelete. Meanwhile startDeleteAnimation replays a one-shot animation and checks that
 * flag at each end. Once the flag is true, the next end picks a completion screen and navigates to
 * it through an interstitial ad.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities

import android.animation.Animator
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.battery.MemoryHelper
import app.battery.TaskResult
import app.binding.ActivityPhoneBinding
import app.model2.FilesModel
import app.ui.listeners.DeleteFilesCoroutine
import app.ui.listeners.MediaSizeObserver
import app.viewmodel.PhoneFilesViewModel
import ads.interstitial.AdConfig
import ads.interstitial.InterstitialAdManager
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.FileListObserver

/**
 * Registers itself as the click listener, so the single onClick handles both the back image and
 * the clear button.
 */
class PhoneActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before any other use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPhoneBinding
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var filesViewModel: PhoneFilesViewModel
    /**
     * Read-only public view of the private view model; reading it before onCreate assigns
     * filesViewModel throws.
     */
    val viewModel: PhoneFilesViewModel get() = filesViewModel
    override fun onBackPressed() {
        super.onBackPressed()
        // Back always returns to MainActivity and finishes this screen, the same as the back image
        // in onClick.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Below API 30 fullscreen is set through the title feature and window flags;
        // requestWindowFeature has to run before setContentView, which is why this block comes
        // before the inflate.
        if (SDK_INT < 30) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            val windowInsetsController =
                window.decorView.windowInsetsController
            // The !! throws if the decor view has no insets controller yet.
            windowInsetsController!!.hide(WindowInsets.Type.statusBars())
        }
        binding = ActivityPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        filesViewModel = ViewModelProvider(this).get(
            PhoneFilesViewModel::class.java
        )
        // Requested with the same afterPhoneCleaningConfig key that showAdThenNavigate uses when
        // deletion finishes.
        InterstitialAdManager.requestInterstitial(this, AdConfig.phoneCleanerInterstitialId, AdConfig.phoneCleanerInterstitialFbId, AdConfig.afterPhoneCleaningConfig)
        if (SDK_INT >= Build.VERSION_CODES.M) {
            // A failure to apply the custom checkbox drawable is swallowed, leaving the default
            // look.
            try {
                binding.checkboxAudio.buttonDrawable =
                    ContextCompat.getDrawable(this, R.drawable.checkbox_custom)
                binding.checkboxDocument.buttonDrawable =
                    ContextCompat.getDrawable(this, R.drawable.checkbox_custom)
                binding.checkboxDublicateVideos.buttonDrawable =
                    ContextCompat.getDrawable(this, R.drawable.checkbox_custom)
                binding.checkboxScreenShots.buttonDrawable =
                    ContextCompat.getDrawable(this, R.drawable.checkbox_custom)
                binding.checkboxSublicatePhotos.buttonDrawable =
                    ContextCompat.getDrawable(this, R.drawable.checkbox_custom)
            } catch (e: Exception) {
            }
        }
        // Without the flag the five list fields keep their empty defaults. With it, a missing
        // extra makes getSerializableExtra return null, and the cast to a non-null ArrayList then
        // throws.
        if (intent.getBooleanExtra("isfrommain", false)) {
            audioFiles = intent.getSerializableExtra("audio_files_list") as ArrayList<FilesModel>
            screenshotFiles =
                intent.getSerializableExtra("screenshot_files_list") as ArrayList<FilesModel>
            documentFiles =
                intent.getSerializableExtra("document_files_list") as ArrayList<FilesModel>
            duplicatePhotoFiles =
                intent.getSerializableExtra("dublicate_photos_files_list") as ArrayList<FilesModel>
            duplicateVideoFiles =
                intent.getSerializableExtra("dublicate_videos_files_list") as ArrayList<FilesModel>
        }
        // The 300 ms delay lets the fields settle before they are read. A card is only ever
        // switched to VISIBLE here, never hidden.
        Handler(Looper.getMainLooper()).postDelayed({
            if (audioFiles.size > 0) {
                binding.constAudio.visibility = View.VISIBLE
            }
            if (screenshotFiles.size > 0) {
                binding.constScreenShoots.visibility = View.VISIBLE
            }
            if (documentFiles.size > 0) {
                binding.constDocument.visibility = View.VISIBLE
            }
            if (duplicatePhotoFiles.size > 0) {
                binding.constDublicatePhotos.visibility = View.VISIBLE
            }
            if (duplicateVideoFiles.size > 0) {
                binding.constDublicateVideos.visibility = View.VISIBLE
            }
        }, 300)
        // All five animations start at once with zero delay; only the durations differ (700 to
        // 1200 ms), so the cards finish bouncing in one after another.
        Animations.play(
            binding.constScreenShoots,
            Techniques.BounceInLeft,
            700,
            0,
            true
        )
        Animations.play(
            binding.constDublicatePhotos,
            Techniques.BounceInLeft,
            900,
            0,
            true
        )
        Animations.play(
            binding.constDublicateVideos,
            Techniques.BounceInLeft,
            1100,
            0,
            true
        )
        Animations.play(
            binding.constDocument,
            Techniques.BounceInLeft,
            1200,
            0,
            true
        )
        Animations.play(
            binding.constAudio,
            Techniques.BounceInLeft,
            1200,
            0,
            true
        )
        // All boxes start checked, so the clear button goes ahead unless the user unticks every
        // box.
        binding.checkboxScreenShots.isChecked = true
        binding.checkboxSublicatePhotos.isChecked = true
        binding.checkboxDublicateVideos.isChecked = true
        binding.checkboxDocument.isChecked = true
        binding.checkboxAudio.isChecked = true
        binding.imgBack.setOnClickListener(this)
        binding.constDocument.setOnClickListener(this)
        binding.constAudio.setOnClickListener(this)
        binding.constDublicatePhotos.setOnClickListener(this)
        binding.constDublicateVideos.setOnClickListener(this)
        binding.constScreenShoots.setOnClickListener(this)
        binding.btnClearAll.setOnClickListener(this)
        //init data
        filesViewModel.getAudiosItemList(this)!!.observe(this, FileListObserver(0, this))
        val directory = Environment.getExternalStorageDirectory()
        // Scans for documents from the external storage root. The observers pass 0, 1 and 2 for
        // audio, documents and screenshots, and each !! throws if the view model returns null.
        filesViewModel.getDocumentsList(directory)!!
            .observe(this, FileListObserver(1, this))
        filesViewModel.getScreenshotsList(this)!!
            .observe(this, FileListObserver(2, this))
        filesViewModel.loadFiles(this)
        // When MainActivity already holds the media state, the duplicate labels are filled at
        // once. For example, 12 photos give text starting "12 Photos " followed by the short file
        // size. Otherwise MediaSizeObserver waits for stateLiveData.
        if (MainActivity.filesState != null) {
            val duplicatePhotos = MainActivity.filesState!!.photos!!.size
            val photosSize = MainActivity.filesState!!.photosSize!!
            binding.tvDublicatePhotos.setText(
                duplicatePhotos.toString() + " Photos " + Formatter.formatShortFileSize(
                    this,
                    photosSize
                )
            )
            val videos = MainActivity.filesState!!.videos!!.size
            val videosSize = MainActivity.filesState!!.videosSize!!
            binding.tvDublicateVideos.setText(
                videos.toString() + " Videos " + Formatter.formatShortFileSize(
                    this,
                    videosSize
                )
            )
        } else {
            filesViewModel.stateLiveData.observe(this, MediaSizeObserver(this))
        }
    }

    /**
     * Set only from deleteFiles on the main thread and read by the animation listener; nothing
     * resets it once it is true.
     */
    var finishAfterDelete = false
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.imgBack -> {
                startActivity(Intent(this@PhoneActivity, MainActivity::class.java))
                finish()
            }
            R.id.btnClearAll -> {
                // The boxes are only checked as a group: if none is ticked, a toast is shown and
                // nothing is deleted.
                if (!binding.checkboxAudio.isChecked && !binding.checkboxDocument.isChecked && !binding.checkboxDublicateVideos.isChecked && !binding.checkboxScreenShots.isChecked && !binding.checkboxSublicatePhotos.isChecked) {
                    Toast.makeText(
                        this@PhoneActivity, "No Any  Selected",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else {
                    binding.consDleteAnim.visibility = View.VISIBLE
                    binding.btnClearAll.visibility = View.GONE
                    // Deletion always begins with the screenshots list as task 1, and the
                    // animation loop starts at the same time.
                    deleteFiles(screenshotFiles, 1)
                    startDeleteAnimation()
                }
            }
        }
    }

    /**
     * Shared by every category in the chain and never reset, so the displayed count keeps running
     * from one list to the next.
     */
    var cleanedCount = 0
    /**
     * Logs a phone_cleaned analytics event with the day-month-year date on every call, so each
     * link in the chain logs once. It then collects DeleteFilesCoroutine's flow on a new
     * Default-dispatcher scope.
     */
    fun deleteFiles(files: ArrayList<FilesModel>, task: Int) {
        val date: Date = Date()
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
        val currentDate = simpleDateFormat.format(date)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text")
        bundle.putString("date", currentDate)
        bundle.putString("msg", "phone is cleaned")
        firebaseAnalytics.logEvent("phone_cleaned", bundle)
        CoroutineScope(Dispatchers.Default).launch {
            flow(DeleteFilesCoroutine(this@PhoneActivity, task, files))
                .collect { result ->
                    withContext(Dispatchers.Main) { // UI updates run on the main thread
                        when (result) {
                            is TaskResult.Progress -> {
                                // The count shown is the one before the increment. With progress 3
                                // and cleanedCount 0, the text reads "0 out of 3 files clean" and
                                // the counter becomes 1; once the counter passes progress, the
                                // text stops changing.
                                if (cleanedCount <= result.progress) {
                                    binding.countDelete.text =
                                        cleanedCount.toString() + " out of " + result.progress + " files clean"
                                    cleanedCount++
                                }
                                binding.tvFileToDelete.text = "Cleaning( " + result.item + " )"
                            }

                            // Each finished task starts deleting the next category
                            is TaskResult.Success -> when (result.task) {
                                1 -> deleteFiles(screenshotFiles, 1)
                                // Tasks 2 and 3 read the duplicate lists from
                                // MainActivity.filesState, so a null state or null list there
                                // throws.
                                2 -> deleteFiles(MainActivity.filesState!!.photos!!, 2)
                                3 -> deleteFiles(MainActivity.filesState!!.videos!!, 3)
                                4 -> deleteFiles(documentFiles, 4)
                                5 -> deleteFiles(audioFiles, 5)
                                else -> finishAfterDelete = true
                            }

                            is TaskResult.Error -> {}
                        }
                    }
                }
        }

    }

    // Replays the animation until all deletions have finished
    fun startDeleteAnimation() {
        // Loop is off, so onAnimationEnd fires after each single play; that is where the finish
        // flag gets checked.
        binding.deletingAnimation.setAnimation(R.raw.full_screen_phone_cleaner)
        binding.deletingAnimation.loop(false)
        binding.deletingAnimation.playAnimation()
        binding.deletingAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                if (finishAfterDelete) {
                    // Marks the phone check as done and bumps the clean counters before
                    // nextCheckType picks the completion type.
                    MemoryHelper.setModuleFlag("phone_check", true)
                    MemoryHelper.incrementCleanCounters()
                    val type: Int = MemoryHelper.nextCheckType(0)
                    var intent: Intent
                    // A type of 5 goes to completionLargeFiles; every other type goes to
                    // CompeletionActivity, and both get the type and completefrom 0 as extras.
                    intent = if (type != 5) {
                        Intent(this@PhoneActivity, CompeletionActivity::class.java)
                    } else {
                        Intent(this@PhoneActivity, completionLargeFiles::class.java)
                    }
                    intent.putExtra("Show_completetion", type)
                    intent.putExtra("completefrom", 0)
                    val adKey = AdConfig.afterPhoneCleaningConfig
                    // On this branch the listener is not removed and the animation is not
                    // replayed, so the loop ends here.
                    InterstitialAdManager.showAdThenNavigate(this@PhoneActivity,intent,adKey,"",true)
                } else {
                    // Each replay adds its own listener, so this one is removed first.
                    binding.deletingAnimation.removeAnimatorListener(this)
                    startDeleteAnimation()
                }
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /** The screen's animation helper: plays an AndroidViewAnimations technique on a view. The flag,
     *  true at every caller, is not used. */
    private object Animations {
        /**
         * Forwards duration and delay to YoYo and plays the technique on the given view.
         */
        fun play(view: View, technique: Techniques, duration: Long, delay: Long, flag: Boolean) =
            YoYo.with(technique).duration(duration).delay(delay).playOn(view)
    }

    @JvmField
    var audioFiles: ArrayList<FilesModel> = ArrayList()
    @JvmField
    var screenshotFiles: ArrayList<FilesModel> = ArrayList()
    @JvmField
    var documentFiles: ArrayList<FilesModel> = ArrayList()
    var duplicatePhotoFiles: ArrayList<FilesModel> = ArrayList()
    var duplicateVideoFiles: ArrayList<FilesModel> = ArrayList()

    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

}
