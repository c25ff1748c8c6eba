package ads.interstitial;

import android.util.Log;

public final class AcknowledgeListener implements q.c.a.a.b {
    public static final AcknowledgeListener INSTANCE = new AcknowledgeListener();

    @Override // q.c.a.a.b
    public final void a(q.c.a.a.g billingResult) {
        q.c.a.a.c billingClient = BillingManager.billingClient;
        Log.d("test_inapp", " Acknowledged");
    }
}
