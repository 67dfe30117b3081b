package app.fragment.callbacks

import androidx.fragment.app.FragmentManager as y_2

interface FragmentLifecycleCallbacks {
    fun onFragmentAttached(fragmentManager: y_2)
    fun onFragmentDetached(fragmentManager: y_2)
}
