package app.saver.support;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.MainActivity;
import com.google.android.gms.internal.play_billing.i1_2;
import com.google.android.gms.internal.play_billing.n0_2;
import com.google.android.gms.internal.play_billing.q0_2;

import java.util.ArrayList;
import java.util.List;

import gb.i_2;

/**
 * Handles a SKU query for MainActivity and starts one purchase flow for each SKU returned.
 */
public final class SkuDetailsListener implements g8.c_2 {
    public final MainActivity activity;

    public SkuDetailsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.android.billingclient.api.a_2 billingResult, List list) {
        String[] permissions = MainActivity.REQUIRED_PERMISSIONS;
        i_2.e(this.activity, "this$0");
        i_2.e(billingResult, "p0");
        // A null list stops here with a toast. An empty list only logs billingResult.a and
        // launches nothing.
        if (list == null) {
            Log.e("TAG", "No skus found from query");
            Toast.makeText(this.activity, "Item not found", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.i("response", "onSkuDetailsResponse " + billingResult.a);

        // Builds the purchase flow parameters for each SKU and launches it
        for (SkuDetails skuDetails : (List<SkuDetails>) list) {
            Log.i("skuDetails", skuDetails.toString());

            ArrayList<SkuDetails> values = new ArrayList<>();
            values.add(skuDetails);
            boolean hasDetails = !values.isEmpty();
            if (!hasDetails) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            if (!hasDetails) {
                com.facebook.login.m_2.n(new x2.v_2());
                throw null;
            }
            if (values.contains(null)) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
            if (values.size() > 1) {
                SkuDetails first = (SkuDetails) values.get(0);

                String type = first.a();
                int size = values.size();
                for (int index = 0; index < size; index++) {
                    SkuDetails skuDetails1 = (SkuDetails) values.get(index);
                    // Differing types are allowed only when either side is play_pass_subs, and the
                    // package name check below has the same exemption.
                    if (!type.equals("play_pass_subs") && !skuDetails1.a().equals("play_pass_subs") && !type.equals(skuDetails1.a())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }

                String packageName = first.b.optString("packageName");
                int packageCount = values.size();
                for (int index = 0; index < packageCount; index++) {
                    SkuDetails skuDetails1 = (SkuDetails) values.get(index);
                    if (!type.equals("play_pass_subs") && !skuDetails1.a().equals("play_pass_subs") && !packageName.equals(skuDetails1.b.optString("packageName"))) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            x2.c_2 params = new x2.c_2();
            // params.a is true only when the first SKU's JSON has a non-empty packageName.
            params.a = hasDetails && !((SkuDetails) values.get(0)).b.optString("packageName").isEmpty();
            params.b = null;
            params.c = null;
            // Both inputs are null here, so both flags are false and the either-or check cannot
            // throw.
            boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldPurchase && hasExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // All subscription update fields are left unset (null, 0).
            x2.c_2.b_2 subscriptionParams = new x2.c_2.b_2();
            subscriptionParams.a = null;
            subscriptionParams.c = 0;
            subscriptionParams.b = null;
            params.d = subscriptionParams;
            params.f = new ArrayList<>(values);
            params.g = false;
            n0_2 defaultValue = q0_2.n;

            params.e = i1_2.q;
            x2.a_2 billingClient = this.activity.billingClient;
            // billingClient must be assigned before this callback runs. If it is null, the loop
            // ends with an exception and later SKUs get no flow.
            if (billingClient == null) {
                i_2.i("billingClientRemoveAds");
                throw null;
            }
            billingClient.I(this.activity, params);
        }
    }
}
