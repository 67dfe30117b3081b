// Stand-in for the Facebook Audience Network ad SDK, which is not served: only the members this app calls.
// Every load answers "no fill", so the app goes on as it does when no ad is available.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** A banner: an empty view, since no ad fills it. */
public class AdView extends LinearLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdLoadConfig.Builder<AdListener> buildLoadAdConfig() {
        return new AdLoadConfig.Builder<>();
    }

    /**
     * Loads nothing and tells no listener, where the SDK would fetch a banner.
     */
    public void loadAd() {
    }

    public void loadAd(AdLoadConfig<AdListener> config) {
        AdLoadConfig.answerNoFill(this, config);
    }

    public void destroy() {
    }
}
