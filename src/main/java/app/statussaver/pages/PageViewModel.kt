package app.statussaver.pages

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.status.ui.FilePathResolver
import app.status.ui.MediaItem
import app.status.ui.MediaItemComparator
import app.status.ui.StatusFolders
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Collections

/**
 * Holds the media list for one page and fills it on background threads. Callers record the section
 * with setIndex, start a load with loadFile, and observe getPages for the result. Each load
 * replaces the whole list through postValue.
 */
class PageViewModel : ViewModel() {

    /**
     * Section index written by setIndex. It is assigned through value, so setIndex must be called
     * on the main thread.
     */
    val pageNumber = MutableLiveData<Int>()

    /**
     * Backing list for getPages. It is created on first access and holds no value until a load
     * posts one.
     */
    private val pages: MutableLiveData<List<MediaItem>> by lazy {
        MutableLiveData<List<MediaItem>>()
    }

    /**
     * Returns pages as read-only LiveData, so observers cannot post into it.
     */
    fun getPages(): LiveData<List<MediaItem>> {
        return pages
    }

    /**
     * Records which section this page shows.
     */
    fun setIndex(index: Int) {
        pageNumber.value = index
    }

    /**
     * Lists the direct children of a document tree through DocumentsContract and keeps those whose
     * document URI ends in .jpg or .png, marking each as not saved and not a video. The stored
     * location is the content URI, but the name and timestamp come from a File built from the path
     * FilePathResolver returns. Items are returned in cursor order with no sorting.
     */
    private fun loadImagesFromTree(context: Context, treeUri: Uri): ArrayList<MediaItem> {
        val mediaItems = ArrayList<MediaItem>()
        val contentResolver = context.contentResolver
        // Child-listing URI for the tree's root document; querying it yields one row per child.
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(treeUri))
        val docUris = ArrayList<Uri>()

        var cursor: Cursor? = null
        try {
            // Only the document ID column is requested, so getString(0) reads that ID, which is
            // combined with treeUri to rebuild each child's document URI.
            cursor = contentResolver.query(childrenUri, arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID), null, null, null)
            while (cursor!!.moveToNext()) {
                docUris.add(DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)))

                // Entries ending in .nomedia are flagged and skipped. Such a name also fails the
                // .jpg/.png test below, so either check alone excludes it.
                var bNomedia = true
                if (DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)).toString().endsWith(".nomedia")){
                    bNomedia = false
                }

                if (bNomedia && (DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)).toString().endsWith(".jpg") ||
                            DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)).toString().endsWith(".png"))){
                    val path = FilePathResolver.getPathFromUri(context, DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0))).toString()
                    // java.io.File.lastModified returns 0 when the path does not name an existing
                    // file, so an unresolved path gives an item with timestamp 0.
                    val file = File(path)
                    mediaItems.add(
                        MediaItem(
                        file.name,
                        DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)).toString(),
                        file.lastModified(),
                        isSaved = false,
                        isVideoOrGif = false
                    )
                    )
                }
            }
        } catch (e: RuntimeException) {
            // A RuntimeException during the query or loop is only printed. The items gathered
            // before it are still returned, so the result can be partial.
            e.printStackTrace()
        }
        // Closing after the try block covers both a normal finish and a caught exception.
        cursor?.close()

        return mediaItems
    }

    /**
     * Same walk as loadImagesFromTree, but a child is kept only when its document URI ends in
     * .mp4, and it is marked isVideoOrGif = true. A child ending in .gif, for example, does not
     * match here.
     */
    private fun loadVideosFromTree(context: Context, treeUri: Uri): ArrayList<MediaItem> {
        val mediaItems = ArrayList<MediaItem>()
        val contentResolver = context.contentResolver
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(treeUri))
        val docUris = ArrayList<Uri>()

        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(childrenUri, arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID), null, null, null)
            while (cursor!!.moveToNext()) {
                docUris.add(DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)))

                var bNomedia = true
                if (DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)).toString().endsWith(".nomedia")){
                    bNomedia = false
                }

                // The match is case-sensitive, so a name ending in .MP4 is not kept.
                if (bNomedia && (DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)).toString().endsWith(".mp4"))){
                    val path = FilePathResolver.getPathFromUri(context, DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0))).toString()
                    val file = File(path)
                    mediaItems.add(
                        MediaItem(
                            file.name,
                            DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)).toString(),
                            file.lastModified(),
                            isSaved = false,
                            isVideoOrGif = true
                        )
                    )
                }
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        cursor?.close()

        return mediaItems
    }

    /**
     * Lists the saved-items folder and posts every entry with no extension filter and no sorting,
     * each with isSaved = false. StatusFolders.enabled picks between the two variants' folders.
     * SDK_INT > 29 (API 30 and up) picks the DCIM folder; older versions use the Download folder.
     */
    suspend fun loadArrSaved() {
        try {
            withContext(Dispatchers.IO) {
                val mediaItems = ArrayList<MediaItem>()

                val folderStatuses: File = if (StatusFolders.enabled) {
                    if (Build.VERSION.SDK_INT > 29) {
                        StatusFolders.DCIM_WHATSAPP_SAVE_DIR
                    } else {
                        StatusFolders.DOWNLOAD_WHATSAPP_SAVE_DIR
                    }
                } else {
                    if (Build.VERSION.SDK_INT > 29) {
                        StatusFolders.DCIM_BUSINESS_SAVE_DIR
                    } else {
                        StatusFolders.DOWNLOAD_BUSINESS_SAVE_DIR
                    }
                }

                // listFiles returns null when the folder is missing or unreadable, and in that
                // case an empty list is posted.
                val filesInStatuses: Array<File>? = folderStatuses.listFiles()

                if (filesInStatuses != null) {
                    for (i in filesInStatuses.indices) {
                        mediaItems.add(
                            MediaItem(
                                filesInStatuses[i].name,
                                filesInStatuses[i].absolutePath,
                                filesInStatuses[i].lastModified(),
                                false,
                                // the extension after the last dot decides whether it is a video or gif
                                filesInStatuses[i].name.split("\\.".toRegex()).let {
                                    // The last piece of the split on dots is treated as the
                                    // extension. For example, "clip.final.mp4" splits into [clip,
                                    // final, mp4], giving mp4 and so true, while "photo.jpg" gives
                                    // false. A name with no dot is its own single piece. The
                                    // comparison is case-sensitive, so "CLIP.MP4" gives false.
                                    val elem = it[it.size - 1]
                                    elem == "mp4" || elem == "gif"
                                }
                            )
                        )
                    }
                }

                // postValue is used rather than value because this code runs on an IO thread.
                pages.postValue(mediaItems)
            }
        } catch (e: NullPointerException) {
            // Only a NullPointerException is caught. When it happens nothing is posted and
            // observers keep the previous list.
            e.printStackTrace()
        }
    }

    /**
     * Starts an asynchronous load chosen by fragmentType: 1 loads images, 2 loads videos and gifs,
     * and any other value loads the saved folder. Each branch runs in viewModelScope, so the work
     * is cancelled when the ViewModel is cleared. Calling this again starts another coroutine, and
     * whichever finishes last leaves its list in pages.
     */
    fun loadFile(context: Context, fragmentType: Int) {
        when (fragmentType) {
            1 -> { // Images
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        val files:ArrayList<MediaItem>

                        // On API 30 and above, statuses are read through a document tree URI.
                        // Below that, the folder is listed directly as a File path.
                        if (Build.VERSION.SDK_INT > 29) {
                            files =
                                if (StatusFolders.enabled) {
                                    loadImagesFromTree(context, StatusFolders.WHATSAPP_TREE_URI)
                                } else {
                                    loadImagesFromTree(context, StatusFolders.BUSINESS_TREE_URI)
                                }
                        } else {
                            // The instance is used only for isSavedFile, which sets the saved flag
                            // per file name.
                            val statusFolders = StatusFolders(context)

                            files = ArrayList()

                            if (StatusFolders.enabled) {
                                // When the folder does not exist, files stays empty and an empty
                                // list is posted.
                                if (File(StatusFolders.getWhatsAppStatusesPath()).exists()) {
                                    val filesInStatuses: Array<File> =
                                        File(StatusFolders.getWhatsAppStatusesPath()).listFiles()
                                    if (filesInStatuses.isNotEmpty()) {
                                        for (i in filesInStatuses.indices) {
                                            // Images are the names isVideoOrGif rejects, minus
                                            // .nomedia, so the isVideoOrGif value stored below is
                                            // false for each kept file.
                                            if (!StatusFolders.isVideoOrGif(filesInStatuses[i].name) && !filesInStatuses[i].name.endsWith(
                                                    ".nomedia"
                                                )
                                            ) {
                                                files.add(
                                                    MediaItem(
                                                        filesInStatuses[i].name,
                                                        filesInStatuses[i].absolutePath,
                                                        filesInStatuses[i].lastModified(),
                                                        statusFolders.isSavedFile(filesInStatuses[i].name),
                                                        StatusFolders.isVideoOrGif(filesInStatuses[i].name)
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (File(StatusFolders.getBusinessStatusesPath()).exists()) {
                                    val filesInStatuses: Array<File> =
                                        File(StatusFolders.getBusinessStatusesPath()).listFiles()

                                    for (i in filesInStatuses.indices) {
                                        if (!StatusFolders.isVideoOrGif(filesInStatuses[i].name) && !filesInStatuses[i].name.endsWith(
                                                ".nomedia"
                                            )
                                        ) {
                                            files.add(
                                                MediaItem(
                                                    filesInStatuses[i].name,
                                                    filesInStatuses[i].absolutePath,
                                                    filesInStatuses[i].lastModified(),
                                                    statusFolders.isSavedFile(filesInStatuses[i].name),
                                                    StatusFolders.isVideoOrGif(filesInStatuses[i].name)
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            // Sorting is applied only on the File-path branch, while the tree
                            // branch posts in cursor order. Lists of zero or one item are left as
                            // they are.
                            val comparator = MediaItemComparator()
                            if (files.size > 1) {
                                Collections.sort(files, comparator)
                            }
                        }

                        pages.postValue(files)
                    }
                }
            }

            2 -> { // Videos + gifs
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        // Uses the same version split as the images branch: the tree URI on API 30
                        // and up, direct File listing below.
                        val files = if (Build.VERSION.SDK_INT > 29) {
                            if (StatusFolders.enabled) {
                                loadVideosFromTree(context, StatusFolders.WHATSAPP_TREE_URI)
                            } else {
                                loadVideosFromTree(context, StatusFolders.BUSINESS_TREE_URI)
                            }
                        } else {
                            // Needed only for isSavedFile when building each item below.
                            val statusFolders = StatusFolders(context)

                            val arrFiles = mutableListOf<MediaItem>()

                            if (StatusFolders.enabled) {

                                if (File(StatusFolders.getWhatsAppStatusesPath()).exists()) {
                                    val filesInStatuses: Array<File> =
                                        File(StatusFolders.getWhatsAppStatusesPath()).listFiles()

                                    for (fileStatus in filesInStatuses) {
                                        // Only names accepted by isVideoOrGif are kept, so the
                                        // flag stored with each item matches this filter.
                                        if (StatusFolders.isVideoOrGif(fileStatus.name)) {
                                            arrFiles.add(
                                                MediaItem(
                                                    fileStatus.name,
                                                    fileStatus.absolutePath,
                                                    fileStatus.lastModified(),
                                                    statusFolders.isSavedFile(fileStatus.name),
                                                    StatusFolders.isVideoOrGif(fileStatus.name)
                                                )
                                            )
                                        }
                                    }
                                }
                            } else {

                                if (File(StatusFolders.getBusinessStatusesPath()).exists()) {
                                    val filesInStatuses: Array<File> =
                                        File(StatusFolders.getBusinessStatusesPath()).listFiles()

                                    for (i in filesInStatuses.indices) {
                                        if (StatusFolders.isVideoOrGif(filesInStatuses[i].name)) {
                                            arrFiles.add(
                                                MediaItem(
                                                    filesInStatuses[i].name,
                                                    filesInStatuses[i].absolutePath,
                                                    filesInStatuses[i].lastModified(),
                                                    statusFolders.isSavedFile(filesInStatuses[i].name),
                                                    StatusFolders.isVideoOrGif(filesInStatuses[i].name)
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            val comparator = MediaItemComparator()
                            // The sort runs only when there are at least two items, and the
                            // comparison rule comes from MediaItemComparator.
                            if (arrFiles.size > 1) {
                                Collections.sort(arrFiles, comparator)
                            }
                            // The sorted list is the value of this else branch and becomes files.
                            arrFiles
                        }

                        pages.postValue(files)
                    }
                }
            }

            else -> {
                viewModelScope.launch {
                    // loadArrSaved switches to the IO dispatcher itself, so it is launched
                    // directly on viewModelScope.
                    loadArrSaved()
                }
            }
        }
    }
}
