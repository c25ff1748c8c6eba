/*
 * Connects to Google Play Billing and stores whether the user owns an ad-removal product in the
 * default shared preferences under "is_purchaced". The first construction builds one static
 * BillingClient with a purchase listener and starts the connection. When setup succeeds, owned
 * in-app purchases are queried and written to the preference flag. Later purchases reach the
 * listener, which writes the same flag and acknowledges them. shouldShowAds only reads that flag,
 * so its answer depends on these callbacks having run.
 */
package ads.interstitial;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BillingManager {
    /**
     * Static, so every BillingManager instance shares this one client; it is null until the first
     * constructor call.
     */
    public static BillingClient billingClient;
    /**
     * Set true only after a successful setup and false on disconnect; it stays false if setup
     * returns an error.
     */
    public static boolean connected;
    public static PurchasesUpdatedListener purchasesListener;
    public static final BillingManager INSTANCE = null;
    /**
     * A later instance keeps its own context, but the purchase listener writes through the context
     * of the instance that first built the client.
     */
    public final Context appContext;

    static {
        new ArrayList<>();
    }

    public BillingManager(Context context) {
        this.appContext = context;
        // The client is built only once; later constructions skip both building and connecting.
        if (billingClient == null) {
            purchasesListener = new PurchasesUpdatedListener() {
                @Override
                public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                    BillingClient client = BillingManager.billingClient;
                    Log.d("test_inapp", "in listened");
                    int responseCode = billingResult.getResponseCode();
                    // Code 0 means OK and code 1 means the user cancelled; any other code, or a
                    // null list, returns before the flag is changed.
                    if (responseCode != 0 || list == null) {
                        Log.d("test_inapp", responseCode == 1 ? "User Cancelled" : "other errors");
                        return;
                    }
                    // Each purchase overwrites the flag, so the last non-pending one wins: for
                    // example, [removeads_3day, another product] first writes true and then false.
                    for (Purchase purchase : list) {
                        Context context = BillingManager.this.appContext;
                        AcknowledgeListener acknowledgeListener = AcknowledgeListener.INSTANCE;
                        // pending purchases are skipped
                        if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                            if (Objects.equals(purchase.getSku(), "removeads_oneday")) {
                                Log.i("BillingTag", "handlePurchase: premium");
                                Log.d("setPurchasedd", String.valueOf(true));
                                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_purchaced", true).apply();
                            } else if (Objects.equals(purchase.getSku(), "removeads_3day") || Objects.equals(purchase.getSku(), "removeads_10days") || Objects.equals(purchase.getSku(), "removeads_30days") || Objects.equals(purchase.getSku(), "removeads_6months") || Objects.equals(purchase.getSku(), "removeads_lifetime") || Objects.equals(purchase.getSku(), "removeads_lifetime")) {
                                Log.d("setPurchasedd", String.valueOf(true));
                                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_purchaced", true).apply();
                            } else {
                                Log.d("setPurchasedd", String.valueOf(false));
                                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_purchaced", false).apply();
                            }
                            // Only unacknowledged purchases are acknowledged; a null token throws,
                            // which stops the loop, so purchases later in the list are neither
                            // recorded nor acknowledged.
                            if (!purchase.isAcknowledged()) {
                                String token = purchase.getPurchaseToken();
                                if (token == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                                // The acknowledgement runs asynchronously, and its result is only
                                // logged by AcknowledgeListener.
                                BillingManager.billingClient.acknowledgePurchase(params, acknowledgeListener);
                            }
                        }
                    }
                }
            };
            PurchasesUpdatedListener listener = purchasesListener;
            // The listener must be registered here, before build, because the client sends every
            // purchase update to it.
            billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(listener).build();
            startConnection(context);
        }
    }

    /**
     * Starts an asynchronous connection; the flag is updated only later, in the setup callback,
     * not when this method returns.
     */
    public final void startConnection(final Context context) {
        BillingClient currentClient = billingClient;
        BillingClientStateListener stateListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    BillingManager.connected = true;
                    BillingClient billingClient = BillingManager.billingClient;
                    Log.d("test_inapp", " Setup Connection Successful");

                    // Owned INAPP purchases are fetched from the client's cache on setup, so
                    // ownership is restored when the app starts, without acknowledging anything.
                    Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                    List<Purchase> purchases = purchasesResult.getPurchasesList();
                    // A null or empty list leaves the stored flag as it was; otherwise the last
                    // purchase in the list decides it, as in the listener.
                    if (purchases != null) {
                        for (Purchase purchase : purchases) {
                            if (Objects.equals(purchase.getSku(), "removeads_oneday")) {
                                Log.i("BillingTag", "handlePurchase: premium");
                                Log.d("setPurchasedd", String.valueOf(true));
                                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_purchaced", true).apply();
                            } else if (Objects.equals(purchase.getSku(), "removeads_3day") || Objects.equals(purchase.getSku(), "removeads_10days") || Objects.equals(purchase.getSku(), "removeads_30days") || Objects.equals(purchase.getSku(), "removeads_6months") || Objects.equals(purchase.getSku(), "removeads_lifetime") || Objects.equals(purchase.getSku(), "removeads_lifetime")) {
                                Log.d("setPurchasedd", String.valueOf(true));
                                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_purchaced", true).apply();
                            } else {
                                Log.d("setPurchasedd", String.valueOf(false));
                                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_purchaced", false).apply();
                            }
                        }
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                BillingClient billingClient = BillingManager.billingClient;
                Log.d("test_inapp", " Setup Connection Failed");
                // No reconnect happens here; a new connection needs another call to
                // startConnection.
                BillingManager.connected = false;
            }
        };
        currentClient.startConnection(stateListener);
    }


    public final boolean shouldShowAds() {
        // If the flag was never written, this defaults to false and so shows ads; it returns false
        // only after a recorded ad-removal purchase.
        return !PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("is_purchaced", false);
    }
}
