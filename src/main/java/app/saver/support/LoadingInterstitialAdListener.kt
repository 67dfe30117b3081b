/*
 * Drives the loading screen from interstitial events: both a failed and a finished load hand
 * control to showInterstitialOrProceed, so the screen moves on either way, and closing the ad
 * opens the main activity.
 */
package app.saver.support

import android.util.Log
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.LoadingActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener

class LoadingInterstitialAdListener(
    private val activity: LoadingActivity
) : InterstitialAdListener {
    override fun onError(ad: Ad, adError: AdError) {
        Log.e(activity.tag, "Interstitial ad failed to load: " + adError.errorMessage)
        activity.showInterstitialOrProceed()
    }

    override fun onAdLoaded(ad: Ad) {
        Log.d(activity.tag, "Interstitial ad is loaded and ready to be displayed!")
        activity.showInterstitialOrProceed()
    }

    override fun onAdClicked(ad: Ad) {
        Log.d(activity.tag, "Interstitial ad clicked!")
    }

    override fun onLoggingImpression(ad: Ad) {
        Log.d(activity.tag, "Interstitial ad impression logged!")
    }

    override fun onInterstitialDisplayed(ad: Ad) {
        Log.e(activity.tag, "Interstitial ad displayed.")
    }

    override fun onInterstitialDismissed(ad: Ad) {
        // Dismissal is the only event here that opens the main activity, so a displayed ad holds
        // the screen until it is closed.
        activity.openMainActivity()
        Log.e(activity.tag, "Interstitial ad dismissed.")
    }
}
