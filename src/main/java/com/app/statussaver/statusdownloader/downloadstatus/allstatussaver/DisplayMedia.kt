/*
 * Shows one media file passed in by intent, either as a video with playback controls in a
 * VideoView or as a zoomable image loaded by Glide. onCreate confirms that each required child
 * view exists, builds the PreviewViews binding, then reads the intent extras, adds a banner ad,
 * picks the video or image branch, requests a review flow and wires the share and save cards.
 * onPause and onResume share savedPosition so playback continues from where it was left, and
 * onStop stops playback. binding must be set in onCreate before any later lifecycle method reads
 * showVideo.
 */
package com.app.statussaver.statusdownloader.downloadstatus.allstatussaver

import app.bindings.PreviewViews
import app.saver.support.DeleteMediaClickListener
import app.saver.support.DisplayMediaAdListener
import app.saver.support.ReviewFlowListener
import app.saver.support.ShareMediaClickListener
import app.saver.support.StatusTabClickListener
import androidx.viewbinding.ViewBindings
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.VideoView
import androidx.cardview.widget.CardView
import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R
import com.bumptech.glide.Glide
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.android.play.core.review.ReviewManagerFactory
import com.jsibbold.zoomage.ZoomageView
import base.BaseActivity

class DisplayMedia : BaseActivity() {
    private lateinit var binding: PreviewViews

    /**
     * Playback position in milliseconds, written by onPause and read by onResume; it starts at 0,
     * so the first resume seeks to the beginning.
     */
    private var savedPosition = DEFAULT_ZERO
    val tag: String = "DisplayMedia"

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_display_media, null, false)

        // Looks up every required view; missingId holds the id that was checked last
        var missingId = R.id.ads
        // The block returns null at the first absent view, and the elvis below turns that into an
        // exception naming missingId; for example, if cardSave is absent, missingId already equals
        // R.id.cardSave. ads, bannerFC, cardRepost, llBottom and toolBar are only checked for
        // presence and are not kept in the binding.
        val views = run bind@{
            if (ViewBindings.findChildViewById(view, R.id.ads) as LinearLayout? == null) return@bind null
            missingId = R.id.bannerFC
            if (ViewBindings.findChildViewById(view, R.id.bannerFC) as LinearLayout? == null) return@bind null
            missingId = R.id.cardRepost
            if (ViewBindings.findChildViewById(view, R.id.cardRepost) as CardView? == null) return@bind null
            missingId = R.id.cardSave
            val cardSave = ViewBindings.findChildViewById(view, R.id.cardSave) as CardView? ?: return@bind null
            missingId = R.id.cardShare
            val cardShare = ViewBindings.findChildViewById(view, R.id.cardShare) as CardView? ?: return@bind null
            missingId = R.id.llBottom
            if (ViewBindings.findChildViewById(view, R.id.llBottom) as LinearLayout? == null) return@bind null
            missingId = R.id.myZoomageView
            val zoomImage = ViewBindings.findChildViewById(view, R.id.myZoomageView) as ZoomageView? ?: return@bind null
            missingId = R.id.showVideo
            val videoPreview = ViewBindings.findChildViewById(view, R.id.showVideo) as VideoView? ?: return@bind null
            missingId = R.id.toggleClick
            val toggleClick = ViewBindings.findChildViewById(view, R.id.toggleClick) as ImageView? ?: return@bind null
            missingId = R.id.toolBar
            if (ViewBindings.findChildViewById(view, R.id.toolBar) as RelativeLayout? == null) return@bind null
            PreviewViews(view as RelativeLayout, cardSave, cardShare, zoomImage, videoPreview, toggleClick)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        // Assigned before the activity reaches onStart or onResume, which are the callbacks that
        // read binding.showVideo.
        binding = views
        setContentView(view)

        binding.toggleClick.setOnClickListener(StatusTabClickListener(this@DisplayMedia, DEFAULT_ZERO))

        val fileName = intent.getStringExtra("EXTRA_FILE_NAME")
        // toString() on a missing extra gives the text "null", so completeFilePath is never a null
        // reference.
        val completeFilePath = intent.getStringExtra("EXTRA_COMPLETE_PATH").toString()
        // true selects the video branch; false or a missing extra selects the image branch.
        val isMediaType = intent.getBooleanExtra("EXTRA_MEDIA_TYPE", false)

        val adView = AdView(
            this@DisplayMedia,
            resources.getString(R.string.facebook_banner),
            AdSize.BANNER_HEIGHT_50
        )
        // bannerFC was already confirmed to exist during binding, so this cast finds a view.
        val adContainer = findViewById<View>(R.id.bannerFC) as LinearLayout
        adContainer.addView(adView)
        adView.loadAd()
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(DisplayMediaAdListener(adContainer, this@DisplayMedia)).build())

        if (isMediaType) {
            binding.showVideo.visibility = View.VISIBLE
            binding.myZoomageView.visibility = View.GONE

            onStop()
            // The path string is parsed into a Uri for the VideoView.
            binding.showVideo.setVideoURI(Uri.parse(completeFilePath))
            binding.showVideo.start()
            // Anchoring the controller to the video places its play, pause and seek bar over that
            // view.
            val mediaController = MediaController(this)
            mediaController.setAnchorView(binding.showVideo)

            binding.showVideo.setMediaController(mediaController)
        } else {
            binding.showVideo.visibility = View.GONE
            binding.myZoomageView.visibility = View.VISIBLE

            // In image mode, the same path string goes straight to Glide, which loads it into the
            // zoomable view.
            Glide.with(this@DisplayMedia).load(completeFilePath).into(binding.myZoomageView)
        }

        val manager = ReviewManagerFactory.create(this)
        // The review request completes asynchronously; ReviewFlowListener receives the finished
        // task together with this manager and this activity.
        manager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(manager, DEFAULT_ZERO, this@DisplayMedia))

        // Both listeners get the same completeFilePath that was used for display.
        ShareMediaClickListener(this@DisplayMedia, completeFilePath).also(binding.cardShare::setOnClickListener)
        DeleteMediaClickListener(this@DisplayMedia, completeFilePath).also(binding.cardSave::setOnClickListener)
    }

    override fun onPause() {
        super.onPause()
        try {
            // The position is read before pausing so that the saved value marks where the user
            // left; any exception is printed and not rethrown.
            savedPosition = binding.showVideo.currentPosition
            binding.showVideo.pause()
        } catch (e: Exception) {
             e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Seeks back to the saved point before starting again; for example, a video paused at
            // 12000 ms resumes at 12000 ms.
            binding.showVideo.seekTo(savedPosition)
            binding.showVideo.start()
        } catch (e: Exception) {
             e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // Unlike onPause and onResume, this call has no try/catch around showVideo.
        binding.showVideo.stopPlayback()
    }

    companion object {
         private const val DEFAULT_ZERO = 0
    }
}
