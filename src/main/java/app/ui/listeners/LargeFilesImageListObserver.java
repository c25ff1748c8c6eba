/*
 * Shows the image slider on the large-files screen once an observed list is long enough. Each
 * change logs the list's size. When the size passes both tests, the list goes to the slider
 * through the owner's binding and the slider is made visible. A later, shorter list leaves the
 * slider as it is, because nothing here hides it.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.LargeFilesListObserver;
import com.alvatra.cleaner.phone.cleaner.speed.booster.SilderAds.ImageSlider;

import java.util.ArrayList;

public final class LargeFilesImageListObserver<T> implements Observer {
    public final LargeFilesListObserver owner;
    public final int minCount;



    public LargeFilesImageListObserver(LargeFilesListObserver listener, int count) {
        this.owner = listener;
        this.minCount = count;
    }


    @Override
    public void onChanged(Object value) {
        ArrayList arrayList = (ArrayList) value;
        Log.d("imageListIT", String.valueOf(arrayList.size()));
        // Both tests matter when minCount is 0 or below, since an empty list is still skipped.
        // With minCount 3, lists of 3 or more show and a list of 2 does not.
        if (arrayList.size() >= minCount && arrayList.size() > 0) {
            ImageSlider imageSlider = owner.largeFiles.getBinding().nativeSlider;
            Intrinsics.checkNotNullExpressionValue(arrayList, "");
            imageSlider.setImageList(arrayList);
            RelativeLayout relativeLayout = owner.largeFiles.getBinding().nativeSlider;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.nativeSlider");
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }
}
