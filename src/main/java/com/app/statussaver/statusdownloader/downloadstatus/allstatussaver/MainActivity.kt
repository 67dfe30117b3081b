/*
 * MainActivity is the app's main screen. onCreate builds the view binding by looking up each
 * required view by hand, starts a consent update, and loads the shared interstitial once. It also
 * requests an in-app review flow and wires the home tiles and drawer items to listeners. onResume
 * loads a native ad when none exists and prepares the status folders whenever every required
 * permission is granted. Permission results for request code 10 do the same preparation and, on
 * API 29 and later, may open a folder picker whose result goes to StorageAccessCallback. A billing
 * client is built on demand from the drawer and is ended before it is replaced and in onDestroy.
 */
package com.app.statussaver.statusdownloader.downloadstatus.allstatussaver

import app.saver.support.DrawerToggleClickListener
import app.saver.support.StorageAccessCallback
import app.saver.support.ReviewFlowListener2
import app.saver.support.ConsentListener
import app.saver.support.PurchaseUpdateListener
import app.saver.support.BillingSetupListener
import app.saver.support.MainNativeAdListener
import app.saver.support.SendAndNavClickListener
import app.saver.support.StatusTabClickListener
import app.saver.support.NavigationClickListener
import app.saver.support.AccessClickListener
import app.saver.support.CompositeCallbacks
import app.ads.InterstitialAdHandler
import app.ads.AdState
import app.bindings.DetailsHolder
import app.bindings.ScreenComponent
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.storage.StorageManager
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBindings
import com.android.billingclient.api.BillingClient
import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R
import com.facebook.ads.AdOptionsView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.android.material.navigation.NavigationView
import layouts.MainBinding
import base.BaseActivity
import app.status.ui.StatusFolders
import app.status.ui.PreferenceStore
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import ui.result.contract.StartActivityForResult

class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned once in onCreate before setContentView, and read by populateNativeAd and the click
     * handlers, so it must not be touched before onCreate runs.
     */
    lateinit var binding: MainBinding
    /**
     * Set by the first back press outside the drawer and cleared 2000 ms later; a second press
     * while it is true leaves the activity.
     */
    var backPressedOnce = false
    /**
     * Rebuilt each time the remove-ads drawer item is chosen; any earlier client has its
     * connection ended first, and onDestroy ends the last one.
     */
    lateinit var billingClientRemoveAds: BillingClient
    var adHelper: PreferenceStore? = null
    lateinit var linearLayoutAdsView: LinearLayout
    lateinit var consentInformation: ConsentInformation
    /**
     * Stays null until onResume creates an ad; once set it is never cleared here, so later resumes
     * do not request another ad.
     */
    var nativeAd: NativeAd? = null
    var pendingFlag = false
    @JvmField
    var navigationHandled = false
    @JvmField
    val adsInitialized =
        AtomicBoolean(false)
    companion object {
        @JvmField
        val REQUIRED_PERMISSIONS = ArrayList<String>().apply {
            add(Manifest.permission.INTERNET)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.READ_MEDIA_IMAGES)
                add(Manifest.permission.READ_MEDIA_VIDEO)
                add(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }.toTypedArray()

        // Inflates the native_ads layout into the ad container, fills it from the loaded ad, and
        // registers it for clicks and impressions. It is called on a loaded ad, with the
        // activity's binding already set.
        fun populateNativeAd(activity: MainActivity, nativeAd: NativeAd) {
            val binding = activity.binding
            val holder = binding.appBarMain.content.nativeAdContainer
            // Clears any earlier view registration on this ad before the new layout is registered
            // below.
            nativeAd.unregisterView()
            val inflater = LayoutInflater.from(activity)
            // Inflated with attachToRoot false and then added by hand, so the returned view is the
            // LinearLayout itself rather than the container.
            activity.linearLayoutAdsView =
                inflater.inflate(
                    R.layout.native_ads,
                    activity.binding.appBarMain.content.nativeAdContainer,
                    false
                ) as LinearLayout

            activity.binding.appBarMain.content.nativeAdContainer.addView(activity.linearLayoutAdsView)
            val adsView = activity.linearLayoutAdsView
            val adChoicesContainer = adsView.findViewById<LinearLayout>(R.id.ad_choices_container)
            val adOptionsView = AdOptionsView(
                activity,
                nativeAd,
                activity.binding.appBarMain.content.nativeAdContainer
            )
            // The choices container is emptied first, so the options view is its only child at
            // index 0.
            adChoicesContainer.removeAllViews()
            adChoicesContainer.addView(adOptionsView, 0)

            val nativeAdIconView = activity.linearLayoutAdsView.findViewById<MediaView>(R.id.native_ad_icon)
            val nativeAdTitle = activity.binding.appBarMain.content.nativeAdContainer.findViewById<TextView>(R.id.native_ad_title)
            val nativeAdMedia = activity.linearLayoutAdsView.findViewById<MediaView>(R.id.native_ad_media)
            val nativeAdSocialContext = activity.linearLayoutAdsView.findViewById<TextView>(R.id.native_ad_social_context)
            val nativeAdBody = activity.linearLayoutAdsView.findViewById<TextView>(R.id.native_ad_body)
            val sponsoredLabel = activity.linearLayoutAdsView.findViewById<TextView>(R.id.native_ad_sponsored_label)
            val nativeAdCallToAction = activity.linearLayoutAdsView.findViewById<Button>(R.id.native_ad_call_to_action)

            nativeAdTitle.text = nativeAd.advertiserName
            nativeAdBody.text = nativeAd.adBodyText
            nativeAdSocialContext.text = nativeAd.adSocialContext
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.visibility =
                if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            nativeAdCallToAction.text = nativeAd.adCallToAction
            sponsoredLabel.text = nativeAd.sponsoredTranslation

            // Only the title and the call-to-action button are passed as clickable; the rest of
            // the layout does not take ad clicks.
            val clickableViews = ArrayList<View>()
            clickableViews.add(nativeAdTitle)
            clickableViews.add(nativeAdCallToAction)

            nativeAd.registerViewForInteraction(
                activity.linearLayoutAdsView,
                nativeAdMedia,
                nativeAdIconView,
                clickableViews
            )
        }

        @JvmStatic
        fun hasAllPermissions(context: Context, vararg permissions: String): Boolean {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }

        // Copies every persisted URI permission to a string and checks for an exact match with one
        // fixed tree URI. An empty permission list gives false, and a repeated URI changes
        // nothing.
        fun hasPersistedMediaUri(activity: Activity): Boolean {
            val list = activity.contentResolver.persistedUriPermissions
            val arrayList = ArrayList<String>()

            if (list.isNotEmpty()) {
                for (permission in list) {
                    arrayList.add(permission.uri.toString())
                }
            }

            var found = false
            for (uri in arrayList) {
                if (uri == "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia") {
                    found = true
                }
            }
            return found
        }
    }

    val TAG = "MainActivity"

    /**
     * Registered as a field initializer, so it runs during construction, before the activity is
     * started, which registerForActivityResult requires. Results go to StorageAccessCallback.
     */
    private val folderPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), StorageAccessCallback(this))

    /**
     * Runs only above API 29; on 29 and below it returns without doing anything. It takes the
     * initial URI from the primary volume's open-tree intent and swaps its root segment for a
     * document segment. It then appends the same encoded folder suffix that hasPersistedMediaUri
     * matches, so the picker opens at that folder.
     */
    fun openMediaFolderPicker(activity: Activity) {
        if (Build.VERSION.SDK_INT > 29) {
            try {
                val storageManager =
                    activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                val openDocumentTreeIntent: Intent =
                    storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
                openDocumentTreeIntent.putExtra(
                    "android.provider.extra.INITIAL_URI",
                    Uri.parse(
                        (openDocumentTreeIntent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI")).toString()
                            .replace(
                                "/root/",
                                "/document/"
                            ) + "%3AAndroid%2Fmedia"
                    )
                )
                // The picker's result reaches StorageAccessCallback through the launcher
                // registered above.
                folderPickerLauncher.launch(openDocumentTreeIntent)
            } catch (e: SecurityException) {
                // Both catch branches show the same long toast, so any failure to build or launch
                // the intent ends here instead of crashing.
                Toast.makeText(this, "can't find an app to select media, please active your 'Files' app and/or update your phone Google play services", Toast.LENGTH_LONG)
                    .show()
            } catch (e: Exception) {
                Toast.makeText(this, "can't find an app to select media, please active your 'Files' app and/or update your phone Google play services", Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * Handles drawer item taps. Each link launch is wrapped so that a RuntimeException, such as
     * having no app to open the link, shows a toast instead. For every item, including ids not
     * listed, it closes the drawer, sets navigationHandled and returns true.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_more -> {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")
                        )
                    )
                } catch (e: RuntimeException) {
                    Toast.makeText(this, "No Link Found", Toast.LENGTH_LONG).show()
                }
            }
            R.id.nav_privacy -> {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://sites.google.com/view/example-privacy/home")
                        )
                    )
                } catch (e: RuntimeException) {
                    Toast.makeText(this, "No Link Found", Toast.LENGTH_LONG).show()
                    e.printStackTrace()
                }
            }
            R.id.nav_rate -> {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.app.statussaver.statusdownloader.downloadstatus.allstatusaver")
                        )
                    )
                } catch (e: RuntimeException) {
                    Toast.makeText(this, "No Link Found", Toast.LENGTH_LONG).show()
                    e.printStackTrace()
                }
            }
            // Reads the purchase key from resources and passes it to BillingSetupListener. That
            // listener is told when the new client's connection is set up, and purchase updates go
            // to PurchaseUpdateListener.
            R.id.nav_remove -> {
                val stringRemoveAds: String =
                    resources.getString(R.string.purchase_key)
                var purchasesUpdatedListener = PurchaseUpdateListener(this)
                // Ends the previous client's connection before the field is overwritten, so
                // repeated taps do not leave older connections open.
                if (::billingClientRemoveAds.isInitialized) billingClientRemoveAds.endConnection()
                // enablePendingPurchases is called before build, as the Play Billing builder
                // requires.
                billingClientRemoveAds = BillingClient.newBuilder(this)
                    .setListener(purchasesUpdatedListener)
                    .enablePendingPurchases()
                    .build()
                billingClientRemoveAds.startConnection(
                    BillingSetupListener(
                        this@MainActivity,
                        stringRemoveAds
                    )
                )
            }
            R.id.nav_share -> {
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.SUBJECT", "All Story Saver & Downloader")
                intent.putExtra(
                    "android.intent.extra.TEXT",
                    "Hey check out my app at:\n " +
                            " https://play.google.com/store/apps/details?id=com.app.statussaver.statusdownloader.downloadstatus.allstatusaver"
                )

                // The chooser lets the user pick the sharing app on every share, with the subject
                // and text set above.
                startActivity(Intent.createChooser(intent, "Share app via"))
            }
        }
        val drawer = findViewById<View>(R.id.drawer_layout)
        (drawer as DrawerLayout).closeDrawers()
        navigationHandled = true
        return true
    }

    /**
     * An open drawer is closed and nothing else happens. Otherwise the first press sets the flag
     * and shows a toast, and a second press within 2000 ms calls the default back handling.
     * Example: presses at 0 s and 1.5 s leave the screen; presses at 0 s and 2.5 s show the toast
     * twice.
     */
    override fun onBackPressed() {
         val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)

        // Check if the drawer is open

        (drawerLayout).run {
            var isOpen = false
            if (isDrawerOpen(GravityCompat.START)) {
                isOpen = true
            }

            if (isOpen) {
                (drawerLayout).closeDrawers()
            } else {
                if (backPressedOnce) {
                    super.onBackPressed()
                    return
                }

                backPressedOnce = true
                Toast.makeText(this@MainActivity, "Double Tap to Exit!", Toast.LENGTH_SHORT).show()
                // The delayed reset runs on the main looper, the same thread that reads the flag
                // in this method.
                Handler(Looper.getMainLooper()).postDelayed(
                    Runnable { backPressedOnce = false },
                    2000
                )
            }
        }

    }

    /**
     * The order matters here: the binding must exist before setContentView and before the
     * listeners below read its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adHelper = PreferenceStore(this)

         // Inflated with a null parent because the root view is passed to setContentView itself
         // below.
         val inflate = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Each required view is looked up by id, and a missing one throws a NullPointerException
        // naming that resource.
        val appBarMain = ViewBindings.findChildViewById<View>(inflate, R.id.appBarMain)
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.appBarMain))
        val contentMain = ViewBindings.findChildViewById<View>(appBarMain, R.id.contentMain)
            ?: throw NullPointerException("Missing required view with ID: " + appBarMain.resources.getResourceName(R.id.contentMain))
        val llDirectChat = ViewBindings.findChildViewById(contentMain, R.id.llDirectChat) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + contentMain.resources.getResourceName(R.id.llDirectChat))
        val llMoreApps = ViewBindings.findChildViewById(contentMain, R.id.llMoreApps) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + contentMain.resources.getResourceName(R.id.llMoreApps))
        val llWhatsApp = ViewBindings.findChildViewById(contentMain, R.id.llWhatsApp) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + contentMain.resources.getResourceName(R.id.llWhatsApp))
        val llWhatsBusiness = ViewBindings.findChildViewById(contentMain, R.id.llWhatsBusiness) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + contentMain.resources.getResourceName(R.id.llWhatsBusiness))
        val nativeAdContainer =
            ViewBindings.findChildViewById(contentMain, R.id.nativeAdContainer) as NativeAdLayout?
                ?: throw NullPointerException("Missing required view with ID: " + contentMain.resources.getResourceName(R.id.nativeAdContainer))
        val main = ScreenComponent(
            contentMain as LinearLayout,
            llDirectChat,
            llMoreApps,
            llWhatsApp,
            llWhatsBusiness,
            nativeAdContainer
        )
        // The rl and toggleBtn lookups only check that these views exist; their results are not
        // kept.
        ViewBindings.findChildViewById(appBarMain, R.id.rl) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + appBarMain.resources.getResourceName(R.id.rl))
        ViewBindings.findChildViewById(appBarMain, R.id.toggleBtn) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + appBarMain.resources.getResourceName(R.id.toggleBtn))
        val coordinatorLayout = appBarMain as CoordinatorLayout
        val appBar = DetailsHolder(
            main
        )

        val navView = ViewBindings.findChildViewById(inflate, R.id.nav_view) as NavigationView?
            ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(R.id.nav_view))
        val drawerLayout = inflate as DrawerLayout

        // The drawer root is passed twice, as the binding's root and as its drawer layout.
        binding = MainBinding(drawerLayout, appBar, drawerLayout, navView )

        setContentView(binding.drawerLayout)
        val drawer = binding.drawerLayout
        val toggleBtn = findViewById<ImageView>(R.id.toggleBtn)
        // Built with default parameters; no extra consent settings are added.
        val paramsBuilder = ConsentRequestParameters.Builder()

        val consentParams = paramsBuilder.build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)

        // Request a consent information update on the consent executor
        val successListener = ConsentListener(this)
        val failureListener = CompositeCallbacks(0)
        // The update runs asynchronously, and its success and failure go to the listeners built
        // above.
        consentInformation.requestConsentInfoUpdate(this, consentParams, successListener, failureListener)

        // Checked right after the update is requested, so it reflects the consent already stored
        // and not the result of this update.
        if (consentInformation.canRequestAds()) {
            if (!adsInitialized.getAndSet(true)) {
                AudienceNetworkAds.initialize(this)
            }
        }



        val interstitialAdHandler = InterstitialAdHandler(this)
        try {
            // The interstitial is kept in shared state and built only when none exists, so
            // recreating this activity does not load a second one.
            if (AdState.interstitialAd == null) {
                val interstitialPlacementId: String =
                    resources.getString(R.string.facebook_interstitial)
                AdState.interstitialAd = InterstitialAd(this, interstitialPlacementId)
                AdState.interstitialAd?.loadAd(
                    AdState.interstitialAd?.buildLoadAdConfig()
                        ?.withAdListener(interstitialAdHandler)
                        ?.build()
                )
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }


        val reviewManager = ReviewManagerFactory.create(this)
        // The review flow request is asynchronous; its result is handled by ReviewFlowListener2.
        val reviewRequest = reviewManager.requestReviewFlow()
        reviewRequest.addOnCompleteListener(ReviewFlowListener2(reviewManager, this, 0))

        // The menu button opens the drawer, or closes it when open.
        toggleBtn.setOnClickListener(DrawerToggleClickListener(this , drawer))

        binding.appBarMain.content.llWhatsApp.setOnClickListener(SendAndNavClickListener(this, 1))

        binding.appBarMain.content.llWhatsBusiness.setOnClickListener(StatusTabClickListener(this, 1))

        binding.appBarMain.content.llDirectChat.setOnClickListener(NavigationClickListener(0, this))

        binding.appBarMain.content.llMoreApps.setOnClickListener(AccessClickListener(this, 1))

        binding.navView.run {
            binding.navView.setNavigationItemSelectedListener(this@MainActivity)
            // A null tint list keeps the menu icons in their own colours instead of one theme
            // tint.
            itemIconTintList = null
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        // Only request code 10 is handled. An empty grantResults array, as after a cancelled
        // request, skips the loop and counts as not granted.
        if (requestCode == 10) {
            // Starts as true only when results came back, so the loop only has to find a denial.
            var allPermissionsGranted = grantResults.isNotEmpty()
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false
                    break
                }
            }

            if (allPermissionsGranted) {
                try {
                    StatusFolders.prepare(this)
                    // The folder picker is opened only on API 29 and later, and only when the
                    // folder permission is not already persisted.
                    if (Build.VERSION.SDK_INT >= 29 && !hasPersistedMediaUri(this)) {
                        openMediaFolderPicker(this)
                    }
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }

                // Returning here skips the denial toast below.
                return
            }
            Toast.makeText(
                this,
                "You have to allow all required permissions",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()

        // Builds and starts loading a native ad only when none exists; the load result goes to
        // MainNativeAdListener.
        if (nativeAd == null) {
            val nativePlacementId: String = resources.getString(R.string.facebook_native)
            nativeAd = NativeAd(this, nativePlacementId)
            val adListener: MainNativeAdListener =
                MainNativeAdListener(this)
            nativeAd?.loadAd(
                nativeAd?.buildLoadAdConfig()?.withAdListener(adListener)?.build()
            )
        }

        // Checked on every resume, so the folders are also prepared once permissions are granted
        // outside this screen, such as in system settings.
        if (hasAllPermissions(this, *REQUIRED_PERMISSIONS)) {
            StatusFolders.prepare(this)
        }
    }

    override fun onDestroy() {
        // Ends the billing connection before the activity is destroyed; a billing client that was
        // never built is skipped.
        if (::billingClientRemoveAds.isInitialized) billingClientRemoveAds.endConnection()
        super.onDestroy()
    }
}
