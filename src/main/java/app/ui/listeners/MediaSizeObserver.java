/*
 * LiveData observer for the phone screen that receives duplicate-media results and publishes each
 * one as MainActivity's static filesState. It then writes two labels: the duplicate photo count
 * with its total size and the duplicate video count with its total size. Null values are skipped,
 * leaving both labels and filesState unchanged.
 */
package app.ui.listeners;

import android.text.format.Formatter;
import android.widget.TextView;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.PhoneActivity;

import app.model2.DuplicatesModel;
import app.model2.FilesModel;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

public final class MediaSizeObserver implements Observer<Object> {
    public final PhoneActivity activity;

    public MediaSizeObserver(PhoneActivity phoneActivity) {
        this.activity = phoneActivity;
    }

    @Override
    public void onChanged(Object value) {
        // The value must be a DuplicatesModel; any other type fails this cast.
        DuplicatesModel appConfig = (DuplicatesModel) value;
        if (appConfig != null) {
            // Assigned on every non-null update, so filesState holds the latest result this
            // observer received.
            MainActivity.filesState = appConfig;
            TextView photosText = this.activity.getBinding().tvDublicatePhotos;
            ArrayList<FilesModel> photos = appConfig.photos;
            int size = photos.size();
            PhoneActivity phoneActivity = this.activity;
            Long mediaSize = appConfig.photosSize;
            // photosSize and videosSize are unboxed, so both must be non-null whenever the model
            // itself is.
            long longValue = mediaSize.longValue();
            // formatShortFileSize turns the byte total into short, locale-aware text, so 12 photos
            // give "12 Photos " followed by text such as "2.1 MB".
            String formatShortFileSize = Formatter.formatShortFileSize(phoneActivity, longValue);
            StringBuilder photosLabel = new StringBuilder();
            photosLabel.append(size);
            photosLabel.append(" Photos ");
            photosLabel.append(formatShortFileSize);
            photosText.setText(photosLabel.toString());
            TextView videosText = this.activity.getBinding().tvDublicateVideos;
            ArrayList<FilesModel> videos = appConfig.videos;
            size = videos.size();
            phoneActivity = this.activity;
            mediaSize = appConfig.videosSize;
            longValue = mediaSize.longValue();
            formatShortFileSize = Formatter.formatShortFileSize(phoneActivity, longValue);
            StringBuilder videosLabel = new StringBuilder();
            videosLabel.append(size);
            videosLabel.append(" Videos ");
            videosLabel.append(formatShortFileSize);
            videosText.setText(videosLabel.toString());
        }
    }
}
