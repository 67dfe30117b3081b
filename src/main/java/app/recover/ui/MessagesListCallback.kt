/*
 * Receives the chat list for AllMessagesActivity and either shows the empty view or installs a new
 * MessagesAdapter.
 */
package app.recover.ui

import android.view.View
import app.chatstore.AllChats
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.AllMessagesActivity

class MessagesListCallback(private val activity: AllMessagesActivity) :
    (List<AllChats>) -> Unit {

    override fun invoke(value: List<AllChats>) {
        if (value.isEmpty()) {
            activity.binding.emptyView.visibility = View.VISIBLE
        } else {

            activity.binding.emptyView.visibility = View.GONE
            // The cast needs the list to be an ArrayList at runtime, and any other List throws
            // ClassCastException.
            activity.binding.setAdapter(MessagesAdapter(value as ArrayList<AllChats>))
        }
    }
}
