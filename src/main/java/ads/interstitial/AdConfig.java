package ads.interstitial;

public class AdConfig {
    public static Integer retryLimit = 1;
    public static String adsEnabled = "YES";
    public static Boolean debugFlag = false;

    public static String bannerPlacement = "A";
    public static String interstitialPlacement = "A";
    public static String rewardedPlacement = "A";
    public static String appOpenPlacement = "A";
    public static String nativePlacement = "A";
    public static String splashPlacement = "A";
    public static String exitPlacement = "A";
    public static String resumePlacement = "A";

    public static String bannerEnabled = "YES";
    public static String interstitialEnabled = "YES";
    public static String rewardedEnabled = "YES";
    public static String appOpenEnabled = "YES";

    public static String bannerRefreshSeconds = "5";
    public static String interstitialCapPerHour = "5";
    public static String rewardedCapPerHour = "5";
    public static String appOpenCapPerHour = "5";

    public static String bannerExtra = "";
    public static String interstitialExtra = "";
    public static String rewardedExtra = "";
    
    public static String bannerAdUnitIdPrimary = "ca-app-pub-0000000000000000/0000000001";
    public static String interstitialAdUnitId = "ca-app-pub-0000000000000000/0000000002";
    public static String appOpenAdUnitId = "ca-app-pub-0000000000000000/0000000003";
    public static String rewardedAdUnitId = "ca-app-pub-0000000000000000/0000000004";
    public static String nativeAdUnitIdPrimary = "ca-app-pub-0000000000000000/0000000005";
    public static String splashAdUnitId = "ca-app-pub-0000000000000000/0000000002";
    public static String exitAdUnitId = "ca-app-pub-0000000000000000/0000000002";
    public static String resumeAdUnitId = "ca-app-pub-0000000000000000/0000000002";
    public static String largeFileAdUnitId = "ca-app-pub-0000000000000000/0000000002";

    public static String bannerAdUnitIdBackup = "ca-app-pub-0000000000000000/0000000002";
    public static String nativeAdUnitIdBackup = "ca-app-pub-0000000000000000/0000000006";
    public static String interstitialAdUnitIdBackup = "ca-app-pub-0000000000000000/0000000007";
    public static String rewardedAdUnitIdBackup = "ca-app-pub-0000000000000000/0000000008";
    public static String appOpenAdUnitIdBackup = "ca-app-pub-0000000000000000/0000000009";
    public static String splashAdUnitIdBackup = "ca-app-pub-0000000000000000/0000000010";
    public static String exitAdUnitIdBackup = "ca-app-pub-0000000000000000/0000000011";

    public static String imageFormatBanner = "IMG_16_9_APP_INSTALL";
    public static String imageFormatSplash = "IMG_16_9_APP_INSTALL";
    public static String imageFormatExit = "IMG_16_9_APP_INSTALL";
    public static String imageFormatResume = "IMG_16_9_APP_INSTALL";
    public static String imageFormatNative = "IMG_16_9_APP_INSTALL";
    public static String imageFormatRewarded = "IMG_16_9_APP_INSTALL";
    public static String imageFormatAppOpen = "IMG_16_9_APP_INSTALL";
    public static String imageFormatBannerBackup = "IMG_16_9_APP_INSTALL";
    public static String imageFormatNativeBackup = "IMG_16_9_APP_INSTALL";
    public static String imageFormatRewardedBackup = "IMG_16_9_APP_INSTALL";
    public static String imageFormatExitBackup = "IMG_16_9_APP_INSTALL";

}
