/*
 * Callback contract for hearing when a host activity attaches or detaches.
 */
package app.fragment

interface HostFragmentListener {

    fun onHostAttached(host: androidx.fragment.app.FragmentActivity)

    fun onHostDetached(host: androidx.fragment.app.FragmentActivity)
}
