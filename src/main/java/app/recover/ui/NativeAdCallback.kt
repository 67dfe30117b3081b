/*
 * Fills and shows a native banner ad inside AllUsersActivity once the ad SDK reports it loaded.
 * The callback reads and writes the activity's nativeBannerAd, nativeAdLayout and adView fields.
 * The activity must therefore have created nativeBannerAd, and its layout must hold
 * nativeBannerAdContainer, before loading. Other events are only logged under the activity's TAG.
 */
package app.recover.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.AllUsersActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdListener

class NativeAdCallback(private val activity: AllUsersActivity) : NativeAdListener {

    override fun onMediaDownloaded(ad: Ad) {
        Log.d(activity.TAG, "onMediaDownloaded: ")
    }

    override fun onError(ad: Ad, adError: AdError?) {
        Log.d(activity.TAG, "onError: " + adError?.errorMessage)
    }

    override fun onAdLoaded(ad: Ad) {
        // Only the ad this activity is waiting for gets shown
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            return
        }

        val nativeAd = activity.nativeBannerAd
        // Clears any earlier view registration so the ad can be bound to the freshly inflated
        // view.
        nativeAd!!.unregisterView()

        activity.nativeAdLayout = activity.findViewById(R.id.nativeBannerAdContainer)

        // Inflated without attaching, then added explicitly on the next step.
        activity.adView = LayoutInflater.from(activity)
            .inflate(R.layout.native_banner_ad, activity.nativeAdLayout, false) as LinearLayout

        activity.nativeAdLayout!!.addView(activity.adView)

        val container: RelativeLayout = activity.adView!!.findViewById(R.id.ad_choices_container)
        // The AdOptionsView replaces anything already in ad_choices_container and sits at index 0.
        val adChoicesView = AdOptionsView(activity, nativeAd, activity.nativeAdLayout)
        container.removeAllViews()
        container.addView(adChoicesView, 0)

        val nativeAdTitle: TextView? = activity.adView?.findViewById(R.id.native_ad_title)
        val nativeAdSocialContext: TextView? =
            activity.adView?.findViewById(R.id.native_ad_social_context)
        val sponsoredLabel: TextView? = activity.adView?.findViewById(R.id.native_ad_sponsored_label)
        val nativeIcon: MediaView? = activity.adView?.findViewById(R.id.native_icon_view)
        val nativeCTA: Button? = activity.adView?.findViewById(R.id.native_ad_call_to_action)
        // Optional text views are filled only when the layout has them. The CTA is made INVISIBLE
        // rather than GONE when the ad has none, so it keeps its space in the layout.
        if (nativeCTA != null) {
            nativeCTA.text = nativeAd.adCallToAction
        }
        if (nativeCTA != null) {
            nativeCTA.visibility =
                if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        }
        if (nativeAdTitle != null) {
            nativeAdTitle.text = nativeAd.advertiserName
        }
        if (nativeAdSocialContext != null) {
            nativeAdSocialContext.text = nativeAd.adSocialContext
        }


        if (sponsoredLabel != null) {
            sponsoredLabel.text = nativeAd.sponsoredTranslation
        }

        // Register the Title and CTA button to listen for clicks.
        val clickableViews = ArrayList<View>()
        // Unlike the lookups above, the title and CTA are required here, and a layout without
        // either throws NullPointerException.
        clickableViews.add(nativeAdTitle!!)
        clickableViews.add(nativeCTA!!)
        // nativeIcon is passed as the icon view, and only the listed views respond to clicks.
        nativeAd.registerViewForInteraction(activity.adView, nativeIcon, clickableViews)
    }

    override fun onAdClicked(ad: Ad) {
        Log.d(activity.TAG, "onAdClicked: ")
    }

    override fun onLoggingImpression(ad: Ad) {
        Log.d(activity.TAG, "onLoggingImpression: ")
    }
}
