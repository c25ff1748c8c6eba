/*
 * Wraps the app's shared Play Billing client in four calls: connecting, querying in-app product
 * details, listing owned in-app products and launching a purchase. Listeners get library results
 * as app.billing.BillingResult and owned purchases as app.billing.Purchase.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

import ads.interstitial.BillingManager;

/**
 * The remove-ads screen's billing calls, on the app's Play Billing client (BillingManager's): a
 * purchase made here reaches BillingManager's own purchases listener, which records is_purchaced.
 */
public final class BillingClient {

    public interface BillingListener {
        void onSetupFinished(BillingResult result);
    }

    public interface PurchaseListener {
        void onPurchase(BillingResult result, Purchase purchase);
    }

    /**
     * Takes the purchase before the result, the reverse of PurchaseListener's argument order.
     */
    public interface PurchaseCallback {
        void onComplete(Purchase purchase, BillingResult result);
    }

    public interface SkuDetailsListener {
        void onSkuDetails(BillingResult result, List<SkuDetails> details);
    }

    /**
     * Read once when this object is constructed, so this instance does not see a later
     * reassignment of BillingManager.billingClient.
     */
    private final com.android.billingclient.api.BillingClient client = BillingManager.billingClient;

    public void startSetup(final BillingListener listener) {
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult result) {
                listener.onSetupFinished(new BillingResult(result));
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /** The details of the in-app products itemSkus; the app sells no subscriptions (subsSkus). */
    public void querySkuDetails(boolean details, List<String> itemSkus, List<String> subsSkus, final SkuDetailsListener listener) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(itemSkus)
                .setType(com.android.billingclient.api.BillingClient.SkuType.INAPP).build();
        // The listener gets the library's SkuDetails list unwrapped, alongside the wrapped result.
        client.querySkuDetailsAsync(params, (result, list) -> listener.onSkuDetails(new BillingResult(result), list));
    }

    /** Tells listener of each in-app product owned. */
    public void queryPurchases(PurchaseListener listener) {
        com.android.billingclient.api.Purchase.PurchasesResult owned =
                client.queryPurchases(com.android.billingclient.api.BillingClient.SkuType.INAPP);
        // With a null or empty purchases list the listener is never called, so nothing signals
        // completion in that case.
        if (owned.getPurchasesList() != null) {
            for (com.android.billingclient.api.Purchase purchase : owned.getPurchasesList()) {
                // Each callback gets a fresh wrapper of the same overall query result, and only
                // the purchase's sku is kept.
                listener.onPurchase(new BillingResult(owned.getBillingResult()), new Purchase(purchase.getSku()));
            }
        }
    }

    /** Opens Play's purchase flow for the product details describe. */
    public BillingResult launchPurchaseFlow(Activity activity, SkuDetails details) {
        // The returned result only reports whether the flow could start; the purchase outcome
        // arrives through the purchases listener named above.
        return new BillingResult(client.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setSkuDetails(details).build()));
    }
}
