package app.ads

import android.content.Intent
import com.facebook.ads.InterstitialAd

// Holds the single interstitial ad and the intent to start once the ad is done,
// making them globally accessible.
object AdState {
    /**
     * Shared by every handler; InterstitialAdHandler clears and refills it when an ad is
     * dismissed.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null
    @JvmField
    var pendingIntent: Intent? = null
}
