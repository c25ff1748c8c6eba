/*
 * Opens the chosen cache item's file in another app from the file-open dialog. A click closes the
 * dialog, wraps the file in a FileProvider content URI and starts a VIEW intent with read access
 * granted. Any failure along the way is printed and swallowed, so the dialog closes but nothing
 * opens.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.model2.CacheItem;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.FilesListActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileOpenListener implements View.OnClickListener {

    public final FilesListActivity activity;
    public final CacheItem item;

    public FileOpenListener(FilesListActivity activity, CacheItem item) {
        super();
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.activity.fileOpenDialog;
        Intrinsics.checkNotNull(dialog);
        // Dismissal comes before the try block, so the dialog closes even when opening the file
        // fails.
        dialog.dismiss();
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            FilesListActivity activity = this.activity;
            // FileProvider needs this authority to match a declared provider; if it does not,
            // getUriForFile throws IllegalArgumentException, which the catch absorbs.
            String authority = this.activity.getApplicationContext().getPackageName() + ".provider";
            File file = this.item.file;
            // A null file throws NullPointerException here, inside the try, so it is caught too.
            Intrinsics.checkNotNull(file);
            Uri uri = FileProvider.getUriForFile(activity, authority, file);
            // The provider names the type from the file's extension, so documents and audio open
            // in apps for their own kind, not only in video players.
            intent.setDataAndType(uri, activity.getContentResolver().getType(uri));
            // Without this flag the receiving app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivity(intent);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}
