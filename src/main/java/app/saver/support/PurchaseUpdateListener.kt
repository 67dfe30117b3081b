/*
 * Called by the billing client after a purchase flow; it sets the remove-ads flag for every
 * matching PURCHASED purchase, then acknowledges any not yet acknowledged. The flag is written
 * first and stays set whatever the acknowledgement returns, as its callback only logs.
 */
package app.saver.support

import android.util.Log
import app.status.ui.PreferenceStore
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.MainActivity

/**
 * Records a completed remove-ads purchase: "isPurchasedItems" is what the splash screen reads to
 * skip ads. Only a PURCHASED purchase of purchase_key counts; a pending one waits for its update.
 */
class PurchaseUpdateListener(
    private val activity: MainActivity
) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A cancelled flow, or a null list even with OK, ends here with no change.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            Log.e("TAG", "Purchase not completed: " + billingResult.responseCode)
            return
        }
        val productId = activity.resources.getString(R.string.purchase_key)
        for (purchase in purchases) {
            // A pending purchase, whose JSON purchaseState is 4, or one for another product is
            // skipped; purchase_key must equal the product id the store reports.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || productId !in purchase.skus) continue
            PreferenceStore(activity).editor.putBoolean("isPurchasedItems", true).apply()
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                activity.billingClientRemoveAds.acknowledgePurchase(params) { result ->
                    Log.i("TAG", "Purchase acknowledged: " + result.responseCode)
                }
            }
        }
    }
}
