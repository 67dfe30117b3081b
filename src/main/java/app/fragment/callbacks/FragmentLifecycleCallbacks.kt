/*
 * Contract for receiving a FragmentManager when a fragment attaches to or detaches from it.
 */
package app.fragment.callbacks

import androidx.fragment.app.FragmentManager

interface FragmentLifecycleCallbacks {
    fun onFragmentAttached(fragmentManager: FragmentManager)
    fun onFragmentDetached(fragmentManager: FragmentManager)
}
