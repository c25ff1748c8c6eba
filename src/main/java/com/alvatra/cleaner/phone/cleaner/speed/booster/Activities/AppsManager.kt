/*
 * Shows the device's installed apps in a list that can be searched, sorted, opened for details and
 * uninstalled. onCreate sets up the full-screen window, the binding, the listeners and the
 * uninstall dialog. It then either starts InstalledAppsLoader in the main-thread coroutine scope
 * or sends the user to the usage-access settings screen. Sorting and uninstall results change the
 * shared apps list in place and then rebuild the adapter, while search builds a filtered copy for
 * a new adapter and leaves apps whole. The sort panel's listener classes turn a radio choice and
 * one of two exclusive checkboxes into a sortApps key and order, which picks one of the nested
 * comparators.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities

import android.app.AppOpsManager
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.CompoundButton

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import app.junk.viewholder.AppsAdapter
import app.binding.ActivityAppsManagerBinding
import app.binding.DialogUninstallBinding
import app.ui.listeners.AppsDialogDismissListener
import app.ui.listeners.InstalledAppsLoader
import app.ui.listeners.UninstallClickListener
import app.model.AppInfo
import app.viewmodel.AppListViewModel

import java.util.Collections
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Acts as the adapter's AppActionListener, so row remove and open actions call back into
 * onItemRemove and onItemOpen.
 */
class AppsManager : AppCompatActivity(), AppsAdapter.AppActionListener {

    /**
     * Request code for the usage-access settings screen; onActivityResult restarts this activity
     * when that screen answers RESULT_OK.
     */
    val usageRequestCode = 222
    @JvmField
    val uninstallRequestCode = 1
    /**
     * Uses the Main dispatcher, so coroutines launched here run on the main thread.
     */
    val scope = CoroutineScope(Job() + Dispatchers.Main)
    lateinit var binding: ActivityAppsManagerBinding
    @JvmField
    var uninstallDialog: Dialog? = null

    /**
     * Full app list. Sorting and uninstall results change it in place, while search never changes
     * it and only builds filtered copies.
     */
    var apps: ArrayList<AppInfo>? = ArrayList<AppInfo>()

    /**
     * Stays -1 until a remove is requested; onActivityResult then uses it as the index into apps.
     */
    var selectedIndex = -1
    lateinit var mAdapter: AppsAdapter
    lateinit var viewModel: AppListViewModel
    /**
     * Layout animation resources; runListAnimation reads only index 0.
     */
    var layoutAnimations = intArrayOf(
        R.anim.layout_animation_up_to_down,
        R.anim.layout_animation_right_to_left,
        R.anim.layout_animation_down_to_up,
        R.anim.layout_animation_left_to_right
    )

    /**
     * Back first closes the sort panel if it is open. Otherwise it starts MainActivity and
     * finishes this screen.
     */
    override fun onBackPressed() {
        if (binding.constSortDialog.visibility == View.VISIBLE) {
            binding.constSortDialog.visibility = View.GONE
        } else {
            startActivity(Intent(this@AppsManager, MainActivity::class.java))
            finish()

        }
    }

    /**
     * Attaches the layout animation, then notifyDataSetChanged and scheduleLayoutAnimation make
     * the rows replay it on the next layout pass. Callers set a new adapter first, so the
     * animation runs over the new rows.
     */
    fun runListAnimation() {
        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(this@AppsManager, layoutAnimations[0])
        binding.rvAppsList.setLayoutAnimation(controller)
        mAdapter.notifyDataSetChanged()
        binding.rvAppsList.scheduleLayoutAnimation()
    }

    /**
     * selectedIndex is stored so onActivityResult can remove the same row once the uninstall
     * result comes back. It is the row's place in apps, which a search result list does not share.
     */
    override fun onItemRemove(index: Int, item: AppInfo) {
        selectedIndex = apps!!.indexOf(item)
        // A fresh binding is inflated for each request and set as the dialog content, so the
        // buttons below act on this item only.
        val uninstallBinding = DialogUninstallBinding.inflate(layoutInflater)
        uninstallDialog!!.setContentView(uninstallBinding.root)
        uninstallDialog!!.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // The transparent format and background let the full-screen dialog show its own layout
        // over the list instead of the black theme fill.
        uninstallDialog!!.window?.setFormat(PixelFormat.TRANSPARENT)
        uninstallDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (uninstallDialog != null) {
            uninstallDialog!!.show()
        }
        uninstallBinding.btnAllow.setOnClickListener(
            UninstallClickListener(
                this@AppsManager, item
            )
        )
        uninstallBinding.btnCancel.setOnClickListener(
            AppsDialogDismissListener(
                this@AppsManager
            )
        )
    }

    /**
     * Sends the row's fields to AppDetailsActivity as extras, each under the key written beside
     * it. The details screen has to read the same key strings to get them back.
     */
    override fun onItemOpen(index: Int, item: AppInfo) {
        val intent = Intent(this@AppsManager, AppDetailsActivity::class.java)
        intent.putExtra("APP_DETAILS_aPK", item.packageName)
        intent.putExtra("APP_DETAILS_data", item.version)
        intent.putExtra("APP_DETAILS_isSystem", item.checked)
        intent.putExtra("APP_DETAILS_name", item.appName)
        intent.putExtra("APP_DETAILS_size", item.size)
        intent.putExtra("APP_DETAILS_source", item.label)
        intent.putExtra("APP_DETAILS_version", item.category)
        intent.putExtra("APP_DETAILS_dataSize", item.dataSize)
        intent.putExtra("APP_DETAILS_cacheSize", item.cacheSize)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Uninstall result: on RESULT_OK the row saved by onItemRemove is dropped from apps and a
        // new adapter over the full list is set, so any search filter on screen is replaced. A
        // cancel only logs.
        if (requestCode == uninstallRequestCode) {
            if (resultCode == RESULT_OK) {
                Log.i("App", "OK")
                apps!!.removeAt(selectedIndex)
                mAdapter = AppsAdapter(
                    this@AppsManager,
                    apps!!,
                    this@AppsManager
                )

                binding.rvAppsList.setAdapter(mAdapter)
                runListAnimation()
            } else if (resultCode == RESULT_CANCELED) {
                Log.i("App", "CANCEL")
            }
        } else {
            // Usage-access result: on RESULT_OK this activity finishes and starts a new copy in a
            // cleared task, so onCreate runs again and re-checks the permission before loading.
            if (requestCode == usageRequestCode) {
                if (resultCode == RESULT_OK) {
                    val intent = Intent(this, AppsManager::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    finish()
                    startActivity(intent)
                } else if (resultCode == RESULT_CANCELED) {
                    Log.i("App", "CANCEL")
                }
            }
        }
    }


    /**
     * Ascending order by comparing the toString forms of firstInstallTime as text. A null item or
     * null time throws.
     */
    class InstallTimeComaparator : Comparator<AppInfo> {
        override fun compare(o1: AppInfo?, o2: AppInfo?): Int {
            val time1 = o1!!.firstInstallTime!!.toString()
            val time2 = o2!!.firstInstallTime!!.toString()
            return time1.compareTo(time2)
        }
    }

    /**
     * Same text comparison with the operands swapped, which gives the reverse order.
     */
    class InstallTimeDecComaparator : Comparator<AppInfo> {
        override fun compare(o1: AppInfo?, o2: AppInfo?): Int {
            val time1 = o1!!.firstInstallTime!!.toString()
            val time2 = o2!!.firstInstallTime!!.toString()
            return time2.compareTo(time1)
        }
    }

    /**
     * Larger size (app bytes) sorts first. For 300 and 100 it returns -1, so 300 comes before 100. A
     * null size throws.
     */
    class SizeDescComparator : Comparator<AppInfo> {
        override fun compare(o1: AppInfo?, o2: AppInfo?): Int {
            val size1 = o1!!.size!!
            val size2 = o2!!.size!!
            return if (size2 < size1) {
                -1
            } else {
                if (size2 == size1) 0 else 1
            }
        }
    }

    /**
     * Smaller size (app bytes) sorts first. For 100 and 300 it returns -1.
     */
    class SizeAscComparator : Comparator<AppInfo> {
        override fun compare(o1: AppInfo?, o2: AppInfo?): Int {
            val size1 = o1!!.size!!
            val size2 = o2!!.size!!
            return if (size1 < size2) {
                -1
            } else {
                if (size1 == size2) 0 else 1
            }
        }
    }

    /**
     * The operands are swapped, so names sort Z to A. For "alpha" and "beta" it returns
     * "beta".compareTo("alpha"), a positive number, which puts beta first. Lowercasing in the
     * default locale means case is ignored.
     */
    class NameDecComparator : Comparator<AppInfo> {
        override fun compare(o1: AppInfo?, o2: AppInfo?): Int {
            val name1 = o2!!.appName!!.lowercase(Locale.getDefault())
            val name2 = o1!!.appName!!.lowercase(Locale.getDefault())
            return name1.compareTo(name2)
        }
    }

    /**
     * Case-insensitive A to Z by appName, lowercased in the default locale. A null name throws.
     */
    class NameAscComparator : Comparator<AppInfo> {
        override fun compare(o1: AppInfo?, o2: AppInfo?): Int {
            val name1 = o1!!.appName!!.lowercase(Locale.getDefault())
            val name2 = o2!!.appName!!.lowercase(Locale.getDefault())
            return name1.compareTo(name2)
        }
    }

    /**
     * Gives the same ordering as NameAscComparator; sortApps uses it for any key other than 2, 3
     * or 4.
     */
    class DefaultNameComparator : Comparator<AppInfo> {
        override fun compare(o1: AppInfo?, o2: AppInfo?): Int {
            val name1 = o1!!.appName!!.lowercase(Locale.getDefault())
            val name2 = o2!!.appName!!.lowercase(Locale.getDefault())
            return name1.compareTo(name2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Below Android 11 the full-screen flag hides the status bar, and requestWindowFeature has
        // to run before setContentView, so this block stays ahead of it. From Android 11 the decor
        // view's insets controller hides the status bars instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        } else {
            val controller = window.decorView.windowInsetsController
            controller!!.hide(WindowInsets.Type.statusBars())

        }
        binding = ActivityAppsManagerBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding.rvAppsList.setLayoutManager(layoutManager)
        viewModel = ViewModelProvider(this).get(AppListViewModel::class.java)

        // The progress view is shown before loading starts.
        binding.progressDialog.visibility = View.VISIBLE
        // One full-screen dialog is created here and reused by every onItemRemove call.
        uninstallDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // The checkbox drawables are swapped only on API 23 and up; any exception leaves the
        // default drawable in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                binding.checkboxAscending.buttonDrawable = ContextCompat.getDrawable(
                    this@AppsManager,
                    R.drawable.checkbox_selector
                )
                binding.checkboxDescending.buttonDrawable = ContextCompat.getDrawable(
                    this@AppsManager,
                    R.drawable.checkbox_selector
                )
            } catch (ignored: java.lang.Exception) {
            }
        }

        // Each listener object gets a mode number and this activity; the modes are listed on
        // ClickListener and CheckedChangeListener.
        binding.imgBack.setOnClickListener(ClickListener(0, this))
        binding.tvSortBy.setOnClickListener(ClickListener(1, this))
        binding.checkboxAscending.setOnCheckedChangeListener(CheckedChangeListener(0, this))
        binding.checkboxDescending.setOnCheckedChangeListener(CheckedChangeListener(1, this))
        binding.btnApply.setOnClickListener(ClickListener(2, this))
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Search filters only from three characters on. With one or two characters the
                // current list is left as it is, and an empty field restores the full list. For
                // "cam", every app whose lowercased name contains "cam", such as "Camera", is
                // shown.
                if (binding.edSearch.text!!.length > 2) {
                    val result = binding.edSearch.text.toString()
                    // Filtered rows go into a separate list, so apps keeps every entry and
                    // onItemRemove can still look the row up there.
                    val filteredApps = ArrayList<AppInfo>()
                    filteredApps.addAll(apps!!.filter {
                        it.appName!!.lowercase(Locale.getDefault())
                            .contains(result.lowercase(Locale.getDefault()))
                    })
                    mAdapter = AppsAdapter(
                        this@AppsManager,
                        filteredApps,
                        this@AppsManager
                    )
                    binding.rvAppsList.setAdapter(mAdapter)
                    runListAnimation()
                } else if (binding.edSearch.text!!.isEmpty()) {
                    resetAdapter()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Checks the usage-stats app op for this uid and package without throwing. Only
        // MODE_ALLOWED counts as granted; any other mode opens the settings screen.
        val appOpsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        val granted: Boolean

        var mode = appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(),
            packageName
        )

        granted = mode == AppOpsManager.MODE_ALLOWED
        if (granted) {
            // With access granted, loading starts after a 100 ms post to the main looper and then
            // a 500 ms post, about 600 ms after onCreate. The loader is invoked inside the
            // main-dispatcher scope.
            android.os.Handler(Looper.getMainLooper()).postDelayed(
                {
                    android.os.Handler().postDelayed(
                        {
                            scope.launch { InstalledAppsLoader(this@AppsManager, "3")() }
                        },
                        500
                    )
                },
                100
            )
        } else {
            // Without access, the settings screen opens, and its result returns to
            // onActivityResult under usageRequestCode.
            val intent: Intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            startActivityForResult(intent, usageRequestCode)
        }


    }

    /**
     * Rebuilds the adapter over the full apps list and replays the animation. It runs after every
     * sort and when the search field is emptied.
     */
    fun resetAdapter() {
        mAdapter = AppsAdapter(
            this@AppsManager,
            apps!!,
            this@AppsManager
        )
        binding.rvAppsList.setAdapter(mAdapter)
        runListAnimation()
    }


    // mode 0: back, 1: open the sort panel, 2: apply the chosen sort
    class ClickListener(private val mode: Int, owner: AppsManager?) : View.OnClickListener {
        private val owner: AppsManager?
        override fun onClick(v: View?) {
            when (mode) {
                0 -> this.owner!!.onBackPressed()
                1 -> {
                    this.owner!!.binding.constSortDialog.visibility = View.VISIBLE
                }
                // Apply hides the panel and maps the checked radio button to a sortApps key:
                // radio1 to 3, radio2 to 2 and radio3 to 4. Each sorts ascending when
                // checkboxAscending is checked and descending otherwise. With no listed radio
                // checked, it sorts by key 2 ascending.
                2 -> {
                    this.owner!!.binding.constSortDialog.visibility = View.GONE
                    if (this.owner.binding.radioGroup.checkedRadioButtonId == R.id.radio1) {
                        if (!this.owner.binding.checkboxAscending.isChecked) {
                            this.owner.sortApps("3", "DESC")
                        } else {
                            this.owner.sortApps("3", "ASC")
                        }
                    } else if (this.owner.binding.radioGroup.checkedRadioButtonId == R.id.radio2) {
                        if (this.owner.binding.checkboxAscending.isChecked) {
                            this.owner.sortApps("2", "ASC")
                        } else {
                            this.owner.sortApps("2", "DESC")
                        }
                    } else if (this.owner.binding.radioGroup.checkedRadioButtonId == R.id.radio3) {
                        if (!this.owner.binding.checkboxAscending.isChecked) {
                            this.owner.sortApps("4", "DESC")
                        } else {
                            this.owner.sortApps("4", "ASC")
                        }
                    } else {
                        this.owner.sortApps("2", "ASC")
                    }
                }
            }
        }

        init {
            this.owner = owner
        }
    }

    // keeps the ascending and descending boxes mutually exclusive
    class CheckedChangeListener(private val mode: Int, owner: AppsManager?) :
        CompoundButton.OnCheckedChangeListener {
        private val owner: AppsManager?

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Setting the other box re-enters this listener, but the chain stops after one hop.
            // Checking Ascending clears Descending, and Descending's callback then sets Ascending
            // to true, which it already is, so no further callback fires. Either way exactly one
            // box ends up checked.
            when (mode) {
                0 -> if (isChecked) {
                    owner!!.binding.checkboxDescending.isChecked = false
                } else if (!isChecked) {
                    owner!!.binding.checkboxDescending.isChecked = true
                }
                1 -> {
                    if (isChecked) {
                        owner!!.binding.checkboxAscending.isChecked = false
                    } else if (!isChecked) {
                        owner!!.binding.checkboxAscending.isChecked = true
                    }
                }
            }
        }

        init {
            this.owner = owner
        }
    }

    /**
     * Picks a comparator from the key and order, sorts apps in place and rebuilds the adapter from
     * it. Any order other than "ASC" is descending. For ("2", "DESC"), sizes 100, 300, 200 end up
     * as 300, 200, 100.
     */
    fun sortApps(sortby: String, orderBy: String) {
        val comparator = when (sortby) {
            "2" -> {
                if (orderBy == "ASC") SizeAscComparator() else SizeDescComparator()
            }
            "3" -> {
                if (orderBy == "ASC") InstallTimeComaparator() else InstallTimeDecComaparator()
            }
            "4" -> {
                if (orderBy == "ASC") NameAscComparator() else NameDecComparator()
            }
            else -> {
                DefaultNameComparator()
            }
        }
        // Collections.sort is stable, so entries that compare equal keep their current relative
        // order.
        Collections.sort(apps, comparator)
        resetAdapter()
    }

}
