/*
 * Fills the loading screen's native ad slot when the activity's current native ad finishes
 * loading. Errors and other events are only logged, so after a failure the container keeps
 * whatever visibility it had.
 */
package app.saver.support

import android.util.Log
import android.view.View
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.LoadingActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener

class LoadingNativeAdListener(
    private val activity: LoadingActivity
) : NativeAdListener {
    override fun onError(ad: Ad?, adError: AdError) {
        Log.e(activity.tag, "Native ad failed to load: " + adError.errorMessage)
    }

    override fun onAdLoaded(ad: Ad) {
        Log.d(activity.tag, "Native ad is loaded and ready to be displayed!")
        // Skips callbacks for any ad other than activity.nativeAd, for example one that was
        // replaced or cleared after its load began.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return
        }
        try {
            // isAdReady makes the container visible only on the first accepted load, and later
            // loads just repopulate it.
            if (!activity.isAdReady) {
                activity.isAdReady = true
                activity.binding.nativeAdContainer.visibility = View.VISIBLE
            }
            try {
                activity.populateNativeAd(activity.nativeAd!!)
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }
        } catch (e: NullPointerException) {
            Log.e(activity.tag, "onAdLoaded: " + e.message)
            e.printStackTrace()
        }
    }

    override fun onAdClicked(ad: Ad) {
        Log.d(activity.tag, "Native ad clicked!")
    }

    override fun onLoggingImpression(ad: Ad) {
        Log.d(activity.tag, "Native ad impression logged!")
    }

    override fun onMediaDownloaded(ad: Ad) {
        Log.e(activity.tag, "Native ad finished downloading all assets.")
    }
}
