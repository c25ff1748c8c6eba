package ads.interstitial

import android.content.Context
import android.os.RemoteException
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
import java.util.Objects
import q.h.b.b.a.c
import q.h.b.b.a.e
import q.h.b.b.a.o_2
import q.h.b.b.a.t_2
import q.h.b.b.a.u_2
import q.h.b.b.a.x.d
import q.h.b.b.a.x.k_2
import q.h.b.b.g.a.cb
import q.h.b.b.g.a.dl2
import q.h.b.b.g.a.dm2
import q.h.b.b.g.a.lo2
import q.h.b.b.g.a.om2
import q.h.b.b.g.a.oo2
import q.h.b.b.g.a.s5
import q.h.b.b.g.a.xk2
import q.h.b.b.g.a.y2
import q.h.b.b.g.a.zl2

/**
 * Native-ad loading lives on the companion object NativeAdLoader, so callers reach it without
 * creating a NativeAds instance.
 */
internal class NativeAds {

    companion object NativeAdLoader {
        /**
         * Every asset view is assigned by id before any value is filled in, and setNativeAd runs
         * only at the end. A null asset is hidden with INVISIBLE, which keeps its space so the
         * layout does not shift. The icon is the one exception.
         */
        private fun populateAdView(nativeAd: k_2, adView: UnifiedNativeAdView) {

            Log.e("NATIVE_ADMOB", "populateUnifiedNativeAdView: " + true)
            adView.mediaView = adView.findViewById(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

            (adView.headlineView as TextView?)!!.text = nativeAd.e()
            // If c() returns null, the body view is hidden but keeps its place in the layout.
            if (nativeAd.c() == null) {
                adView.bodyView.visibility = View.INVISIBLE
            } else {
                adView.bodyView.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.c()
            }
            if (nativeAd.d() == null) {
                adView.callToActionView.visibility = View.INVISIBLE
            } else {
                adView.callToActionView.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.d()
            }
            // The icon is removed with GONE, so a missing icon frees its space, unlike the other
            // assets.
            if (nativeAd.f() == null) {
                adView.iconView.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.f().getDrawable()
                )
                adView.iconView.visibility = View.VISIBLE
            }
            if (nativeAd.h() == null) {
                adView.priceView.visibility = View.INVISIBLE
            } else {
                adView.priceView.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.h()
            }
            if (nativeAd.j() == null) {
                adView.storeView.visibility = View.INVISIBLE
            } else {
                adView.storeView.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.j()
            }
            // i() is unwrapped with !! only after the null check, then converted to Float for the
            // RatingBar.
            if (nativeAd.i() == null) {
                adView.starRatingView.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating =
                    nativeAd.i()!!.toFloat()
                adView.starRatingView.visibility = View.VISIBLE
            }
            if (nativeAd.b() == null) {
                adView.advertiserView.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.b()
                adView.advertiserView.visibility = View.VISIBLE
            }

            // This runs after every slot is assigned and filled, so the ad is bound to a complete
            // view.
            adView.setNativeAd(nativeAd)
            // Video callbacks are attached only when a() on the controller returns true.
            val vc: t_2 = nativeAd.k()
            if (vc.a()) {
                vc.b(NativeVideoCallbacks())
            }
        }

        /**
         * config picks the path. "AF" and "A" load through this loader. "FA" and "F" pass the
         * container to FacebookNativeAdLoader when allowReload is set. "NO" and any other value
         * only hide the container.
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

            val mInflater = LayoutInflater.from(context)
            // This clears the container and shows an empty, centred TextView until an ad arrives.
            // Any exception here is only printed, so loading still goes ahead.
            try {
                val textView = TextView(context)
                textView.text = ""
                textView.textSize = 20f
                textView.setTextColor(p.i.c.a.b(context, R.color.black))
                val btnParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                btnParams.gravity = Gravity.CENTER
                textView.layoutParams = btnParams
                container.removeAllViews()
                container.visibility = View.VISIBLE
                container.addView(textView)

            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            // This keeps the last delivered ad so that a() can be called on it before the next
            // delivery replaces it.
            var currentNativeAd : k_2? = null

            q.h.b.b.b.a.p(context, "context cannot be null")
            val adClient = dm2.j.b
            val adapterCreator = cb()
            Objects.requireNonNull(adClient)
            val loaderBuilder =
                zl2(adClient, context, adMobID, adapterCreator).b(context, false) as om2

            // The container is cleared only after populateAdView returns. If inflating or
            // populating throws, the earlier content stays and the error is only printed.
            val nativeAdListener = k_2.a { unifiedNativeAd ->
                if (currentNativeAd != null) {
                    currentNativeAd!!.a()
                }

                currentNativeAd = unifiedNativeAd
                try {
                    val adView: UnifiedNativeAdView
                    if (admobFallback) {
                        adView = mInflater.inflate(
                            R.layout.native_admob,
                            null
                        ) as UnifiedNativeAdView
                        populateAdView(unifiedNativeAd, adView)

                        container.removeAllViews()
                    } else {
                        adView = mInflater.inflate(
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
            try {
                // A RemoteException here is logged and not rethrown, so the rest of the setup
                // still runs.
                loaderBuilder.q6(s5(nativeAdListener))
            } catch (exception: RemoteException) {
                q.h.b.b.b.a.N2("Failed to add google native ad listener", exception)
            }

            val videoOptionsBuilder = u_2.a()
            videoOptionsBuilder.a = true
            val videoOptions = u_2(videoOptionsBuilder, null)

            // The video options reach the ad options through field e.
            val adOptionsBuilder = d.a()
            adOptionsBuilder.e = videoOptions
            val adOptions = adOptionsBuilder.a()

            try {
                loaderBuilder.U1(y2(adOptions))
            } catch (exception: RemoteException) {
                q.h.b.b.b.a.N2("Failed to specify native ad options", exception)
            }

            // adLoader is assigned only in the "AF" and "A" branches.
            var adLoader: e? = null



            when (config) {
                "AF" -> {
                    // On failure the container is hidden. With allowReload set and both ad flags
                    // on, the container goes to FacebookNativeAdLoader with reload switched off.
                    val adListener: c = object : c() {

                        /** Execute when ad fail (Called to notify that an error has occurred loading an ad unit) **/
                        override fun r(errorCode: o_2?) {

                            container.visibility = View.GONE

                            if (allowReload) {
                                if (MApplication.adsPrefs!!.isShowAds() && MApplication.countryRestricted!!) {
                                    FacebookNativeAdLoader.loadNativeAd(
                                        context,
                                        container,
                                        false,
                                        config,
                                        adMobID,
                                        fbID
                                    )
                                    // The return skips the second hide below, leaving the
                                    // container to the Facebook loader.
                                    return
                                }
                                container.visibility = View.GONE
                            }
                        }
                    }

                    try {
                        loaderBuilder.X5(xk2(adListener))
                    } catch (exception: RemoteException) {
                        q.h.b.b.b.a.N2("Failed to set AdListener.", exception)
                    }

                    try {
                        adLoader = e(
                            context,
                            loaderBuilder.G1()
                        )
                    } catch (exception: RemoteException) {
                        q.h.b.b.b.a.G2("Failed to build AdLoader.", exception)
                    }


                    // A request is sent only when isShowAds() is true and countryRestricted is
                    // true. Otherwise the loader is built but not used.
                    if (MApplication.adsPrefs!!.isShowAds() && MApplication.countryRestricted!!) {
                        val loader = adLoader!!
                        val requestBuilder = oo2()
                        requestBuilder.d.add("TEST_DEVICE_ID_PLACEHOLDER")
                        val adRequest = lo2(requestBuilder)
                        try {
                            loader.b.x1(dl2.a(loader.a_4, adRequest))
                        } catch (exception: RemoteException) {
                            q.h.b.b.b.a.G2("Failed to load ad.", exception)
                        }
                    }
                }

                "A" -> {

                    // "A" has no fallback, so a failed load only hides the container.
                    val adListener = object : c() {

                        /** Execute when ad fail (Called to notify that an error has occurred loading an ad unit) **/
                        override fun r(errorCode: o_2) {
                            container.visibility = View.GONE
                        }
                    }

                    try {
                        loaderBuilder.X5(xk2(adListener))
                    } catch (exception: RemoteException) {
                        q.h.b.b.b.a.N2("Failed to set AdListener.", exception)
                    }

                    try {
                        adLoader = e(
                            context,
                            loaderBuilder.G1()
                        )
                    } catch (exception: RemoteException) {
                        q.h.b.b.b.a.G2("Failed to build AdLoader.", exception)
                    }


                    if (MApplication.adsPrefs!!.isShowAds() && MApplication.countryRestricted!!) {
                        val loader = adLoader!!
                        val requestBuilder = oo2()
                        requestBuilder.d.add("TEST_DEVICE_ID_PLACEHOLDER")
                        val adRequest = lo2(requestBuilder)
                        try {
                            loader.b.x1(dl2.a(loader.a_4, adRequest))
                        } catch (exception: RemoteException) {
                            q.h.b.b.b.a.G2("Failed to load ad.", exception)
                        }
                    }
                }
                "FA" -> {
                    // The container starts hidden. FacebookNativeListener makes it visible again
                    // once an ad loads.
                    container.visibility = View.GONE
                    if (allowReload) {

                        // When either flag is off, nothing loads and the container stays hidden.
                        if (!MApplication.adsPrefs!!.isShowAds() || !MApplication.countryRestricted!!) {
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
                    container.visibility = View.GONE
                    if (allowReload) {

                        if (!MApplication.adsPrefs!!.isShowAds() || !MApplication.countryRestricted!!) {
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
                    container.visibility = View.GONE
                }
                else -> container.visibility = View.GONE
            }
        }
    }
}
