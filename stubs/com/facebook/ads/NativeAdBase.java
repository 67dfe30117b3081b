// Stand-in for the Facebook Audience Network ad SDK, which is not served: only the members this app calls.
// Every load answers "no fill", so the app goes on as it does when no ad is available.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** What NativeAd and NativeBannerAd share. With no ad loaded, every text is empty. */
public abstract class NativeAdBase implements Ad {
    protected NativeAdBase(Context context, String placementId) {
    }

    public AdLoadConfig.Builder<NativeAdListener> buildLoadAdConfig() {
        return new AdLoadConfig.Builder<>();
    }

    public void loadAd(AdLoadConfig<NativeAdListener> config) {
        AdLoadConfig.answerNoFill(this, config);
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    /**
     * Does nothing, as in NativeAd, so the given views get no click handling.
     */
    public void registerViewForInteraction(View view, MediaView iconView, List<? extends View> clickableViews) {
    }
}
