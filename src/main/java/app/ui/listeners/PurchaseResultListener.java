/*
 * Purchase handler for the remove-ads screen that, on a successful result, records the bought
 * product, refreshes the ad state and writes the purchase into the private "ads" preferences.
 * Timed products store a buy flag, the purchase time in milliseconds and a duration number. The
 * lifetime product stores the buy flag plus a forever flag instead. Failed results and
 * unrecognised product ids change nothing.
 */
package app.ui.listeners;

import android.content.SharedPreferences;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.RemoveAdsActivity;

import app.billing.BillingClient;
import app.billing.BillingResult;
import app.billing.Purchase;

import java.util.Calendar;
import java.util.Objects;

public final class PurchaseResultListener implements BillingClient.PurchaseListener {
    public final RemoveAdsActivity activity;

    public PurchaseResultListener(RemoveAdsActivity removeAdsActivity) {
        this.activity = removeAdsActivity;
    }

    @Override
    public final void onPurchase(BillingResult billingResult, Purchase purchase) {
        // The editor and calendar are shared locals that each product branch fills in turn.
        Calendar instance;
        SharedPreferences.Editor edit;
        // A failed result returns without touching purchase, so purchase is read only on success.
        if (billingResult.isSuccess()) {
            // Objects.equals tolerates null, so a null sku matches no branch rather than throwing.
            if (Objects.equals(purchase.sku, "removeads_oneday")) {
                this.activity.recordPurchase("removeads_oneday");
                this.activity.refreshAds();
                // Mode 0 is Context.MODE_PRIVATE. commit writes synchronously, so the values are
                // stored before onPurchase returns.
                edit = this.activity.getApplicationContext().getSharedPreferences("ads", 0).edit();
                edit.putBoolean("buy", true);
                instance = Calendar.getInstance();
                // Ad_time is the purchase moment in epoch milliseconds, stored beside the duration
                // number.
                edit.putLong("Ad_time", instance.getTimeInMillis());
                edit.putInt("duration", 1);
                edit.commit();
            } else if (Objects.equals(purchase.sku, "removeads_3day")) {
                this.activity.recordPurchase("removeads_3day");
                this.activity.refreshAds();
                edit = this.activity.getApplicationContext().getSharedPreferences("ads", 0).edit();
                edit.putBoolean("buy", true);
                instance = Calendar.getInstance();
                edit.putLong("Ad_time", instance.getTimeInMillis());
                edit.putInt("duration", 3);
                edit.commit();
            } else if (Objects.equals(purchase.sku, "removeads_10days")) {
                this.activity.recordPurchase("removeads_10days");
                this.activity.refreshAds();
                edit = this.activity.getApplicationContext().getSharedPreferences("ads", 0).edit();
                edit.putBoolean("buy", true);
                instance = Calendar.getInstance();
                edit.putLong("Ad_time", instance.getTimeInMillis());
                edit.putInt("duration", 10);
                edit.commit();
            } else if (Objects.equals(purchase.sku, "removeads_30days")) {
                this.activity.recordPurchase("removeads_30days");
                this.activity.refreshAds();
                edit = this.activity.getApplicationContext().getSharedPreferences("ads", 0).edit();
                edit.putBoolean("buy", true);
                instance = Calendar.getInstance();
                edit.putLong("Ad_time", instance.getTimeInMillis());
                edit.putInt("duration", 30);
                edit.commit();
            } else if (Objects.equals(purchase.sku, "removeads_6months")) {
                this.activity.recordPurchase("removeads_6months");
                this.activity.refreshAds();
                edit = this.activity.getApplicationContext().getSharedPreferences("ads", 0).edit();
                edit.putBoolean("buy", true);
                instance = Calendar.getInstance();
                edit.putLong("Ad_time", instance.getTimeInMillis());
                // The six-month product stores 6 in the same field that the day-based products
                // fill with 1, 3, 10 and 30.
                edit.putInt("duration", 6);
                edit.commit();
            } else if (Objects.equals(purchase.sku, "removeads_lifetime")) {
                this.activity.recordPurchase("removeads_lifetime");
                this.activity.refreshAds();
                edit = this.activity.getApplicationContext().getSharedPreferences("ads", 0).edit();
                edit.putBoolean("buy", true);
                // The lifetime branch writes no Ad_time or duration, so any values stored earlier
                // under those keys remain.
                edit.putBoolean("forever", true);
                edit.commit();
            }
        }
    }
}
