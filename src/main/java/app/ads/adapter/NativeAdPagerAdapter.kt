/*
 * Shows a list of loaded AdMob native ads as ViewPager pages, one ad per page. For each page,
 * instantiateItem inflates a wrapper layout and fills a UnifiedNativeAdView with the ad's
 * headline, call to action and icon. It then registers the ad with that view and places the view
 * into the wrapper's placeholder frame. The wrapper view itself is the page key, so
 * isViewFromObject compares by equality and destroyItem removes that same view.
 */
package app.ads.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.viewpager.widget.PagerAdapter
import ads.interstitial.NoOpAdCallback
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

class NativeAdPagerAdapter(context: Context?, private val nativeAds: List<UnifiedNativeAd>) : PagerAdapter() {
    /**
     * Construction fails with NullPointerException if no context is given. instantiateItem also
     * casts the context to Activity, so it must be an Activity.
     */
    private val context: Context = context!!
    private val inflater: LayoutInflater? = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?

    override fun getCount(): Int {
        return nativeAds.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val itemView = inflater!!.inflate(R.layout.ads_native_mediation, container, false)

        val adContainer: FrameLayout = itemView.findViewById(R.id.fl_adplaceholder)

        val loadingText: TextView = itemView.findViewById(R.id.message)
        loadingText.text = "Ad will be load here"

        val nativeAdMob: UnifiedNativeAd = nativeAds[position]

        adContainer.removeAllViews()

        val adView: UnifiedNativeAdView = (context as Activity).layoutInflater.inflate(R.layout.admob_native_view_new, null) as UnifiedNativeAdView

        // Set other ad assets.
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById<View>(R.id.ad_app_icon) as ImageFilterView

        (adView.headlineView as TextView).text = nativeAdMob.headline

        // A missing call to action hides the button with INVISIBLE, which keeps its space. A
        // missing icon below uses GONE, which collapses it.
        if (nativeAdMob.callToAction === null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAdMob.callToAction
        }
        if (nativeAdMob.icon === null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAdMob.icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }
        // This is called only after every asset view is assigned and filled, so the ad view is
        // bound with its headline, button and icon already in place.
        adView.setNativeAd(nativeAdMob)

        val  videoController = nativeAdMob.videoController
        if (videoController.hasVideoContent()){
            videoController.setVideoLifecycleCallbacks(NoOpAdCallback())
        }
        // Clearing the frame first keeps exactly one ad view in the placeholder.
        adContainer.removeAllViews()
        adContainer.addView(adView)
        loadingText.visibility = View.GONE

        // The PagerAdapter contract needs the page added to the container here. The page is also
        // returned as its own key, which matches isViewFromObject.
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast requires the root of ads_native_mediation to be a RelativeLayout; any other
        // root type throws ClassCastException here.
        container.removeView(`object` as RelativeLayout)
    }
}
