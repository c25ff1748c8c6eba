/*
 * Shows a full-screen summary of large files on external storage, with native ads beside it.
 * onCreate binds every required view, shows the progress dialog, gets LargeFilesViewModel and
 * checks storage permission. loadFiles then runs 100 ms later, or from the permission callback
 * once the first requested permission is granted. Each list the view model delivers replaces
 * largeFilesList, hides the dialog, picks a native ad layout and starts a ProgressUpdateJob with
 * this activity and its main-thread scope. The category lists, totals and sizes are public fields,
 * which NavigationClickListener reads at click time to hand them to FilesListActivity.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import com.alvatra.cleaner.phone.cleaner.speed.booster.SilderAds.ImageSlider;
import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.MApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.binding.ActivityLargeFilesBindingImpl;
import com.alvatra.cleaner.phone.cleaner.speed.booster.databinding.ActivityLargeFilesBinding;
import app.ui.listeners.LargeFilesImageListObserver;
import app.ui.listeners.ProgressUpdateJob;
import app.viewmodel.LargeFilesViewModel;
import app.model2.CacheItem;
import ads.interstitial.AdConfig;
import ads.interstitial.BillingManager;
import ads.interstitial.NativeAds;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class LargeFiles extends AppCompatActivity {

    /**
     * Assigned once in onCreate after every required view has been found. Code reaches it through
     * getBinding, which throws if it is read earlier.
     */
    public ActivityLargeFilesBinding binding;
    /**
     * Filled in onCreate with the six standard public directory names from Environment, in a fixed
     * order starting with Movies.
     */
    public final ArrayList<String> directories = new ArrayList<>();
    /**
     * Replaced with the delivered list, not appended to, each time the view model's LiveData
     * emits.
     */
    public ArrayList<CacheItem> largeFilesList = new ArrayList<>();
    /**
     * Together with audiosList and documentsList, read by NavigationClickListener when a click
     * happens, not when it is built. They start empty, so a click before they are filled sends an
     * empty list.
     */
    public ArrayList<CacheItem> videosList = new ArrayList<>();
    public ArrayList<CacheItem> audiosList = new ArrayList<>();
    public ArrayList<CacheItem> documentsList = new ArrayList<>();
    /**
     * Passed to a new ProgressUpdateJob each time a file list arrives.
     */
    public final CoroutineScope scope;
    /**
     * Collects ads for the current loadNativeAds request. This same list object is what
     * nativeAdsLiveData publishes, so observers hold a reference to it, not a copy.
     */
    public final ArrayList<UnifiedNativeAd> nativeAdsList;
    public MutableLiveData<ArrayList<UnifiedNativeAd>> nativeAdsLiveData;
    /**
     * Set by each loadNativeAds call. The load listener reads it back to ask whether loading is
     * still in progress.
     */
    public AdLoader adLoader;
    public LargeFilesViewModel largefileLiveViewModel;
    /**
     * The three sizes and three totals below are sent as the LIST_FILES_SIZE and LIST_FILES_TOTAL
     * extras by NavigationClickListener.
     */
    public long videosSize;
    public long audiosSize;
    public long documentsSize;
    public int videosTotal;
    public int audiosTotal;
    public int documentsTotal;
    /**
     * Request code 100. onRequestPermissionsResult ignores any result carrying a different code.
     */
    public final int storagePermissionCode;

    /**
     * The scope pairs a fresh Job with the main dispatcher, so coroutines launched in it run on
     * the UI thread. Because the Job is not a supervisor, a failure in any child cancels the whole
     * scope and later launches in it.
     */
    public LargeFiles() {
        this.storagePermissionCode = 100;
        CompletableJob job = JobKt.Job(null);
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
        this.nativeAdsList = new ArrayList<>();
        this.nativeAdsLiveData = new MutableLiveData<>();
    }

    /**
     * Builds an ad loader, requests count ads and returns nativeAdsLiveData, which the listener fills
     * with the collected list once at least count ads have arrived and loading is over. If fewer
     * arrive, or ads are not to be shown, this call publishes nothing. The same nativeAdsLiveData
     * object is returned every time.
     */
    public final MutableLiveData<ArrayList<UnifiedNativeAd>> loadNativeAds(Context context, final int count) {
        Intrinsics.checkNotNullParameter(context, "context");
        Log.e("NAtiveAddLOadwed", "Enter");
        // Restart the count for this request; ads left over from an earlier call would otherwise
        // count toward it.
        if (this.nativeAdsList.size() > 0) {
            this.nativeAdsList.clear();
        }
        // Uses the native unit id from AdConfig.privacyPolicyNativeId, not the large-files ids
        // that loadFiles uses for the single-ad path.
        String adUnitId = AdConfig.privacyPolicyNativeId;
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Every loaded ad is kept, even when it does not trigger publication. Example with
                // count 3: the first two ads arrive while the loader is busy and return early; the
                // third, after loading ends, makes the size 3 and publishes.
                LargeFiles.this.nativeAdsList.add(nativeAd);
                AdLoader currentLoader = LargeFiles.this.adLoader;
                Intrinsics.checkNotNull(currentLoader);
                // Publish only once loading has finished and enough ads arrived.
                if (currentLoader.isLoading() || LargeFiles.this.nativeAdsList.size() < count) {
                    return;
                }
                Log.e("NAtiveAddLOadwed", "loaded");
                LargeFiles largeFiles = LargeFiles.this;
                // setValue delivers synchronously to active observers and must run on the main
                // thread.
                largeFiles.nativeAdsLiveData.setValue(largeFiles.nativeAdsList);
            }
        };
        // The builder ties the per-ad listener and the failure logger to the same loader. The
        // loader is stored in the field before any load starts, so the listener can always read
        // it.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, adUnitId);
        adLoaderBuilder.forUnifiedNativeAd(listener);
        AdFailureListener adFailureListener = new AdFailureListener();
        adLoaderBuilder.withAdListener(adFailureListener);
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setAdChoicesPlacement(1);
        NativeAdOptions nativeAdOptions = optionsBuilder.build();
        adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
        AdLoader loader = adLoaderBuilder.build();
        this.adLoader = loader;
        // Whether ads are shown is decided only after the loader is built. When shouldShowAds is
        // false, the loader exists but no request is sent.
        BillingManager billingManager = MApplication.appComponent;
        Intrinsics.checkNotNull(billingManager);
        if (billingManager.shouldShowAds()) {
            Log.e("NAtiveAddLOadwed", "loaded");
            AdLoader loader2 = this.adLoader;
            Intrinsics.checkNotNull(loader2);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            // count is both the number of ads requested and the threshold the listener waits for.
            loader2.loadAds(adRequest, count);
        }
        Log.e("NAtiveAddLOadwed", this.nativeAdsLiveData.toString());
        return this.nativeAdsLiveData;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // From API 30 the status bar is hidden through the insets controller. Older versions use
        // the no-title feature plus the fullscreen flag, and requestWindowFeature there must come
        // before setContentView.
        if (Build.VERSION.SDK_INT >= 30) {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            Intrinsics.checkNotNull(windowInsetsController);
            windowInsetsController.hide(WindowInsets.Type.statusBars());
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Inflated with a null parent and no attach, so the root is added to the window only by
        // setContentView further on.
        View view = getLayoutInflater().inflate(R.layout.activity_large_files, null, false);
        // missingId always holds the id being looked up. When a lookup returns null, the break
        // leaves it naming that view; for example, a missing centerView2 leaves R.id.centerView2
        // for the error message.
        ActivityLargeFilesBinding newBinding = null;
        int missingId = R.id.Conststat_largeFiles;
        // Every view of the layout is required; stop at the first one that is missing.
        bind:
        {
            ConstraintLayout conststatLargeFiles = (ConstraintLayout) view.findViewById(missingId);
            if (conststatLargeFiles == null) break bind;
            missingId = R.id.btn_AudiosViewAll;
            AppCompatButton btnAudiosViewAll = (AppCompatButton) view.findViewById(missingId);
            if (btnAudiosViewAll == null) break bind;
            missingId = R.id.btnDocViewAll;
            AppCompatButton btnDocViewAll = (AppCompatButton) view.findViewById(missingId);
            if (btnDocViewAll == null) break bind;
            missingId = R.id.btnVideos_ViewAll;
            AppCompatButton btnVideosViewAll = (AppCompatButton) view.findViewById(missingId);
            if (btnVideosViewAll == null) break bind;
            missingId = R.id.centerView;
            View centerView = view.findViewById(missingId);
            if (centerView == null) break bind;
            missingId = R.id.centerView2;
            View centerView2 = view.findViewById(missingId);
            if (centerView2 == null) break bind;
            missingId = R.id.centerView3;
            View centerView3 = view.findViewById(missingId);
            if (centerView3 == null) break bind;
            missingId = R.id.consTVide0s;
            ConstraintLayout consTVideos = (ConstraintLayout) view.findViewById(missingId);
            if (consTVideos == null) break bind;
            missingId = R.id.constAd;
            ConstraintLayout constAd = (ConstraintLayout) view.findViewById(missingId);
            if (constAd == null) break bind;
            missingId = R.id.constAudios;
            ConstraintLayout constAudios = (ConstraintLayout) view.findViewById(missingId);
            if (constAudios == null) break bind;
            missingId = R.id.constDocs;
            ConstraintLayout constDocs = (ConstraintLayout) view.findViewById(missingId);
            if (constDocs == null) break bind;
            missingId = R.id.constTask;
            ConstraintLayout constTask = (ConstraintLayout) view.findViewById(missingId);
            if (constTask == null) break bind;
            missingId = R.id.imgAudio;
            ImageFilterView imgAudio = (ImageFilterView) view.findViewById(missingId);
            if (imgAudio == null) break bind;
            missingId = R.id.imgBack;
            AppCompatImageView imgBack = (AppCompatImageView) view.findViewById(missingId);
            if (imgBack == null) break bind;
            missingId = R.id.imgDoc;
            ImageFilterView imgDoc = (ImageFilterView) view.findViewById(missingId);
            if (imgDoc == null) break bind;
            missingId = R.id.img_dot;
            ImageFilterView imgDot = (ImageFilterView) view.findViewById(missingId);
            if (imgDot == null) break bind;
            missingId = R.id.img_memory;
            ImageFilterView imgMemory = (ImageFilterView) view.findViewById(missingId);
            if (imgMemory == null) break bind;
            missingId = R.id.imgVideo;
            ImageFilterView imgVideo = (ImageFilterView) view.findViewById(missingId);
            if (imgVideo == null) break bind;
            missingId = R.id.imgdotGreen;
            ImageFilterView imgdotGreen = (ImageFilterView) view.findViewById(missingId);
            if (imgdotGreen == null) break bind;
            missingId = R.id.imgdotgary;
            ImageFilterView imgdotgary = (ImageFilterView) view.findViewById(missingId);
            if (imgdotgary == null) break bind;
            missingId = R.id.native_container;
            FrameLayout nativeContainer = (FrameLayout) view.findViewById(missingId);
            if (nativeContainer == null) break bind;
            missingId = R.id.native_slider;
            ImageSlider nativeSlider = (ImageSlider) view.findViewById(missingId);
            if (nativeSlider == null) break bind;
            missingId = R.id.progressBarLargeFiles;
            ProgressBar progressBarLargeFiles = (ProgressBar) view.findViewById(missingId);
            if (progressBarLargeFiles == null) break bind;
            missingId = R.id.progressBarall;
            ProgressBar progressBarall = (ProgressBar) view.findViewById(missingId);
            if (progressBarall == null) break bind;
            missingId = R.id.progress_bars;
            ProgressBar progressBars = (ProgressBar) view.findViewById(missingId);
            if (progressBars == null) break bind;
            missingId = R.id.progressDialog;
            ConstraintLayout progressDialog = (ConstraintLayout) view.findViewById(missingId);
            if (progressDialog == null) break bind;
            missingId = R.id.tvAudioHead;
            AppCompatTextView tvAudioHead = (AppCompatTextView) view.findViewById(missingId);
            if (tvAudioHead == null) break bind;
            missingId = R.id.tvAudiosTotal;
            AppCompatTextView tvAudiosTotal = (AppCompatTextView) view.findViewById(missingId);
            if (tvAudiosTotal == null) break bind;
            missingId = R.id.tvDocHead;
            AppCompatTextView tvDocHead = (AppCompatTextView) view.findViewById(missingId);
            if (tvDocHead == null) break bind;
            missingId = R.id.tvDocumentsCount;
            AppCompatTextView tvDocumentsCount = (AppCompatTextView) view.findViewById(missingId);
            if (tvDocumentsCount == null) break bind;
            missingId = R.id.tv_free;
            AppCompatTextView tvFree = (AppCompatTextView) view.findViewById(missingId);
            if (tvFree == null) break bind;
            missingId = R.id.tv_freeHead;
            AppCompatTextView tvFreeHead = (AppCompatTextView) view.findViewById(missingId);
            if (tvFreeHead == null) break bind;
            missingId = R.id.tvOthers;
            AppCompatTextView tvOthers = (AppCompatTextView) view.findViewById(missingId);
            if (tvOthers == null) break bind;
            missingId = R.id.tvOthersHead;
            AppCompatTextView tvOthersHead = (AppCompatTextView) view.findViewById(missingId);
            if (tvOthersHead == null) break bind;
            missingId = R.id.tv_progress;
            TextView tvProgress = (TextView) view.findViewById(missingId);
            if (tvProgress == null) break bind;
            missingId = R.id.tvVideos;
            AppCompatTextView tvVideos = (AppCompatTextView) view.findViewById(missingId);
            if (tvVideos == null) break bind;
            missingId = R.id.tvVideosHead;
            AppCompatTextView tvVideosHead = (AppCompatTextView) view.findViewById(missingId);
            if (tvVideosHead == null) break bind;
            newBinding = new ActivityLargeFilesBindingImpl((RelativeLayout) view, conststatLargeFiles,
                    btnAudiosViewAll, btnDocViewAll, btnVideosViewAll, centerView, centerView2,
                    centerView3, consTVideos, constAd, constAudios,
                    constDocs, constTask, imgAudio, imgBack, imgDoc,
                    imgDot, imgMemory, imgVideo, imgdotGreen, imgdotgary,
                    nativeContainer, nativeSlider, progressBarLargeFiles, progressBarall, progressBars,
                    progressDialog, tvAudioHead, tvAudiosTotal, tvDocHead, tvDocumentsCount,
                    tvFree, tvFreeHead, tvOthers, tvOthersHead, tvProgress,
                    tvVideos, tvVideosHead);
        }
        // newBinding is null only when a lookup broke out of the block above.
        if (newBinding == null) {
            // getResourceName turns the id into its package:type/name form, so the exception names
            // the missing view.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        Intrinsics.checkNotNullExpressionValue(newBinding, "ActivityLargeFilesBinding.inflate(layoutInflater)");
        this.binding = newBinding;
        // The binding is installed as content before any view is touched.
        setContentView(newBinding.root);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout progressDialogView = binding.progressDialog;
        Intrinsics.checkNotNullExpressionValue(progressDialogView, "binding.progressDialog");
        // The progress dialog stays visible until the first list arrives in loadFiles' observer.
        // If storage is not mounted, nothing hides it.
        progressDialogView.setVisibility(View.VISIBLE);
        ArrayList<String> directoryList = this.directories;
        // Arrays.asList wraps the array, and addAll copies its six entries into the field's own
        // list.
        String[] names = {Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_DOCUMENTS, Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM};
        Intrinsics.checkNotNullParameter(directoryList, "$this$addAll");
        Intrinsics.checkNotNullParameter(names, "elements");
        directoryList.addAll(java.util.Arrays.asList(names));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button docViewAll = binding.btnDocViewAll;
        Intrinsics.checkNotNullExpressionValue(docViewAll, "binding.btnDocViewAll");
        docViewAll.setClickable(false);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button audiosViewAll = binding.btnAudiosViewAll;
        Intrinsics.checkNotNullExpressionValue(audiosViewAll, "binding.btnAudiosViewAll");
        audiosViewAll.setClickable(false);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button videosViewAll = binding.btnVideosViewAll;
        Intrinsics.checkNotNullExpressionValue(videosViewAll, "binding.btnVideosViewAll");
        videosViewAll.setClickable(false);
        // Looks up LargeFilesViewModel in this activity's ViewModelStore, under a key built from the
        // class name, and reuses it if one is already there.
        String canonicalName = LargeFilesViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        LargeFilesViewModel viewModel = new ViewModelProvider(this).get(key, LargeFilesViewModel.class);
        this.largefileLiveViewModel = (LargeFilesViewModel) viewModel;
        boolean granted;
        // Below API 23, permissions are granted at install, so no runtime check or prompt is
        // needed.
        if (Build.VERSION.SDK_INT < 23) {
            Log.d("PermissionTag", "Permission is granted");
            granted = true;
        } else {
            // Only write access is checked here, while the
            // prompt below asks for both write and read.
            if (checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                Log.d("PermissionTag", "Permission is granted");
                granted = true;
            } else {
                Log.d("PermissionTag", "Permission is revoked");
                // The answer arrives later in onRequestPermissionsResult. Until then granted stays
                // false, so loadFiles is not scheduled from here.
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, this.storagePermissionCode);
                granted = false;
            }
        }
        if (granted) {
            // loadFiles is posted to the main looper 100 ms ahead, so it runs after onCreate has
            // returned rather than inside it.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    LargeFiles.this.loadFiles();
                }
            }, 100L);
        }
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Action 0 goes back, and 1 to 3 open the video, audio and document lists. Each listener
        // holds this activity as its target.
        binding.imageView.setOnClickListener(new NavigationClickListener(0, this));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.btnVideosViewAll.setOnClickListener(new NavigationClickListener(1, this));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.btnAudiosViewAll.setOnClickListener(new NavigationClickListener(2, this));
        if (binding != null) {
            binding.btnDocViewAll.setOnClickListener(new NavigationClickListener(3, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Fails with an uninitialized-property error if called before onCreate has assigned binding.
     */
    public final ActivityLargeFilesBinding getBinding() {
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    // The names ProgressUpdateJob reads and writes the lists, counts and sizes under.
    public final ArrayList<CacheItem> getAllFiles() { return largeFilesList; }
    public final ArrayList<CacheItem> getVideoFiles() { return videosList; }
    public final ArrayList<CacheItem> getAudioFiles() { return audiosList; }
    public final ArrayList<CacheItem> getDocumentFiles() { return documentsList; }
    public final int getVideoCount() { return videosTotal; }
    public final void setVideoCount(int count) { videosTotal = count; }
    public final int getAudioCount() { return audiosTotal; }
    public final void setAudioCount(int count) { audiosTotal = count; }
    public final int getDocumentCount() { return documentsTotal; }
    public final void setDocumentCount(int count) { documentsTotal = count; }
    public final long getVideoSize() { return videosSize; }
    public final void setVideoSize(long size) { videosSize = size; }
    public final long getAudioSize() { return audiosSize; }
    public final void setAudioSize(long size) { audiosSize = size; }
    public final long getDocumentSize() { return documentsSize; }
    public final void setDocumentSize(long size) { documentsSize = size; }

    /**
     * Does nothing unless external storage is mounted read-write or read-only. In that case the
     * progress dialog is left showing and no message appears.
     */
    public final void loadFiles() {
        String externalStorageState = Environment.getExternalStorageState();
        if (Intrinsics.areEqual("mounted", externalStorageState) || Intrinsics.areEqual("mounted_ro", externalStorageState)) {
            LargeFilesViewModel largeFilesViewModel = this.largefileLiveViewModel;
            if (largeFilesViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("largefileLiveViewModel");
                throw null;
            }
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            Intrinsics.checkNotNullExpressionValue(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
            // Scans from the external storage root. Each call observes the LiveData again, so
            // calling loadFiles twice attaches two observers.
            LiveData<ArrayList<CacheItem>> largeFiles = largeFilesViewModel.getLargeFiles(this, externalStorageDirectory);
            Intrinsics.checkNotNull(largeFiles);
            // The observer is bound to this activity's lifecycle. It receives only while started,
            // and is removed when the activity is destroyed.
            largeFiles.observe(this, new LargeFilesListObserver(this) {
                @Override
                public void onChanged(ArrayList<CacheItem> files) {
                    Intrinsics.checkNotNullExpressionValue(files, "it");
                    LargeFiles.this.largeFilesList = files;
                    ConstraintLayout progressDialogView = LargeFiles.this.getBinding().progressDialog;
                    Intrinsics.checkNotNullExpressionValue(progressDialogView, "binding.progressDialog");
                    progressDialogView.setVisibility(View.GONE);
                    BillingManager billingManager = MApplication.appComponent;
                    Intrinsics.checkNotNull(billingManager);
                    // The ad layout is chosen only when ads are on, countryRestricted is true and
                    // the large-files config is not "NO". In every other case the slider is just
                    // hidden.
                    if (billingManager.shouldShowAds()) {
                        Boolean countryRestricted = MApplication.countryRestricted;
                        Intrinsics.checkNotNull(countryRestricted);
                        if (countryRestricted.booleanValue() && !Intrinsics.areEqual(AdConfig.largeFilesNativeConfig, "NO")) {
                            try {
                                String totalAds = AdConfig.largeFilesNativeTotalAds;
                                Intrinsics.checkNotNullExpressionValue(totalAds, "AdConfig.largeFilesNativeTotalAds");
                                // A non-numeric value throws NumberFormatException, which the
                                // catch below only prints. Slider and container visibility are
                                // then left as the layout sets them.
                                int adCount = Integer.parseInt(totalAds);
                                // More than one ad fills the slider and hides the single-ad
                                // container. One, zero or a negative value takes the other branch.
                                // Example: "3" requests three ads for the slider, while "1" loads
                                // one ad into nativeContainer.
                                if (adCount > 1) {
                                    LargeFiles activity = LargeFiles.this;
                                    // Every delivered list adds another
                                    // LargeFilesImageListObserver to the same nativeAdsLiveData.
                                    activity.loadNativeAds(activity, adCount).observe(LargeFiles.this, new LargeFilesImageListObserver<>(this, adCount));
                                    FrameLayout nativeContainer = LargeFiles.this.getBinding().nativeContainer;
                                    Intrinsics.checkNotNullExpressionValue(nativeContainer, "binding.nativeContainer");
                                    nativeContainer.setVisibility(View.GONE);
                                } else {
                                    RelativeLayout nativeSlider = LargeFiles.this.getBinding().nativeSlider;
                                    Intrinsics.checkNotNullExpressionValue(nativeSlider, "binding.nativeSlider");
                                    nativeSlider.setVisibility(View.GONE);
                                    FrameLayout nativeContainer = LargeFiles.this.getBinding().nativeContainer;
                                    Intrinsics.checkNotNullExpressionValue(nativeContainer, "binding.nativeContainer");
                                    nativeContainer.setVisibility(View.VISIBLE);
                                    // Single-ad path: the slider is hidden and the container shown
                                    // before NativeAds.helper is asked to fill it with the
                                    // large-files native id and the Facebook placement id.
                                    NativeAds.NativeAdLoader nativeAdLoader = NativeAds.helper;
                                    LargeFiles activity = LargeFiles.this;
                                    FrameLayout container = activity.getBinding().nativeContainer;
                                    Intrinsics.checkNotNull(container);
                                    Intrinsics.checkNotNullExpressionValue(container, "binding.nativeContainer!!");
                                    String nativeConfig = AdConfig.largeFilesNativeConfig;
                                    Intrinsics.checkNotNullExpressionValue(nativeConfig, "AdConfig.largeFilesNativeConfig");
                                    String nativeAdUnitId = AdConfig.largeFilesNativeId;
                                    Intrinsics.checkNotNullExpressionValue(nativeAdUnitId, "AdConfig.largeFilesNativeId");
                                    String facebookPlacementId = AdConfig.otherNativeFbId;
                                    Intrinsics.checkNotNullExpressionValue(facebookPlacementId, "AdConfig.otherNativeFbId");
                                    nativeAdLoader.loadNativeAd(activity, container, true, false, nativeConfig, nativeAdUnitId, facebookPlacementId);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            RelativeLayout nativeSlider = LargeFiles.this.getBinding().nativeSlider;
                            Intrinsics.checkNotNullExpressionValue(nativeSlider, "binding.nativeSlider");
                            nativeSlider.setVisibility(View.GONE);
                        }
                    } else {
                        RelativeLayout nativeSlider = LargeFiles.this.getBinding().nativeSlider;
                        Intrinsics.checkNotNullExpressionValue(nativeSlider, "binding.nativeSlider");
                        nativeSlider.setVisibility(View.GONE);
                    }
                    // Runs after the ad branch on every delivered list, even when ad setup threw,
                    // because the catch above swallows the exception.
                    new ProgressUpdateJob(LargeFiles.this.scope, LargeFiles.this).run();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen. It starts a new MainActivity, then finishes
        // this one.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != this.storagePermissionCode) {
            return;
        }
        // Only the first result decides, which is write access given the order of the request. An
        // empty array, as when the request is interrupted, counts as denied and shows the toast.
        if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadFiles();
            return;
        }
        Toast.makeText(this, "Storage Permission Denied", Toast.LENGTH_SHORT).show();
    }
}
