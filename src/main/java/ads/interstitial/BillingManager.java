package ads.interstitial;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import q.c.a.a.z;

public final class BillingManager {
    public static q.c.a.a.c billingClient;
    public static boolean connected;
    public static q.c.a.a.h purchasesListener;
    public static final BillingManager INSTANCE = null;
    public final Context appContext;

    static {
        new ArrayList<>();
    }

    public BillingManager(Context context) {
        this.appContext = context;
        if (billingClient == null) {
            purchasesListener = new q.c.a.a.h() {
                @Override
                public final void a(q.c.a.a.g billingResult, List<? extends Purchase> list) {
                    q.c.a.a.c client = BillingManager.billingClient;
                    Log.d("test_inapp", "in listened");
                    int responseCode = billingResult.a;
                    if (responseCode != 0 || list == null) {
                        Log.d("test_inapp", responseCode == 1 ? "User Cancelled" : "other errors");
                        return;
                    }
                    for (Purchase purchase : list) {
                        Context context = BillingManager.this.appContext;
                        AcknowledgeListener acknowledgeListener = AcknowledgeListener.INSTANCE;
                        // purchases with purchaseState 4 are skipped
                        if (purchase.c.optInt("purchaseState", 1) != 4) {
                            if (Objects.equals(purchase.a(), "removeads_oneday")) {
                                Log.i("BillingTag", "handlePurchase: premium");
                                Log.d("setPurchasedd", String.valueOf(true));
                                p.v.a.a(context).edit().putBoolean("is_purchaced", true).apply();
                            } else if (Objects.equals(purchase.a(), "removeads_3day") || Objects.equals(purchase.a(), "removeads_10days") || Objects.equals(purchase.a(), "removeads_30days") || Objects.equals(purchase.a(), "removeads_6months") || Objects.equals(purchase.a(), "removeads_lifetime") || Objects.equals(purchase.a(), "removeads_lifetime")) {
                                Log.d("setPurchasedd", String.valueOf(true));
                                p.v.a.a(context).edit().putBoolean("is_purchaced", true).apply();
                            } else {
                                Log.d("setPurchasedd", String.valueOf(false));
                                p.v.a.a(context).edit().putBoolean("is_purchaced", false).apply();
                            }
                            if (!purchase.c.optBoolean("acknowledged", true)) {
                                String token = purchase.a();
                                if (token == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                q.c.a.a.a params = new q.c.a.a.a();
                                params.a = token;
                                q.c.a.a.c currentClient = BillingManager.billingClient;
                                q.c.a.a.d clientImpl = (q.c.a.a.d) currentClient;
                                if (!clientImpl.a()) {
                                    acknowledgeListener.a(q.c.a.a.n_2.l);
                                } else if (TextUtils.isEmpty(params.a)) {
                                    q.h.b.b.g.h.a.f("BillingClient", "Please provide a valid purchase token.");
                                    acknowledgeListener.a(q.c.a.a.n_2.i);
                                } else if (!clientImpl.k) {
                                    acknowledgeListener.a(q.c.a.a.n_2.b);
                                } else if (clientImpl.e(new q.c.a.a.s_2(clientImpl, params, acknowledgeListener), 30000L, new q.c.a.a.r_2(acknowledgeListener), clientImpl.b()) == null) {
                                    acknowledgeListener.a(clientImpl.d());
                                }
                            }
                        }
                    }
                }
            };
            q.c.a.a.h listener = purchasesListener;
            billingClient = new q.c.a.a.d(null, true, context, listener);
            startConnection(context);
        }
    }

    public final void startConnection(final Context context) {
        q.c.a.a.c currentClient = billingClient;
        q.c.a.a.e stateListener = new q.c.a.a.e() {
            @Override
            public void a(q.c.a.a.g billingResult) {
                if (billingResult.a == 0) {
                    BillingManager.connected = true;
                    q.c.a.a.c billingClient = BillingManager.billingClient;
                    Log.d("test_inapp", " Setup Connection Successful");

                    q.c.a.a.c client = billingClient;
                    q.c.a.a.d clientImpl = (q.c.a.a.d) client;
                    Purchase.a purchasesResult;
                    if (!clientImpl.a()) {
                        purchasesResult = new Purchase.a(q.c.a.a.n_2.l, null);
                    } else if (TextUtils.isEmpty("inapp")) {
                        q.h.b.b.g.h.a.f("BillingClient", "Please provide a valid SKU type.");
                        purchasesResult = new Purchase.a(q.c.a.a.n_2.f, null);
                    } else {
                        Future<?> future = clientImpl.e(new z(clientImpl, "inapp"), 5000L, null, clientImpl.c);
                        try {
                            purchasesResult = (Purchase.a) future.get(5000L, TimeUnit.MILLISECONDS);
                        } catch (TimeoutException | CancellationException ex) {
                            purchasesResult = new Purchase.a(q.c.a.a.n_2.m, null);
                        } catch (Exception ex) {
                            purchasesResult = new Purchase.a(q.c.a.a.n_2.j, null);
                        }
                    }
                    List<Purchase> purchases = purchasesResult.a;
                    if (purchases != null) {
                        for (Purchase purchase : purchases) {
                            if (Objects.equals(purchase.a(), "removeads_oneday")) {
                                Log.i("BillingTag", "handlePurchase: premium");
                                Log.d("setPurchasedd", String.valueOf(true));
                                p.v.a.a(context).edit().putBoolean("is_purchaced", true).apply();
                            } else if (Objects.equals(purchase.a(), "removeads_3day") || Objects.equals(purchase.a(), "removeads_10days") || Objects.equals(purchase.a(), "removeads_30days") || Objects.equals(purchase.a(), "removeads_6months") || Objects.equals(purchase.a(), "removeads_lifetime") || Objects.equals(purchase.a(), "removeads_lifetime")) {
                                Log.d("setPurchasedd", String.valueOf(true));
                                p.v.a.a(context).edit().putBoolean("is_purchaced", true).apply();
                            } else {
                                Log.d("setPurchasedd", String.valueOf(false));
                                p.v.a.a(context).edit().putBoolean("is_purchaced", false).apply();
                            }
                        }
                    }
                }
            }

            @Override
            public void b() {
                q.c.a.a.c billingClient = BillingManager.billingClient;
                Log.d("test_inapp", " Setup Connection Failed");
                BillingManager.connected = false;
            }
        };
        q.c.a.a.g validResult = q.c.a.a.n_2.k;
        if (((q.c.a.a.d) currentClient).a()) {
            q.h.b.b.g.h.a.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            stateListener.a(validResult);
        } else {
            q.c.a.a.d clientImpl = (q.c.a.a.d) currentClient;
            if (clientImpl.a_4 == 1) {
                q.h.b.b.g.h.a.f("BillingClient", "Client is already in the process of connecting to billing service.");
                stateListener.a(q.c.a.a.n_2.d);
            } else if (clientImpl.a_4 == 3) {
                q.h.b.b.g.h.a.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                stateListener.a(q.c.a.a.n_2.l);
            } else {
                clientImpl.a_4 = 1;
                q.c.a.a.q_2 broadcastManager = clientImpl.d;
                q.c.a.a.p_2 receiver = broadcastManager.b;
                Context receiverContext = broadcastManager.a;
                IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                if (!receiver.b) {
                    receiverContext.registerReceiver(receiver.c.b, intentFilter);
                    receiver.b = true;
                }
                q.h.b.b.g.h.a.e("BillingClient", "Starting in-app billing setup.");
                clientImpl.g = new q.c.a.a.m(clientImpl, stateListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> queryIntentServices = clientImpl.e.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        if (!"com.android.vending".equals(packageName) || serviceName == null) {
                            q.h.b.b.g.h.a.f("BillingClient", "The device doesn't have valid Play Store.");
                        } else {
                            ComponentName componentName = new ComponentName(packageName, serviceName);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", clientImpl.b);
                            if (clientImpl.e.bindService(intent2, clientImpl.g, 1)) {
                                q.h.b.b.g.h.a.e("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            q.h.b.b.g.h.a.f("BillingClient", "Connection to Billing service is blocked.");
                        }
                    }
                }
                clientImpl.a_4 = 0;
                q.h.b.b.g.h.a.e("BillingClient", "Billing service unavailable on device.");
                stateListener.a(q.c.a.a.n_2.c);
            }
        }
    }


    public final boolean shouldShowAds() {
        return !p.v.a.a(appContext).getBoolean("is_purchaced", false);
    }
}
