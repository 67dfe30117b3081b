/*
 * Application class that, as its base context is attached, installs multidex and starts the
 * Audience Network ads SDK, and opens the private "StatusPreference" preferences; a companion
 * counter starts at zero.
 */
package com.app.statussaver.statusdownloader.downloadstatus.allstatussaver

import android.content.Context
import com.facebook.ads.AudienceNetworkAds
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

class AppController : MultiDexApplication() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Install runs after super.attachBaseContext so that the base context is already set.
        MultiDex.install(this)


        AudienceNetworkAds
            .initialize(this);


        val preferences =
            getSharedPreferences("StatusPreference", MODE_PRIVATE)
        val editor = preferences.edit()
    }

    companion object {

        @JvmField
        var count = 0
    }


}
