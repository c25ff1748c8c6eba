// Stand-in for Play Billing's PurchasesUpdatedListener. The stand-in BillingClient never calls it
// (no purchase flow completes); a test may call it itself.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
