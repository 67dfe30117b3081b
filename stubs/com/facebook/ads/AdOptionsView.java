// Stand-in for the Facebook Audience Network ad SDK, which is not served: only the members this app calls.
// Every load answers "no fill", so the app goes on as it does when no ad is available.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    /**
     * Both ad arguments are ignored, so the view stays empty instead of showing the ad-choices
     * icon.
     */
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
