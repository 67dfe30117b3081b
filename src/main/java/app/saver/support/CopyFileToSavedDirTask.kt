/*
 * Asks the media scanner to index the given URI, then shows a success toast on the activity.
 */
package app.saver.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.SaveMediaActivity

class CopyFileToSavedDirTask(
    private val uri: Uri,
    private val context: Context,
    private val activity: SaveMediaActivity
) {
    /**
     * Has no suspension point, and Toast.makeText needs a thread with a Looper, such as the main
     * thread, so it must be called there.
     */
    suspend operator fun invoke() {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.data = uri
        context.sendBroadcast(mediaScanIntent)
        Toast.makeText(activity, "Status Saved Successfully!", Toast.LENGTH_SHORT).show()
    }
}
