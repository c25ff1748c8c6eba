/*
 * Watches a list for the large-files completion screen. Once the list has at least minCount
 * entries, it hands the list to the nativeSlider view and makes that view visible. Shorter lists
 * leave the slider unchanged.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles;

import java.util.ArrayList;

public final class ImageListObserver<T> implements Observer {

    public final completionLargeFiles.LargeFilesObserver loader;
    /**
     * Example: with minCount 3, a list of 2 items is ignored and a list of 3 is shown.
     */
    public final int minCount;

    public ImageListObserver(completionLargeFiles.LargeFilesObserver loader, int minCount) {
        super();
        this.loader = loader;
        this.minCount = minCount;
    }

    @Override
    public void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Log.d("imageListIT", String.valueOf(arrayList.size()));
        if (arrayList.size() < this.minCount) {
            return;
        }
        // This guard matters when minCount is 0 or negative, so an empty list never reaches the
        // slider.
        if (arrayList.size() <= 0) {
            return;
        }
        this.loader.activity.getBinding().nativeSlider.setImageList(arrayList);
        RelativeLayout nativeSlider = this.loader.activity.getBinding().nativeSlider;
        nativeSlider.setVisibility(View.VISIBLE);
    }
}
