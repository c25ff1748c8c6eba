package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

import ads.interstitial.AdConfig;
import app.binding.ActivityCompletionLargeFilesBinding;
import app.model2.CacheItem;
import app.ui.listeners.ImageListObserver;
import app.ui.listeners.ProgressSetupCoroutine;
import app.viewmodel.LargeFilesViewModel;
import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.MApplication;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * The completion screen that suggests the large-files tool: a tool's flow opens it instead of
 * CompeletionActivity when MemoryHelper.nextCheckType answers 5 (with the same Show_completetion
 * and completefrom extras). It shows internal storage in use and the large files' share of it
 * (ProgressSetupCoroutine), native ads in the slider (ImageListObserver), and a button that opens
 * LargeFiles. Back returns home.
 */
public final class completionLargeFiles extends AppCompatActivity {
    public ActivityCompletionLargeFilesBinding binding;
    /** The large files found on external storage, delivered by LargeFilesViewModel. */
    public ArrayList<CacheItem> largeFiles = new ArrayList<>();
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain()));
    public final ArrayList<UnifiedNativeAd> nativeAdsList = new ArrayList<>();
    public final MutableLiveData<ArrayList<UnifiedNativeAd>> nativeAdsLiveData = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityCompletionLargeFilesBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.btnLargeFiles.setOnClickListener(v -> {
            startActivity(new Intent(this, LargeFiles.class));
            finish();
        });
        // Without storage access there is nothing to measure; the bars stay empty.
        if (checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            new ViewModelProvider(this).get(LargeFilesViewModel.class)
                    .getLargeFiles(this, Environment.getExternalStorageDirectory())
                    .observe(this, new LargeFilesObserver(this));
        }
    }

    public final ActivityCompletionLargeFilesBinding getBinding() {
        return binding;
    }

    /**
     * Requests count native ads; nativeAdsLiveData gets the list once count of them arrived. The
     * stand-in network answers no fill, so then nothing is published.
     */
    public final MutableLiveData<ArrayList<UnifiedNativeAd>> loadNativeAds(Context context, int count) {
        nativeAdsList.clear();
        AdLoader[] loader = new AdLoader[1];
        loader[0] = new AdLoader.Builder(context, AdConfig.privacyPolicyNativeId).forUnifiedNativeAd(ad -> {
            nativeAdsList.add(ad);
            if (!loader[0].isLoading() && nativeAdsList.size() >= count) {
                nativeAdsLiveData.setValue(nativeAdsList);
            }
        }).withAdListener(new AdFailureListener()).build();
        loader[0].loadAds(new AdRequest.Builder().build(), count);
        return nativeAdsLiveData;
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Receives the large files: animates the storage bars over them, then asks for the native
     * ads when ads are due (not paid off, country allowed, Completion_native_config not "NO", and
     * more than one ad configured).
     */
    public static final class LargeFilesObserver implements Observer<ArrayList<CacheItem>> {
        public final completionLargeFiles activity;

        public LargeFilesObserver(completionLargeFiles activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(ArrayList<CacheItem> files) {
            activity.largeFiles = files;
            new ProgressSetupCoroutine(activity).invoke(activity.scope);
            boolean adsDue = MApplication.appComponent != null && MApplication.appComponent.shouldShowAds()
                    && Boolean.TRUE.equals(MApplication.countryRestricted) && !"NO".equals(AdConfig.completionNativeConfig);
            int count;
            try {
                count = Integer.parseInt(AdConfig.completionNativeTotalAds);
            } catch (NumberFormatException e) {
                count = 0;
            }
            if (adsDue && count > 1) {
                activity.loadNativeAds(activity, count).observe(activity, new ImageListObserver<>(this, count));
            }
        }
    }
}
