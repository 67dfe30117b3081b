package app.statussaver.pages

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The FragmentManager goes to FragmentPagerAdapter; the context is kept for the adapter's
 * lifetime.
 */
class StatusPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    /**
     * Images, videos and saved.
     */
    override fun getCount(): Int = 3

    /**
     * Position 0 is section 1 (images), 1 is section 2 (videos) and 2 is section 3 (saved).
     */
    override fun getItem(position: Int): Fragment = StatusListFragment.newInstance(position + 1)
}
