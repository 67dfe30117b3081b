/*
 * Binds stored users to contact rows in a RecyclerView, each showing a picture, name, time, a
 * count badge and a message preview. onCreateViewHolder checks the seven required child views of
 * layout_users_item and wraps them in CalendarStyleAttrs, whose fields onBindViewHolder casts back
 * to concrete view types. Binding reaches the database through AllChatsRepository, using the
 * user's position to get the countUnread result and a message LiveData, which MessageTextObserver
 * renders once. Each step catches its own failure and returns early, skipping every step after it,
 * including the click listener.
 */
package app.recover.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.bindings.CalendarStyleAttrs
import app.chatstore.AllChatsRepository
import app.chatstore.AllUsersEntity
import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Calendar

class UsersAdapter(usersList: ArrayList<AllUsersEntity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val usersList: ArrayList<AllUsersEntity>
    /**
     * Reassigned on every bind with a new repository for the row's context, and reading it before
     * the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var messagesRepository: AllChatsRepository

    init {
        this.usersList = usersList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_users_item, parent, false)
        // Each child view is looked up in turn; the first missing one is reported
        var missingId = R.id.countLL
        val countLL = ViewBindings.findChildViewById(view, R.id.countLL) as LinearLayout?
        if (countLL != null) {
            missingId = R.id.message
            val message = ViewBindings.findChildViewById(view, R.id.message) as TextView?
            if (message != null) {
                missingId = R.id.msgCount
                val msgCount = ViewBindings.findChildViewById(view, R.id.msgCount) as LinearLayout?
                if (msgCount != null) {
                    missingId = R.id.msgTime
                    val msgTime = ViewBindings.findChildViewById(view, R.id.msgTime) as TextView?
                    if (msgTime != null) {
                        missingId = R.id.profile
                        val profile = ViewBindings.findChildViewById(view, R.id.profile) as CircleImageView?
                        if (profile != null) {
                            missingId = R.id.txtMsgCounter
                            val txtMsgCounter = ViewBindings.findChildViewById(view, R.id.txtMsgCounter) as TextView?
                            if (txtMsgCounter != null) {
                                missingId = R.id.userName
                                val userName = ViewBindings.findChildViewById(view, R.id.userName) as TextView?
                                if (userName != null) {
                                    // The root is cast to RelativeLayout, so the layout's root
                                    // must be one.
                                    return UserViewHolder(
                                        CalendarStyleAttrs(
                                            view as RelativeLayout, countLL, message, msgCount,
                                            msgTime, profile, txtMsgCounter, userName
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getItemCount(): Int {
        return usersList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        val userViewHolder: UserViewHolder = holder as UserViewHolder
        val binding: CalendarStyleAttrs = userViewHolder.binding
        val user: AllUsersEntity = usersList[position]

        try {
            // A repository is created on each bind, and if constructing it fails the rest of the
            // bind is skipped.
            messagesRepository = AllChatsRepository(itemView.context)
            try {
                // A missing picture falls back to the dp_user drawable, and a Glide failure is
                // only printed while binding goes on.
                if (user.userPicture != null) {
                    Glide.with(itemView.context)
                        .load(user.userPicture)
                        .into(binding.stripPaint as CircleImageView)
                } else (binding.stripPaint as CircleImageView).setImageResource(R.drawable.dp_user)
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            (binding.calendarStyle as TextView).text = user.userName
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // Shows the user's timestamp as 12-hour time with AM/PM, for example 09:05 PM, and a null
        // timestamp throws and stops the bind.
        try {
            (binding.todayDayStyle as TextView).text = SimpleDateFormat("hh:mm a").format(
                Calendar.getInstance().apply {
                    timeInMillis = user.timestamp!!
                }.time
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // Queried straight through the DAO on the bind thread, keyed by the user's position.
            val selectedValue: Int = messagesRepository.database!!.getChatDao()!!.countUnread(
                user.position,
            )
            // A zero count makes the badge INVISIBLE, so it keeps its space in the row.
            if (selectedValue != 0) {
                (binding.selectedDayStyle as LinearLayout).visibility = View.VISIBLE
                try {
                    // Counts above nine are capped, so 3 shows as 3 and 12 shows as 9+.
                    if (selectedValue <= 9) (binding.rangeStyle as TextView)
                        .setText(selectedValue.toString() + "") else (binding.rangeStyle as TextView)
                        .setText("9+")
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
            } else {
                (binding.selectedDayStyle as LinearLayout).visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // The text is first set to the LiveData's current value, or to an empty string if it holds
        // none yet.
        try {
            (binding.invalidDayStyle as TextView).text = messagesRepository.database!!.getChatDao()!!.getChatsFlow(
                user.position,
                user.WAType.toString()
            ).value ?: ""
            // A second getChatsFlow call returns the LiveData that is observed. observeForever
            // needs no lifecycle owner, and MessageTextObserver removes itself after its first
            // delivery.
            val messageLiveData = messagesRepository.database!!.getChatDao()!!.getChatsFlow(
                user.position,
                user.WAType.toString()
            )
            messageLiveData.observeForever(
                MessageTextObserver(
                    binding.invalidDayStyle as TextView,
                    messageLiveData
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // Reached only when every step above succeeded.
        itemView.setOnClickListener(MessageClickListener(userViewHolder, user, userViewHolder))
    }

    /**
     * Inner, so it belongs to one adapter, and its item view is binding.dayStyle cast to
     * RelativeLayout.
     */
    inner class UserViewHolder(val binding: CalendarStyleAttrs) :
        RecyclerView.ViewHolder(binding.dayStyle as RelativeLayout)
}
