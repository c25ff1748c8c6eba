/*
 * Runnable that moves an ImageSlider's ViewPager on by one page with smooth scrolling, reading and
 * updating the slider's shared currentPosition counter.
 */
package app.ads.adapter;

import androidx.viewpager.widget.ViewPager;

import com.alvatra.cleaner.phone.cleaner.speed.booster.SilderAds.ImageSlider;

import kotlin.jvm.internal.Intrinsics;

public final class SliderTick implements Runnable {
    public final ImageSlider slider;
    @Override
    public final void run() {
         // Wrap around after the last image
         if (this.slider.currentPosition == this.slider.imageCount) {
              this.slider.currentPosition = 0;
            }

            ViewPager viewPager = this.slider.viewPager;
            Intrinsics.checkNotNull(viewPager);
            // The increment happens after the read, so the page shown is the old position and the
            // counter moves on: with three images, pages 0, 1 and 2 show, then 3 resets to 0.
            viewPager.setCurrentItem(this.slider.currentPosition++, true);
    }

    public SliderTick(ImageSlider slider) {
        this.slider = slider;
    }
}
