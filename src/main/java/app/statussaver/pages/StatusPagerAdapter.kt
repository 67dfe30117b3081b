package app.statussaver.pages

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The FragmentManager goes to FragmentPagerAdapter; the context is kept for the adapter's
 * lifetime.
 */
class StatusPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    override fun c() {}
}
