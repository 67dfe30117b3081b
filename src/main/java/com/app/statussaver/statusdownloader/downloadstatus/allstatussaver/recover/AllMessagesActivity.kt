/*
 * Shows the messages of one chat, picked by the name, app and id extras of the launching intent,
 * under a header with the contact's name and picture, plus a native banner ad. onCreate fills the
 * header, then observes the chat DAO's LiveData for that id and app and hands each list to
 * MessagesListCallback. It also requests a Play in-app review flow and passes the finished task to
 * ReviewFlowListener2. facebookBannerAd creates an ad and loads it with an anonymous listener.
 * That listener's onAdLoaded is the only place that assigns adView and facebookNativeAdContainer,
 * so both stay uninitialized until an ad arrives.
 */
package com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer

import app.bindings.ToolbarBinding
import app.chatstore.AllChatsRepository
import app.chatstore.AllChatsViewModel
import app.recover.ui.AppHelper
import app.recover.ui.MessagesListCallback
import app.saver.support.NavigationClickListener
import app.saver.support.ReviewFlowListener2

import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R
import com.bumptech.glide.Glide
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.google.android.play.core.review.ReviewManagerFactory

import java.util.ArrayList

class AllMessagesActivity : AppCompatActivity() {

    val binding by lazy {
        ToolbarBinding.inflate(layoutInflater)
    }

    private val TAG = "AllMessages"
    private val viewModel: AllChatsViewModel by viewModels()

    private lateinit var adView: NativeAdLayout
    private lateinit var facebookNativeAdContainer: LinearLayout
    private var nativeBannerAd: NativeBannerAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())

        val mainView = this.findViewById<View>(R.id.main)
        ViewCompat.setOnApplyWindowInsetsListener(mainView, AppHelper(0))

        facebookBannerAd()

        binding.backImage.setOnClickListener(NavigationClickListener(3, this))

        // A missing NAME_EXTRA or APP_EXTRA throws here at the `!!`, while a missing ID_EXTRA
        // falls back to 0.
        val name = getIntent().getStringExtra("NAME_EXTRA")!!
        val WAApp = getIntent().getStringExtra("APP_EXTRA")!!
        val id = getIntent().getIntExtra("ID_EXTRA", 0)

        // A missing PERSON_EXTRA throws a NullPointerException, which is a RuntimeException, so it
        // lands in the catch and the default picture is shown; the name set just above stays.
        try {
            binding.nameText.text = name
            val personAUrl = getIntent().getStringExtra("PERSON_EXTRA")!!

            Glide.with(this@AllMessagesActivity)
                .load(personAUrl)
                .into(binding.profileImage)
        } catch (e: RuntimeException) {
            binding.profileImage.setImageResource(R.drawable.dp_user)
            e.printStackTrace()
        }

        AllChatsRepository(this@AllMessagesActivity).database!!.getChatDao()!!.deleteChat(id)

        // Observing with the activity as lifecycle owner delivers lists only while the activity is
        // started and drops the observer when it is destroyed.
        viewModel.Repository.database!!.getChatDao()!!.getChats(id, WAApp)
            .observe(this, Observer(MessagesListCallback(this)))

        // Initialize the Google Play In-App Review API
        val reviewManager = ReviewManagerFactory.create(this)
        // requestReviewFlow returns a task; the listener receives the manager and this activity so
        // it can continue the flow once the task completes.
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener(ReviewFlowListener2(reviewManager, this, 1))
        facebookBannerAd()
    }

    private fun facebookBannerAd() {
        // Each call overwrites this field, and onAdLoaded compares against it, so only the most
        // recently created ad gets shown.
        nativeBannerAd =
            NativeBannerAd(this, "YOUR_PLACEMENT_ID")

        val nativeAdListener: NativeAdListener = object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad) {
                // Native ad finished downloading all assets
                Log.d(TAG, "onMediaDownloaded: ")
            }

            override fun onError(ad: Ad?, adError: AdError?) {
                // Native ad failed to load
                Log.d(
                    TAG,
                    "onError: " + (if (adError != null) adError.getErrorMessage() else null)
                )
            }

            override fun onAdLoaded(ad: Ad) {
                // The local copy lets the compiler smart-cast the mutable field to non-null.
                // Callbacks for any ad other than the one now stored return early, so an ad
                // replaced by a later call is never displayed.
                var nativeBannerAd = nativeBannerAd
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    // Ignore callbacks for an ad other than the current one
                    return
                }
                // Unregister last ad
                nativeBannerAd.unregisterView()
                // The container comes from the activity layout, while the banner content comes
                // from a separately inflated layout.
                adView = findViewById<NativeAdLayout>(R.id.nativeBannerAdContainer)
                val inflater = LayoutInflater.from(this@AllMessagesActivity)

                // Inflate the Ad view.
                val inflatedView = inflater.inflate(
                    R.layout.native_banner_ad,
                    adView,
                    false
                )

                // The cast assumes the root of native_banner_ad is a LinearLayout; any other root
                // throws ClassCastException.
                facebookNativeAdContainer = inflatedView as LinearLayout

                // Add the Ad view into the ad container.
                adView.addView(facebookNativeAdContainer)

                // Add the AdOptionsView
                val adChoicesContainer =
                    facebookNativeAdContainer.findViewById<RelativeLayout>(R.id.ad_choices_container)
                val adOptionsView =
                    AdOptionsView(
                        this@AllMessagesActivity,
                        nativeBannerAd,
                        adView
                    )
                // Clearing first keeps a single AdOptionsView in the container even if this
                // callback runs more than once.
                adChoicesContainer.removeAllViews()
                adChoicesContainer.addView(adOptionsView, 0)

                // Create native UI using the ad metadata.
                val nativeAdTitle =
                    facebookNativeAdContainer.findViewById<TextView>(R.id.native_ad_title)
                val nativeAdSocialContext =
                    facebookNativeAdContainer.findViewById<TextView>(R.id.native_ad_social_context)
                val sponsoredLabel =
                    facebookNativeAdContainer.findViewById<TextView>(R.id.native_ad_sponsored_label)
                val nativeAdIconView =
                    facebookNativeAdContainer.findViewById<MediaView>(R.id.native_icon_view)
                val nativeAdCallToAction =
                    facebookNativeAdContainer.findViewById<Button>(R.id.native_ad_call_to_action)

                // Set the Text.
                nativeAdCallToAction?.setText(nativeBannerAd.getAdCallToAction())
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when there is no call to action.
                nativeAdCallToAction?.setVisibility(
                    if (nativeBannerAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
                )
                nativeAdTitle?.setText(nativeBannerAd.getAdvertiserName())
                nativeAdSocialContext?.setText(nativeBannerAd.getAdSocialContext())
                sponsoredLabel?.setText(nativeBannerAd.getSponsoredTranslation())

                // Only the title and the call-to-action button take clicks. The `!!` throws if the
                // inflated layout lacks either view, even though the lines above tolerate them
                // being null.
                val clickableViews: MutableList<View> = ArrayList<View>()
                clickableViews.add(nativeAdTitle!!)
                clickableViews.add(nativeAdCallToAction!!)

                // Register the Title and CTA button to listen for clicks.
                nativeBannerAd.registerViewForInteraction(
                    facebookNativeAdContainer,
                    nativeAdIconView,
                    clickableViews
                )
            }

            override fun onAdClicked(ad: Ad) {
                // Native ad clicked
                Log.d(TAG, "onAdClicked: ")
            }

            override fun onLoggingImpression(ad: Ad) {
                // Native ad impression
                Log.d(TAG, "onLoggingImpression: ")
            }
        }

        // Request an ad
        nativeBannerAd!!.loadAd(
            nativeBannerAd!!.buildLoadAdConfig().withAdListener(nativeAdListener).build()
        )
    }
}
