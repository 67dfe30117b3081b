package app.saver.support;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.MainActivity;

import java.util.ArrayList;
import java.util.List;

import gb.i_2;

/**
 * Handles a SKU query for MainActivity and starts one purchase flow for each SKU returned.
 */
public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final MainActivity activity;

    public SkuDetailsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        String[] permissions = MainActivity.REQUIRED_PERMISSIONS;
        i_2.e(this.activity, "this$0");
        i_2.e(billingResult, "p0");
        // A null list stops here with a toast. An empty list only logs the response code and
        // launches nothing.
        if (list == null) {
            Log.e("TAG", "No skus found from query");
            Toast.makeText(this.activity, "Item not found", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.i("response", "onSkuDetailsResponse " + billingResult.getResponseCode());

        // Builds the purchase flow parameters for each SKU and launches it
        for (SkuDetails skuDetails : list) {
            Log.i("skuDetails", skuDetails.toString());

            BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
            BillingClient billingClient = this.activity.billingClientRemoveAds;
            // billingClient must be assigned before this callback runs. If it is null, the loop
            // ends with an exception and later SKUs get no flow.
            if (billingClient == null) {
                i_2.i("billingClientRemoveAds");
                throw null;
            }
            billingClient.launchBillingFlow(this.activity, params);
        }
    }
}
