/*
 * Turns the first SkuDetails passed to a(...) into a purchase: it copies that item into a one-item
 * list, runs the flow-parameter checks, fills a q.c.a.a.f object and hands it to the static client
 * read from BillingManager.billingClient. The launch part checks client flags in a fixed order,
 * builds a Bundle of extras when flag j is set, submits a y or t_2 callable through the client's e
 * and waits up to 5000 ms for the reply Bundle. A zero response code starts ProxyBillingActivity
 * with the returned BUY_INTENT. An earlier refusal or an exception instead breaks out of the
 * failed block, so the chosen result goes to the client's c, and a non-zero result code ends with
 * a retry log line.
 */
package ads.interstitial;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import q.c.a.a.t_2;
import q.c.a.a.y;

public final class BillingFlowLauncher implements q.c.a.a.i {

    /**
     * The activity that supplies the PROXY_PACKAGE extra from its launching intent and that starts
     * ProxyBillingActivity.
     */
    public final Activity activity;

    public BillingFlowLauncher(Activity activity) {
        this.activity = activity;
    }

    /**
     * All launch work runs on the calling thread, including the blocking wait of up to 5000 ms on
     * the request future.
     */
    @Override
    public final void a(q.c.a.a.g billingResult, List<? extends SkuDetails> skuDetailsList) {
        // A null or empty list returns at once, without launching, reporting through c or logging.
        if (skuDetailsList != null && skuDetailsList.size() > 0) {
            // Only index 0 is used: with a list of three items the flow is built for the first one
            // alone and the other two are ignored.
            SkuDetails skuDetails = (SkuDetails)skuDetailsList.get(0);
            final ArrayList<SkuDetails> skuDetailsList1 = new ArrayList<>();
            skuDetailsList1.add(skuDetails);
            // Checks made while building the flow params
            if (skuDetailsList1.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            for (int index = 0; index < skuDetailsList1.size(); index++) {
                if (skuDetailsList1.get(index) == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            // Type and package checks apply only when several items are given. An item of type
            // play_pass_subs, or a first item of that type, is exempt from both, so "subs" with
            // "play_pass_subs" passes while "subs" with "inapp" throws.
            if (skuDetailsList1.size() > 1) {
                SkuDetails firstDetails = skuDetailsList1.get(0);
                String firstType = firstDetails.getType();
                for (int index = 0; index < skuDetailsList1.size(); index++) {
                    SkuDetails otherDetails = skuDetailsList1.get(index);
                    if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs")
                            && !firstType.equals(otherDetails.getType())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                // Every non-exempt item must return the same c() value as the first item.
                String firstPackage = firstDetails.c();
                for (int index = 0; index < skuDetailsList1.size(); index++) {
                    SkuDetails otherDetails = skuDetailsList1.get(index);
                    if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs")
                            && !firstPackage.equals(otherDetails.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            // a is true when the first item's c() is non-empty and f holds the one-item list; b, c
            // and d stay null, e stays 0 and g stays false, so later checks on them see only these
            // defaults.
            final q.c.a.a.f build = new q.c.a.a.f();
            build.a = !skuDetailsList1.get(0).c().isEmpty();
            build.b = null;
            build.d = null;
            build.c = null;
            build.e = 0;
            build.f = skuDetailsList1;
            build.g = false;
            // The static client is cast to q.c.a.a.d, so a client of another subtype throws
            // ClassCastException here before any check runs.
            BillingManager billingManager = BillingManager.nullInstance;
            q.c.a.a.d billingClient = (q.c.a.a.d) BillingManager.billingClient;
            Activity activity = this.activity;
            q.c.a.a.g result;
            // Launches the purchase flow; failures are reported to the client's listener
            launch: {
                failed: {
                    // First gate: when billingClient.a() is false, nothing is sent and n_2.l is
                    // reported.
                    if (!billingClient.a()) {
                        result = q.c.a.a.n_2.l;
                        break failed;
                    }
                    ArrayList<SkuDetails> details = new ArrayList<>();
                    details.addAll(build.f);
                    // details is a fresh copy of build.f; its first item supplies the type, the
                    // c() value and the item passed to the callable.
                    SkuDetails firstDetails = details.get(0);
                    String skuType = firstDetails.getType();
                    // Checks run in a fixed order (subs, extra params, multi-item), and the first
                    // one that fails decides the reported result.
                    if (skuType.equals("subs") && !billingClient.h) {
                        q.h.b.b.g.h.a.f("BillingClient", "Current client doesn't support subscriptions.");
                        result = q.c.a.a.n_2.n;
                        break failed;
                    }
                    // Example: build.a comes from a non-empty c() on the first item, so such an
                    // item alone makes hasExtraParams true and requires flag j, even though b, d,
                    // e and g hold defaults.
                    boolean hasExtraParams = build.g || build.b != null || build.d != null || build.e != 0 || build.a;
                    if (hasExtraParams && !billingClient.j) {
                        q.h.b.b.g.h.a.f("BillingClient",
                                "Current client doesn't support extra params for buy intent.");
                        result = q.c.a.a.n_2.g;
                        break failed;
                    }
                    if (details.size() > 1 && !billingClient.o) {
                        q.h.b.b.g.h.a.f("BillingClient", "Current client doesn't support multi-item purchases.");
                        result = q.c.a.a.n_2.o;
                        break failed;
                    }
                    // Each item's String.valueOf is joined with ", " between items but not after
                    // the last, so two items give "A, B"; the result is used only in log text.
                    String skuNames = "";
                    for (int index = 0; index < details.size(); index++) {
                        String prefix = String.valueOf(skuNames);
                        String item = String.valueOf(details.get(index));
                        skuNames = new StringBuilder(prefix.length() + item.length()).append(prefix).append(item).toString();
                        if (index < details.size() - 1) {
                            skuNames = String.valueOf(skuNames).concat(", ");
                        }
                    }
                    // The StringBuilder capacities here and below only presize the builder and do
                    // not change the text.
                    q.h.b.b.g.h.a.e("BillingClient",
                            new StringBuilder(String.valueOf(skuNames).length() + 41 + skuType.length())
                            .append("Constructing buy intent for ").append(skuNames)
                            .append(", item type: ").append(skuType).toString());
                    Callable callable;
                    // With flag j set, the extras Bundle is built and passed to y together with an
                    // apiVersion; otherwise t_2 gets only the client, the first item and the type,
                    // and none of these extras.
                    if (billingClient.j) {
                        boolean pendingSupported = billingClient.k;
                        boolean pendingEnabled = billingClient.p;
                        String libraryVersion = billingClient.b;
                        Bundle bundle = new Bundle();
                        // The version string comes from the client's field b. The optional keys
                        // that follow are written only when their source is non-empty, non-zero or
                        // true, so an absent key means the default.
                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                        int prorationMode = build.e;
                        if (prorationMode != 0) {
                            bundle.putInt("prorationMode", prorationMode);
                        }
                        if (!TextUtils.isEmpty(build.b)) {
                            bundle.putString("accountId", build.b);
                        }
                        if (!TextUtils.isEmpty(build.d)) {
                            bundle.putString("obfuscatedProfileId", build.d);
                        }
                        if (build.g) {
                            bundle.putBoolean("vr", true);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putStringArrayList("skusToReplace",
                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                        }
                        if (!TextUtils.isEmpty(build.c)) {
                            bundle.putString("oldSkuPurchaseToken", build.c);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null);
                        }
                        // enablePendingPurchases is written only when both flags k and p are true.
                        if (pendingSupported && pendingEnabled) {
                            bundle.putBoolean("enablePendingPurchases", true);
                        }
                        // offerIdTokens, offerIds, offerTypes and serializedDocIds each get one
                        // entry per item, even an empty one, so index i stays tied to item i;
                        // skuDetailsTokens gets only non-empty tokens.
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> offerIds = new ArrayList<>();
                        ArrayList<Integer> offerTypes = new ArrayList<>();
                        ArrayList<String> serializedDocIds = new ArrayList<>();
                        int count = details.size();
                        boolean hasOfferIdToken = false;
                        boolean hasOfferId = false;
                        boolean hasOfferType = false;
                        boolean hasSerializedDocId = false;
                        for (int index = 0; index < count; index++) {
                            SkuDetails itemDetails = details.get(index);
                            if (!itemDetails.b.optString("skuDetailsToken").isEmpty()) {
                                skuDetailsTokens.add(itemDetails.b.optString("skuDetailsToken"));
                            }
                            // offer_id_token is read by re-parsing the raw JSON string a, and a
                            // parse error leaves it as "". optString yields "" and optInt yields 0
                            // for missing keys.
                            String originalJson = itemDetails.a;
                            String offerIdToken = "";
                            try {
                                offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                            } catch (JSONException error) {}
                            String offerId = itemDetails.b.optString("offer_id");
                            int offerType = itemDetails.b.optInt("offer_type");
                            String serializedDocId = itemDetails.b.optString("serializedDocid");
                            offerIdTokens.add(offerIdToken);
                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                            offerIds.add(offerId);
                            hasOfferId |= !TextUtils.isEmpty(offerId);
                            offerTypes.add(Integer.valueOf(offerType));
                            hasOfferType |= offerType != 0;
                            hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                            serializedDocIds.add(serializedDocId);
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        // A non-empty offer id token on any item requires flag m; without it the
                        // launch stops with n_2.h before anything is submitted.
                        if (hasOfferIdToken) {
                            if (!billingClient.m) {
                                result = q.c.a.a.n_2.h;
                                break failed;
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        }
                        // Each list is added only when at least one item contributed a non-empty
                        // or non-zero value, so offer types [0, 0] leave SKU_OFFER_TYPE_LIST out.
                        if (hasOfferId) {
                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                        }
                        if (hasOfferType) {
                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                        }
                        if (hasSerializedDocId) {
                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                        }
                        boolean hasPackageName;
                        // hasPackageName records whether skuPackageName was written; it later
                        // gates apiVersion 15.
                        if (!TextUtils.isEmpty(firstDetails.c())) {
                            bundle.putString("skuPackageName", firstDetails.c());
                            hasPackageName = true;
                        } else {
                            hasPackageName = false;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null);
                        }
                        // Items after the first go into additionalSkus and additionalSkuTypes in
                        // list order; the first item is passed to the callable separately.
                        if (details.size() > 1) {
                            ArrayList<String> additionalSkus = new ArrayList<>(details.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(details.size() - 1);
                            for (int index = 1; index < details.size(); index++) {
                                additionalSkus.add(details.get(index).getSku());
                                additionalSkuTypes.add(details.get(index).getType());
                            }
                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                        // The extra is forwarded together with its versionName, looked up through
                        // the PackageManager of the client's field e. If the package is not found,
                        // the version becomes the text "package not found" and the launch goes on.
                        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                            bundle.putString("proxyPackage", proxyPackage);
                            try {
                                bundle.putString("proxyPackageVersion",
                                        billingClient.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException error) {
                                bundle.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        int apiVersion;
                        // n plus a written skuPackageName gives 15; otherwise k gives 9; otherwise
                        // build.g picks 7 or 6. Example: with n true but an empty c(), the 15 case
                        // is skipped and the k test decides.
                        if (billingClient.n && hasPackageName) {
                            apiVersion = 15;
                        } else if (billingClient.k) {
                            apiVersion = 9;
                        } else {
                            apiVersion = build.g ? 7 : 6;
                        }
                        callable = new y(billingClient, apiVersion, firstDetails, skuType, build, bundle);
                    } else {
                        callable = new t_2(billingClient, firstDetails, skuType);
                    }
                    // The callable is submitted through the client's e with 5000 and the client's
                    // c field; the reply is then awaited for at most 5000 ms.
                    Future future = billingClient.e(callable, 5000L, null, billingClient.c);
                    try {
                        Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        int responseCode = q.h.b.b.g.h.a.a(response, "BillingClient");
                        q.h.b.b.g.h.a.d(response, "BillingClient");
                        // A non-zero code is wrapped in a new g carrying that code and reported
                        // through c; break launch then skips the second report.
                        if (responseCode != 0) {
                            q.h.b.b.g.h.a.f("BillingClient",
                                    new StringBuilder(52).append("Unable to buy item, Error response code: ")
                                    .append(responseCode).toString());
                            result = new q.c.a.a.g();
                            result.a = responseCode;
                            billingClient.c(result);
                            break launch;
                        }
                        // On a zero code, the PendingIntent stored under BUY_INTENT is forwarded
                        // to ProxyBillingActivity, which is started from this activity.
                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                        intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                        activity.startActivity(intent);
                    } catch (TimeoutException | CancellationException error) {
                        q.h.b.b.g.h.a.f("BillingClient",
                                new StringBuilder(String.valueOf(skuNames).length() + 68)
                                .append("Time out while launching billing flow: ; for sku: ").append(skuNames)
                                .append("; try to reconnect").toString());
                        result = q.c.a.a.n_2.m;
                        break failed;
                    } catch (Exception error) {
                        q.h.b.b.g.h.a.f("BillingClient",
                                new StringBuilder(String.valueOf(skuNames).length() + 69)
                                .append("Exception while launching billing flow: ; for sku: ").append(skuNames)
                                .append("; try to reconnect").toString());
                        result = q.c.a.a.n_2.l;
                        break failed;
                    }
                    // Success sets n_2.k and skips c(result), so the client's c is reached only on
                    // failure paths.
                    result = q.c.a.a.n_2.k;
                    break launch;
                }
                billingClient.c(result);
            }
            // Every path reaching here has set result; any result with a non-zero a, whether from
            // a refusal, an error response or an exception, also logs a retry message under the
            // test_inapp tag.
            if (result.a != 0) {
                billingManager = BillingManager.nullInstance;
                q.c.a.a.c currentClient = BillingManager.billingClient;
                Log.d("test_inapp", " Please try Again Later");
            }
        }
    }
}
