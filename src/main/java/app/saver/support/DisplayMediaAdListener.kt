/*
 * Shows or hides a banner's container as the ad loads or fails, logging under the DisplayMedia
 * tag; clicks and impressions are ignored.
 */
package app.saver.support

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.DisplayMedia
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

class DisplayMediaAdListener(
    private val layout: LinearLayout,
    private val media: DisplayMedia
) : AdListener {
    override fun onError(ad: Ad, adError: AdError) {
        // GONE rather than INVISIBLE, so a failed ad takes no space in the layout.
        layout.visibility = View.GONE
        Log.e(media.tag, "onError Facebook: " + adError.errorMessage)
    }

    override fun onAdLoaded(ad: Ad) {
        layout.visibility = View.VISIBLE
        Log.e(media.tag, "onAdLoaded  Facebook: ")
    }

    override fun onAdClicked(ad: Ad) {

    }

    override fun onLoggingImpression(ad: Ad) {

    }
}
