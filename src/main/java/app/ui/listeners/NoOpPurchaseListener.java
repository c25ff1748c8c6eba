/*
 * Singleton purchase callback that ignores every completion; its stateless shared INSTANCE can be
 * passed wherever a PurchaseCallback is required.
 */
package app.ui.listeners;

import app.billing.BillingClient;
import app.billing.BillingResult;
import app.billing.Purchase;

public final class NoOpPurchaseListener implements BillingClient.PurchaseCallback {
    public static final NoOpPurchaseListener INSTANCE = new NoOpPurchaseListener();

    @Override
    public final void onComplete(Purchase purchase, BillingResult billingResult) {
        // The result is ignored.
    }
}
