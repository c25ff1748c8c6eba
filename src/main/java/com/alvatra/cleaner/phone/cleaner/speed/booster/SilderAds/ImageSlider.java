/*
 * Shows a list of native ads as swipeable pages with a row of position dots and optional timed
 * auto-scroll. The constructor inflates the layout and reads timing and dot drawables from styled
 * attributes. setImageList is the entry point: it installs the adapter and, for two or more ads,
 * builds the dots and starts a Timer. A page listener keeps currentPosition and the highlighted
 * dot in step with the pager. This instance is handed to SliderTick, which runs on each timer
 * tick.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.SilderAds;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import java.util.ArrayList;
import java.util.Timer;

import androidx.core.content.ContextCompat;

import app.ads.adapter.HandlerTask;
import app.ads.adapter.NativeAdPagerAdapter;
import app.ads.adapter.SliderTick;
import app.ids.ResourceIds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class ImageSlider extends RelativeLayout {
    public NativeAdPagerAdapter adapter;
    public LinearLayout dotsLayout;
    public ImageView[] dots;
    public boolean autoScroll;
    /**
     * Milliseconds between auto-scroll ticks; defaults to 1000 when the attribute is absent.
     */
    public long period;
    public Timer timer = new Timer();
    /**
     * Milliseconds before the first tick; also defaults to 1000.
     */
    public long delay;
    public int imageCount;
    /**
     * Updated by the page listener on every page change, whether from a swipe or a programmatic
     * change.
     */
    public int currentPosition;
    public ViewPager viewPager;
    public int selectedDotResId;
    public int unselectedDotResId;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(this.getContext()).inflate(R.layout.image_slider, this, true);
        this.viewPager = (ViewPager) this.findViewById(R.id.view_pager);
        this.dotsLayout = (LinearLayout) this.findViewById(R.id.pager_dots);
        // Values are read by index into ResourceIds.image_slider_attrs: 0 is autoScroll, 2 is delay, 4 is
        // period, and 6 and 7 are the dot drawables.
        TypedArray attributeValArr = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.image_slider_attrs, 0, 0);
        attributeValArr.getInt(1, 0);
        this.period = attributeValArr.getInt(4, 1000);
        this.delay = attributeValArr.getInt(2, 1000);
        this.autoScroll = attributeValArr.getBoolean(0, false);
        attributeValArr.getResourceId(5, R.drawable.bettry_stats_bg);
        attributeValArr.getResourceId(3, R.drawable.bettry_stats_bg);
        this.selectedDotResId = attributeValArr.getResourceId(6, R.drawable.default_selected_dot);
        this.unselectedDotResId = attributeValArr.getResourceId(7, R.drawable.default_unselected_dot);
    }

    /**
     * Needs imageCount of at least 1, because dots[0] is set as selected; setImageList calls this
     * only for two or more items.
     */
    private final void setupDots(int imageCount) {
        LinearLayout layout = this.dotsLayout;
        layout.removeAllViews();
        this.dots = new ImageView[imageCount];

        for (int i = 0; i < imageCount; ++i) {
            this.dots[i] = new ImageView(this.getContext());
            ImageView dot = this.dots[i];
            dot.setImageDrawable(ContextCompat.getDrawable(this.getContext(), this.unselectedDotResId));
            // The 8-pixel margins space the dots 16 pixels apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margins are raw pixels, not dp, so the gap looks smaller on denser screens.
            params.setMargins(8, 0, 8, 0);
            layout.addView(this.dots[i], params);
        }

        ImageView firstDot = this.dots[0];
        firstDot.setImageDrawable(ContextCompat.getDrawable(this.getContext(), this.selectedDotResId));
        ViewPager pager = this.viewPager;
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int position) {
            }

            public void onPageSelected(int position) {
                // Every dot is reset to unselected first, so only the dot at position ends up
                // selected, whichever dot was selected before.
                ImageSlider.this.currentPosition = position;
                ImageView[] allDots = ImageSlider.this.dots;

                for (ImageView dot : allDots) {
                    dot.setImageDrawable(ContextCompat.getDrawable(ImageSlider.this.getContext(), ImageSlider.this.unselectedDotResId));
                }

                // Relies on position being below dots.length, which holds while the pager's pages
                // match the list passed to setImageList.
                ImageView selectedDot = ImageSlider.this.dots[position];
                selectedDot.setImageDrawable(ContextCompat.getDrawable(ImageSlider.this.getContext(), ImageSlider.this.selectedDotResId));
            }
        };
        pager.addOnPageChangeListener(listener);
    }

    public final void setImageList(ArrayList<UnifiedNativeAd> imageList) {

        adapter = new NativeAdPagerAdapter(this.getContext(), imageList);

        viewPager.setAdapter(adapter);

        // With zero or one ad, no dots are built and no timer starts, so a single ad stays still.
        imageCount = imageList.size();
        if (imageList.size() > 1) {
            setupDots(imageList.size());
            if (autoScroll) {
                // Schedule periodic slide ticks after the initial delay.
                final Handler handler = new Handler();
                SliderTick update = new SliderTick(this);
                // The timer replaced here, the field's own or an earlier call's, stops with its thread.
                timer.cancel();
                timer = new Timer();
                // With the default values, the first tick fires 1 s after this call and then one
                // tick fires every second.
                timer.schedule(new HandlerTask(handler, update), delay, period);
            }
        }


    }

    public final void setItemClickListener(Object itemClickListener) {
        // Item clicks are not forwarded to the adapter.
    }
}
