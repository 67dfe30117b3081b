/*
 * Runs a chain of at most three launches: each started activity is built and resumed, its visible
 * texts are printed, the main looper runs for four seconds, and the next started intent becomes
 * the next launch. The run ends early when an activity starts nothing.
 */
package com.app.statussaver.statusdownloader.downloadstatus.allstatussaver

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The app's start in its host (README: the start command): launches the manifest's launcher activity,
 * lets the main looper run, and prints each activity reached with the text on its screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        // Registered before any activity runs, so queries against the documents provider authority
        // have a provider to reach.
        ExternalStorage.register()
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        repeat(3) {
            val next = intent ?: return
            val activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                .setup().get()
            println("Activity: ${activity.javaClass.simpleName}")
            println("  text: " + texts(activity.window.decorView).joinToString(" | "))
            shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    /**
     * Walks the view tree depth-first, dropping any subtree that is not VISIBLE and any blank
     * text; buttons count, since Button is a TextView.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
