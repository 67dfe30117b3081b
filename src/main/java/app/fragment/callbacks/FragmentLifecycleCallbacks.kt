package app.fragment.callbacks

import androidx.fragment.app.y_2

interface FragmentLifecycleCallbacks {
    fun onFragmentAttached(fragmentManager: y_2)
    fun onFragmentDetached(fragmentManager: y_2)
}
