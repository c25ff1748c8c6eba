/*
 * Holds the app's ad settings as mutable static fields that any code can read or overwrite while
 * the app runs. The values here are only the starting state until something assigns new ones. The
 * fields fall into groups: counters and flags, per-screen interstitial settings, native ad
 * switches and counts, raw configuration text, and ad unit identifiers for two ad sources.
 */
package ads.interstitial;

public class AdConfig {
    /**
     * A boxed Integer, so code that unboxes it fails if it is ever set to null.
     */
    public static Integer appOpenCounter = 1;
    public static String openAppConfig = "YES";
    /**
     * A shared flag starting false; nothing in this class sets or resets it.
     */
    public static Boolean splashStarted = false;

    /**
     * Per-screen interstitial settings all begin as the same one-letter string; this class does
     * not interpret them, so their meaning lies with whoever reads them.
     */
    public static String splashInterstitialConfig = "A";
    public static String afterPhoneCleaningConfig = "A";
    public static String afterBoostingConfig = "A";
    public static String afterBatteryOptimizeConfig = "A";
    public static String afterJunkCleaningConfig = "A";
    public static String afterCoolingConfig = "A";
    public static String afterLargeFileDeleteConfig = "A";
    public static String appDetailsBackConfig = "A";

    /**
     * Native ad switches are held as strings, so a check against them must compare text rather
     * than test a boolean.
     */
    public static String privacyPolicyNativeConfig = "YES";
    public static String largeFilesNativeConfig = "YES";
    public static String appDetailsNativeConfig = "YES";
    public static String completionNativeConfig = "YES";

    /**
     * Ad counts are kept as text ("5"), so a reader must parse them and handle text that is not a
     * number.
     */
    public static String privacyPolicyNativeTotalAds = "5";
    public static String largeFilesNativeTotalAds = "5";
    public static String appDetailsNativeTotalAds = "5";
    public static String completionNativeTotalAds = "5";

    /**
     * These start empty and only hold data once something assigns them.
     */
    public static String restrictedCountries = "";
    public static String configurationsJson = "";
    public static String adUnitIdsJson = "";
    
    /**
     * Several interstitial fields below share one unit identifier, so overwriting one does not
     * change the others; each must be set on its own.
     */
    public static String splashInterstitialId = "ca-app-pub-0000000000000000/0000000001";
    public static String phoneCleanerInterstitialId = "ca-app-pub-0000000000000000/0000000002";
    public static String phoneBoostInterstitialId = "ca-app-pub-0000000000000000/0000000003";
    public static String powerSaverInterstitialId = "ca-app-pub-0000000000000000/0000000004";
    public static String junkInterstitialId = "ca-app-pub-0000000000000000/0000000005";
    public static String coolerInterstitialId = "ca-app-pub-0000000000000000/0000000002";
    public static String smartChargerInterstitialId = "ca-app-pub-0000000000000000/0000000002";
    public static String appDetailsInterstitialId = "ca-app-pub-0000000000000000/0000000002";
    public static String largeFileInterstitialId = "ca-app-pub-0000000000000000/0000000002";

    public static String spareInterstitialId = "ca-app-pub-0000000000000000/0000000002";
    public static String privacyPolicyNativeId = "ca-app-pub-0000000000000000/0000000006";
    public static String completionNativeId = "ca-app-pub-0000000000000000/0000000007";
    public static String appDetailsNativeId = "ca-app-pub-0000000000000000/0000000008";
    public static String largeFilesNativeId = "ca-app-pub-0000000000000000/0000000009";
    public static String otherNativeId = "ca-app-pub-0000000000000000/0000000010";
    public static String openAppId = "ca-app-pub-0000000000000000/0000000011";

    /**
     * Every identifier in this group starts with the same value.
     */
    public static String splashInterstitialFbId = "IMG_16_9_APP_INSTALL";
    public static String otherNativeFbId = "IMG_16_9_APP_INSTALL";
    public static String phoneCleanerInterstitialFbId = "IMG_16_9_APP_INSTALL";
    public static String phoneBoostInterstitialFbId = "IMG_16_9_APP_INSTALL";
    public static String powerSaverInterstitialFbId = "IMG_16_9_APP_INSTALL";
    public static String junkInterstitialFbId = "IMG_16_9_APP_INSTALL";
    public static String spareFbId = "IMG_16_9_APP_INSTALL";
    public static String coolerInterstitialFbId = "IMG_16_9_APP_INSTALL";
    public static String largeFileInterstitialFbId = "IMG_16_9_APP_INSTALL";
    public static String appDetailsInterstitialFbId = "IMG_16_9_APP_INSTALL";
    public static String smartChargerInterstitialFbId = "IMG_16_9_APP_INSTALL";

}
