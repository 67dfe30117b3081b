/*
 * Requests a media scan of the given URI, then opens a send intent for the file of the same name
 * in the activity's temp directory, exposed as a FileProvider content URI.
 */
package app.saver.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import androidx.core.content.FileProvider
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.SaveMediaActivity
import java.io.File

class ShareTempFileTask(
    private val uri: Uri,
    private val context: Context,
    private val activity: SaveMediaActivity,
    private val fileName: String
) {
    suspend operator fun invoke() {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.data = uri
        context.sendBroadcast(mediaScanIntent)
        val shareFile = File(activity.getTempDirectory(), fileName)
        val builder = StrictMode.VmPolicy.Builder()
        // Installs an empty VM policy, which replaces any VM checks set up earlier for the whole
        // process.
        StrictMode.setVmPolicy(builder.build())
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "*/*"
        // Assigning flags replaces all others, and the read permission lets the receiving app open
        // the content URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // The authority must match a provider declared in the manifest, and the file must lie
        // under that provider's configured paths, or getUriForFile throws.
        intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(
                activity,
                "com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.provider",
                shareFile
            )
        )
        activity.startActivity(intent)
    }
}
