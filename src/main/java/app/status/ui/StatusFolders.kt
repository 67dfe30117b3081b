/*
 * Locates the folders that statuses are read from and the folders that saved copies go to, and
 * creates the save folders. Source paths prefer the newer location under Android/media and fall
 * back to the older one at the storage root. The companion builds its directories once from the
 * storage roots. The creator first makes its folders under the app's external files directory and
 * then makes the public save folders from those fields. isSavedFile looks in the same saver
 * subfolder under AllStatuses that the creator makes.
 */
package app.status.ui

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import java.io.File

class StatusFolders(private val context: Context) {
    fun isSavedFile(filePath: String): Boolean {
        // !! throws a NullPointerException when the external files directory is unavailable.
        // Otherwise a filePath of "a.jpg" is looked up as <files dir>/AllStatuses/<saver
        // subfolder>/a.jpg.
        val savedFileLocation = context.getExternalFilesDir("/AllStatuses")!!.absolutePath +
                "/WhatsAppSaver/"

        return File(File(savedFileLocation).toString(), filePath).exists()
    }

    companion object {
        @JvmField
        var enabled = true

        /**
         * Creates the save folders; the same work as StatusFolderCreator.createSaverDirectories.
         */
        @JvmStatic
        fun prepare(context: Context) = StatusFolderCreator.createSaverDirectories(context)

        /**
         * Document URI for the statuses folder inside the tree at primary:Android/media. The
         * second URI below follows the same form.
         */
        val WHATSAPP_TREE_URI: Uri =
            Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")
        val BUSINESS_TREE_URI: Uri =
            Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses")

        /**
         * Statuses folder under Android/media. The legacy field below is the same folder at the
         * storage root.
         */
        private val WHATSAPP_MEDIA_DIR: File =
            File(
                Environment.getExternalStorageDirectory(),
                "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
            )

        private val WHATSAPP_MEDIA_DIR_LEGACY: File =
            File(
                Environment.getExternalStorageDirectory(),
                "/WhatsApp/Media/.Statuses"
            )

        val BUSINESS_MEDIA_DIR: File =
            File(
                Environment.getExternalStorageDirectory(),
                "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"
            )

        private val BUSINESS_MEDIA_DIR_LEGACY: File =
            File(
                Environment.getExternalStorageDirectory(),
                "/WhatsApp Business/Media/.Statuses"
            )

        val DCIM_WHATSAPP_SAVE_DIR = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .toString() + File.separator.toString() + "AllStatusSaver" + File.separator.toString() + "WhatsApp"
        )
        val DCIM_BUSINESS_SAVE_DIR = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .toString() + File.separator.toString() + "AllStatusSaver" + File.separator.toString() + "Business"
        )
        val DOWNLOAD_WHATSAPP_SAVE_DIR =
            File(Environment.getExternalStorageDirectory().toString() + "/Download/AllStatusSaver/WhatsApp")
        val DOWNLOAD_BUSINESS_SAVE_DIR =
            File(Environment.getExternalStorageDirectory().toString() + "/Download/AllStatusSaver/Business")


        /**
         * Returns the newer path if it exists and otherwise the legacy path, without checking that
         * the legacy path exists, so a caller can get a folder that is missing.
         */
        fun getBusinessStatusesPath(): String {
                return if (BUSINESS_MEDIA_DIR.exists()) BUSINESS_MEDIA_DIR.toString()
                else BUSINESS_MEDIA_DIR_LEGACY.toString()
            }

        fun getWhatsAppStatusesPath(): String {
                return if (WHATSAPP_MEDIA_DIR.exists()) WHATSAPP_MEDIA_DIR.toString()
                else WHATSAPP_MEDIA_DIR_LEGACY.toString()
            }

        fun isVideoOrGif(path: String): Boolean {
            // Compares the text after the last dot, case-sensitively. "clip.mp4" gives true, while
            // "clip.MP4" and "clip." give false, and a path with no dot is compared whole.
            val fileType = path.split("\\.".toRegex()).toTypedArray()
            val fileTypeFirst: String = fileType[fileType.size - 1]

            return fileTypeFirst == "mp4" || fileTypeFirst == "gif"
        }
    }

    object StatusFolderCreator {
        /**
         * The steps run in order inside one try. The first exception, such as the
         * NullPointerException from !! when external storage is unavailable, is logged, and the
         * folders after it are not created.
         */
        fun createSaverDirectories(context: Context) {
            try {
                val dirPath = context.getExternalFilesDir("/AllStatuses")!!.absolutePath
                val fileDir = File(dirPath)
                if (!fileDir.exists()) {
                    Log.e("File", "!exists")
                    fileDir.mkdirs()
                } else {
                    Log.e("File", "exists")
                }
                createStatusDirectory(context, "WhatsAppSaver")
                createStatusDirectory(context, "WhatsAppBusinessSaver")
                val dirBasePath = context.getExternalFilesDir("/AllStatusSaver")!!.absolutePath
                val fileDirBase = File(dirBasePath)
                if (!fileDirBase.exists()) {
                    fileDirBase.mkdirs()
                }
                createSubfolder(context, "Business")
                createSubfolder(context, "WhatsApp")
                // From API 29 (Android 10) the save folders go under DCIM, and before that under
                // Download.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The non-short-circuit or means both folders are made when either one is
                    // missing. mkdirs on a folder that already exists returns false.
                    if (!DCIM_WHATSAPP_SAVE_DIR.exists() or !DCIM_BUSINESS_SAVE_DIR.exists()) {
                        DCIM_WHATSAPP_SAVE_DIR.mkdirs()
                        DCIM_BUSINESS_SAVE_DIR.mkdirs()
                    }
                } else {
                    if (!DOWNLOAD_WHATSAPP_SAVE_DIR.exists() or !DOWNLOAD_BUSINESS_SAVE_DIR.exists()) {
                        DOWNLOAD_WHATSAPP_SAVE_DIR.mkdirs()
                        DOWNLOAD_BUSINESS_SAVE_DIR.mkdirs()
                    }
                }
            } catch (e: Exception) {
                Log.e("exception", e.message.toString())
            }
        }


        /**
         * Makes AllStatusSaver/<dirName> under the external files directory. Any failure is
         * swallowed without logging, unlike in createStatusDirectory.
         */
        fun createSubfolder(context: Context, dirName: String) {
            try {
                val dirPath = context.getExternalFilesDir("/AllStatusSaver")!!.absolutePath
                val fileDir = File(dirPath + "/" + dirName + "/")
                if (!fileDir.exists()) {
                    fileDir.mkdirs()
                }
            } catch (e: Exception) {
            }
        }


        fun createStatusDirectory(context: Context, dirName: String) {
            try {
                val dirPath = context.getExternalFilesDir("/AllStatuses")!!.absolutePath
                val fileDir = File(dirPath + "/" + dirName + "/")
                if (!fileDir.exists()) {
                    Log.e("dirNotP", "!exists")
                    fileDir.mkdirs()
                }
            } catch (e: Exception) {
                Log.e("exception", e.message.toString())
            }
        }
    }
}
