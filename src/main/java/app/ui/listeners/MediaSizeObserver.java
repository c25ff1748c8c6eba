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
    public void onChanged(Object obj) {
        DuplicatesModel appConfig = (DuplicatesModel) obj;
        if (appConfig != null) {
            MainActivity instance = MainActivity.instance;
            MainActivity.filesState = appConfig;
            TextView textView = this.activity.getBinding().tvDublicatePhotos;
            ArrayList<FilesModel> arrayList = appConfig.photos;
            int size = arrayList.size();
            PhoneActivity phoneActivity = this.activity;
            Long mediaSize = appConfig.photosSize;
            long longValue = mediaSize.longValue();
            String formatShortFileSize = Formatter.formatShortFileSize(phoneActivity, longValue);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(size);
            stringBuilder.append(" Photos ");
            stringBuilder.append(formatShortFileSize);
            textView.setText(stringBuilder.toString());
            TextView textView2 = this.activity.getBinding().tvDublicateVideos;
            ArrayList<FilesModel> arrayList2 = appConfig.videos;
            size = arrayList2.size();
            phoneActivity = this.activity;
            mediaSize = appConfig.videosSize;
            longValue = mediaSize.longValue();
            formatShortFileSize = Formatter.formatShortFileSize(phoneActivity, longValue);
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(size);
            stringBuilder2.append(" Videos ");
            stringBuilder2.append(formatShortFileSize);
            textView2.setText(stringBuilder2.toString());
        }
    }
}
