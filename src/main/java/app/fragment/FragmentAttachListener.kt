/*
 * Callback contract for hearing when a fragment attaches or detaches.
 */
package app.fragment

interface FragmentAttachListener {

    fun onFragmentAttached(fragment: androidx.fragment.app.Fragment)

    fun onFragmentDetached(fragment: androidx.fragment.app.Fragment)
}
