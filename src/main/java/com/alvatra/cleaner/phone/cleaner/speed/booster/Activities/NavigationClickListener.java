/*
 * Click handler shared by the large-files screen's back and view-all buttons. The action code
 * fixed at construction picks, on each click, between going back and opening FilesListActivity.
 * The second choice passes one category's list, type label, total size and count, read from the
 * target activity at click time.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import android.content.Intent;
import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Kept as Object and cast to LargeFiles on each click, so any other target throws
     * ClassCastException only when clicked.
     */
    public final Object target;

    public NavigationClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    // 0 goes back; 1, 2 and 3 open the video, audio and document lists.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // An action outside 0 to 3 throws NullPointerException at click time, not at construction.
        switch (this.action) {
            case 0:
                ((LargeFiles) this.target).onBackPressed();
                return;
            case 1:
                Intent videosIntent = new Intent((LargeFiles) this.target, FilesListActivity.class);
                // ArrayList matches the Serializable overload of putExtra, so the list is
                // serialized into the intent.
                videosIntent.putExtra("LIST_FILES", ((LargeFiles) this.target).videosList);
                videosIntent.putExtra("LIST_FILES_TYPE", "Videos");
                videosIntent.putExtra("LIST_FILES_SIZE", ((LargeFiles) this.target).videosSize);
                videosIntent.putExtra("LIST_FILES_TOTAL", ((LargeFiles) this.target).videosTotal);
                ((LargeFiles) this.target).startActivity(videosIntent);
                return;
            case 2:
                Intent audiosIntent = new Intent((LargeFiles) this.target, FilesListActivity.class);
                audiosIntent.putExtra("LIST_FILES", ((LargeFiles) this.target).audiosList);
                audiosIntent.putExtra("LIST_FILES_TYPE", "Audios");
                audiosIntent.putExtra("LIST_FILES_SIZE", ((LargeFiles) this.target).audiosSize);
                audiosIntent.putExtra("LIST_FILES_TOTAL", ((LargeFiles) this.target).audiosTotal);
                ((LargeFiles) this.target).startActivity(audiosIntent);
                return;
            case 3:
                // Same four extras as the other cases, put in a different order. The receiver
                // reads them by key, so the order has no effect.
                Intent documentsIntent = new Intent((LargeFiles) this.target, FilesListActivity.class);
                documentsIntent.putExtra("LIST_FILES", ((LargeFiles) this.target).documentsList);
                documentsIntent.putExtra("LIST_FILES_SIZE", ((LargeFiles) this.target).documentsSize);
                documentsIntent.putExtra("LIST_FILES_TOTAL", ((LargeFiles) this.target).documentsTotal);
                documentsIntent.putExtra("LIST_FILES_TYPE", "Documents");
                ((LargeFiles) this.target).startActivity(documentsIntent);
                return;
            default:
                throw null;
        }
    }
}
