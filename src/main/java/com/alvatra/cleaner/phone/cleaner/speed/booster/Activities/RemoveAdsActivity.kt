/*
 * Builds the product list before billing starts: onCreate wires an AdAdapter over products, shows
 * the ad status, then starts billing setup. Product details arrive in purchaseListener, which
 * fills details and products, redraws the list and asks for owned purchases. A buy tap looks up
 * the stored SkuDetails and hands them to launchPurchaseFlow, and onResume asks for owned
 * purchases again once purchaseDone is set.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingClient
import app.junk.viewholder.AdAdapter
import app.model2.PurchaseModel
import app.ui.listeners.PurchaseResultListener
import app.ui.listeners.RemoveAdsBillingListener
import com.alvatra.cleaner.phone.cleaner.speed.booster.R
import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.MApplication
import com.android.billingclient.api.SkuDetails

/**
 * "Remove ads" (drawer): the six remove-ads products with their prices from Play Billing; a buy
 * tap opens Play's purchase flow. Owned products are recorded (is_purchaced, which stops the ads).
 */
class RemoveAdsActivity : AppCompatActivity(), AdAdapter.AdListener {
    /**
     * Null until onCreate creates it; every billing call in this class uses !!, so none may run
     * before onCreate.
     */
    var billingClient: BillingClient? = null
    var purchaseDone = false
    /**
     * The same list object the adapter is given, so rows appear by adding here and then calling
     * notifyDataSetChanged.
     */
    val products = ArrayList<PurchaseModel>()
    /**
     * SkuDetails keyed by product id, kept because launchPurchaseFlow needs the full object and
     * not the row's model.
     */
    private val details = HashMap<String, SkuDetails>()
    private lateinit var adapter: AdAdapter

    /** Lists the products asked for (RemoveAdsBillingListener), then records those owned. */
    val purchaseListener = BillingClient.SkuDetailsListener { result, list ->
        if (result.isSuccess() && list != null) {
            for (sku in list) {
                details[sku.sku] = sku
                // A product id missing from periods falls back to its Play title as the label; for
                // example, removeads_3day shows as 3 Days.
                products.add(PurchaseModel(periods[sku.sku] ?: sku.title, sku.price, sku.sku, sku.title))
            }
            adapter.notifyDataSetChanged()
            // Owned purchases are checked only after the rows exist.
            billingClient!!.queryPurchases(PurchaseResultListener(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remove_ads)
        findViewById<android.view.View>(R.id.imgBack).setOnClickListener { finish() }
        // The adapter must exist before billing setup starts below, because purchaseListener calls
        // notifyDataSetChanged on it.
        adapter = AdAdapter(this, products, this)
        val list = findViewById<RecyclerView>(R.id.rvProducts)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        refreshAds()
        billingClient = BillingClient()
        billingClient!!.startSetup(RemoveAdsBillingListener(this))
    }

    override fun onResume() {
        super.onResume()
        // back from Play's purchase screen
        if (purchaseDone) billingClient!!.queryPurchases(PurchaseResultListener(this))
    }

    override fun onAdBuyClick(product: PurchaseModel, position: Int) {
        // The product's purchaseId must be a key that purchaseListener stored in details, or the
        // !! throws.
        billingClient!!.launchPurchaseFlow(this, details[product.purchaseId]!!)
    }

    fun recordPurchase(sku: String) {
        // apply() updates the in-memory preferences at once and writes them to disk
        // asynchronously.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("is_purchaced", true).apply()
    }

    fun refreshAds() {
        // Needs appComponent to be set because of the !!; it shows the pick text while ads are due
        // and the done text otherwise.
        findViewById<TextView>(R.id.tvAdsStatus).setText(
            if (MApplication.appComponent!!.shouldShowAds()) R.string.remove_ads_pick else R.string.remove_ads_done)
    }

    companion object {
        val periods = mapOf("removeads_oneday" to "1 Day", "removeads_3day" to "3 Days",
            "removeads_10days" to "10 Days", "removeads_30days" to "30 Days",
            "removeads_6months" to "6 Months", "removeads_lifetime" to "Lifetime")
    }
}
