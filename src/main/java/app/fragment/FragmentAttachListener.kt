package app.fragment

/**
 * Notified when a fragment is attached and again when it is detached.
 */
interface FragmentAttachListener {

    fun onFragmentAttached(fragment: androidx.fragment.app.z)

    fun onFragmentDetached(fragment: androidx.fragment.app.z)
}
