/*
 * Hosts a three-page status browser. onCreate inflates the view binding, attaches a Facebook
 * banner ad, and connects a ViewPager backed by StatusPagerAdapter to bottom tab layouts for
 * images, videos and saved items. Swiping to a page simulates a click on the matching tab layout,
 * so swipes and tab taps run through the same click listeners. resetTabs returns every tab to its
 * gray, unselected look, using the shared setTextColorRes helper.
 */
package com.app.statussaver.statusdownloader.downloadstatus.allstatussaver

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import app.bindings.ActivityWhatsAppStatusesBinding
import app.saver.support.MultiActionClickListener
import app.saver.support.NavigationClickListener
import app.saver.support.SendAndNavClickListener
import app.saver.support.StatusTabClickListener
import app.statussaver.pages.StatusPagerAdapter
import base.BaseActivity

import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R
import com.facebook.ads.AdSize
import com.facebook.ads.AdView

class WhatsAppStatuses : BaseActivity() {

    /**
     * Assigned in onCreate, and every method here reads views through it, so nothing may touch it
     * before onCreate runs.
     */
    lateinit var binding : ActivityWhatsAppStatusesBinding
    lateinit var adView: AdView

    companion object {
        @JvmStatic
        fun setTextColorRes(textView: TextView, ctx: Context, res: Int) {
            textView.setTextColor(ContextCompat.getColor(ctx, res))
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWhatsAppStatusesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgBack.setOnClickListener(MultiActionClickListener(1,this))
        adView = AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50)
        binding.bannerContainer.addView(adView)
        adView.loadAd()


        val pagerAdapter = StatusPagerAdapter(this, supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // With three pages, a limit of 2 keeps every page alive: from page 0, pages 1 and 2 are
        // both retained.
        binding.viewPager.setOffscreenPageLimit(2)

        // Keep the bottom tabs in sync with the swiped page
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Positions outside 0 to 2 match no branch, so no tab is clicked.
                when(position){
                    0-> binding.layoutImages.performClick()
                    1-> binding.layoutVideos.performClick()
                    2-> binding.layoutSaved.performClick()
                }
            }

        }.also { binding.viewPager.addOnPageChangeListener(it) }





        binding.layoutImages.setOnClickListener(SendAndNavClickListener(this,2))
        binding.layoutVideos.setOnClickListener(StatusTabClickListener(this,2))
        binding.layoutSaved.setOnClickListener(NavigationClickListener(2,this))
    }

    /**
     * Sets all three tabs to their unselected icon and gray label and highlights none of them.
     */
    fun resetTabs() {

        binding.icImage.setImageResource(R.drawable.ic_image_unselected)
        setTextColorRes(binding.txtImage, this, R.color.gray)

        binding.icVideo.setImageResource(R.drawable.ic_video_unselected)
        setTextColorRes(binding.txtVideo, this, R.color.gray)

        binding.icSaved.setImageResource(R.drawable.ic_download_unselected)
        setTextColorRes(binding.txtSaved, this, R.color.gray)
    }


    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
    }
}
