/*
 * Fills a Facebook native ad layout when the ad loads and, when loading fails, can pass the same
 * container to the AdMob loader in NativeAds. The listener is built with the container, the
 * NativeAd it listens to and the fallback settings. onAdLoaded inflates native_facebook_layout
 * into the container and binds the ad's text and views to it. onError hides the container and, for
 * config "FA" with admobFallback set, starts an AdMob request with config "A".
 */
package ads.interstitial

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import com.facebook.ads.Ad
import com.facebook.ads.AdChoicesView
import com.facebook.ads.AdError
import com.facebook.ads.AdIconView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import java.util.ArrayList

class FacebookNativeListener(
    private val container: FrameLayout,
    val admobFallback: Boolean,
    val config: String,
    val context: Context,
    val adMobId: String,
    val nativeAd: NativeAd
) : NativeAdListener {
    override fun onAdLoaded(ad: Ad) {
        container.visibility = View.VISIBLE
        // Clears any earlier view registration of this ad before the new layout is bound at the
        // end of this method.
        nativeAd.unregisterView()
        val adView = LayoutInflater.from(context)
            .inflate(R.layout.native_facebook_layout, container, false) as ConstraintLayout
        container.addView(adView)
        adView.findViewById<LinearLayout>(R.id.adChoicesContainer)
            .addView(AdChoicesView(context, nativeAd, true), 0)
        val nativeAdIcon = adView.findViewById<AdIconView>(R.id.adIconView)
        val nativeAdTitle = adView.findViewById<TextView>(R.id.tvAdTitle)
        val nativeAdMedia = adView.findViewById<MediaView>(R.id.mediaView)
        val nativeAdBody = adView.findViewById<TextView>(R.id.tvAdBody)
        val sponsoredLabel = adView.findViewById<TextView>(R.id.sponsored_label)
        val nativeAdCallToAction = adView.findViewById<Button>(R.id.btnCTA)
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation
        // Only the title and the call-to-action button react to clicks
        val clickableViews = ArrayList<View>()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        // The media view and the icon view are passed separately from clickableViews, so the SDK
        // gets the views that show the ad's media and icon.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews)
        Log.e("NATIVES", "onAdLoaded: Native ad is loaded and ready to be displayed!")
    }

    override fun onAdClicked(ad: Ad) {
        Log.e("NATIVES", "onAdClicked: Native ad clicked!")
    }

    override fun onError(ad: Ad, adError: AdError) {
        container.visibility = View.GONE

        // The fallback runs only when admobFallback is true and config is "FA"; any other config
        // just leaves the container hidden. The call passes false for both allowReload and
        // admobFallback, config "A" and AdConfig.otherNativeId as the fbID argument, so NativeAds
        // takes its AdMob-only branch.
        if (admobFallback) {
            when (config) {
                "FA" -> {

                    NativeAds.NativeAdLoader.loadNativeAd(
                        context,
                        container,
                        false,
                        false,
                        "A",
                        adMobId,
                        AdConfig.otherNativeId
                    )
                }
            }
        }
    }

    override fun onLoggingImpression(ad: Ad) {
        Log.e("NATIVES", "Native ad impression logged!")
    }

    override fun onMediaDownloaded(ad: Ad) {
        Log.e("NATIVES", "onMediaDownloaded: Native ad finished downloading all assets.")
    }
}
