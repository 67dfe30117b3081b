package app.status.ui

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

object FilePathResolver {
    /**
     * Returns null for a URI it cannot map to a file path.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        var uri: Uri = uri
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Only the primary volume is mapped. For example, "primary:DCIM/a.jpg" becomes
            // "<external storage>/DCIM/a.jpg"; other volumes fall through to null.
            if ("com.android.externalstorage.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                if ("primary".equals(split[0], ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory()
                        .toString() + "/" + split[1]
                }
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                // A document id that is not a plain number, such as "raw:/path", gives null.
                uri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    docId.toLongOrNull() ?: return null
                )
                return DataColumnReader.getDataColumn(context, uri, null, null)
            } else if ("com.android.providers.media.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                // For example, "image:42" queries the images table for _id 42. Any other type
                // gives null.
                val type = split[0]
                val contentUri: Uri? = if ("image" == type) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                } else {
                    return null
                }
                return DataColumnReader.getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            return if ("com.google.android.apps.photos.content" == uri.authority) {
                // The last path segment is returned as-is, without querying.
                uri.lastPathSegment
            } else {
                DataColumnReader.getDataColumn(context, uri, null, null)
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * Reads the value within the "_data" column, under the
     * specified [Uri] using the [ContentResolver].
     *
     * @param context       The context, within which the operation should be executed, used to
     * get the content resolver.
     * @param uri           The URI for which to read the data column value.
     * @param selection     A filter declaring which rows to return, formatted as an SQL WHERE clause (excluding
     * the WHERE itself).
     * @param selectionArgs You may include ?s in selection, which will be replaced by the values
     * from selectionArgs, in order that they appear in the selection.
     * @return The specified [Uri]'s data column or null if no such exists.
     */
    private object DataColumnReader {
        fun getDataColumn(
            context: Context,
            uri: Uri?,
            selection: String?,
            selectionArgs: Array<String>?
        ): String? {
            var cursor: Cursor? = null
            val columns =
                arrayOf("_data")
            try {
                // Only the _data column of the first row is read; no rows gives null.
                cursor =
                    context.contentResolver.query(uri!!, columns, selection, selectionArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(
                        cursor.getColumnIndexOrThrow("_data")
                    )
                }
            } finally {
                // Runs on every path, including the early return and thrown exceptions.
                cursor?.close()
            }
            return null
        }
    }
}
