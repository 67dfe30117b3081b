/*
 * Handles native ad events for the main screen. When the ad the activity currently holds finishes
 * loading, the content's ad container is made visible once and filled through
 * MainActivity.populateNativeAd. After the first impression the activity's reference is cleared,
 * so any further load callback for that ad is ignored.
 */
package app.saver.support

import android.util.Log
import android.view.View
import app.bindings.DetailsHolder
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.MainActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener

class MainNativeAdListener(
    private val activity: MainActivity
) : NativeAdListener {
    override fun onError(ad: Ad?, adError: AdError) {
        Log.e(activity.TAG, "Native ad failed to load: " + adError.errorMessage)
    }

    override fun onAdLoaded(ad: Ad) {
        Log.d(activity.TAG, "Native ad is loaded and ready to be displayed!")
        // Null after an impression, or a different ad: in either case nothing is drawn.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return
        }
        try {
            // pendingFlag makes the visibility change happen once, while population runs on every
            // accepted load.
            if (!activity.pendingFlag) {
                activity.pendingFlag = true
                activity.binding.appBarMain.content.nativeAdContainer.visibility =
                    View.VISIBLE
            }
            try {
                MainActivity.populateNativeAd(activity, activity.nativeAd!!)
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun onAdClicked(ad: Ad) {
        Log.d(activity.TAG, "Native ad clicked!")
    }

    override fun onLoggingImpression(ad: Ad) {
        Log.d(activity.TAG, "Native ad impression logged!")
        activity.nativeAd = null
    }

    override fun onMediaDownloaded(ad: Ad) {
        Log.e(activity.TAG, "Native ad finished downloading all assets.")
    }
}
