/*
 * Logs that a purchase acknowledgement finished, whatever its result, so the billing flow can hand
 * it one shared instance.
 */
package ads.interstitial;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public static final AcknowledgeListener INSTANCE = new AcknowledgeListener();

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // The response code in billingResult is not checked, so a failed acknowledgement logs the
        // same line.
        Log.d("test_inapp", " Acknowledged");
    }
}
