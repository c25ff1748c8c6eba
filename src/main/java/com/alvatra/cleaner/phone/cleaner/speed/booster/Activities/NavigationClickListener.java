package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import android.content.Intent;
import android.view.View;

/**
 * Click handler for LargeFiles. target is stored as Object but every branch casts it to
 * LargeFiles, so any other target fails with ClassCastException on click.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public NavigationClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    // 0 goes back; 1, 2 and 3 open the video, audio and document lists.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((LargeFiles) this.target).onBackPressed();
                return;
            case 1:
                Intent intent = new Intent((LargeFiles) this.target, FilesListActivity.class);
                // The list is sent as a Serializable extra, so its items must be serializable too.
                intent.putExtra("LIST_FILES", ((LargeFiles) this.target).videosList);
                intent.putExtra("LIST_FILES_TYPE", "Videos");
                intent.putExtra("LIST_FILES_SIZE", ((LargeFiles) this.target).videosSize);
                intent.putExtra("LIST_FILES_TOTAL", ((LargeFiles) this.target).videosTotal);
                ((LargeFiles) this.target).startActivity(intent);
                return;
            case 2:
                Intent intent2 = new Intent((LargeFiles) this.target, FilesListActivity.class);
                intent2.putExtra("LIST_FILES", ((LargeFiles) this.target).audiosList);
                intent2.putExtra("LIST_FILES_TYPE", "Audios");
                intent2.putExtra("LIST_FILES_SIZE", ((LargeFiles) this.target).audiosSize);
                intent2.putExtra("LIST_FILES_TOTAL", ((LargeFiles) this.target).audiosTotal);
                ((LargeFiles) this.target).startActivity(intent2);
                return;
            case 3:
                Intent intent3 = new Intent((LargeFiles) this.target, FilesListActivity.class);
                intent3.putExtra("LIST_FILES", ((LargeFiles) this.target).documentsList);
                intent3.putExtra("LIST_FILES_SIZE", ((LargeFiles) this.target).documentsSize);
                intent3.putExtra("LIST_FILES_TOTAL", ((LargeFiles) this.target).documentsTotal);
                intent3.putExtra("LIST_FILES_TYPE", "Documents");
                ((LargeFiles) this.target).startActivity(intent3);
                return;
            default:
                // Any other action throws NullPointerException.
                throw null;
        }
    }
}
