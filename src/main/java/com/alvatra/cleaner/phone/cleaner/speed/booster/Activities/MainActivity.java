/*
 * onCreate fetches the view models, loads the feature list, wires every click listener and the
 * exit dialog, shows mode 0 and starts filling the usage store. Choosing a feature sets
 * currentMode, swaps the summary panel and calls refreshData. refreshData starts that mode's load
 * and observes its LiveData with a listener class that animates the card. The static fields
 * instance, filesState and sharedState carry state to listeners and to other screens. The nested
 * observers store the phone cleaner's lists on the activity and then count each one up from 0 over
 * two seconds.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Process;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvatra.cleaner.phone.cleaner.speed.booster.AppRater;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import java.util.ArrayList;

import app.battery.MemoryHelper;
import app.battery.PrefsStore;
import app.binding.ActivityMainBinding;
import app.binding.MainContentBinding;
import app.junk.viewholder.MenuAdapter;
import app.model2.DuplicatesModel;
import app.model2.FilesModel;
import app.model2.MainModel;
import app.model2.UsageListModel;
import app.ui.listeners.CounterTextUpdater;
import app.ui.listeners.CounterUpdateListener;
import app.ui.listeners.MainDataObserver;
import app.ui.listeners.ProcessResultObserver;
import app.ui.listeners.ScanResultObserver;
import app.ui.listeners.ScoreTextUpdater;
import app.ui.listeners.TotalTextUpdater;
import app.viewmodel.BatteryViewModel;
import app.viewmodel.CoolerViewModel;
import app.viewmodel.PhoneFilesViewModel;
import app.viewmodel.FeatureListLoader;
import app.viewmodel.JunkViewModel;
import app.viewmodel.MainViewModel;
import app.viewmodel.UsageViewModel;
import org.koin.java.KoinJavaComponent;
import unnamed.MainExitListener;

/**
 * The home screen. A list of five features picks currentMode (0 booster, 1 phone cleaner,
 * 2 power saver, 3 junk cleaner, 4 CPU cooler); the summary area shows that mode's figures, read
 * from the device by its view model, and the main button runs that tool (MenuClickListener kind
 * 5). The drawer holds rate, more apps, privacy policy, share and remove ads; back asks before
 * leaving.
 */
public class MainActivity extends AppCompatActivity implements MenuAdapter.MenuListener {
    /**
     * Set in both onCreate and onResume, so it holds the activity that was last created or
     * resumed. Being static, it lets code without a reference reach the home screen.
     */
    public static MainActivity instance;
    /** The duplicate photos and videos of the last scan, handed to the phone cleaner. */
    public static DuplicatesModel filesState;
    /** The apps a tool's scan found, handed to its list screen. */
    public static UsageListModel sharedState;

    /**
     * Static, so a tool's scan can store its result without holding the activity.
     */
    public static void setSharedState(UsageListModel state) {
        sharedState = state;
    }

    public ActivityMainBinding binding;
    /**
     * A value from 0 to 4 that indexes both ACTIONS and the panels in showMode, so any value
     * outside that range throws there. It starts at 0, the booster.
     */
    public int currentMode;
    public PrefsStore helper;
    /** The phone cleaner's file lists, sent to PhoneActivity by PhoneNavigationListener. */
    public ArrayList<FilesModel> audioList = new ArrayList<>();
    /**
     * Every list starts empty, so refreshData can show 0 before a scan reports. The observers then
     * replace the list object instead of filling it.
     */
    public ArrayList<FilesModel> screenshotList = new ArrayList<>();
    public ArrayList<FilesModel> documentList = new ArrayList<>();
    public ArrayList<FilesModel> duplicatePhotoList = new ArrayList<>();
    public ArrayList<FilesModel> duplicateVideoList = new ArrayList<>();
    /** Scans started and not yet shown; each card's delayed task plays its end animation once. */
    public int batteryScanCount;
    public int coolerScanCount;
    public int junkScanCount;
    public Dialog exitDialog;
    public MainViewModel mainViewModel;
    public BatteryViewModel batteryViewModel;
    public JunkViewModel junkViewModel;
    public CoolerViewModel coolerViewModel;
    /**
     * Created on the first refresh in mode 1. While it is null, none of the phone cleaner's scans
     * have started.
     */
    public PhoneFilesViewModel filesViewModel;
    public MenuAdapter menuAdapter;
    /**
     * Filled on first use by getCleanerViewModel; read it through that method, since it may still
     * be null here.
     */
    private UsageViewModel cleanerViewModel;

    /**
     * The order must match the modes, because showMode picks the label with currentMode as the
     * index.
     */
    private static final int[] ACTIONS = {R.string.action_boost, R.string.action_clean, R.string.action_optimize,
            R.string.action_clean_junk, R.string.action_cool};

    /**
     * The listener classes reach the screen's views through this. SubtitleCounterFallbackUpdater,
     * for example, writes the junk card's subtitle through it.
     */
    public ActivityMainBinding getBinding() {
        return binding;
    }

    /** The usage store's view model, which lists the apps the power-saver card counts. */
    public UsageViewModel getCleanerViewModel() {
        // Koin is asked only on the first call, and later calls return the same reference.
        if (cleanerViewModel == null) {
            cleanerViewModel = KoinJavaComponent.get(UsageViewModel.class);
        }
        return cleanerViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        helper = new PrefsStore(this);

        // These view models are scoped to this activity, so they outlive a rotation and keep
        // whatever their loads already hold.
        ViewModelProvider provider = new ViewModelProvider(this);
        mainViewModel = provider.get(MainViewModel.class);
        batteryViewModel = provider.get(BatteryViewModel.class);
        junkViewModel = provider.get(JunkViewModel.class);
        coolerViewModel = provider.get(CoolerViewModel.class);

        MainContentBinding content = binding.layoutMain;
        content.rvFeatures.setLayoutManager(new LinearLayoutManager(this));
        content.rvFeatures.setNestedScrollingEnabled(false);
        // The feature list is loaded only when the view model holds none, so a recreated activity
        // reuses the list it already has.
        if (mainViewModel.featureList == null) {
            mainViewModel.featureList = new MutableLiveData<>();
            new FeatureListLoader(mainViewModel).run();
        }
        // Every new list builds a new adapter with the current mode as its selection.
        mainViewModel.featureList.observe(this, features -> {
            menuAdapter = new MenuAdapter(this, features, currentMode, true, this);
            binding.layoutMain.rvFeatures.setAdapter(menuAdapter);
        });

        // The number passed to each MenuClickListener selects its action. Kind 5 runs the current
        // tool, and kind 11 is also used by showRatingDialog.
        content.imgMenu.setOnClickListener(new MenuClickListener(4, this));
        content.btnMain.setOnClickListener(new MenuClickListener(5, this));
        content.btnLargeFiles.setOnClickListener(new MenuClickListener(6, this));
        content.btnAppsManager.setOnClickListener(new MenuClickListener(7, this));
        content.btnFileManager.setOnClickListener(new MenuClickListener(8, this));
        content.btnSmartCharger.setOnClickListener(new MenuClickListener(9, this));
        binding.navigationView.tvRateUs.setOnClickListener(new MenuClickListener(0, this));
        binding.navigationView.tvMoreApps.setOnClickListener(new MenuClickListener(1, this));
        binding.navigationView.tvPrivacyPolicy.setOnClickListener(new MenuClickListener(2, this));
        binding.navigationView.tvShareApp.setOnClickListener(new MenuClickListener(3, this));
        binding.navigationView.tvRemoveAds.setOnClickListener(new MenuClickListener(10, this));

        // Built once here. Back only shows it, and its two buttons go to MainExitListener kinds 0
        // and 1.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit_dialog);
        exitDialog.findViewById(R.id.btnExitCancel).setOnClickListener(new MainExitListener(0, this));
        exitDialog.findViewById(R.id.btnExitConfirm).setOnClickListener(new MainExitListener(1, this));

        // Shows mode 0's panel and label before any card is chosen, since currentMode starts at 0.
        showMode();
        // The tools (booster, power saver, cooler) read the usage store: it is filled from here.
        getCleanerViewModel().loadUsageData(this);
        // When AppRater's launch check returns true, the rating dialog opens at once on start.
        AppRater.app_launched(this);
        if (AppRater.getLaunchCount(this)) {
            showRatingDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = this;
        // Posted rather than run directly, so the refresh runs after onResume returns, on the next
        // pass of the main loop.
        new Handler(getMainLooper()).post(new RefreshRunnable(0, this));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is closed does it show the exit
        // dialog.
        if (binding.drawerSecondary.isDrawerOpen(GravityCompat.START)) {
            binding.drawerSecondary.closeDrawer(GravityCompat.START);
        } else {
            exitDialog.show();
        }
    }

    /** A feature card was chosen: its position is the mode. */
    @Override
    public void onItemClick(MainModel item, int position) {
        // The position is used as the mode unchanged, so the feature list has to keep its five
        // entries in mode order.
        currentMode = position;
        showMode();
        refreshData();
    }

    /** Shows the summary panel and the main button's label of currentMode. */
    private void showMode() {
        MainContentBinding.Show show = binding.layoutMain.layoutShow;
        View[] panels = {show.boostView, show.cleanerPanel, show.batteryPanel, show.junkPanel, show.fadeView};
        // Alpha and scale are reset as well, so a panel left faded or shrunk by an earlier
        // animation shows at full size.
        for (int i = 0; i < panels.length; i++) {
            panels[i].setVisibility(i == currentMode ? View.VISIBLE : View.GONE);
            panels[i].setAlpha(1f);
            panels[i].setScaleX(1f);
            panels[i].setScaleY(1f);
        }
        show.batteryAnimation.setAlpha(1f);
        binding.layoutMain.btnMain.setText(ACTIONS[currentMode]);
    }

    /** Reads the figures of currentMode again; each card fills itself when its data arrives. */
    public void refreshData() {
        MainContentBinding.Show show = binding.layoutMain.layoutShow;
        switch (currentMode) {
            case 0: {
                // Mode 0 reads the freeable memory directly and shows it at once, with no LiveData
                // involved.
                long used = MemoryHelper.INSTANCE.computeFreeableMemory(this);
                show.tvRamUsed.setText(Formatter.formatShortFileSize(this, used));
                show.tvRamPercent.setText(MemoryHelper.INSTANCE.getMemoryPercentString(used));
                break;
            }
            case 1:
                if (filesViewModel == null) {
                    // The phone cleaner's groups, scanned once; each observer counts its group up.
                    filesViewModel = new ViewModelProvider(this).get(PhoneFilesViewModel.class);
                    filesViewModel.getAudiosItemList(this).observe(this, new AudioCountObserver(this));
                    filesViewModel.getDocumentsList(Environment.getExternalStorageDirectory()).observe(this, new DocumentCountObserver(this));
                    filesViewModel.getScreenshotsList(this).observe(this, new ScreenshotCountObserver(this));
                    filesViewModel.getStateLiveData().observe(this, new DuplicateCountObserver(this));
                    filesViewModel.loadFiles(this);
                }
                // On the first visit these show 0 from the empty lists until the observers count
                // up. On later visits they show the stored sizes at once.
                show.tvAudios.setText(String.valueOf(audioList.size()));
                show.tvDocuments.setText(String.valueOf(documentList.size()));
                show.tvScreen.setText(String.valueOf(screenshotList.size()));
                // Photos and videos are shown as one figure. For example, 3 duplicate photos and 2
                // duplicate videos show 5.
                show.tvDublicateFilescount.setText(String.valueOf(duplicatePhotoList.size() + duplicateVideoList.size()));
                for (View v : new View[]{show.tvAudios, show.tvDocuments, show.tvScreen, show.tvDublicateFilescount}) {
                    v.setVisibility(View.VISIBLE);
                }
                break;
            case 2: {
                batteryScanCount++;
                LiveData<?> battery = batteryViewModel.loadBatteryData(this);
                // Removing this activity's earlier observers first means repeated taps leave one
                // observer, not several that would each animate the card.
                battery.removeObservers(this);
                battery.observe(this, new MainDataObserver<>(this));
                break;
            }
            case 3: {
                junkScanCount++;
                LiveData<?> junk = junkViewModel.cacheMainData(this);
                // Same reason as for the battery: only one observer animates the junk card.
                junk.removeObservers(this);
                junk.observe(this, new ScanResultObserver<>(this));
                break;
            }
            case 4: {
                coolerScanCount++;
                LiveData<?> processes = coolerViewModel.getProcessList(this);
                // Same reason again, so only one ProcessResultObserver runs the cooler animations.
                processes.removeObservers(this);
                processes.observe(this, new ProcessResultObserver<>(this));
                break;
            }
            default:
                break;
        }
    }

    /** The five-star dialog of the drawer's rate item (MenuClickListener kind 11). */
    public void showRatingDialog() {
        // Calls the listener's onClick directly with the root view, so the dialog opens without a
        // tap.
        new MenuClickListener(11, this).onClick(binding.getRoot());
    }

    /** Fewer than three stars: ask for feedback by mail instead of a store rating. */
    public void onLowRating() {
        // ACTION_SENDTO with a mailto: URI offers only mail apps. When none is installed, the
        // catch below shows a toast instead.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@company.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Expert Cleaner");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No mail app installed", Toast.LENGTH_SHORT).show();
        }
    }

    /** Usage access, which every tool's scan needs: granted in Settings (app op), or as a permission. */
    public boolean hasUsageStatsPermission() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getPackageName());
        // MODE_DEFAULT leaves the decision to the manifest permission, which is checked then.
        // Otherwise only MODE_ALLOWED counts, so an ignored or refused op gives false.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public void requestUsageAccess() {
        // When no activity handles the usage-access settings intent, the toast tells the user
        // where to grant it.
        try {
            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Allow usage access in Settings", Toast.LENGTH_SHORT).show();
        }
    }

    /** True when the files can be read; otherwise asks for the permission and returns false. */
    public boolean checkStoragePermission() {
        // Only the read permission is checked, although the request below asks for write too. The
        // answer arrives later, so false means only that the request was made, and the caller has
        // to try again after it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        return false;
    }

    /**
     * Counts from 0 up to the given number over two seconds, starting at once, and passes every
     * frame to the listener.
     */
    private static ValueAnimator countUp(int to, ValueAnimator.AnimatorUpdateListener listener) {
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(0, to);
        animator.addUpdateListener(listener);
        animator.setDuration(2000L);
        animator.start();
        return animator;
    }

    /** Phone cleaner: the audios found, counted up on the dashboard. */
    public static final class AudioCountObserver implements Observer<ArrayList<FilesModel>> {
        public final MainActivity activity;

        public AudioCountObserver(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(ArrayList<FilesModel> files) {
            // The list is stored before the count-up starts, so refreshData and the phone-cleaner
            // screen read the newest result.
            activity.audioList = files;
            countUp(files.size(), new CounterTextUpdater(this));
        }
    }

    /** Phone cleaner: the documents found. */
    public static final class DocumentCountObserver implements Observer<ArrayList<FilesModel>> {
        public final MainActivity activity;

        public DocumentCountObserver(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(ArrayList<FilesModel> files) {
            // Replaces the stored list, as the audio observer does, before counting up.
            activity.documentList = files;
            countUp(files.size(), new ScoreTextUpdater(this));
        }
    }

    /** Phone cleaner: the screenshots found. */
    public static final class ScreenshotCountObserver implements Observer<ArrayList<FilesModel>> {
        public final MainActivity activity;

        public ScreenshotCountObserver(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(ArrayList<FilesModel> files) {
            // Replaces the stored list, as the audio observer does, before counting up.
            activity.screenshotList = files;
            countUp(files.size(), new TotalTextUpdater(this));
        }
    }

    /** Phone cleaner: the duplicate photos and videos, kept for the phone cleaner as filesState. */
    public static final class DuplicateCountObserver implements Observer<DuplicatesModel> {
        public final MainActivity activity;

        public DuplicateCountObserver(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(DuplicatesModel config) {
            // Stored statically so that screens without a reference to this activity can read the
            // last duplicate scan.
            filesState = config;
            // Both photos and videos have to be non-null here, since their sizes are added for the
            // count. For example, 3 photos and 2 videos count up to 5.
            activity.duplicatePhotoList = config.photos;
            activity.duplicateVideoList = config.videos;
            countUp(config.photos.size() + config.videos.size(), new CounterUpdateListener(this));
        }
    }
}
