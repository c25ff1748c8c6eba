/*
 * Handles a dialog button that leads from the files list to the LargeFiles screen. It dismisses
 * the given dialog, then passes the LargeFiles intent to InterstitialAdManager.showAdThenNavigate
 * with the after-large-file-delete placement.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import ads.interstitial.AdConfig;
import ads.interstitial.InterstitialAdManager;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.FilesListActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.LargeFiles;

import kotlin.jvm.internal.Intrinsics;

public final class OpenLargeFilesListener implements View.OnClickListener {

    public final FilesListActivity activity;
    public final Dialog dialog;

    public OpenLargeFilesListener(FilesListActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The intent is built before any check runs, but nothing is started if either null check
        // below throws.
        Intent intent = new Intent(this.activity, LargeFiles.class);
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNull(dialog);
        // A null dialog throws NullPointerException here, before any navigation is attempted.
        dialog.dismiss();
        FilesListActivity activity = this.activity;
        Intrinsics.checkNotNull(activity);
        String placement = AdConfig.afterLargeFileDeleteConfig;
        InterstitialAdManager.showAdThenNavigate(activity, intent, placement, "", true);
    }
}
