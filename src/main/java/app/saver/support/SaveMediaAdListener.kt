/*
 * Toggles a banner container's visibility on the save-media screen as the ad loads or fails, using
 * the activity's savedFolderName as the log tag.
 */
package app.saver.support

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.SaveMediaActivity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

class SaveMediaAdListener(
    private val layout: LinearLayout,
    private val activity: SaveMediaActivity
) : AdListener {
    override fun onError(ad: Ad, adError: AdError) {
        layout.visibility = View.GONE
        Log.e(activity.savedFolderName, "onError Facebook: " + adError.errorMessage)
    }

    override fun onAdLoaded(ad: Ad) {
        layout.visibility = View.VISIBLE
        Log.e(activity.savedFolderName, "onAdLoaded  Facebook: ")
    }

    /**
     * Clicks and impressions leave the layout and the log untouched.
     */
    override fun onAdClicked(ad: Ad) {

    }

    override fun onLoggingImpression(ad: Ad) {

    }
}
