/*
 * Stores one chat message delivered by broadcast in the Room database. On the matching action, a
 * coroutine on the IO dispatcher asks the user DAO whether the sender exists, by name and type. A
 * known sender gets its selected time updated, and an unknown one is inserted first. Either way,
 * countUsers yields the position that keys the new AllChats row written through
 * AllChatsRepository, so the user row must exist before the chat goes in.
 */
package app.recover.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.chatstore.AllChats
import app.chatstore.AllChatsRepository
import app.chatstore.AllUsersEntity
import app.chatstore.AppDatabaseProvider
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.roomdb.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AllRecoveryReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action does nothing, and toString turns a missing extra into
        // the text null instead of failing.
        if (intent != null && intent.action == "NOTIFICATION_INTENT") {

            // onReceive returns right after launching, so the database work outlives the call.
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {

                try {
                    // A null context throws here and lands in the outer catch.
                    val appDatabaseProvider = AppDatabaseProvider(context!!)
                    var db: AppDatabase? = appDatabaseProvider.Database
                    val repository = AllChatsRepository(context)
                    if (db!!.getUserDao()!!.hasUser(
                            intent.getStringExtra("userName").toString(),
                            intent.getStringExtra("WAType").toString()
                        )
                    ) {
                        // This count is the position shared by setSelected and the new chat row.
                        val position = db.getUserDao()!!.countUsers(
                            intent.getStringExtra("userName").toString(),
                            intent.getStringExtra("WAType").toString()
                        )
                        val lastUpdatedTime = System.currentTimeMillis()
                        // The same receive time goes to the user row as text and to the chat row
                        // as a number.
                        db.getUserDao()!!.setSelected(
                            position,
                            lastUpdatedTime.toString(),
                        )
                        repository.insert(
                            AllChats(
                                position,
                                intent.getStringExtra("userMessageRec"),
                                lastUpdatedTime,
                                intent.getStringExtra("WAType"),
                                false,
                                false
                            )
                        )
                    } else {

                        val lastUpdatedTime = System.currentTimeMillis()
                        val user = AllUsersEntity(
                            intent.getStringExtra("userName"),
                            lastUpdatedTime,
                            intent.getStringExtra("userIcon"),
                            intent.getStringExtra("WAType"),
                            false
                        )

                        // A failed insert is only printed, and the chat is still stored under
                        // whatever position countUsers returns.
                        try {
                            db.getUserDao()!!.insertUsers(user)
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        }

                        val position = db.getUserDao()!!.countUsers(
                            intent.getStringExtra("userName").toString(),
                            intent.getStringExtra("WAType").toString()
                        )

                        repository.insert(
                            AllChats(
                                position,
                                intent.getStringExtra("userMessageRec"),
                                lastUpdatedTime,
                                intent.getStringExtra("WAType"),
                                false,
                                false
                            )
                        )
                    }
                } catch (ex: RuntimeException) {
                    // The failure is printed and the scope cancelled, and nothing is reported
                    // back.
                    scope.cancel()
                    ex.printStackTrace()
                }
            }
        }
    }
}
