/*
 * Handles billing setup for the remove-ads screen. If setup fails, it logs the result, shows a
 * toast unless the activity is already finishing, and finishes the activity. It then asks the
 * billing client for details of six remove-ads products, sending the results to the activity's
 * purchaseListener. Finally it sets purchaseDone.
 */
package app.ui.listeners

import android.util.Log
import android.widget.Toast
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.RemoveAdsActivity
import app.billing.BillingClient
import app.billing.BillingResult
import java.util.ArrayList

class RemoveAdsBillingListener(private val activity: RemoveAdsActivity) :
    BillingClient.BillingListener {
    override fun onSetupFinished(billingResult: BillingResult) {
        if (!billingResult.isSuccess()) {
            Log.d(
                "TAG",
                "Problem setting up In-app Billing: $billingResult"
            )
            // The toast is skipped once the activity is finishing, because its window is already
            // being torn down.
            if (!activity.isFinishing) {
                Toast.makeText(
                    activity,
                    "Not Avaliable Now. Try again later",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            activity.finish()
        }
        val skuList = ArrayList<String>()
        skuList.add("removeads_oneday")
        skuList.add("removeads_3day")
        skuList.add("removeads_10days")
        skuList.add("removeads_30days")
        skuList.add("removeads_6months")
        skuList.add("removeads_lifetime")

        // The billingClient!! assertion requires the activity to have created its client before
        // setup finishes. Any exception from the query is only printed.
        try {
            activity.billingClient!!.querySkuDetails(
                true, skuList, null, activity.purchaseListener
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // purchaseDone is set after the query attempt, whether or not that attempt threw.
        activity.purchaseDone = true
    }
}
