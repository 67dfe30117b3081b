/*
 * Receives the result of a SKU details query started from MainActivity and launches a Play Billing
 * purchase flow on the activity's billingClientRemoveAds for each SKU returned. Each SKU is
 * wrapped alone in a one-element list, put through the same checks the billing library makes when
 * building purchase params, and then turned into BillingFlowParams. billingClientRemoveAds must be
 * set on the activity before a non-empty list arrives, or the callback throws an
 * uninitialized-property exception.
 */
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

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsListener implements SkuDetailsResponseListener {
    public final MainActivity activity;

    public SkuDetailsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        String[] permissions = MainActivity.REQUIRED_PERMISSIONS;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        // A null list stops here with a toast. An empty list only logs the response code and
        // launches nothing.
        if (list == null) {
            Log.e("TAG", "No skus found from query");
            Toast.makeText(this.activity, "Item not found", Toast.LENGTH_SHORT).show();
            return;
        }
        // The response code is only logged, so a non-null list is looped over whatever the code
        // says.
        Log.i("response", "onSkuDetailsResponse " + billingResult.getResponseCode());

        // Builds the purchase flow parameters for each SKU and launches it
        for (SkuDetails skuDetails : list) {
            Log.i("skuDetails", skuDetails.toString());

            // values holds exactly one SKU on every pass, so the size > 1 block below never runs
            // inside this loop.
            ArrayList<SkuDetails> values = new ArrayList<>();
            values.add(skuDetails);
            boolean hasDetails = !values.isEmpty();
            if (!hasDetails) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            if (!hasDetails) {
                throw null;
            }
            if (values.contains(null)) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
            if (values.size() > 1) {
                SkuDetails first = (SkuDetails) values.get(0);

                // Two SKUs pass when either type is play_pass_subs or both types are equal. For
                // example, inapp with subs fails, while subs with play_pass_subs passes.
                String type = first.getType();
                int size = values.size();
                for (int index = 0; index < size; index++) {
                    SkuDetails skuDetails1 = (SkuDetails) values.get(index);
                    if (!type.equals("play_pass_subs") && !skuDetails1.getType().equals("play_pass_subs") && !type.equals(skuDetails1.getType())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }

                // Package names come from each SKU's raw JSON through packageNameOf. A SKU whose
                // JSON lacks the field yields an empty name, which matches only other SKUs that
                // also lack it.
                String packageName = packageNameOf(first);
                int packageCount = values.size();
                for (int index = 0; index < packageCount; index++) {
                    SkuDetails skuDetails1 = (SkuDetails) values.get(index);
                    if (!type.equals("play_pass_subs") && !skuDetails1.getType().equals("play_pass_subs") && !packageName.equals(packageNameOf(skuDetails1))) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            // Only the first element is set, and here that is the current SKU. Each SKU in the
            // list therefore opens its own purchase flow, one after another.
            BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(values.get(0)).build();
            BillingClient billingClient = this.activity.billingClientRemoveAds;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClientRemoveAds");
                throw null;
            }
            billingClient.launchBillingFlow(this.activity, params);
        }
    }

    /** The package name in a SKU's JSON, or "" when it has none. */
    private static String packageNameOf(SkuDetails details) {
        // Malformed JSON is treated the same as a missing packageName field.
        try {
            return new JSONObject(details.getOriginalJson()).optString("packageName");
        } catch (JSONException e) {
            return "";
        }
    }
}
