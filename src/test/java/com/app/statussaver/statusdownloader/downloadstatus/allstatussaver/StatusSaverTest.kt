/*
 * Tests the status viewer and saver on a Robolectric external storage whose root is derived from
 * the save folders in StatusFolders. setUp pins that storage and empties it before every test.
 * Helpers write fake .Statuses folders, open WhatsAppStatuses through a MainActivity tile with all
 * permissions granted, switch tabs, tap each row and read back the intents the rows start. Lists
 * load off the main thread, so every check polls with await. The tests then drive
 * SaveMediaActivity and DisplayMedia from those intents and check the files and FileProvider URIs
 * that come out of them.
 */
package com.app.statussaver.statusdownloader.downloadstatus.allstatussaver

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.status.ui.FilePathResolver
import app.status.ui.MediaItem
import app.status.ui.StatusFolders
import app.statussaver.pages.StatusListFragment
import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/** The status viewer and saver, from MainActivity's WhatsApp and Business tiles. */
@RunWith(RobolectricTestRunner::class)
class StatusSaverTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The FileProvider authority that shared URIs must carry; its package part is spelled as in
     * the R import.
     */
    private val provider = "com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.provider"

    companion object {
        /**
         * Made once, when the class is first initialised, and shared by every test, so
         * StatusFolders and the tests keep agreeing on one storage root.
         */
        val fresh: File = Files.createTempDirectory("storage").toFile()
    }

    /** External storage, holding DCIM and the app's files dir as on a phone. */
    private lateinit var root: File

    @Before
    fun setUp() {
        // StatusFolders keeps its save folders in statics for the whole run: pin the storage before it first
        // reads them, and keep to the root it holds.
        ShadowEnvironment.setExternalStorageDirectory(fresh.toPath())
        ShadowEnvironment.setExternalStoragePublicDirectory(fresh.toPath())
        // The WhatsApp save folder is root/DCIM/AllStatusSaver/WhatsApp, so three parents up gives
        // the root that StatusFolders actually uses.
        root = StatusFolders.DCIM_WHATSAPP_SAVE_DIR.parentFile!!.parentFile!!.parentFile!!
        ShadowEnvironment.setExternalStorageDirectory(root.toPath())
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath())
        // Empties the root without removing it, so each test starts with no statuses and no saved
        // files.
        root.listFiles()?.forEach { it.deleteRecursively() }
        ExternalStorage.register()
    }

    /**
     * Creates the folder if needed and writes "data of <name>", so later checks can tell which
     * file a copy or a share came from.
     */
    private fun file(dir: File, name: String) = File(dir.apply { mkdirs() }, name).apply { writeText("data of $name") }

    /** Both apps' .Statuses folders, each with an image, a video and the .nomedia marker. */
    private fun statusFolders() {
        // Each pair is an app's folder under Android/media and the prefix of its test files.
        for ((dir, prefix) in listOf("com.whatsapp/WhatsApp" to "wa", "com.whatsapp.w4b/WhatsApp Business" to "wb")) {
            val statuses = File(root, "Android/media/$dir/Media/.Statuses")
            file(statuses, ".nomedia"); file(statuses, "$prefix.jpg"); file(statuses, "$prefix.mp4")
        }
    }

    /** Runs the main looper (and lets the IO dispatcher work) until [what] gives a value. */
    private fun <T> await(what: () -> T?): T {
        // Twice as many rounds as MessageLogTest's wait, about ten seconds of real sleep, for the
        // slower folder scans.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /** With the permissions granted, taps a tile of MainActivity and opens the screen it starts. */
    private fun openStatuses(tile: Int): WhatsAppStatuses {
        // With every permission granted the tile skips the request and starts WhatsAppStatuses
        // directly.
        shadowOf(app).grantPermissions(*MainActivity.REQUIRED_PERMISSIONS)
        main().findViewById<View>(tile).performClick()
        val intent = next()!!
        assertEquals(WhatsAppStatuses::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(WhatsAppStatuses::class.java, intent).setup().get()
    }

    /** Taps the tab, then taps every row of the page it shows: the intents that the rows open. */
    private fun tapRows(activity: WhatsAppStatuses, tab: Int, position: Int): List<Intent> {
        // The tab click must also move the pager to the expected position.
        activity.findViewById<View>(tab).performClick()
        assertEquals(position, activity.binding.viewPager.currentItem)
        val list = shownList(page(activity, position))
        // Every row must start something; next()!! fails the test on a row that starts nothing.
        return (0 until list.childCount).map { list.getChildAt(it).performClick(); next()!! }
    }

    /**
     * Pages are told apart by their 1-based "section_number" argument, hence position + 1.
     */
    private fun page(activity: WhatsAppStatuses, position: Int) = activity.supportFragmentManager.fragments
        .filterIsInstance<StatusListFragment>().single { it.requireArguments().getInt("section_number") == position + 1 }

    private fun shownList(page: StatusListFragment, rows: Int? = null): RecyclerView = await {
        // Ready once an adapter is set and every item is laid out as a child; without rows, the
        // last clause always holds.
        page.recyclerView.takeIf { it.adapter != null && it.childCount == it.adapter!!.itemCount && (rows ?: it.childCount) == it.childCount }
    }

    /**
     * Each row's file name with its media-type flag, which is true for a video.
     */
    private fun shown(rows: List<Intent>) = rows.map { it.getStringExtra("EXTRA_FILE_NAME") to it.getBooleanExtra("EXTRA_MEDIA_TYPE", false) }

    // No permissions: code 10; denied: a toast only; granted: save folders, then the tree picker, whose
    // result becomes the persisted grant that keeps the picker from opening again.
    @Test
    fun tileWithoutPermissionsRequestsThemThenPicksMediaFolder() {
        // Gives StorageManager a primary, emulated, mounted volume at the root.
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("emulated", root, "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build())
        val main = main()
        main.findViewById<View>(R.id.llWhatsApp).performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(10, request.requestCode)
        val perms = request.requestedPermissions
        // Robolectric records the permission request as an activity started for a result with this
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).nextStartedActivityForResult.intent.action)

        main.onRequestPermissionsResult(10, perms, IntArray(perms.size) { PackageManager.PERMISSION_DENIED })
        assertEquals("You have to allow all required permissions", ShadowToast.getTextOfLatestToast())
        // A denial shows only the toast and starts no picker.
        assertNull(shadowOf(main).nextStartedActivityForResult)

        shadowOf(app).grantPermissions(*perms)
        main.onRequestPermissionsResult(10, perms, IntArray(perms.size) { PackageManager.PERMISSION_GRANTED })
        // A grant first creates both DCIM save folders and the WhatsAppSaver folder in the app's
        // files.
        assertTrue(File(root, "DCIM/AllStatusSaver/WhatsApp").isDirectory && File(root, "DCIM/AllStatusSaver/Business").isDirectory)
        assertTrue(File(app.getExternalFilesDir("AllStatuses"), "WhatsAppSaver").isDirectory)
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        // The picker opens on primary:Android/media, percent-encoded in the document URI.
        assertEquals("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fmedia",
            picker.intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString())

        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia")
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        // The picked tree is kept as the only persisted URI permission.
        assertEquals(listOf(tree), app.contentResolver.persistedUriPermissions.map { it.uri })
        // The same grant again opens no picker, because the persisted tree is already there.
        main.onRequestPermissionsResult(10, perms, IntArray(perms.size) { PackageManager.PERMISSION_GRANTED })
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }

    // Each app's Images, Videos and Saved tabs list only their own kind from their own folders,
    // without .nomedia; an image opens as an image and a video as a video.
    private fun listsOwnStatuses(tile: Int, prefix: String, savedDir: String) {
        statusFolders()
        // Both apps' save folders hold a file, so each tile must show only its own; the .nomedia
        // marker must never be listed.
        file(File(root, "DCIM/AllStatusSaver/WhatsApp"), "saved-wa.jpg")
        file(File(root, "DCIM/AllStatusSaver/Business"), "saved-wb.jpg")
        val statuses = openStatuses(tile)
        assertEquals(listOf("$prefix.jpg" to false), shown(tapRows(statuses, R.id.layoutImages, 0)))
        assertEquals(listOf("$prefix.mp4" to true), shown(tapRows(statuses, R.id.layoutVideos, 1)))
        val saved = tapRows(statuses, R.id.layoutSaved, 2)
        assertEquals(listOf("saved-$prefix.jpg" to false), shown(saved))
        assertEquals(DisplayMedia::class.java.name, saved[0].component!!.className)
        assertEquals(File(root, "DCIM/AllStatusSaver/$savedDir/saved-$prefix.jpg").path, saved[0].getStringExtra("EXTRA_COMPLETE_PATH"))
    }

    // Swiping the pager selects its tab; pulling a page down reloads its list and stops the spinner.
    @Test
    fun swipeSelectsTabAndPullReloadsPage() {
        statusFolders()
        val statuses = openStatuses(R.id.llWhatsApp)
        // Setting the page in code stands in for a swipe.
        statuses.binding.viewPager.currentItem = 1
        // The selected tab's label takes purple_500, and the others do not.
        val purple = ContextCompat.getColor(app, R.color.purple_500)
        assertEquals(purple, statuses.binding.txtVideo.currentTextColor)
        assertNotEquals(purple, statuses.binding.txtImage.currentTextColor)

        val page = page(statuses, 1)
        // Waits for the page's one video before adding another.
        shownList(page, 1)
        Thread.sleep(200) // the loads that the page started itself have ended
        // Added after the first load, so only a reload can show it.
        file(File(root, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"), "new.mp4")
        val swipe = page.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)
        // A pull sets the spinner and, when its animation ends, calls the listener the page set. Robolectric
        // draws no frames, so the animation never ends: call that listener as the layout does.
        swipe.isRefreshing = true
        // Reads SwipeRefreshLayout's private mListener field by reflection, so this depends on
        // that field's name in the library.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener
        pull.onRefresh()
        // Two rows now: the reload picked up new.mp4.
        shownList(page, 2)
        // The reload also cleared the spinner.
        assertFalse(swipe.isRefreshing)
        // Once the statuses are gone, a pull leaves no old rows under the empty view.
        File(root, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses").listFiles()!!.forEach { it.delete() }
        pull.onRefresh()
        // With an empty folder, the page drops its adapter rather than keeping the old rows.
        await { page.recyclerView.takeIf { it.adapter == null } }
    }

    // A document that maps to no file has no path, and items that are equal hash alike.
    @Test
    fun unmappableDocumentHasNoPathAndEqualItemsHashAlike() {
        val downloads = "com.android.providers.downloads.documents"
        val media = "com.android.providers.media.documents"
        // Registers both authorities as document providers, so DocumentsContract treats the URIs
        // below as document URIs.
        for (name in listOf(downloads, media)) shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(DocumentsContract.PROVIDER_INTERFACE), ResolveInfo().apply { providerInfo = ProviderInfo().apply { authority = name } })
        // A "raw:" downloads document and a "document:12" media document both resolve to null.
        assertNull(FilePathResolver.getPathFromUri(app, DocumentsContract.buildDocumentUri(downloads, "raw:/storage/a.jpg")))
        assertNull(FilePathResolver.getPathFromUri(app, DocumentsContract.buildDocumentUri(media, "document:12")))
        val item = MediaItem("a.jpg", "content://a.jpg", 1, isSaved = false, isVideoOrGif = false)
        // Items that differ only in isSaved collapse to one set entry, so isSaved takes no part in
        // equality or hashing.
        assertEquals(1, hashSetOf(item, MediaItem("a.jpg", "content://a.jpg", 1, isSaved = true, isVideoOrGif = false)).size)
    }

    @Test
    fun whatsAppTabsListItsImagesVideosAndSaved() = listsOwnStatuses(R.id.llWhatsApp, "wa", "WhatsApp")

    @Test
    fun businessTabsListItsImagesVideosAndSaved() = listsOwnStatuses(R.id.llWhatsBusiness, "wb", "Business")

    // A tapped status opens SaveMediaActivity; Save copies it once into the Saved folder, Share sends it
    // through the FileProvider.
    @Test
    fun tappedStatusIsSavedOnceAndShared() {
        statusFolders()
        val intent = tapRows(openStatuses(R.id.llWhatsApp), R.id.layoutImages, 0).single()
        assertEquals(SaveMediaActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SaveMediaActivity::class.java, intent).setup().get()
        val saved = File(root, "DCIM/AllStatusSaver/WhatsApp/wa.jpg")

        activity.findViewById<View>(R.id.cardSave).performClick()
        // The copy runs in the background, so the test waits for its success toast.
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Status Saved Successfully!" } }
        assertEquals("data of wa.jpg", saved.readText())
        // Clears the last toast so the next wait cannot match the old one, and overwrites the copy
        // so that a second copy would show.
        ShadowToast.reset()
        saved.writeText("kept")
        activity.findViewById<View>(R.id.cardSave).performClick()
        // A second Save reports "Already Saved!" and leaves the existing file as it is.
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Already Saved!" } }
        assertEquals("kept", saved.readText())

        activity.findViewById<View>(R.id.cardShare).performClick()
        // The share intent can start after background work, so the test awaits it.
        assertSends(await { next() }, "data of wa.jpg")
        // A failed copy (before Android 10) reaches its caller as a RuntimeException, which it logs instead of a success.
        assertThrows(RuntimeException::class.java) { SaveMediaActivity.copyFile(activity, File(root, "gone.jpg"), saved) }
    }

    private fun assertSends(share: Intent, content: String) {
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared file is sent as an EXTRA_STREAM URI, and reading it through the content
        // resolver must give back the file's text.
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(provider, uri.authority)
        assertEquals(content, app.contentResolver.openInputStream(uri)!!.reader().readText())
    }

    // A saved item opens in DisplayMedia; Share sends it; Delete asks first, and confirming removes the
    // file and finishes.
    @Test
    fun savedItemIsSharedAndDeletedAfterConfirm() {
        // The only saved file, so the Saved tab has exactly one row.
        val saved = file(File(root, "DCIM/AllStatusSaver/WhatsApp"), "s.jpg")
        val intent = tapRows(openStatuses(R.id.llWhatsApp), R.id.layoutSaved, 2).single()
        val activity = Robolectric.buildActivity(DisplayMedia::class.java, intent).setup().get()

        activity.findViewById<View>(R.id.cardShare).performClick()
        assertSends(next()!!, "data of s.jpg")

        // In DisplayMedia this card deletes, and it asks for confirmation first.
        activity.findViewById<View>(R.id.cardSave).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Nothing is removed, and the activity keeps running, until the dialog is confirmed.
        assertTrue(saved.exists() && !activity.isFinishing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the confirm click before the file and the activity are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(saved.exists())
        assertTrue(activity.isFinishing)
    }
}
