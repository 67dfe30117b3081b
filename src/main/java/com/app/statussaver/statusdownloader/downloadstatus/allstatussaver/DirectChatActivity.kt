/*
 * Screen that shows a banner ad, links a country code picker to a phone number field and hands its
 * button clicks to listener classes. openWhatsApp checks whether the given package is installed.
 * If it is, it opens a send link with the number and encoded message in that package; if not, it
 * opens the store page for that package. The banner is created in onCreate and destroyed in
 * onDestroy. goBack lets outside code run the inherited back handling through a private helper.
 */
package com.app.statussaver.statusdownloader.downloadstatus.allstatussaver

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import app.saver.support.AccessClickListener
import app.saver.support.MultiActionClickListener
import app.saver.support.SendAndNavClickListener
import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.hbb20.CountryCodePicker
import base.BaseActivity
import java.net.URLEncoder

class DirectChatActivity : BaseActivity() {
    lateinit var edText: EditText
    lateinit var editTextCarrierNumber: EditText
    lateinit var ccp: CountryCodePicker
    lateinit var adView: AdView

    fun openWhatsApp(smsNumber: String?, message: String?, packageName: String?) {
        var whatsApp = false
        val packageManager = packageManager
        try {
            // packageName must not be null here; a missing package throws NameNotFoundException,
            // which leaves whatsApp false.
            packageManager.getPackageInfo(packageName!!, PackageManager.GET_ACTIVITIES)
            whatsApp = true
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        if (whatsApp) {
            val sendIntent = Intent("android.intent.action.VIEW")
            val pm = getPackageManager()
            try {
                // Only the message is URL-encoded, so a number of 921234567 with the text "hi
                // there" gives phone=921234567&text=hi+there.
                val url = "https://api.whatsapp.com/send?phone=$smsNumber&text=" + URLEncoder.encode(message, "UTF-8")
                sendIntent.setPackage(packageName)
                sendIntent.data = Uri.parse(url)
                // If no activity can handle the intent, nothing is started and no message is
                // shown.
                if (sendIntent.resolveActivity(pm) != null) {
                    startActivity(sendIntent)
                }
            } catch (e: java.lang.Exception) {
                // Any exception raised while building or starting the intent shows this same
                // toast.
                Toast.makeText(this, "Invalid Number", Toast.LENGTH_LONG).show()
            }
        } else {
            // The store link is built from the same package name that was checked above.
            val uri = Uri.parse("market://details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
            // Opening the market: URI is also inside a try.
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_direct_chat)
        val adContainer = findViewById<LinearLayout>(R.id.banner_container)
        // The placement ID comes from resources, and the banner is 50dp high.
        adView = AdView(this, resources.getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50)
        adContainer.addView(adView)
        adView.loadAd()
        // If a lookup here throws, the lateinit fields assigned after that point stay unset, and
        // any later read of them throws.
        try {
            findViewById<ImageView>(R.id.imgBack).setOnClickListener(AccessClickListener(this, 0))
            ccp = findViewById(R.id.ccp)
            edText = findViewById(R.id.ed_text)
            editTextCarrierNumber = findViewById(R.id.editText_carrierNumber)
            // Once registered, the picker reads the carrier number from this field.
            ccp.registerCarrierNumberEditText(editTextCarrierNumber)
            // "PK" is the ISO name code for the country the picker shows first.
            ccp.setDefaultCountryUsingNameCode("PK")
            ccp.setPhoneNumberValidityChangeListener { _ -> }
            findViewById<Button>(R.id.sendMessage).setOnClickListener(MultiActionClickListener(0, this))
            findViewById<Button>(R.id.sendWB).setOnClickListener(SendAndNavClickListener(this, 0))
        } catch (e: ExceptionInInitializerError) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // adView is assigned before the try block in onCreate, so it is set whenever onCreate got
        // past the banner setup.
        adView.destroy()
        super.onDestroy()
    }

    // Runs the inherited back handling, bypassing this class's override.
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun goBack(activity: DirectChatActivity) {
            // Reaches the inherited onBackPressed from outside the class through the private
            // helper.
            activity.superOnBackPressed()
        }
    }
}
