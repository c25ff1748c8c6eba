/*
 * Shows a list of files handed over by the launching intent and lets the user tick entries,
 * inspect one in a detail dialog, or open a delete confirmation. onCreate reads the list and its
 * summary extras, binds them to a RecyclerView through FileAdapter, requests an interstitial and
 * creates the two reusable full-screen dialogs. The adapter then calls back into onItemChecked and
 * onItemClick, which work on the same files list the adapter was given. Leaving by the back icon
 * or the back key goes through the ad manager to LargeFiles, using the same ad config that was
 * requested at start.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvatra.cleaner.phone.cleaner.speed.booster.R

import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributeView

import ads.interstitial.AdConfig
import ads.interstitial.InterstitialAdManager
import app.junk.viewholder.FileAdapter
import app.model2.CacheItem as LargeFileModel
import app.binding.ActivityFilesListBinding
import app.binding.DialogDeleteBinding
import app.binding.FileOpenDialogBinding
import app.ui.listeners.DismissDialogListener
import app.ui.listeners.FileOpenListener
import unnamed.FilesDialogClickListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class FilesListActivity : AppCompatActivity(), FileAdapter.FileListener {

    lateinit var binding: ActivityFilesListBinding

    lateinit var adapter: FileAdapter
    /**
     * Both totals come from intent extras and are only used for the header text, so ticking or
     * unticking items does not change them.
     */
    var totalSize: Long = 0
    var totalFiles: Int = 0

    @JvmField
    var fileOpenDialog: Dialog? = null
    @JvmField
    var deleteDialog: Dialog? = null

    val scope = CoroutineScope(Job() + Dispatchers.Main)
    @JvmField
    var files = ArrayList<LargeFileModel>()
    var fileType = "Videos"
    /**
     * Writes the checkbox state onto the item at position in files, the same list instance the
     * adapter displays; the toast shows the raw flag as "true" or "false".
     */
    override fun onItemChecked(position: Int, item: LargeFileModel, isChecked: Boolean) {
        Toast.makeText(this,isChecked.toString(), Toast.LENGTH_SHORT).show()
        files[position].enabled=isChecked


    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView below, so the window setup comes
        // first; from API 30 the status bar is hidden through the insets controller instead of the
        // fullscreen flag.
        if (Build.VERSION.SDK_INT < 30) {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.decorView.windowInsetsController!!.hide(WindowInsets.Type.statusBars())
        }


        binding = ActivityFilesListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The ad is requested with afterLargeFileDeleteConfig, the same config later passed to
        // showAdThenNavigate on both exit paths.
        InterstitialAdManager.requestInterstitial(
            this,
            AdConfig.largeFileInterstitialId,
            AdConfig.largeFileInterstitialFbId,
            AdConfig.afterLargeFileDeleteConfig
        )

        // Getting list from intent
        files = intent.getSerializableExtra("LIST_FILES") as ArrayList<LargeFileModel>
        // Missing size or count extras default to 0, while a missing LIST_FILES_TYPE makes the !!
        // throw and stops onCreate.
        totalSize = intent.getLongExtra("LIST_FILES_SIZE", 0)
        totalFiles = intent.getIntExtra("LIST_FILES_TOTAL", 0)
        fileType = intent.getStringExtra("LIST_FILES_TYPE")!!

        // Setting up toolbar title and subtitle
        binding.tvSizeOfFiles.setText(totalFiles.toString()+" Files "+ android.text.format.Formatter.formatShortFileSize(this, totalSize))
        binding.tvTitle.setText(fileType.toString())


        // Creating adapter and setting it to recycler view
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvFiles.layoutManager = layoutManager

        adapter = FileAdapter(this, files, fileType, this)
        binding.rvFiles.adapter = adapter

        // animationList is initialised at construction, before onCreate runs, so index 0 (the
        // up-to-down animation) is available here.
        var controller = AnimationUtils.loadLayoutAnimation(this, animationList[0])
        binding.rvFiles.layoutAnimation = controller
        adapter.notifyDataSetChanged()
        binding.rvFiles.scheduleLayoutAnimation()

        // Setting up click listener for delete button
        binding.btnDelete.setOnClickListener {

            // deleteDialog is only assigned further down in onCreate, but a click can only arrive
            // after onCreate returns, so the !! calls find it set; the content is inflated anew on
            // every click.
            val bindingDialog = DialogDeleteBinding.inflate(layoutInflater, null, false)
            deleteDialog!!.setContentView(bindingDialog.root)
            deleteDialog!!.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            deleteDialog!!.window?.setFormat(PixelFormat.TRANSLUCENT)
            deleteDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            deleteDialog?.show()


            // Both buttons share one listener class and are told apart by the integer passed with
            // the activity.
            bindingDialog.btnDelete.setOnClickListener(FilesDialogClickListener(0, this))

            bindingDialog.btnCancel.setOnClickListener(FilesDialogClickListener(1, this))
        }

        fileOpenDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        deleteDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

        binding.imgBack.setOnClickListener {
            InterstitialAdManager.showAdThenNavigate(
                this,
                Intent(this, LargeFiles::class.java),
                AdConfig.afterLargeFileDeleteConfig,
                "",
                true
            )

        }

    }

    /**
     * Reuses the single fileOpenDialog and replaces its content with a fresh binding per click;
     * this local binding shadows the activity's binding property.
     */
    override fun onItemClick(position: Int, item: LargeFileModel) {
        val binding = FileOpenDialogBinding.inflate(layoutInflater)

        fileOpenDialog!!.setContentView(binding.root)
        fileOpenDialog!!.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        fileOpenDialog!!.window?.setFormat(PixelFormat.TRANSLUCENT)
        fileOpenDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        fileOpenDialog?.show()
        binding.tvFileName.setText(item.name.toString())
        // The size is shown as the raw number from toString, unlike the header, which formats it
        // with formatShortFileSize.
        binding.tvSize.setText(item.size.toString())
        binding.tvPath.setText(item.file!!.absolutePath.toString())
        // java.nio.file is only available from API 26, so older devices hide the date row instead
        // of showing a creation time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val path = Paths.get(item.file!!.absolutePath)
            val attrs =
                Files.getFileAttributeView(path, BasicFileAttributeView::class.java).readAttributes()
            binding.tvDate.setText(attrs.creationTime().toString())
        } else {
            binding.tvDate.setVisibility(View.GONE)
        }

        binding.btnOpen.setOnClickListener(FileOpenListener(this, item));

        binding.btnCancel.setOnClickListener(DismissDialogListener(this))
    }

    val animationList =
        intArrayOf(
            R.anim.layout_animation_up_to_down,
            R.anim.layout_animation_right_to_left,
            R.anim.layout_animation_down_to_up,
            R.anim.layout_animation_left_to_right
        )

    /**
     * The default back handling is not called, so the activity does not simply finish; navigation
     * to LargeFiles is left to the ad manager.
     */
    override fun onBackPressed() {
        InterstitialAdManager.showAdThenNavigate(
            this,
            Intent(this, LargeFiles::class.java),
            AdConfig.afterLargeFileDeleteConfig,
            "",
            true
        )

    }

}
