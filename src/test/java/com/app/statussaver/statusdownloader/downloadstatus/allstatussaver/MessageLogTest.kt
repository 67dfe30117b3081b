/*
 * Feeds hand-built WhatsApp notifications straight into WhatsAppNotificationListener, then reads
 * back what reached the AllChats and AllUsersEntity tables by raw SQL and checks how MainActivity,
 * AllUsersActivity and AllMessagesActivity show it. Storing is asynchronous, so every check polls
 * through await, which pumps Robolectric's main looper and sleeps so that other threads can run.
 * receive waits for each message's row before the next post. That gives every message its own
 * timestamp and a fixed order, which the newest-first and day-header assertions depend on. The
 * database singleton is cleared before and after each test, so no test sees another's rows.
 */
package com.app.statussaver.statusdownloader.downloadstatus.allstatussaver

import android.app.Notification
import android.content.ComponentName
import android.graphics.Bitmap
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.chatstore.AppDatabaseProvider
import app.recover.ui.UsersAdapter
import app.recover.ui.WhatsAppNotificationListener
import app.status.ui.NotificationFilter
import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.AllMessagesActivity
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.AllUsersActivity
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.roomdb.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/** The message log gate, the capture of WhatsApp notifications into Room, the senders and a conversation. */
@RunWith(RobolectricTestRunner::class)
class MessageLogTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built and created once per test instance; post calls its onNotificationPosted directly, so
     * the system's listener binding plays no part.
     */
    private val listener = Robolectric.buildService(WhatsAppNotificationListener::class.java).create().get()

    // The shared database outlives each test's app and files: every test opens its own.
    @Before
    fun freshDatabase() { AppDatabase.instance = null }

    /**
     * Closing releases the connection of this test's database, and clearing the field makes the
     * next test's Before start from no instance.
     */
    @After
    fun closeDatabase() { AppDatabase.instance?.close(); AppDatabase.instance = null }

    /** Runs the main looper (and lets Room's and the receiver's threads work) until [what] gives a value. */
    private fun <T> await(what: () -> T?): T {
        // At most 500 rounds: each advances the looper's clock by 20 ms and sleeps 10 ms of real
        // time, so a condition that never holds fails after roughly five seconds plus the work
        // done.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            // Only a non-null value ends the wait, so callers turn a false condition into null
            // with takeIf.
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The rows of a query on "AllStatusDB", each as its columns' text. */
    private fun rows(sql: String): List<List<String?>> = db().openHelper.readableDatabase.query(sql).use { c ->
        generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList()
    }

    /**
     * Goes through AppDatabaseProvider on every call, and the !! fails the test if it yields no
     * database.
     */
    private fun db() = AppDatabaseProvider(app).Database!!

    /** What the system hands the listener when [pkg] posts a notification. */
    private fun post(pkg: String, title: String?, text: String?, icon: Bitmap? = null) {
        val n = Notification.Builder(app, "messages").setSmallIcon(android.R.drawable.sym_action_chat)
            .setContentTitle(title).setContentText(text).setLargeIcon(icon).build()
        // Every post uses the same package for both package fields, notification id 1, no tag, uid
        // and pid 0, and the current time as post time.
        listener.onNotificationPosted(StatusBarNotification(pkg, pkg, 1, null, 0, 0, n, Process.myUserHandle(), null, System.currentTimeMillis()))
    }

    /**
     * count(*) comes back as text through rows, hence the parse.
     */
    private fun chatCount() = rows("SELECT count(*) FROM AllChats")[0][0]!!.toInt()

    /** A WhatsApp message that the app stores, awaited so that each one has its own time. */
    private fun receive(pkg: String, title: String, text: String) {
        // The count before posting, so the wait below needs exactly one new row; a message the
        // listener drops makes it time out.
        val before = chatCount()
        // A short pause so this message cannot share a millisecond timestamp with the one before
        // it.
        Thread.sleep(5)
        post(pkg, title, text)
        await { chatCount().takeIf { it == before + 1 } }
    }

    /** Alice three times and Bob once on WhatsApp, then an Alice on Business. */
    private fun conversations() {
        // Expected result: WhatsApp Alice ends with "later" and 3 unread, Bob with "hey" and 1,
        // and the Business Alice is a separate sender with "biz" and 1.
        receive("com.whatsapp", "Alice", "hi")
        receive("com.whatsapp", "Bob", "hey")
        receive("com.whatsapp", "Alice", "again")
        receive("com.whatsapp", "Alice", "later")
        receive("com.whatsapp.w4b", "Alice", "biz")
    }

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The sender row's timestamp formatted as "hh:mm a" in the default locale, to match the list's
     * time field; single() fails unless exactly one row has this name and type.
     */
    private fun time(name: String, type: String) = SimpleDateFormat("hh:mm a").format(Date(
        rows("SELECT timestamp FROM AllUsersEntity WHERE userName = '$name' AND WAType = '$type'").single()[0]!!.toLong()))

    /** Waits until the list shows [expected] rows, each read by [row]. */
    private fun shows(list: RecyclerView, expected: List<String>, row: (View) -> String): List<View> {
        // Keeps the last rows read, so a timeout is reported as a diff of expected and shown rows
        // rather than a bare "timed out".
        var seen: List<String> = emptyList()
        return try {
            await { (0 until list.childCount).map { list.getChildAt(it) }.takeIf { v -> v.map(row).also { seen = it } == expected } }
        } catch (e: AssertionError) {
            assertEquals(expected, seen); throw e
        }
    }

    /**
     * A field that is INVISIBLE or GONE reads as "-", so row comparisons check visibility as well
     * as text.
     */
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else "-" }

    private fun userRow(v: View) = listOf(R.id.userName, R.id.message, R.id.msgTime, R.id.txtMsgCounter).joinToString("|") { text(v, it) }

    private fun users(): AllUsersActivity = Robolectric.buildActivity(AllUsersActivity::class.java).setup().get()

    // Without notification access the tile asks for it and its button opens the listener settings; with
    // access it opens the senders.
    @Test
    fun moreAppsTileNeedsNotificationAccess() {
        // No listener is enabled in the secure settings yet, so the tile shows the dialog instead
        // of opening the senders.
        main().findViewById<View>(R.id.llMoreApps).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work the button click posted, so the settings screen has been started before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).nextStartedActivity.action)

        // Writing the listener's flattened component into "enabled_notification_listeners" is how
        // this test grants notification access.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, WhatsAppNotificationListener::class.java).flattenToString())
        main().findViewById<View>(R.id.llMoreApps).performClick()
        assertEquals(AllUsersActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    // WhatsApp messages reach Room through the broadcast and AllRecoveryReceiver: each sender once, with
    // the saved picture if any, and each message unread. Calls, the app's own notices, empty texts and other apps
    // are not sent on.
    @Test
    fun listenerStoresWhatsAppMessagesOnly() {
        // Four notifications that must be dropped: a call, the app's own notice, a null text and a
        // different package.
        post("com.whatsapp", "Bob", "Incoming voice call")
        post("com.whatsapp", "WhatsApp", "Checking for new messages")
        post("com.whatsapp", "Bob", null)
        post("com.example.chat", "Carol", "hello")
        post("com.whatsapp", "Alice", "hello", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        // Waiting for a count of exactly 1 shows that only the Alice message with the picture was
        // stored.
        await { chatCount().takeIf { it == 1 } }
        receive("com.whatsapp", "Alice", "second")
        receive("com.whatsapp", "Omar", "no picture")
        // One broadcast for each of the three stored messages, so the dropped posts never sent
        // one.
        assertEquals(3, shadowOf(app).broadcastIntents.size)

        // Ordered by userId, so Alice, who was stored first, comes first.
        val (alice, omar) = rows("SELECT userId, userName, WAType, userPicture FROM AllUsersEntity ORDER BY userId")
        val (id, name, type, picture) = alice
        assertEquals("Alice" to "WhatsApp", name to type)
        assertTrue(File(picture!!).isFile)
        // A sender without a picture keeps a null one, which the lists show as the default avatar.
        assertEquals(listOf("Omar", "WhatsApp", null), omar.drop(1))
        // Both Alice messages carry the same userID, so sending twice did not create a second
        // sender; readCount "0" is the unread state that the last test counts.
        assertEquals(listOf(listOf(id, "hello", "WhatsApp", "0"), listOf(id, "second", "WhatsApp", "0"),
            listOf(omar[0], "no picture", "WhatsApp", "0")),
            rows("SELECT userID, messages, type, readCount FROM AllChats ORDER BY messageID"))
    }

    // The senders with messages, newest first, with the last message, the time and the unread count;
    // the switch shows the Business ones.
    @Test
    fun sendersListNewestFirstAndSwitchShowsBusiness() {
        conversations()
        val users = users()
        shows(users.binding.recyclerView, listOf(
            "Alice|later|${time("Alice", "WhatsApp")}|3", "Bob|hey|${time("Bob", "WhatsApp")}|1"), ::userRow)
        assertFalse(users.binding.emptyView.visibility == View.VISIBLE)
        // A row that hid the badge for a sender with nothing unread shows it again for the next sender.
        db().openHelper.writableDatabase.execSQL("UPDATE AllChats SET readCount = 1 WHERE messages = 'hey'")
        val adapter = users.binding.recyclerView.adapter as UsersAdapter
        // One holder bound twice, as happens when a list recycles a row: binding Bob sets the
        // badge to INVISIBLE, and the rebind to Alice must make it VISIBLE again.
        val row = adapter.createViewHolder(users.binding.recyclerView, 0)
        adapter.bindViewHolder(row, 1)
        assertEquals(View.INVISIBLE, row.itemView.findViewById<View>(R.id.msgCount).visibility)
        adapter.bindViewHolder(row, 0)
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.msgCount).visibility)

        // Checking the switch reloads the list with Business senders only.
        users.binding.toggleSwitch.isChecked = true
        shows(users.binding.recyclerView, listOf("Alice|biz|${time("Alice", "Business")}|1"), ::userRow)

        // Senders whose messages are all gone: the list empties and says so.
        db().openHelper.writableDatabase.execSQL("DELETE FROM AllChats WHERE type = 'WhatsApp'")
        users.binding.toggleSwitch.isChecked = false
        shows(users.binding.recyclerView, emptyList(), ::userRow)
        assertTrue(users.binding.emptyView.visibility == View.VISIBLE)
    }

    // Tapping a sender opens their WhatsApp messages, oldest first under day headers, and marks them read.
    @Test
    fun tappingSenderShowsMessagesUnderDatesAndMarksThemRead() {
        // The framework's "today" is Robolectric's clock; on a phone it is the clock the receiver stamps with.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        conversations()
        // Moves "hi" back by 86,400,000 ms, which is one day, so it falls under "Yesterday" while
        // "again" and "later" stay under "Today".
        db().openHelper.writableDatabase.execSQL("UPDATE AllChats SET timestamp = timestamp - 86400000 WHERE messages = 'hi'")
        val users = users()
        val list = users.binding.recyclerView
        // Row 0 is Alice; the click should start AllMessagesActivity.
        shows(list, listOf("Alice", "Bob")) { text(it, R.id.userName) }[0].performClick()

        val intent = shadowOf(users).nextStartedActivity
        assertEquals(AllMessagesActivity::class.java.name, intent.component!!.className)
        val messages = Robolectric.buildActivity(AllMessagesActivity::class.java, intent).setup().get()
        assertEquals("Alice", messages.binding.nameText.text.toString())
        // Only the first message of each day shows a header, so "later", which shares a day with
        // "again", shows "-".
        shows(messages.binding.recyclerView, listOf("Yesterday|hi", "Today|again", "-|later")) {
            text(it, R.id.txtDate) + "|" + text(it, R.id.messageTxt)
        }
        // The subquery counts unread messages per sender: WhatsApp Alice drops to 0, while Bob and
        // the Business Alice keep 1, so opening a conversation marks only that sender's messages
        // as read.
        assertEquals(listOf(listOf("Alice", "0"), listOf("Bob", "1"), listOf("Alice", "1")), rows(
            "SELECT userName, (SELECT count(*) FROM AllChats c WHERE c.userID = u.userId AND readCount = 0) FROM AllUsersEntity u ORDER BY userId"))
    }

    // The filter's phrases match anywhere in the text, in any letter case, and only as written: their dots are
    // not wildcards.
    @Test
    fun filterMatchesPhrasesLiterallyInAnyCase() {
        // An upper-case call text with extra words still counts as a call.
        assertTrue(NotificationFilter.isCallNotification("INCOMING VIDEO CALL from Bob"))
        assertTrue(NotificationFilter.isAppNotification("whatsapp web is active"))
        // This near-miss text must not count as an app notice.
        assertFalse(NotificationFilter.isAppNotification("Checking for messages123"))
    }
}
