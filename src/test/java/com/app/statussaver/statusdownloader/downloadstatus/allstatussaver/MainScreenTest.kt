/*
 * Robolectric tests that drive real activities and the main looper: each test builds an activity,
 * idles the looper by set amounts, and reads started intents, toasts, preferences and view state.
 * The ad SDK's initialize is shadowed to count calls, and the ad SDK package is instrumented so
 * that shadow can apply.
 */
package com.app.statussaver.statusdownloader.downloadstatus.allstatussaver

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.ads.AdState
import app.ads.InterstitialAdHandler
import app.saver.support.PurchaseUpdateListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The splash, the main screen and its drawer, remove-ads, consent, and direct chat. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MainScreenTest.CountingAds::class], instrumentedPackages = ["com.facebook.ads"])
class MainScreenTest {
    /**
     * Robolectric gives each test a fresh application, so these fields start clean per test.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())

    /** Counts the ad SDK's initialize calls. */
    @Implements(AudienceNetworkAds::class)
    class CountingAds {
        companion object {
            /**
             * Static across tests, so a test that counts must zero it first.
             */
            var calls = 0

            /**
             * JvmStatic makes the shadow method static, matching the static initialize it
             * replaces.
             */
            @JvmStatic
            @Implementation
            fun initialize(context: Context) {
                calls++
            }
        }
    }

    /**
     * Each call removes and returns one started intent, so a second call returns the next one or
     * null.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Builds a Purchase straight from JSON, so a test sets its state, product and acknowledgement
     * as text.
     */
    private fun purchase(json: String) = Purchase(json, "signature")

    private fun ok() = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    /**
     * With no active network the splash waits its full delay: nothing is started at 2900 ms, and
     * MainActivity is started by 3100 ms.
     */
    @Test
    fun splashOfflineOpensMainAfterThreeSeconds() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        buildActivity(LoadingActivity::class.java).setup()
        looper.idleFor(2900, TimeUnit.MILLISECONDS)
        assertNull(nextStarted())
        looper.idleFor(200, TimeUnit.MILLISECONDS)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    /**
     * Online with no ad able to load, the splash goes to MainActivity as soon as the looper idles,
     * finishing itself with no ad ready.
     */
    @Test
    fun splashOnlineWithNoAdFillOpensMain() {
        val splash = buildActivity(LoadingActivity::class.java).setup().get()
        looper.idle()
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(splash.isFinishing)
        assertFalse(splash.isAdReady)
    }

    // A dismissed interstitial starts the tapped screen once, even when the ad loaded in its place fails.
    @Test
    fun dismissedAdStartsThePendingScreenOnce() {
        val main = buildActivity(MainActivity::class.java).setup().get()
        looper.idle()
        // pendingIntent is set on AdState directly, where the handler reads it on dismissal.
        AdState.pendingIntent = Intent(main, DirectChatActivity::class.java)
        InterstitialAdHandler(main).onInterstitialDismissed(InterstitialAd(main, "placement"))
        looper.idle()
        assertEquals(DirectChatActivity::class.java.name, nextStarted()!!.component!!.className)
        assertNull(nextStarted())
    }

    /**
     * Four stages: the drawer item creates the billing client, a purchase sets the flag, any
     * queued started intent is drained, and a new splash then waits only about two seconds.
     */
    @Test
    fun removeAdsConnectsBillingAndAPurchaseMakesTheSplashSkipAds() {
        val main = buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_remove, 0)
        looper.idle()
        // Play is absent here: the client exists, and nothing is bought.
        assertFalse(main.billingClientRemoveAds.isReady)
        val prefs = app.getSharedPreferences("StatusPreference", Context.MODE_PRIVATE)
        assertFalse(prefs.getBoolean("isPurchasedItems", false))

        // purchaseState 0 reads as PURCHASED, and acknowledged false makes the listener try to
        // acknowledge through a client that is not ready.
        PurchaseUpdateListener(main).onPurchasesUpdated(ok(), mutableListOf(
            purchase("""{"productId":"remove_ads","purchaseState":0,"purchaseToken":"token","acknowledged":false}""")))
        assertTrue(prefs.getBoolean("isPurchasedItems", false))

        // Drains any intent already queued, so the later null check sees only the splash.
        nextStarted()
        buildActivity(LoadingActivity::class.java).setup()
        // With the flag set, the splash starts MainActivity between 1900 and 2100 ms, earlier than
        // the offline splash's 2900 to 3100 ms.
        looper.idleFor(1900, TimeUnit.MILLISECONDS)
        assertNull(nextStarted())
        looper.idleFor(200, TimeUnit.MILLISECONDS)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun onlyACompletedRemoveAdsPurchaseSetsTheFlag() {
        val main = buildActivity(MainActivity::class.java).setup().get()
        val listener = PurchaseUpdateListener(main)
        val bought = purchase("""{"productId":"remove_ads","purchaseState":0,"purchaseToken":"t","acknowledged":true}""")
        // Three updates that must not count: a cancelled result even with a bought item, OK with a
        // null list, and OK with a pending item and another product.
        listener.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingResponseCode.USER_CANCELED).build(), mutableListOf(bought))
        listener.onPurchasesUpdated(ok(), null)
        listener.onPurchasesUpdated(ok(), mutableListOf(
            purchase("""{"productId":"remove_ads","purchaseState":4,"purchaseToken":"t"}"""),
            purchase("""{"productId":"other_item","purchaseState":0,"purchaseToken":"t"}""")))
        assertFalse(app.getSharedPreferences("StatusPreference", Context.MODE_PRIVATE).getBoolean("isPurchasedItems", false))
    }

    @Test
    fun consentInitializesTheAdSdkOnce() {
        // Zeroed because calls is static and other tests also start MainActivity.
        CountingAds.calls = 0
        val main = buildActivity(MainActivity::class.java).setup().get()
        looper.idle()
        // One MainActivity start with the looper idled must set adsInitialized and call initialize
        // exactly once.
        assertTrue(main.adsInitialized.get())
        assertEquals(1, CountingAds.calls)
    }

    /** Lets the drawer's slide run to its end. */
    private fun settle(drawer: DrawerLayout) {
        // Idles first so queued drawer work runs before the slide is completed.
        looper.idleFor(1, TimeUnit.SECONDS)
        drawer.computeScroll() // the frame that moves the drawer to where its slide ends
        looper.idle()
    }

    @Test
    fun drawerOpensAndItsItemsStartTheirIntents() {
        val main = buildActivity(MainActivity::class.java).setup().get()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        main.findViewById<View>(R.id.toggleBtn).performClick()
        settle(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu
        // Each menu item starts its intent right away; the chooser wraps the share intent in
        // EXTRA_INTENT.
        menu.performIdentifierAction(R.id.nav_privacy, 0)
        val privacy = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https://sites.google.com/view/example-privacy/home", privacy.dataString)
        menu.performIdentifierAction(R.id.nav_share, 0)
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The two-argument getParcelableExtra exists from API 33 on, so the test must run on at
        // least that SDK.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text must carry the store listing with the app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(
            "play.google.com/store/apps/details?id=com.app.statussaver.statusdownloader.downloadstatus.allstatusaver"))

        // The items closed the drawer: one tap on the menu button opens it again.
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        main.findViewById<View>(R.id.toggleBtn).performClick()
        settle(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val main = buildActivity(MainActivity::class.java).setup().get()
        // The first press only toasts; two seconds later a press counts as a first press again,
        // and the press right after it exits.
        main.onBackPressed()
        assertEquals("Double Tap to Exit!", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // After two seconds the first press no longer counts.
        looper.idleFor(2, TimeUnit.SECONDS)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun directChatNeedsTextAndOpensTheChatOrTheStore() {
        val chat = buildActivity(DirectChatActivity::class.java).setup().get()
        val send = chat.findViewById<Button>(R.id.sendMessage)
        // An empty message is refused before any app lookup.
        send.performClick()
        assertEquals("Enter Text First", ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted())

        chat.findViewById<EditText>(R.id.editText_carrierNumber).setText("3001234567")
        chat.findViewById<EditText>(R.id.ed_text).setText("hi there")
        // With text but no chat app installed, the screen toasts and opens the store's details
        // page for the chat app.
        send.performClick()
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast())
        assertEquals("market://details?id=com.whatsapp", nextStarted()!!.dataString)
        // With no store app either, the toast is all that happens.
        shadowOf(app).checkActivities(true)
        send.performClick()
        assertNull(nextStarted())

        val packages = shadowOf(app.packageManager)
        // Installing the package and an activity with a VIEW https filter makes the chat link
        // resolve to it.
        packages.installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val chatScreen = ComponentName("com.whatsapp", "com.whatsapp.Conversation")
        packages.addActivityIfNotPresent(chatScreen)
        packages.addIntentFilterForActivity(chatScreen, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        send.performClick()
        val open = nextStarted()!!
        assertEquals("com.whatsapp", open.`package`)
        // The message is URL-encoded, a space becoming +, and the intent is pinned to the chat
        // app's package.
        assertEquals("https://api.whatsapp.com/send?phone=${chat.ccp.fullNumber}&text=hi+there", open.dataString)
    }
}
