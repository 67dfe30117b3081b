/*
 * Reacts to the billing connection: once setup reports OK and the MainActivity client is ready, it
 * asks for the in-app product details of one product ID and hands the answer to
 * SkuDetailsListener, while a lost connection is only logged.
 */
package app.saver.support

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.MainActivity
import java.util.ArrayList

class BillingSetupListener(
    private val activity: MainActivity,
    private val productId: String
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any other response code ends here, so no product query is made.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.e("TAG", "Billing client successfully set up")
            val skuList: MutableList<String> = ArrayList()
            // If the activity's client is not ready, the query is skipped without any message.
            if (activity.billingClientRemoveAds.isReady) {
                skuList.add(productId)
                val immutableSkuList: List<String> = ArrayList(skuList)
                val params = SkuDetailsParams.newBuilder()
                params.setType(BillingClient.SkuType.INAPP).setSkusList(immutableSkuList)
                activity.billingClientRemoveAds
                    .querySkuDetailsAsync(
                        params.build(),
                        SkuDetailsListener(activity)
                    )
            }
        }
    }

    /**
     * Only logs the disconnect, and nothing here starts the connection again.
     */
    override fun onBillingServiceDisconnected() {
        Log.e("TAG", "Billing service disconnected")
    }
}
