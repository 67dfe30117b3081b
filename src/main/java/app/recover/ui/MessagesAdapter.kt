/*
 * Binds a list of AllChats to message rows in a RecyclerView. onCreateViewHolder inflates
 * layout_messages and checks its four required child views before wrapping them in
 * LayoutMessagesBinding. MessageViewHolder.bind then formats one chat, comparing its day with the
 * row above to decide whether a date header shows. The adapter keeps a reference to the caller's
 * list rather than a copy.
 */
package app.recover.ui

import android.text.Html
import android.text.Spanned
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.bindings.LayoutMessagesBinding
import app.chatstore.AllChats
import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MessagesAdapter(chatsArrayList: ArrayList<AllChats>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val chatsArrayList: ArrayList<AllChats>

    init {
        this.chatsArrayList = chatsArrayList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_messages, parent, false)
        // Each child view is looked up in turn; the first missing one is reported
        var missingId = R.id.llMainChat
        val llMainChat = ViewBindings.findChildViewById(view, R.id.llMainChat) as LinearLayout?
        if (llMainChat != null) {
            missingId = R.id.messageTxt
            val messageTxt = ViewBindings.findChildViewById(view, R.id.messageTxt) as TextView?
            if (messageTxt != null) {
                missingId = R.id.timeTxt
                val timeTxt = ViewBindings.findChildViewById(view, R.id.timeTxt) as TextView?
                if (timeTxt != null) {
                    missingId = R.id.txtDate
                    val txtDate = ViewBindings.findChildViewById(view, R.id.txtDate) as TextView?
                    if (txtDate != null) {
                        // The root is cast to RelativeLayout, so the layout's root must be one.
                        return MessageViewHolder(
                            LayoutMessagesBinding(
                                view as RelativeLayout, llMainChat, messageTxt, timeTxt, txtDate
                            )
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getItemCount(): Int {
        return chatsArrayList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessageViewHolder).bind(position)
    }

    /**
     * Inner, so bind can read chatsArrayList directly by position.
     */
    inner class MessageViewHolder(val binding: LayoutMessagesBinding) :
        RecyclerView.ViewHolder(
            binding.rootView
        ) {

        /**
         * Runs on every rebind, so each view is set on every call, including hiding the header, to
         * overwrite what a recycled row showed.
         */
        fun bind(currentPosition: Int) {
            var isDateTextAppeared = true
            val chat = chatsArrayList[currentPosition]
            // Row 0 always shows a header. Later rows compare their day, formatted in US English,
            // with the previous row's, so timestamps of June 5 at 09:00 and June 5 at 22:00 give
            // equal strings and hide the header.
            if (currentPosition != 0) {
                try {
                    val oldItemDate = Date(chatsArrayList[currentPosition].timestamp!!)
                    val oldItemDateString = SimpleDateFormat(
                        "MMMM dd, yyyy", Locale.US
                    ).format(oldItemDate)
                    val newItemDate =
                        Date(chatsArrayList[currentPosition - 1].timestamp!!)
                    val newItemDateString = SimpleDateFormat(
                        "MMMM dd, yyyy", Locale.US
                    ).format(newItemDate)
                    isDateTextAppeared = oldItemDateString != newItemDateString
                } catch (ex: RuntimeException) {
                    ex.printStackTrace()
                    // A null timestamp on either row hides the header rather than failing the
                    // bind.
                    isDateTextAppeared = false
                }
            }


            if (isDateTextAppeared) {
                binding.txtDate.visibility = View.VISIBLE
                // From here on a null timestamp is not caught and fails the bind.
                val date = Date(chat.timestamp!!)
                val text: String

                // The header text is relative: a time whose value plus one day falls today is
                // labelled Yesterday, and anything older shows the full date in the default
                // locale.
                if (DateUtils.isToday(date.time)) {
                    text = "Today"
                } else if (DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS)) {
                    text = "Yesterday"
                } else {
                    text = DateFormat.format("MMMM dd, yyyy", date)
                        .toString()
                }

                binding.txtDate.text = text
            } else binding.txtDate.visibility = View.GONE

            // The time uses a 12-hour pattern with AM/PM in the default locale, for example 09:05
            // PM.
            binding.timeTxt.text = SimpleDateFormat("hh:mm a").format(
                Calendar.getInstance().apply {
                    timeInMillis = chat.timestamp!!
                }.time
            )
            // Messages are stored as HTML, so tags such as <b> render as styling rather than as
            // text.
            val spannabletext: Spanned = Html.fromHtml(chat.messages)
            binding.messageTxt.text = spannabletext
            binding.llMainChat.setBackgroundResource(R.drawable.bg_all_users)
        }
    }
}
