/*
 * Keeps one AdMob interstitial and one Facebook interstitial in static fields, loads them
 * according to a config code, and later shows whichever is ready before opening another screen.
 * requestInterstitial (or loadFacebookAd) fills the two fields first. showAdThenNavigate reads the
 * same fields, may show a full-screen loading dialog for one second, then hands off to
 * handleAdAction. handleAdAction either shows a loaded ad and attaches a listener that carries the
 * pending intent, dialog and finish flag, or dismisses the dialog and navigates at once. Every
 * load request is gated by MApplication.appComponent.shouldShowAds() and
 * MApplication.countryRestricted, and both are force-unwrapped.
 */
package ads.interstitial

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.MApplication
import com.facebook.ads.InterstitialAd
import com.google.android.gms.ads.AdRequest

/**
 * The suppression covers lint's warning about static fields, because both ad objects below are
 * built from a Context and stored for the life of this object.
 */
@SuppressLint("StaticFieldLeak")
object InterstitialAdManager {

    /**
     * Replaced on each loadFacebookAd call unless the current ad reports isAdLoaded;
     * handleAdAction also reads it and swaps its listener.
     */
    @JvmField
    var facebookInterstitial: InterstitialAd? = null

    /**
     * Nothing in this object sets this back to null, so once requestInterstitial has built it,
     * later calls reuse it and any different adMobId they pass is ignored.
     */
    @JvmField
    var adMobInterstitial: com.google.android.gms.ads.InterstitialAd? = null

    /**
     * Config codes, traced through the branches: "A" loads AdMob only; "F" loads Facebook and
     * creates AdMob without loading it; "FA" and "AF" load both in the same way; "NO" only creates
     * the AdMob instance. Any other string takes no branch, so if no earlier call created the
     * AdMob instance, the cast at the end throws on the null field.
     */
    @JvmStatic fun requestInterstitial(context: Context, adMobId:String, fbAdID:String, config:String):com.google.android.gms.ads.InterstitialAd
    {
        when (config){
            "A"->{
                if(adMobInterstitial==null){
                    Log.e("InterstitialAds","AdMobAd null Request new Ad")
                    adMobInterstitial = com.google.android.gms.ads.InterstitialAd(context)
                    adMobInterstitial!!.setAdUnitId(adMobId)
                }
                // A load is requested only while isLoaded is false and both MApplication ad gates pass.
                // Otherwise the instance stays unloaded.
                if(!adMobInterstitial!!.isLoaded){
                    // Either MApplication value being null throws here, before any request is
                    // made.
                    if(MApplication.appComponent!!.shouldShowAds() && MApplication.countryRestricted!!){
                        adMobInterstitial!!.loadAd(AdRequest.Builder().build())
                    }
                }else{
                    Log.e("InterstitialAds","AdMobAd loaded loaded")
                }
            }
            "F"->{
                // The AdMob instance is created even in "F" so the non-null return below holds,
                // but no AdMob load is requested on this path.
                loadFacebookAd(context, fbAdID)
                if(adMobInterstitial==null){
                    Log.e("InterstitialAds","AdMobAd null Request new Ad")
                    adMobInterstitial = com.google.android.gms.ads.InterstitialAd(context)
                    adMobInterstitial!!.setAdUnitId(adMobId)
                }
            }
            "FA"->{
                // "FA" and "AF" load identically here; their order of preference only matters
                // later, in handleAdAction.
                loadFacebookAd(context, fbAdID)
                if(adMobInterstitial==null){
                    Log.e("InterstitialAds","AdMobAd null Request new Ad")
                    adMobInterstitial = com.google.android.gms.ads.InterstitialAd(context)
                    adMobInterstitial!!.setAdUnitId(adMobId)
                }
                if(!adMobInterstitial!!.isLoaded){
                    if(MApplication.appComponent!!.shouldShowAds() && MApplication.countryRestricted!!){
                        adMobInterstitial!!.loadAd(AdRequest.Builder().build())
                    }
                }else{
                    Log.e("InterstitialAds","AdMobAd loaded loaded")
                }
            }
            "AF"->{
                loadFacebookAd(context, fbAdID)
                if(adMobInterstitial==null){
                    Log.e("InterstitialAds","AdMobAd null Request new Ad")
                    adMobInterstitial = com.google.android.gms.ads.InterstitialAd(context)
                    adMobInterstitial!!.setAdUnitId(adMobId)
                }
                if(!adMobInterstitial!!.isLoaded){
                    if(MApplication.appComponent!!.shouldShowAds() && MApplication.countryRestricted!!){
                        adMobInterstitial!!.loadAd(AdRequest.Builder().build())
                    }
                }else{
                    Log.e("InterstitialAds","AdMobAd loaded loaded")
                }
            }
            "NO"->{
                // "NO" requests no ads; it builds an unloaded instance only so there is something
                // to return.
                if(adMobInterstitial==null){
                    Log.e("InterstitialAds","AdMobAd null Request new Ad")
                    adMobInterstitial = com.google.android.gms.ads.InterstitialAd(context)
                    adMobInterstitial!!.setAdUnitId(adMobId)
                }
            }
        }
        // Returns the shared field itself, so callers and handleAdAction work on the same
        // instance.
        return adMobInterstitial as com.google.android.gms.ads.InterstitialAd
    }

    /**
     * An existing Facebook instance is kept only while isAdLoaded is true. Otherwise a fresh one
     * is built on every call, so a pending or failed request is replaced. A loaded ad keeps its
     * old adId even if a different id is passed.
     */
    @JvmStatic fun loadFacebookAd(context: Context, adId:String):InterstitialAd{
        val message = if(facebookInterstitial==null){
            facebookInterstitial = com.facebook.ads.InterstitialAd(
                context,
                adId
            )
            // If the gates fail, the unloaded instance is still stored, so the next call finds
            // isAdLoaded false and builds a replacement.
            if(MApplication.appComponent!!.shouldShowAds() && MApplication.countryRestricted!!){
                facebookInterstitial!!.loadAd()
            }
            "== facebook request ads $adId"
        }else{
            if(facebookInterstitial!!.isAdLoaded){
                "facebook Already loaded"
            }else{
                facebookInterstitial = com.facebook.ads.InterstitialAd(
                    context,
                    adId
                )
                if(MApplication.appComponent!!.shouldShowAds() && MApplication.countryRestricted!!){
                    facebookInterstitial!!.loadAd()
                }
                "facebook else request"
            }
        }
        Log.d("InterstitialAds", message)
        // A new InterstitialAdLogger is attached on every call, including when the already loaded
        // ad is kept; handleAdAction later sets its own listener on the same instance.
        facebookInterstitial!!.setAdListener(InterstitialAdLogger())
        return facebookInterstitial as InterstitialAd
    }
    /*
    * dialog = you have to dismiss it after showing interstitial ad
    * */
    @JvmStatic fun toggleLoadingDialog(dialog:Dialog,context: Context, adLoaded: Boolean) {
        try {
            dialog.setContentView(R.layout.dialog_load_ad)
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialog.window?.setFormat(PixelFormat.TRANSLUCENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With adLoaded true but either ad gate failing, the dialog is neither shown nor
            // dismissed and keeps whatever state it had.
            if (adLoaded) {
                if(MApplication.appComponent!!.shouldShowAds() && MApplication.countryRestricted!!){
                    dialog.show()
                }
            } else {
                dialog.dismiss()
            }
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new fullscreen Dialog on each call. With ads off or config "NO", handleAdAction
     * runs at once. With ads on, if either ad reports loaded, the dialog is shown and
     * handleAdAction runs one second later; if neither is loaded, it runs at once. Example: config
     * "A", AdMob not loaded, Facebook loaded: it still waits one second, then the "A" branch finds
     * no AdMob ad and navigates directly.
     */
    @JvmStatic fun showAdThenNavigate(context: Activity, newIntent: Intent, config:String, eventName:String, finishActivity:Boolean) {

        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

        // Config "NO" skips the dialog even when both gates pass.
        val showAd = MApplication.appComponent!!.shouldShowAds() && MApplication.countryRestricted!! && config!="NO"

        if(showAd){
            // A loaded ad is shown after the loading dialog has been up for a second
            if (adMobInterstitial == null || !adMobInterstitial!!.isLoaded) {
                if (facebookInterstitial == null || !facebookInterstitial!!.isAdLoaded) {
                    handleAdAction(context, newIntent, config, eventName, finishActivity, dialog)
                } else {
                    toggleLoadingDialog(dialog, context, true)
                    // The handler uses the main looper, so the delayed handleAdAction and its UI
                    // work run on the main thread.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        handleAdAction(context, newIntent, config, eventName, finishActivity, dialog)
                    }, 1000)

                }
            } else {

                toggleLoadingDialog(dialog, context, true)
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    handleAdAction(context, newIntent, config, eventName, finishActivity, dialog)
                }, 1000)
            }
        }else{
            handleAdAction(context, newIntent, config, eventName, finishActivity, dialog)
        }


    }


    /**
     * An eventName of "empty" means no navigation. newIntent is ignored and the activity is
     * finished only when finishActivity is true. Every path without an ad dismisses loadingDialog
     * before starting or finishing anything.
     */
    @JvmStatic fun handleAdAction(context: Activity, newIntent: Intent, config:String, eventName:String, finishActivity: Boolean, loadingDialog: Dialog) {
        // Whenever an ad is shown, navigation is left to the listener set on that ad, which is
        // given the dialog, newIntent and finishActivity. Any path without an ad navigates at
        // once.
        when (config) {
            "NO" -> {
                Log.d("ConfigType", "Recive  $config")
                // Traced: eventName "settings" with finishActivity true dismisses, starts
                // newIntent, then finishes; "empty" with false only dismisses; "empty" with true
                // dismisses and finishes.
                when {
                    eventName != "empty" -> {
                        if (finishActivity) {
                            loadingDialog.dismiss()
                            context.startActivity(newIntent)
                            context.finish()
                        } else {
                            loadingDialog.dismiss()
                            context.startActivity(newIntent)
                        }
                    }
                    !finishActivity -> loadingDialog.dismiss()
                    else -> {
                        loadingDialog.dismiss()
                        context.finish()
                    }
                }
            }
            "FA" -> {
                Log.d("ConfigType", "Recive  $config")
                // AdMob takes priority here when isLoaded is true. Facebook is used only if loaded and
                // not invalidated. Otherwise navigation happens directly.
                if(adMobInterstitial != null && adMobInterstitial!!.isLoaded){
                    // The dialog is dismissed before show() so it does not sit over the ad.
                    loadingDialog.dismiss()
                    adMobInterstitial!!.show()
                }else{
                    if(facebookInterstitial !=null && facebookInterstitial!!.isAdLoaded && !facebookInterstitial!!.isAdInvalidated){
                        loadingDialog.dismiss()
                        facebookInterstitial!!.show()
                    }else{

                        // Reached when neither ad can be shown; this navigation still runs even
                        // though listeners are attached just after.
                        val noNavigation = eventName == "empty"
                        loadingDialog.dismiss()
                        if (noNavigation) {
                            if (finishActivity) context.finish()
                        } else {
                            context.startActivity(newIntent)
                            if (finishActivity) context.finish()
                        }
                    }
                    // Here the Facebook listener is set only when AdMob was not shown, whether
                    // Facebook was shown or the code already navigated.
                    facebookInterstitial?.setAdListener(
                        DialogDismissAdListenerWithAction(
                            loadingDialog,
                            eventName,
                            finishActivity,
                            context,
                            newIntent
                        )
                    )
                }
                // Set on every "FA" call where the AdMob instance exists, including when AdMob was
                // not the ad shown.
                adMobInterstitial?.setAdListener(
                    DismissAndStartListener(
                        eventName,
                        finishActivity,
                        loadingDialog,
                        context,
                        newIntent
                    )
                )
            }
            "AF" -> {
                Log.d("ConfigType", "Recive  $config")
                // The reverse of "FA": Facebook first, then AdMob when isLoaded is true.
                if(facebookInterstitial!=null && facebookInterstitial!!.isAdLoaded && !facebookInterstitial!!.isAdInvalidated){
                    try {

                        // show() comes before dismiss() here, the opposite of "FA"; if show()
                        // throws, the dialog is dismissed and nothing navigates.
                        facebookInterstitial!!.show()
                        loadingDialog.dismiss()
                    }catch (e:Exception){

                        loadingDialog.dismiss()
                        e.printStackTrace()
                    }
                }else{
                    if(adMobInterstitial !=null && adMobInterstitial!!.isLoaded){
                        // The dialog is dismissed right after the ad is shown; navigation then
                        // depends on DismissAndStartListener.
                        adMobInterstitial!!.show()
                        loadingDialog.dismiss()
                    } else{
                        // Same truth table as the "NO" branch: dismiss first, then start and/or
                        // finish according to eventName and finishActivity.
                        when {
                            eventName != "empty" -> {
                                if (!finishActivity) {
                                    loadingDialog.dismiss()
                                    context.startActivity(newIntent)
                                } else {
                                    loadingDialog.dismiss()
                                    context.startActivity(newIntent)
                                    context.finish()
                                }
                            }
                            !finishActivity -> loadingDialog.dismiss()
                            else -> {
                                loadingDialog.dismiss()
                                context.finish()
                            }
                        }
                    }
                    // The AdMob listener is set only on this non-Facebook path.
                    adMobInterstitial?.setAdListener(
                        DismissAndStartListener(eventName, finishActivity, loadingDialog, context, newIntent)
                    )
                }
                // Set on every "AF" call where a Facebook instance exists; unlike the "FA" and "F"
                // branches, this listener is not given eventName.
                facebookInterstitial?.setAdListener(
                    DialogDismissAdListener(
                        loadingDialog,
                        finishActivity,
                        context,
                        newIntent
                    )
                )
            }
            "A" -> {
                Log.d("ConfigType", "Recive  $config")
                try {
                    if (adMobInterstitial != null && adMobInterstitial!!.isLoaded) {
                        // The dialog is not dismissed before show() in this branch; it is handed
                        // to DismissAndStartListener below.
                        adMobInterstitial!!.show()
                    } else {
                        when {
                            eventName != "empty" -> {
                                if (!finishActivity) {
                                    loadingDialog.dismiss()
                                    context.startActivity(newIntent)
                                } else {
                                    loadingDialog.dismiss()
                                    context.startActivity(newIntent)
                                    context.finish()
                                }
                            }
                            !finishActivity -> loadingDialog.dismiss()
                            else -> {
                                loadingDialog.dismiss()
                                context.finish()
                            }
                        }
                    }
                } catch (e: NullPointerException) {

                    // On this path a non-"empty" eventName starts newIntent but does not finish
                    // the activity, even when finishActivity is true.
                    val noNavigation = eventName == "empty"
                    loadingDialog.dismiss()
                    if (noNavigation) {
                        if (finishActivity) context.finish()
                    } else {
                        context.startActivity(newIntent)
                    }
                }
                try {
                    // Set on every "A" call where the instance exists, even when the code above
                    // already navigated.
                    adMobInterstitial?.setAdListener(
                        DismissAndStartListener(eventName, finishActivity, loadingDialog, context, newIntent)
                    )
                } catch (e: NullPointerException) {

                    val noNavigation = eventName == "empty"
                    loadingDialog.dismiss()
                    if (noNavigation) {
                        if (finishActivity) context.finish()
                    } else {
                        context.startActivity(newIntent)
                        if (finishActivity) context.finish()
                    }
                }
            }
            "F" -> {
                Log.d("ConfigType", "Recive  $config")
                if (facebookInterstitial != null && facebookInterstitial!!.isAdLoaded && !facebookInterstitial!!.isAdInvalidated) {
                    // As in "A", the dialog stays up when the ad is shown; it is handed to
                    // DialogDismissAdListenerWithAction below.
                    facebookInterstitial!!.show()
                } else {

                    val noNavigation = eventName == "empty"
                    loadingDialog.dismiss()
                    if (noNavigation) {
                        if (finishActivity) context.finish()
                    } else {
                        context.startActivity(newIntent)
                        if (finishActivity) context.finish()
                    }
                }
                try {

                    // Set whenever a Facebook instance exists, including when the else branch
                    // above already navigated.
                    facebookInterstitial?.setAdListener(
                        DialogDismissAdListenerWithAction(loadingDialog, eventName, finishActivity, context, newIntent)
                    )
                } catch (e: NullPointerException) {

                    val noNavigation = eventName == "empty"
                    loadingDialog.dismiss()
                    if (noNavigation) {
                        if (finishActivity) context.finish()
                    } else {
                        context.startActivity(newIntent)
                        if (finishActivity) context.finish()
                    }
                }
            }
            else -> {

                // Any config other than the five codes ignores both ads and navigates at once by
                // the same rules as the no-ad paths.
                val noNavigation = eventName == "empty"
                loadingDialog.dismiss()
                if (noNavigation) {
                    if (finishActivity) context.finish()
                } else {
                    context.startActivity(newIntent)
                    if (finishActivity) context.finish()
                }
            }
        }
    }
}
