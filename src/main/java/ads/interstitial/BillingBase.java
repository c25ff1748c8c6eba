package ads.interstitial;

import com.google.android.gms.ads.VideoController;

public final class BillingBase extends VideoController.VideoLifecycleCallbacks {
}
