/*
 * Previews one status media file named by intent extras (file name, full path, video flag), either
 * playing it in a VideoView with a MediaController or loading it through Glide into a zoomable
 * image view. onCreate checks that every required view is present, builds PreviewViews from them,
 * loads a banner ad, and gives the share and save cards listener objects that carry the path and
 * name. The companion copies files: by channel, or by stream into a chosen folder followed by
 * CopyFileToSavedDirTask. copyToTempAndShare does the same stream copy into the temp directory
 * from getTempDirectory and then runs ShareTempFileTask. The playback position is kept in
 * savedPosition between onPause and onResume.
 */
package com.app.statussaver.statusdownloader.downloadstatus.allstatussaver

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.Toast
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import app.bindings.PreviewViews
import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R
import com.bumptech.glide.Glide
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.jsibbold.zoomage.ZoomageView
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.UncheckedIOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.saver.support.CopyFileToSavedDirTask
import app.saver.support.FileActionClickListener
import app.saver.support.NavigationClickListener
import app.saver.support.SaveMediaAdListener
import app.saver.support.ShareFileClickListener
import app.saver.support.ShareTempFileTask
import androidx.viewbinding.ViewBindings

class SaveMediaActivity : AppCompatActivity() {
    private lateinit var binding: PreviewViews
    /**
     * Milliseconds from getCurrentPosition, stored in onPause and passed to seekTo in onResume; it
     * starts at 0, so the first resume after onCreate seeks to the start.
     */
    private var savedPosition: Int = 0
    private lateinit var adView: AdView

    companion object {
        /**
         * Copies the whole of src into dst with a single transferTo over the input channel's size;
         * use closes both channels on every exit path.
         */
        fun copyFile(activity: SaveMediaActivity, src: File?, dst: File?) {
            try {
                FileInputStream(src).channel.use { inChannel ->
                    FileOutputStream(dst).channel.use { outChannel ->
                        inChannel.transferTo(0, inChannel.size(), outChannel)
                    }
                }
            } catch (e: RuntimeException) {
                // A RuntimeException is only printed, so the call returns normally to its caller.
                e.printStackTrace()
            } catch (e: IOException) {
                // Handed on unchecked, so the caller's RuntimeException handler reports no success.
                throw UncheckedIOException(e)
            }
        }

        /**
         * Streams the content at path into folder/filename through the content resolver, then
         * hands the new file's Uri to CopyFileToSavedDirTask on the main dispatcher.
         */
        fun copyMediaToGallery(
            activity: SaveMediaActivity,
            context: SaveMediaActivity,
            path: String,
            filename: String,
            folder: File
        ) {
            var imageUri: Uri? = null
            val root = folder.absolutePath
            // For example, folder /x/Saved and filename a.jpg give /x/Saved/a.jpg, wrapped as a
            // file Uri so the same resolver can open it for writing in "w" mode.
            val dest = File(root + File.separator + filename)
            imageUri = Uri.fromFile(dest)
            try {
                val `is` = context.contentResolver
                    .openInputStream(Uri.parse(path))
                val output = context.contentResolver
                    .openOutputStream(imageUri!!, "w")
                val buffer = ByteArray(1024)
                var read: Int = 0
                // read returns -1 at end of stream, which fails the > 0 test and ends the loop;
                // each pass writes only the bytes actually read, at most 1024.
                while (`is`!!.read(buffer).also {
                        read = it
                    } > 0)
                    output!!.write(buffer, 0, read)
                `is`.close()
                output!!.flush()
                output.close()
                // The task is launched only after both streams are closed, so it sees the fully
                // written file.
                CoroutineScope(Dispatchers.Main).launch {
                    CopyFileToSavedDirTask(imageUri, context, activity).invoke()
                }
            } catch (e: IOException) {
                // Handed on unchecked, so the caller shows its error toast.
                throw UncheckedIOException(e)
            }
        }

        /**
         * Resolves AllStatusSaver/Temp/ under the app's external files directory and creates it
         * with mkdirs if absent; the !! throws if getExternalFilesDir returns null, as it does
         * when shared storage is unavailable.
         */
        fun getTempDirectory(activity: SaveMediaActivity): File {
            val tempCachePath =
                activity.getExternalFilesDir("/AllStatusSaver")!!.absolutePath + "/Temp/"
            val storageDirectory = File(tempCachePath)
            if (!storageDirectory.exists()) {
                storageDirectory.mkdirs()
            }
            return storageDirectory
        }
    }


    /**
     * Same chunked copy as copyMediaToGallery, but the target is the temp directory and the
     * follow-up is ShareTempFileTask, which receives both the given activity and this one plus the
     * file name.
     */
    fun copyToTempAndShare(activity: SaveMediaActivity, path: String, filename: String) {
        var imageUri: Uri? = null
        val root = getTempDirectory(activity).absolutePath
        val dest = File(root + File.separator + filename)
        imageUri = Uri.fromFile(dest)
        try {
            val `is` = activity.contentResolver
                .openInputStream(Uri.parse(path))
            val output = activity.contentResolver
                .openOutputStream(imageUri!!, "w")
            val buffer = ByteArray(1024)
            var read: Int = 0
            while (`is`!!.read(buffer).also {
                    read = it
                } > 0) output!!.write(buffer, 0, read)
            `is`.close()
            output!!.flush()
            output.close()
            CoroutineScope(Dispatchers.Main).launch {
                ShareTempFileTask(
                    imageUri,
                    activity,
                    this@SaveMediaActivity,
                    filename
                ).invoke()
            }
        } catch (e: IOException) {
            // Unlike the companion copy, an IOException here ends in a toast on this activity and
            // is not rethrown.
            Toast.makeText(
                this,
                "Sorry! Share File Not Supported In this version of device.",
                Toast.LENGTH_SHORT
            ).show()
            e.printStackTrace()
        }


    }

    val savedFolderName: String = "Saved"

    /**
     * The temp directory of this activity; see the companion's getTempDirectory.
     */
    fun getTempDirectory(): File = getTempDirectory(this)

    @SuppressLint("CommitPrefEdits")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so each child lookup below works on this detached tree before
        // setContentView.
        val rootView = layoutInflater.inflate(R.layout.activity_save_media, null, false)

        // Returns Nothing, so every elvis below gives a non-null view; the exception message names
        // the missing view's resource.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Every view of the layout must be present, checked in layout order
        ViewBindings.findChildViewById(rootView, R.id.ads) as LinearLayout? ?: missingView(R.id.ads)
        ViewBindings.findChildViewById(rootView, R.id.bannerFC) as LinearLayout? ?: missingView(R.id.bannerFC)
        ViewBindings.findChildViewById(rootView, R.id.cardRepost) as CardView? ?: missingView(R.id.cardRepost)
        val cardSave = ViewBindings.findChildViewById(rootView, R.id.cardSave) as CardView?
            ?: missingView(R.id.cardSave)
        val cardShare = ViewBindings.findChildViewById(rootView, R.id.cardShare) as CardView?
            ?: missingView(R.id.cardShare)
        ViewBindings.findChildViewById(rootView, R.id.llBottom) as LinearLayout? ?: missingView(R.id.llBottom)
        val myZoomageView = ViewBindings.findChildViewById(rootView, R.id.myZoomageView) as ZoomageView?
            ?: missingView(R.id.myZoomageView)
        val showVideo = ViewBindings.findChildViewById(rootView, R.id.showVideo) as VideoView?
            ?: missingView(R.id.showVideo)
        val toggleClick = ViewBindings.findChildViewById(rootView, R.id.toggleClick) as ImageView?
            ?: missingView(R.id.toggleClick)
        ViewBindings.findChildViewById(rootView, R.id.toolBar) as RelativeLayout? ?: missingView(R.id.toolBar)

        // Only the views used after onCreate are kept in PreviewViews; the others are looked up
        // just to check that they exist.
        val rootLayout = rootView as RelativeLayout
        binding = PreviewViews(rootLayout, cardSave, cardShare, myZoomageView, showVideo, toggleClick)
        setContentView(rootLayout)
        binding.toggleClick.setOnClickListener(NavigationClickListener(1, this))

        adView = AdView(
            this,
            resources.getString(R.string.facebook_banner),
            AdSize.BANNER_HEIGHT_50
        )
// Find the Ad Container
        val adContainer = findViewById<LinearLayout>(R.id.bannerFC)

// Add the ad view to your ad container
        adContainer.addView(adView)

// Initiate a request to load an ad.
        adView.loadAd()
        // The second loadAd carries SaveMediaAdListener, which is given the banner container along
        // with this activity.
        val adListener: AdListener = SaveMediaAdListener(adContainer, this)
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build())

        // String.valueOf on a null extra gives the text "null", so fileName and filePath are never
        // null here.
        val fileName = java.lang.String.valueOf(intent.getStringExtra("EXTRA_FILE_NAME"))
        val filePath = java.lang.String.valueOf(intent.getStringExtra("EXTRA_COMPLETE_PATH"))
        // Defaults to false, so an intent without the flag shows the file as an image.
        val isVideo = intent.getBooleanExtra("EXTRA_MEDIA_TYPE", false)
        if (isVideo) {
            binding.showVideo.setVisibility(View.VISIBLE)
            binding.myZoomageView.setVisibility(View.GONE)
            // Calling onStop here runs stopPlayback on the VideoView before the new URI is set.
            onStop()
            val uri: Uri = Uri.parse(filePath)
            binding.showVideo.setVideoURI(uri)
            binding.showVideo.start()
            val mediaController = MediaController(this)
            mediaController.setAnchorView(binding.showVideo)
            binding.showVideo.setMediaController(mediaController)
        } else {
            binding.showVideo.setVisibility(View.GONE)
            binding.myZoomageView.setVisibility(View.VISIBLE)
            // Glide loads the path string asynchronously into the zoomable image view; the
            // VideoView stays hidden and is never given a URI.
            Glide.with(this).load(filePath).into(
                binding.myZoomageView
            )
        }
        // Both listeners capture the same path and name strings read from the intent above.
        binding.cardShare.setOnClickListener(ShareFileClickListener(this, filePath, fileName))
        binding.cardSave.setOnClickListener(FileActionClickListener(this, filePath, fileName))
    }

    override fun onPause() {
        super.onPause()
        try {
            // Runs in image mode too; any exception from the VideoView is printed and ignored so
            // the pause continues.
            savedPosition = binding.showVideo.getCurrentPosition()
            binding.showVideo.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // The ad view is released before the activity's own teardown.
        adView.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Resumes from the position saved in onPause; failures are printed and ignored, as in
            // onPause.
            binding.showVideo.seekTo(savedPosition)
            binding.showVideo.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // Releases the video player on every stop; onResume's start follows onRestart when the
        // activity comes back.
        binding.showVideo.stopPlayback()
    }
}
