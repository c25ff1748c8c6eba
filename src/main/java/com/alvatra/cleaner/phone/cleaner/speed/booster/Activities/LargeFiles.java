package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import android.content.Context;
import android.content.Intent;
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

import k.a.a.n_2;
import k.a.a0;
import k.a.c0;
import k.a.k1;
import k.a.n0;
import k.a.o1;
import k.a.s_2;

import p.b.c.k_2;
import p.s.d0;
import p.s.e0;
import p.s.m0;
import p.s.o0;

import q.h.b.b.a.e;
import q.h.b.b.a.u_2;
import q.h.b.b.g.a.cb;
import q.h.b.b.g.a.dl2;
import q.h.b.b.g.a.dm2;
import q.h.b.b.g.a.lo2;
import q.h.b.b.g.a.om2;
import q.h.b.b.g.a.oo2;
import q.h.b.b.g.a.ql2;
import q.h.b.b.g.a.s5;
import q.h.b.b.g.a.w_2;
import q.h.b.b.g.a.xk2;
import q.h.b.b.g.a.y2;
import q.h.b.b.g.a.zl2;

import app.ui.listeners.ImageListObserver2;
import app.ui.listeners.ProgressUpdateJob;
import app.viewmodel.LargeFilesViewModel;
import com.alvatra.cleaner.phone.cleaner.speed.booster.databinding.ActivityLargeFilesBinding;
import app.model2.CacheItem;
import com.alvatra.cleaner.phone.cleaner.speed.booster.ads.AdsConfig;
import ads.interstitial.BillingManager;
import ads.interstitial.NativeAds;

import app.coroutine.context.f;
import t.t.c.j;

/**
 * Activity that lists large files from external storage through LargeFilesViewModel and shows
 * native ads next to them. onCreate shows the progress overlay and makes the three view-all
 * buttons unclickable; loadFiles hides the overlay once a file list arrives.
 */
public final class LargeFiles extends k_2 {

    public ActivityLargeFilesBinding binding;
    /**
     * Filled in onCreate with six standard directory names from Environment; these are names, not
     * full paths.
     */
    public final ArrayList<String> directories = new ArrayList<>();
    /**
     * Replaced by each list the view model delivers; the delivered list object itself is kept.
     */
    public ArrayList<CacheItem> largeFilesList = new ArrayList<>();
    /**
     * These three lists, with their sizes and totals, are what NavigationClickListener passes on
     * to FilesListActivity.
     */
    public ArrayList<CacheItem> videosList = new ArrayList<>();
    public ArrayList<CacheItem> audiosList = new ArrayList<>();
    public ArrayList<CacheItem> documentsList = new ArrayList<>();
    /**
     * Passed, together with a new ProgressUpdateJob, to r.c.z.a.Q each time a file list arrives.
     */
    public final c0 scope;
    /**
     * Reused across calls to loadNativeAds and cleared at the start of each call.
     */
    public final ArrayList<q.h.b.b.a.x.k_2> nativeAdsList;
    public d0<ArrayList<q.h.b.b.a.x.k_2>> nativeAdsLiveData;
    public e adLoader;
    public LargeFilesViewModel largefileLiveViewModel;
    public long videosSize;
    public long audiosSize;
    public long documentsSize;
    public int videosTotal;
    public int audiosTotal;
    public int documentsTotal;
    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult ignores results
     * that carry any other code.
     */
    public final int storagePermissionCode;

    public LargeFiles() {
        this.storagePermissionCode = 100;
        s_2 job = r.c.z.a.c(null, 1, null);
        a0 defaultDispatcher = n0.a;
        o1 mainDispatcher = n_2.b;
        this.scope = r.c.z.a.b(f.a.a_2.d((k1) job, mainDispatcher));
        this.nativeAdsList = new ArrayList<>();
        this.nativeAdsLiveData = new d0<>();
    }

    /**
     * Builds an ad loader, requests i ads and returns nativeAdsLiveData, which the listener fills
     * with the collected list once at least i ads have arrived and loading is over. If fewer
     * arrive, or ads are not to be shown, this call publishes nothing. The same nativeAdsLiveData
     * object is returned every time.
     */
    public final d0<ArrayList<q.h.b.b.a.x.k_2>> loadNativeAds(Context context, final int i) {
        j.e(context, "context");
        Log.e("NAtiveAddLOadwed", "Enter");
        // Restart the count for this request; ads left over from an earlier call would otherwise
        // count toward i.
        if (this.nativeAdsList.size() > 0) {
            this.nativeAdsList.clear();
        }
        String str = AdsConfig.nativeAdUnitIdBackup;
        q.h.b.b.b.a.p(context, "context cannot be null");
        ql2 clientApi = dm2.j.b;
        cb adapterCreator = new cb();
        Objects.requireNonNull(clientApi);
        om2 adLoaderBuilder = (om2) new zl2(clientApi, context, str, adapterCreator).b(context, false);
        q.h.b.b.a.x.k_2.a listener = new q.h.b.b.a.x.k_2.a() {
            @Override // q.h.b.b.a.x.k_2.a
            public final void i(q.h.b.b.a.x.k_2 nativeAd) {
                // Runs once per loaded ad. adLoader is assigned before the load request is sent
                // below, so it is already set when ads arrive.
                LargeFiles.this.nativeAdsList.add(nativeAd);
                e currentLoader = LargeFiles.this.adLoader;
                j.c(currentLoader);
                // Publish only once loading has finished and enough ads arrived.
                if (currentLoader.a() || LargeFiles.this.nativeAdsList.size() < i) {
                    return;
                }
                Log.e("NAtiveAddLOadwed", "loaded");
                LargeFiles largeFiles = LargeFiles.this;
                largeFiles.nativeAdsLiveData.k(largeFiles.nativeAdsList);
            }
        };
        // Each RemoteException in this method is caught and reported without rethrowing, so one
        // failed step does not stop the later ones.
        try {
            adLoaderBuilder.q6(new s5(listener));
        } catch (RemoteException e) {
            q.h.b.b.b.a.N2("Failed to add google native ad listener", e);
        }
        AdFailureListener adFailureListener = new AdFailureListener();
        try {
            adLoaderBuilder.X5(new xk2(adFailureListener));
        } catch (RemoteException e2) {
            q.h.b.b.b.a.N2("Failed to set AdListener.", e2);
        }
        q.h.b.b.a.b0.a.a_2 optionsBuilder = new q.h.b.b.a.b0.a.a_2();
        optionsBuilder.e = 1;
        q.h.b.b.a.b0.a nativeAdOptions = optionsBuilder.a();
        try {
            u_2 videoOptions;
            adLoaderBuilder.U1(new y2(4, nativeAdOptions.a, -1, nativeAdOptions.c, nativeAdOptions.d, (videoOptions = nativeAdOptions.e) != null ? new w_2(videoOptions) : null, nativeAdOptions.f, nativeAdOptions.b));
        } catch (RemoteException e3) {
            q.h.b.b.b.a.N2("Failed to specify native ad options", e3);
        }
        // Stays null when building the loader fails.
        e loader = null;
        try {
            loader = new e(context, adLoaderBuilder.G1());
        } catch (RemoteException e4) {
            q.h.b.b.b.a.G2("Failed to build AdLoader.", e4);
        }
        // Must be assigned before the load request below, because the listener dereferences
        // adLoader for every ad.
        this.adLoader = loader;
        MApplication.Companion companion = MApplication.companion;
        BillingManager billingManager = MApplication.appComponent;
        j.c(billingManager);
        // Without ads enabled, no request is sent and the returned LiveData is never filled by
        // this call.
        if (billingManager.shouldShowAds()) {
            Log.e("NAtiveAddLOadwed", "loaded");
            e loader2 = this.adLoader;
            j.c(loader2);
            oo2 requestBuilder = new oo2();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            lo2 adRequest = new lo2(requestBuilder);
            try {
                // i is both the number of ads requested and the threshold the listener waits for.
                loader2.b.S5(dl2.a(loader2.a_4, adRequest), i);
            } catch (RemoteException e5) {
                q.h.b.b.b.a.G2("Failed to load ads.", e5);
            }
        }
        Log.e("NAtiveAddLOadwed", this.nativeAdsLiveData.toString());
        return this.nativeAdsLiveData;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // From API 30 the status bar is hidden through the insets controller. Older versions use a
        // window feature and window flags, which must be set before setContentView.
        if (Build.VERSION.SDK_INT >= 30) {
            Window window = getWindow();
            j.d(window, "window");
            View decorView = window.getDecorView();
            j.d(decorView, "window.decorView");
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            j.c(windowInsetsController);
            windowInsetsController.hide(WindowInsets.Type.statusBars());
        } else {
            requestWindowFeature(1);
            getWindow().setFlags(1024, 1024);
        }
        // Inflated without a parent; its root becomes the content view below.
        View view = getLayoutInflater().inflate(R.layout.activity_large_files, null, false);
        ActivityLargeFilesBinding inflate = null;
        // missingId always holds the id currently being looked up, so the exception after the
        // block names the first view that was absent.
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
            inflate = new ActivityLargeFilesBinding((RelativeLayout) view, conststatLargeFiles,
                    btnAudiosViewAll, btnDocViewAll, btnVideosViewAll, centerView, centerView2,
                    centerView3, consTVideos, constAd, constAudios,
                    constDocs, constTask, imgAudio, imgBack, imgDoc,
                    imgDot, imgMemory, imgVideo, imgdotGreen, imgdotgary,
                    nativeContainer, nativeSlider, progressBarLargeFiles, progressBarall, progressBars,
                    progressDialog, tvAudioHead, tvAudiosTotal, tvDocHead, tvDocumentsCount,
                    tvFree, tvFreeHead, tvOthers, tvOthersHead, tvProgress,
                    tvVideos, tvVideosHead);
        }
        // inflate is null only when a lookup broke out of the block above.
        if (inflate == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        j.d(inflate, "ActivityLargeFilesBinding.inflate(layoutInflater)");
        this.binding = inflate;
        setContentView(inflate.root);
        ActivityLargeFilesBinding binding1 = this.binding;
        if (binding1 == null) {
            j.j("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = binding1.progressDialog;
        j.d(constraintLayout, "binding.progressDialog");
        // The overlay stays visible until the first file list arrives in loadFiles. If storage is
        // not mounted or permission is refused, it stays visible for good.
        constraintLayout.setVisibility(0);
        ArrayList<String> arrayList = this.directories;
        String[] strArr = {Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_DOCUMENTS, Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM};
        j.e(arrayList, "$this$addAll");
        j.e(strArr, "elements");
        arrayList.addAll(r.c.z.a.f(strArr));
        ActivityLargeFilesBinding binding2 = this.binding;
        if (binding2 == null) {
            j.j("binding");
            throw null;
        }
        Button button = binding2.btnDocViewAll;
        j.d(button, "binding.btnDocViewAll");
        // All three view-all buttons start unclickable.
        button.setClickable(false);
        ActivityLargeFilesBinding binding3 = this.binding;
        if (binding3 == null) {
            j.j("binding");
            throw null;
        }
        Button button2 = binding3.btnAudiosViewAll;
        j.d(button2, "binding.btnAudiosViewAll");
        button2.setClickable(false);
        ActivityLargeFilesBinding binding4 = this.binding;
        if (binding4 == null) {
            j.j("binding");
            throw null;
        }
        Button button3 = binding4.btnVideosViewAll;
        j.d(button3, "binding.btnVideosViewAll");
        button3.setClickable(false);
        // Looks up LargeFilesViewModel in the store returned by p(), under a key built from the
        // class name, and reuses it if one is already there.
        o0 viewModelStore = p();
        p.s.n0.b factory = l();
        String canonicalName = LargeFilesViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no key can be built for them.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        m0 viewModel = viewModelStore.a.get(key);
        if (LargeFilesViewModel.class.isInstance(viewModel)) {
            if (factory instanceof p.s.n0.e) {
                ((p.s.n0.e) factory).b(viewModel);
            }
        } else {
            // No model of this type is stored yet, so the factory creates one. Any model it
            // replaces under the same key gets b() called.
            viewModel = factory instanceof p.s.n0.c
                    ? ((p.s.n0.c) factory).c(key, LargeFilesViewModel.class)
                    : factory.a(LargeFilesViewModel.class);
            m0 previous = viewModelStore.a.put(key, viewModel);
            if (previous != null) {
                previous.b();
            }
        }
        j.d(viewModel, "ViewModelProvider(this).…iveViewModel::class.java)");
        this.largefileLiveViewModel = (LargeFilesViewModel) viewModel;
        boolean granted;
        // Before API 23 storage permission is granted at install time, so no prompt is needed.
        if (Build.VERSION.SDK_INT < 23) {
            Log.d("PermissionTag", "Permission is granted");
            granted = true;
        } else {
            Object lock = p.i.c.a.a_4;
            // 0 is PackageManager.PERMISSION_GRANTED. Only write access is checked here, while the
            // prompt below asks for both write and read.
            if (checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", android.os.Process.myPid(), android.os.Process.myUid()) == 0) {
                Log.d("PermissionTag", "Permission is granted");
                granted = true;
            } else {
                Log.d("PermissionTag", "Permission is revoked");
                // Files then load from onRequestPermissionsResult instead of from here.
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, this.storagePermissionCode);
                granted = false;
            }
        }
        if (granted) {
            // Posted to the main looper, so loadFiles runs 100 ms later, after onCreate has
            // returned.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    LargeFiles.this.loadFiles();
                }
            }, 100L);
        }
        ActivityLargeFilesBinding binding5 = this.binding;
        if (binding5 == null) {
            j.j("binding");
            throw null;
        }
        // Action codes 0 to 3 are handled in NavigationClickListener.
        binding5.imageView.setOnClickListener(new NavigationClickListener(0, this));
        ActivityLargeFilesBinding binding6 = this.binding;
        if (binding6 == null) {
            j.j("binding");
            throw null;
        }
        binding6.btnVideosViewAll.setOnClickListener(new NavigationClickListener(1, this));
        ActivityLargeFilesBinding binding7 = this.binding;
        if (binding7 == null) {
            j.j("binding");
            throw null;
        }
        binding7.btnAudiosViewAll.setOnClickListener(new NavigationClickListener(2, this));
        ActivityLargeFilesBinding binding8 = this.binding;
        if (binding8 != null) {
            binding8.btnDocViewAll.setOnClickListener(new NavigationClickListener(3, this));
        } else {
            j.j("binding");
            throw null;
        }
    }

    /**
     * Throws if called before onCreate has set binding.
     */
    public final ActivityLargeFilesBinding getBinding() {
        ActivityLargeFilesBinding binding1 = this.binding;
        if (binding1 == null) {
            j.j("binding");
            throw null;
        }
        return binding1;
    }

    /**
     * Does nothing unless external storage is mounted, either read-write or read-only; in that
     * case the progress overlay stays up.
     */
    public final void loadFiles() {
        String externalStorageState = Environment.getExternalStorageState();
        if (j.a("mounted", externalStorageState) || j.a("mounted_ro", externalStorageState)) {
            LargeFilesViewModel largeFilesViewModel = this.largefileLiveViewModel;
            if (largeFilesViewModel == null) {
                j.j("largefileLiveViewModel");
                throw null;
            }
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            j.d(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
            LiveData<ArrayList<CacheItem>> largeFiles = largeFilesViewModel.getLargeFiles(this, externalStorageDirectory);
            j.c(largeFiles);
            largeFiles.e(this, new e0<ArrayList<CacheItem>>() {
                @Override // p.s.e0
                public void a(ArrayList<CacheItem> arrayList) {
                    ArrayList<CacheItem> arrayList2 = arrayList;
                    LargeFiles largeFiles2 = LargeFiles.this;
                    j.d(arrayList2, "it");
                    largeFiles2.largeFilesList = arrayList2;
                    ConstraintLayout constraintLayout = LargeFiles.this.getBinding().progressDialog;
                    j.d(constraintLayout, "binding.progressDialog");
                    constraintLayout.setVisibility(8);
                    MApplication.Companion companion = MApplication.companion;
                    BillingManager billingManager = MApplication.appComponent;
                    j.c(billingManager);
                    if (billingManager.shouldShowAds()) {
                        Boolean bool = MApplication.countryRestricted;
                        j.c(bool);
                        // Ads appear only if ads are enabled, countryRestricted is true and the
                        // config is not "NO"; otherwise the slider is hidden.
                        if (bool.booleanValue() && !j.a(AdsConfig.LargeFiles_native_config, "NO")) {
                            try {
                                String str = AdsConfig.LargeFiles_native_total_ads;
                                j.d(str, "AdsConfig.LargeFiles_native_total_ads");
                                // A non-numeric value throws NumberFormatException, which is
                                // caught below; the ad views are then left unchanged.
                                int parseInt = Integer.parseInt(str);
                                // More than one ad uses the slider fed by loadNativeAds. A count
                                // of one, zero or less falls back to a single ad in
                                // nativeContainer.
                                if (parseInt > 1) {
                                    LargeFiles largeFiles3 = LargeFiles.this;
                                    largeFiles3.loadNativeAds(largeFiles3, parseInt).e(LargeFiles.this, new ImageListObserver2<>(this, parseInt));
                                    FrameLayout frameLayout = LargeFiles.this.getBinding().nativeContainer;
                                    j.d(frameLayout, "binding.nativeContainer");
                                    frameLayout.setVisibility(8);
                                } else {
                                    RelativeLayout relativeLayout = LargeFiles.this.getBinding().nativeSlider;
                                    j.d(relativeLayout, "binding.nativeSlider");
                                    relativeLayout.setVisibility(8);
                                    FrameLayout frameLayout2 = LargeFiles.this.getBinding().nativeContainer;
                                    j.d(frameLayout2, "binding.nativeContainer");
                                    frameLayout2.setVisibility(0);
                                    NativeAds.NativeAdLoader nativeAdLoader = NativeAds.helper;
                                    LargeFiles largeFiles4 = LargeFiles.this;
                                    FrameLayout frameLayout3 = largeFiles4.getBinding().nativeContainer;
                                    j.c(frameLayout3);
                                    j.d(frameLayout3, "binding.nativeContainer!!");
                                    String str2 = AdsConfig.LargeFiles_native_config;
                                    j.d(str2, "AdsConfig.LargeFiles_native_config");
                                    String str3 = AdsConfig.native_admob_largeFiles;
                                    j.d(str3, "AdsConfig.native_admob_largeFiles");
                                    String str4 = AdsConfig.other_native_fb;
                                    j.d(str4, "AdsConfig.other_native_fb");
                                    nativeAdLoader.loadNativeAd(largeFiles4, frameLayout3, true, false, str2, str3, str4);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            RelativeLayout relativeLayout2 = LargeFiles.this.getBinding().nativeSlider;
                            j.d(relativeLayout2, "binding.nativeSlider");
                            relativeLayout2.setVisibility(8);
                        }
                    } else {
                        RelativeLayout relativeLayout4 = LargeFiles.this.getBinding().nativeSlider;
                        j.d(relativeLayout4, "binding.nativeSlider");
                        relativeLayout4.setVisibility(8);
                    }
                    LargeFiles largeFiles5 = LargeFiles.this;
                    // Reached after the ad setup whatever its outcome, so a new job starts with
                    // every delivered list.
                    r.c.z.a.Q(largeFiles5.scope, null, null, new ProgressUpdateJob(largeFiles5, null), 3, null);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and closes this screen instead of returning to the
        // previous one.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        j.e(strArr, "permissions");
        j.e(iArr, "grantResults");
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i != this.storagePermissionCode) {
            return;
        }
        // An empty result array means the prompt was cancelled. Only the first entry, the write
        // permission, decides the outcome. A denial only shows a toast and is not asked again
        // here.
        if (!(iArr.length == 0) && iArr[0] == 0) {
            loadFiles();
            return;
        }
        Toast.makeText(this, "Storage Permission Denied", 0).show();
    }
}
