/*
 * Saves one status file into a save folder and reports the outcome with toasts. The folder depends
 * on StatusFolders.enabled and on whether the device runs Android 10 (Q) or later, and a file that
 * already exists there is never overwritten. From Q on, the copy goes through
 * SaveMediaActivity.copyMediaToGallery; on earlier versions it is a plain file copy. The nested
 * toast classes are launched on the main dispatcher, so invoke itself may run on a background
 * thread.
 */
package app.saver.support

import android.os.Build
import android.util.Log
import android.widget.Toast
import android.content.Intent
import android.net.Uri
import app.status.ui.StatusFolders
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.SaveMediaActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class DownloadStatusTask(
    private val fileName: String,
    private val activity: SaveMediaActivity,
    private val sourcePath: String
) {
    class SavedToast(private val activity: SaveMediaActivity, private val file: File) {
        suspend operator fun invoke() {
            Toast.makeText(activity, "Status Saved Successfully", Toast.LENGTH_SHORT).show()
            activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
        }
    }

    class ErrorToast(private val activity: SaveMediaActivity, private val exception: RuntimeException) {
        suspend operator fun invoke() {
            Toast.makeText(activity, "Error To Download", Toast.LENGTH_SHORT).show()
            exception.printStackTrace()
        }
    }

    class AlreadySavedToast(private val activity: SaveMediaActivity) {
        suspend operator fun invoke() {
            Toast.makeText(activity, "Already Saved!", Toast.LENGTH_SHORT).show()
        }
    }

    suspend operator fun invoke() {

        // Four cases: for example, enabled false on API 28 gives the DOWNLOAD_BUSINESS constant,
        // while enabled true on API 30 gives its DCIM counterpart.
        val saveDir = if (StatusFolders.enabled)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                StatusFolders.DCIM_WHATSAPP_SAVE_DIR
            } else {
                StatusFolders.DOWNLOAD_WHATSAPP_SAVE_DIR
            }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StatusFolders.DCIM_BUSINESS_SAVE_DIR
        } else {
            StatusFolders.DOWNLOAD_BUSINESS_SAVE_DIR
        }
        val savedFile = File(saveDir, fileName)
        // The duplicate check is by name only, and the file's content is not compared.
        if (savedFile.exists()) {
            CoroutineScope(Dispatchers.Main).launch { AlreadySavedToast(activity).invoke() }
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                SaveMediaActivity.copyMediaToGallery(activity, activity, sourcePath, fileName, saveDir)
            } catch (e: RuntimeException) {
                // On Q and later no success toast is shown here, and only a failure is reported.
                CoroutineScope(Dispatchers.Main).launch { ErrorToast(activity, e).invoke() }
            }
        } else {
            try {
                val tempFile = File(sourcePath)
                // A missing source file is skipped with no message.
                if (tempFile.exists()) {
                    SaveMediaActivity.copyFile(activity, tempFile, savedFile)
                    CoroutineScope(Dispatchers.Main).launch { SavedToast(activity, savedFile).invoke() }
                }
            } catch (e: RuntimeException) {
                // Errors in the older path are only logged, and the user sees no toast.
                Log.e("Save", "" + e.message)
                e.printStackTrace()
            }
        }
    }
}
