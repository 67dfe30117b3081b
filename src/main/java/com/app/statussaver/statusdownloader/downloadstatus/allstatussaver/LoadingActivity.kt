/*
 * A splash screen that decides how, and how soon, to open MainActivity. onCreate binds three views
 * and checks the active network. With no connection, it opens MainActivity after 3 s. With a
 * connection, AppSplashCount either waits 2 s when the stored "isPurchasedItems" flag is true, or
 * loads a native ad and a splash interstitial. Those ads' listeners are given this activity.
 * populateNativeAd and showInterstitialOrProceed are public so that other code can call them.
 * isResumed, which the lifecycle methods keep up to date, decides whether the interstitial may be
 * shown. openMainActivity is the single exit: it starts MainActivity and finishes this screen.
 */
package com.app.statussaver.statusdownloader.downloadstatus.allstatussaver

import app.saver.support.LoadingInterstitialAdListener
import app.saver.support.LoadingNativeAdListener
import app.status.ui.PreferenceStore
import layouts.LoadingBinding
import androidx.viewbinding.ViewBindings
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R
import com.facebook.ads.AdOptionsView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import base.BaseActivity
import java.util.ArrayList

class LoadingActivity : BaseActivity() {
    lateinit var binding: LoadingBinding
    private lateinit var preferenceStore: PreferenceStore
    /**
     * true only between onResume and the next onPause, onStop or onDestroy.
     */
    private var isResumed: Boolean = false
    lateinit var nativeAd: NativeAd
    var isAdReady: Boolean = false
    private lateinit var nativeAdView: LinearLayout
    val tag: String = "LoadingActivity"
    /**
     * Stays null on the offline and purchased paths. In that case showInterstitialOrProceed falls
     * through to openMainActivity.
     */
    private var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_loading, null, false)

        // Looks up every required view; missingId holds the id that was checked last
        var missingId = R.id.cardNative
        // Returns null at the first absent view so that the elvis can name it. For example, if
        // txtBellow is absent, missingId already equals R.id.txtBellow.
        binding = run bind@{
            val cardNative = ViewBindings.findChildViewById(view, R.id.cardNative) as CardView? ?: return@bind null
            missingId = R.id.native_ad_container
            val nativeAdContainer =
                ViewBindings.findChildViewById(view, R.id.native_ad_container) as NativeAdLayout? ?: return@bind null
            missingId = R.id.txtBellow
            val txtBellow = ViewBindings.findChildViewById(view, R.id.txtBellow) as TextView? ?: return@bind null
            LoadingBinding(view as RelativeLayout, cardNative, nativeAdContainer, txtBellow)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        setContentView(view)
        preferenceStore = this@LoadingActivity.let { PreferenceStore(it) }
        var networkInfo: NetworkInfo? = null
        try {
            // activeNetworkInfo is null when there is no default network, which counts as offline
            // below.
            networkInfo = (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        // Online only if network info exists and reports itself as both available and connected.
        val isConnectionAvailable: Boolean =
            (networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected)

        try {
            // The delayed Runnable is posted to the main looper, so openMainActivity runs on the
            // UI thread after 3000 ms.
            if (isConnectionAvailable) AppSplashCount()
            else Handler(Looper.getMainLooper()).postDelayed({
                openMainActivity()
            }, 3000)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs only when a connection was found. It reads the Boolean "isPurchasedItems", which
     * defaults to false. If true, the app opens after 2000 ms with no ads loaded; if false,
     * loadAds starts both ad requests.
     */
    fun AppSplashCount() {
        if (preferenceStore.preferences.getBoolean("isPurchasedItems", false)) Handler(Looper.getMainLooper()).postDelayed(
            {
                openMainActivity()
            }, 2000L
        )
        else loadAds()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onStop() {
        super.onStop()
        isResumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        isResumed = false
    }

    private fun loadAds() {
        // The field is set here, but populateNativeAd works on the ad it is passed, not on this
        // field.
        nativeAd = NativeAd(this@LoadingActivity, resources.getString(R.string.facebook_native))

        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(LoadingNativeAdListener(this@LoadingActivity)).build())

        try {
            interstitialAd = InterstitialAd(
                this,
                resources.getString(R.string.facebook_interstitial_splash)
            )
            // The !! is applied just after the assignment above, so interstitialAd is not null at
            // that point.
            interstitialAd?.loadAd(interstitialAd!!.buildLoadAdConfig().withAdListener(LoadingInterstitialAdListener(this@LoadingActivity)).build())
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * unregisterView clears any earlier binding before the ad is registered again at the end. The
     * layout is inflated with attachToRoot false and then added explicitly to the container.
     */
    fun populateNativeAd(nativeAd: NativeAd) {
        nativeAd.unregisterView()
        nativeAdView =
            LayoutInflater.from(this).inflate(R.layout.native_ads, binding.nativeAdContainer, false)
                    as LinearLayout
        binding.nativeAdContainer.addView(nativeAdView)
        val adChoicesContainer: LinearLayout = nativeAdView.findViewById(R.id.ad_choices_container)
        val adOptionsView: AdOptionsView =
            AdOptionsView(this, nativeAd, binding.nativeAdContainer)
        // Clearing the container first means only one AdOptionsView is present, at index 0.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)
        val nativeAdIcon =
            nativeAdView.findViewById<com.facebook.ads.MediaView>(R.id.native_ad_icon)
        val nativeAdTitle = nativeAdView.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia = nativeAdView.findViewById<MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext =
            nativeAdView.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = nativeAdView.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel =
            nativeAdView.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction = nativeAdView.findViewById<Button>(R.id.native_ad_call_to_action)
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE, unlike GONE, keeps the button's layout space when the ad has no call to
        // action.
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE
        else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Only the title and the call-to-action button act as click targets. The media and icon
        // views are passed separately to registerViewForInteraction.
        val clickableViews: MutableList<View?> = ArrayList<View?>()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews)
    }

    fun showInterstitialOrProceed() {
        // The interstitial is shown only when the activity is resumed, the ad is loaded and it is
        // not invalidated. For example, a loaded ad while the activity is paused leads to
        // openMainActivity. A null interstitialAd makes both checks false.
        if (isResumed && interstitialAd?.isAdLoaded == true && interstitialAd?.isAdInvalidated == false) interstitialAd?.show()
        else openMainActivity()
    }

    fun openMainActivity() {
        // Calling finish after startActivity removes the splash screen from the back stack.
        Intent(this, MainActivity::class.java).also { intent ->
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent).also {
                finish()
            }
        }
    }
}
