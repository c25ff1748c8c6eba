// Stand-in for Play Billing's (3.0.x) BillingClient: no Play Store, no network. It connects at
// once, answers "not purchased" (no purchases) unless a test recorded one with
// recordPurchaseForTest, lists any product asked for, and a purchase flow records the launch only.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    /** Test hook: the params of the last launchBillingFlow call that returned OK (null if none). */
    public static BillingFlowParams lastLaunchedFlowParams;
    /** Test hook: the sku of the last launchBillingFlow call that returned OK (null if none). */
    public static String lastLaunchedSku;

    /** Purchases a test recorded (recordPurchaseForTest); nothing else adds to it. */
    private static final List<Purchase> recordedPurchases = new ArrayList<>();
    private static int recordedCount;

    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int state = DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Test hook, for tests only: records an acknowledged=false, purchased "inapp" purchase of sku,
     * so later queryPurchases(SkuType.INAPP) lists it. Listeners are not told. Returns it.
     */
    public static Purchase recordPurchaseForTest(String sku) {
        recordedCount++;
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "STANDIN." + recordedCount)
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", "standin-token-" + sku + "-" + recordedCount)
                    .put("acknowledged", false);
            Purchase purchase = new Purchase(json.toString(), "");
            recordedPurchases.add(purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Test hook, for tests only: forgets every recorded purchase and the last launched flow. */
    public static void clearPurchasesForTest() {
        recordedPurchases.clear();
        lastLaunchedFlowParams = null;
        lastLaunchedSku = null;
    }

    /** Connects at once: posts onBillingSetupFinished(OK) on the main looper. */
    public void startConnection(BillingClientStateListener listener) {
        if (state == CLOSED) {
            mainHandler.post(() -> listener.onBillingSetupFinished(
                    BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Client was already closed.")));
            return;
        }
        mainHandler.post(() -> {
            state = CONNECTED;
            listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return state == CONNECTED;
    }

    public void endConnection() {
        state = CLOSED;
    }

    /** The recorded purchases of skuType (none unless a test recorded one); disconnected if not ready. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!isReady()) {
            return new Purchase.PurchasesResult(notReady(), null);
        }
        List<Purchase> purchases = new ArrayList<>();
        if (SkuType.INAPP.equals(skuType)) {
            purchases.addAll(recordedPurchases);
        }
        return new Purchase.PurchasesResult(BillingResult.of(BillingResponseCode.OK, ""), purchases);
    }

    /** Posts one SkuDetails per sku asked for (a fixed price text) on the main looper. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!isReady()) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(notReady(), null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.skusList) {
                JSONObject json = new JSONObject()
                        .put("productId", sku)
                        .put("type", params.skuType)
                        .put("price", "$0.99")
                        .put("price_amount_micros", 990000)
                        .put("price_currency_code", "USD")
                        .put("title", sku + " (stand-in)")
                        .put("description", "Stand-in product " + sku);
                details.add(new SkuDetails(json.toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), details));
    }

    /**
     * Records the launch (lastLaunchedFlowParams, lastLaunchedSku) and returns OK; no purchase
     * screen opens and no purchase is recorded. Disconnected if not ready.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return notReady();
        }
        lastLaunchedFlowParams = params;
        lastLaunchedSku = params.skuDetails.getSku();
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    /** Posts OK on the main looper (and marks a recorded purchase with that token acknowledged). */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result;
        if (!isReady()) {
            result = notReady();
        } else if (params.purchaseToken.isEmpty()) {
            result = BillingResult.of(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.");
        } else {
            acknowledgeRecorded(params.purchaseToken);
            result = BillingResult.of(BillingResponseCode.OK, "");
        }
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private static void acknowledgeRecorded(String token) {
        for (int i = 0; i < recordedPurchases.size(); i++) {
            Purchase p = recordedPurchases.get(i);
            if (token.equals(p.getPurchaseToken())) {
                try {
                    JSONObject json = new JSONObject(p.getOriginalJson()).put("acknowledged", true);
                    recordedPurchases.set(i, new Purchase(json.toString(), ""));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static BillingResult notReady() {
        return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Billing client is not ready.");
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(listener);
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;

        private BillingResponseCode() {
        }
    }
}
