/*
 * Lists the users stored for one messaging app, starting with "WhatsApp", that have at least one
 * saved chat, with an empty view otherwise, plus a native banner ad. onCreate wires the back
 * button and the toggle switch, whose listener gets the activity, then calls getWAFromDb and loads
 * an ad whose callbacks go to NativeAdCallback. getWAFromDb observes the user DAO. On each
 * emission it rebuilds the shared usersList by asking the chat DAO whether each user has messages,
 * then binds a new UsersAdapter.
 */
package com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat

import app.bindings.SwitchItemBinding
import app.chatstore.AllChatsRepository
import app.chatstore.AllUsersEntity
import app.chatstore.AppDatabaseViewModel
import app.recover.ui.NativeAdCallback
import app.recover.ui.UserToggleListener
import app.recover.ui.UsersAdapter
import app.saver.support.CompositeCallbacks
import app.saver.support.SendAndNavClickListener
import base.BaseActivity

import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd

class AllUsersActivity : BaseActivity() {

    @JvmField
    var WAApp: String = "WhatsApp"
    val TAG = "AllUsersActivity"
    val binding by lazy {
        SwitchItemBinding.inflate(layoutInflater)
    }
    private val userViewModel: AppDatabaseViewModel by viewModels()

    /**
     * A single list reused and cleared on every emission. It must be assigned before getWAFromDb
     * runs, or the observer hits an uninitialized lateinit.
     */
    private lateinit var usersList: ArrayList<AllUsersEntity>
    lateinit var nativeAdLayout: NativeAdLayout
    lateinit var adView: LinearLayout
    var nativeBannerAd: NativeBannerAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding!!.getRoot())

        val main = findViewById<View>(R.id.main)
        ViewCompat.setOnApplyWindowInsetsListener(main, CompositeCallbacks(1))

        binding!!.backImage.setOnClickListener(SendAndNavClickListener(this@AllUsersActivity, 3))

        usersList = ArrayList()

        binding!!.toggleSwitch.setOnCheckedChangeListener(UserToggleListener(this))

        getWAFromDb(WAApp)

        nativeBannerAd =
            NativeBannerAd(this, "YOUR_PLACEMENT_ID")
        nativeBannerAd!!.loadAd(
            nativeBannerAd!!.buildLoadAdConfig().withAdListener(NativeAdCallback(this)).build()
        )
    }

    /**
     * Each call adds another observer tied to this activity's lifecycle. A null app name throws at
     * the `!!`.
     */
    fun getWAFromDb(WAApp: String?) {
        userViewModel.Provider.Database!!.getUserDao()!!.getUsers(WAApp!!).observe(this) {
            val users = it as List<AllUsersEntity>

            // This only reflects the raw user list; the filtering below can still force the empty
            // view on.
            if (users.isEmpty()) {
                binding.emptyView.setVisibility(View.VISIBLE)
            } else {
                binding.emptyView.setVisibility(View.GONE)
            }

            val repository = AllChatsRepository(this@AllUsersActivity)
            usersList.clear()
            for (user in users) {

                // hasChat is keyed by the user's position and WAType as a string and is used as a
                // boolean. For example, 3 users of whom only 1 has chats leaves usersList with 1
                // entry.
                val chatEntityList = repository.database!!.getChatDao()!!
                    .hasChat(user.position, user.WAType.toString())
                //only show users who have messages in database
                if (chatEntityList) {
                    usersList.add(user)
                }
            }
            // The adapter is removed too when no user at all passed the message filter.
            if (!usersList.isEmpty()) {
                // A fresh adapter is bound on every emission instead of updating the old one.
                binding.setAdapter(UsersAdapter(usersList))
            } else {
                binding.setAdapter(null)
                binding.emptyView.setVisibility(View.VISIBLE)
            }
        }

    }
}
