/*
 * Loads an AdMob unified native ad into a caller's FrameLayout, and uses a config string to decide
 * whether AdMob, FacebookNativeAdLoader or nothing serves the slot. loadNativeAd first clears the
 * container and shows a blank centred TextView, then builds an AdLoader whose load listener
 * inflates native_admob, fills it through populateAdView and swaps it into the container. "A" and
 * "AF" send an AdMob request, and "AF" hands failures to FacebookNativeAdLoader when allowReload
 * is set. "F" and "FA" go straight to FacebookNativeAdLoader, and anything else hides the
 * container. Every request path also requires both shouldShowAds() and countryRestricted to be
 * true.
 */
package ads.interstitial

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.MApplication
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import ads.interstitial.NativeAdLoader as FacebookNativeAdLoader

internal class NativeAds {

    companion object NativeAdLoader {
        @JvmField val helper = this

        /**
         * Registers each asset view of the inflated layout with the UnifiedNativeAdView, copies
         * each asset from nativeAd into it, and only then calls setNativeAd. The ids must exist in
         * the layout with matching view types: a missing ad_headline makes the !! throw, and a
         * missing or differently typed view makes the casts or visibility calls below throw.
         */
        private fun populateAdView(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {

            Log.e("NATIVE_ADMOB", "populateUnifiedNativeAdView: " + true)
            // Each asset view is assigned to its slot here, before setNativeAd is called at the
            // end of this method.
            adView.mediaView = adView.findViewById(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

            (adView.headlineView as TextView?)!!.text = nativeAd.headline
            // If body is null, the body view is hidden but keeps its place in the layout.
            if (nativeAd.body == null) {
                adView.bodyView.visibility = View.INVISIBLE
            } else {
                adView.bodyView.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                adView.callToActionView.visibility = View.INVISIBLE
            } else {
                adView.callToActionView.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.callToAction
            }
            // A missing icon uses GONE, unlike the other assets, which use INVISIBLE, so the icon
            // gives up its space in the layout instead of leaving a gap.
            if (nativeAd.icon == null) {
                adView.iconView.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon.getDrawable()
                )
                adView.iconView.visibility = View.VISIBLE
            }
            if (nativeAd.price == null) {
                adView.priceView.visibility = View.INVISIBLE
            } else {
                adView.priceView.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.price
            }
            if (nativeAd.store == null) {
                adView.storeView.visibility = View.INVISIBLE
            } else {
                adView.storeView.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.store
            }
            // starRating is unwrapped with !! only after the null check, then converted to Float for the
            // RatingBar.
            if (nativeAd.starRating == null) {
                adView.starRatingView.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating =
                    nativeAd.starRating!!.toFloat()
                adView.starRatingView.visibility = View.VISIBLE
            }
            if (nativeAd.advertiser == null) {
                adView.advertiserView.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView.visibility = View.VISIBLE
            }

            adView.setNativeAd(nativeAd)
            // Video callbacks are attached only when hasVideoContent() on the controller returns true.
            val videoController: VideoController = nativeAd.videoController
            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(NoOpAdCallback())
            }
        }

        /**
         * allowReload gates the hand-off to FacebookNativeAdLoader in the "AF", "F" and "FA"
         * branches. adMobID is the ad unit id given to AdLoader.Builder, and fbID is passed
         * through unchanged to FacebookNativeAdLoader. The container is cleared and shown before
         * any branch runs, and each branch may hide it again.
         */
        fun loadNativeAd(
            context: Context,
            container: FrameLayout,
            allowReload: Boolean,
            admobFallback: Boolean,
            config: String,
            adMobID: String,
            fbID: String
        ) {

            val inflater = LayoutInflater.from(context)
            // A blank TextView occupies the container while a request is pending. Any exception
            // thrown while building it is printed, and loading continues.
            try {
                val textView = TextView(context)
                textView.text = ""
                textView.textSize = 20f
                textView.setTextColor(ContextCompat.getColor(context, R.color.black))
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER
                textView.layoutParams = params
                // removeAllViews drops whatever an earlier call put in the container, so each call
                // starts with only this TextView.
                container.removeAllViews()
                container.visibility = View.VISIBLE
                container.addView(textView)

            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            // This keeps the last delivered ad so that destroy() can be called on it before the next
            // delivery replaces it.
            var currentNativeAd : UnifiedNativeAd? = null

            val loaderBuilder =
                AdLoader.Builder(context, adMobID)

            // Runs for each delivered ad: it destroys the previous ad held in currentNativeAd,
            // inflates native_admob with no parent, fills it, and then replaces the container's
            // children with it. If inflating or binding throws, the exception is printed before
            // removeAllViews runs, so the container keeps its previous content.
            val nativeAdListener = UnifiedNativeAd.OnUnifiedNativeAdLoadedListener { unifiedNativeAd ->
                if (currentNativeAd != null) {
                    currentNativeAd!!.destroy()
                }

                currentNativeAd = unifiedNativeAd
                try {
                    val adView: UnifiedNativeAdView
                    if (admobFallback) {
                        adView = inflater.inflate(
                            R.layout.native_admob,
                            null
                        ) as UnifiedNativeAdView
                        populateAdView(unifiedNativeAd, adView)

                        container.removeAllViews()
                    } else {
                        adView = inflater.inflate(
                            R.layout.native_admob,
                            null
                        ) as UnifiedNativeAdView

                        populateAdView(unifiedNativeAd, adView)
                        container.removeAllViews()
                    }
                    container.addView(adView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            loaderBuilder.forUnifiedNativeAd(nativeAdListener)

            // Video ads start muted. These options are set on the builder before either build()
            // call below, so every AdLoader built here carries them.
            val videoOptionsBuilder = VideoOptions.Builder()
            videoOptionsBuilder.setStartMuted(true)
            val videoOptions = videoOptionsBuilder.build()

            val adOptionsBuilder = NativeAdOptions.Builder()
            adOptionsBuilder.setVideoOptions(videoOptions)
            val adOptions = adOptionsBuilder.build()

            loaderBuilder.withNativeAdOptions(adOptions)

            // adLoader stays null for "F", "FA", "NO" and any other config, because those branches
            // never build an AdLoader.
            var adLoader: AdLoader? = null



            // Example: config "AF" with allowReload true, shouldShowAds() true and
            // countryRestricted true sends an AdMob request. If that request fails, the container
            // is hidden and FacebookNativeAdLoader.loadNativeAd is called with the same config,
            // adMobID and fbID.
            when (config) {
                "AF" -> {
                    val adListener: AdListener = object : AdListener() {

                        /** Execute when ad fail (Called to notify that an error has occurred loading an ad unit) **/
                        override fun onAdFailedToLoad(error: LoadAdError) {

                            // Hiding the container first means it stays hidden when allowReload is
                            // false or the ad conditions below fail.
                            container.visibility = View.GONE

                            if (allowReload) {
                                if (MApplication.appComponent!!.shouldShowAds() && MApplication.countryRestricted!!) {
                                    FacebookNativeAdLoader.loadNativeAd(
                                        context,
                                        container,
                                        false,
                                        config,
                                        adMobID,
                                        fbID
                                    )
                                    // return skips the second hide below, which is reached only
                                    // when the ad conditions fail.
                                    return
                                }
                                container.visibility = View.GONE
                            }
                        }
                    }

                    loaderBuilder.withAdListener(adListener)

                    adLoader = loaderBuilder.build()


                    // A request is sent only when shouldShowAds() is true and countryRestricted is
                    // true. Otherwise the loader is built but not used, and the container is hidden.
                    if (MApplication.appComponent!!.shouldShowAds() && MApplication.countryRestricted!!) {
                        val loader = adLoader!!
                        val requestBuilder = AdRequest.Builder()
                        requestBuilder.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                        val adRequest = requestBuilder.build()
                        loader.loadAd(adRequest)
                    } else {
                        container.visibility = View.GONE
                    }
                }

                "A" -> {

                    val adListener = object : AdListener() {

                        /** Execute when ad fail (Called to notify that an error has occurred loading an ad unit) **/
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            // For "A", a failed load only hides the container and no other network
                            // is tried, so the fallback started by FacebookNativeListener ends
                            // here.
                            container.visibility = View.GONE
                        }
                    }

                    loaderBuilder.withAdListener(adListener)

                    adLoader = loaderBuilder.build()


                    if (MApplication.appComponent!!.shouldShowAds() && MApplication.countryRestricted!!) {
                        val loader = adLoader!!
                        val requestBuilder = AdRequest.Builder()
                        requestBuilder.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                        val adRequest = requestBuilder.build()
                        loader.loadAd(adRequest)
                    } else {
                        container.visibility = View.GONE
                    }
                }
                "FA" -> {
                    // For "FA" no AdMob request is made here. The container is hidden up front,
                    // and FacebookNativeAdLoader is called only when allowReload is true and both
                    // ad conditions hold; with allowReload false, nothing is loaded at all.
                    container.visibility = View.GONE
                    if (allowReload) {

                        if (!MApplication.appComponent!!.shouldShowAds() || !MApplication.countryRestricted!!) {
                            container.visibility = View.GONE
                            return
                        }

                        FacebookNativeAdLoader.loadNativeAd(
                            context,
                            container,
                            false,
                            config,
                            adMobID,
                            fbID
                        )

                    }
                }
                "F" -> {
                    // Same flow as "FA"; only the config value passed on differs.
                    container.visibility = View.GONE
                    if (allowReload) {

                        if (!MApplication.appComponent!!.shouldShowAds() || !MApplication.countryRestricted!!) {
                            container.visibility = View.GONE
                            return
                        }
                        FacebookNativeAdLoader.loadNativeAd(
                            context,
                            container,
                            false,
                            config,
                            adMobID,
                            fbID
                        )

                    }
                }
                "NO" -> {
                    // "NO" turns the slot off, and unknown config values reach the same result
                    // through else.
                    container.visibility = View.GONE
                }
                else -> container.visibility = View.GONE
            }
        }
    }
}
