package app.ads

import android.content.Context
import android.util.Log
import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

// The listener class for the Interstitial Ad
// This class handles all events for the Interstitial Ad.
class InterstitialAdHandler(@JvmField val context: Context) : InterstitialAdListener {
    /**
     * Only logs; nothing else depends on the display event.
     */
    override fun onInterstitialDisplayed(ad: Ad) {
        // Interstitial ad displayed callback
        Log.e("AdManager", "Interstitial ad displayed.")
    }

    /**
     * Runs after the user closes the ad: clears the shared ad, starts loading the next one, then
     * starts the pending intent.
     */
    override fun onInterstitialDismissed(ad: Ad) {
        // Interstitial dismissed callback
        Log.e("AdManager", "Interstitial ad dismissed.")
        // Release the current ad instance to free up memory.
        AdState.interstitialAd = null

        // Load a new ad so it's ready for next time.
        // We use the existing context to load the ad.
        val context = this.context
        // A new handler becomes the listener of the replacement ad, so its dismissal or error
        // repeats this reload-and-continue cycle.
        InterstitialAdHandler(context).apply {
            try {
                if (AdState.interstitialAd == null) {
                    // Get placement ID from resources
                    val placementId = context.resources.getString(R.string.facebook_interstitial)
                    AdState.interstitialAd = InterstitialAd(context, placementId)
                    // Load the ad with the listener
                    AdState.interstitialAd!!.loadAd(
                        AdState.interstitialAd!!.buildLoadAdConfig()
                            .withAdListener(this)
                            .build()
                    )
                }
            } catch (e: NullPointerException) {
                // Only NullPointerException is caught here; other failures while creating or
                // loading the ad leave this callback.
                e.printStackTrace()
            }
        }
        // Proceed with the pending intent after the ad is closed.
        AdState.pendingIntent?.let {
            // The pending intent is started once and then cleared.
            context.startActivity(it)
            AdState.pendingIntent = null
        }
    }

    override fun onError(ad: Ad, adError: AdError) {
        // Ad error callback
        Log.e("AdManager", "Interstitial ad failed to load: ${adError.errorMessage}")
        // If the ad fails to load, start the pending intent so the original action is not stalled.
        AdState.pendingIntent?.let {
            context.startActivity(it)
            AdState.pendingIntent = null
        }
    }

    override fun onAdLoaded(ad: Ad) {
        // Interstitial ad loaded callback
        Log.d("AdManager", "Interstitial ad is loaded and ready to be displayed!")
    }

    override fun onAdClicked(ad: Ad) {
        // Ad clicked callback
        Log.d("AdManager", "Interstitial ad clicked!")
    }

    override fun onLoggingImpression(ad: Ad) {
        // Ad impression logged callback
        Log.d("AdManager", "Interstitial ad impression logged!")
    }
}
