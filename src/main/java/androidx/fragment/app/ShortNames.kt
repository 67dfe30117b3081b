package androidx.fragment.app

// The fragment library's classes under the short names the decompiled callers use.

/** A fragment. */
typealias z = Fragment

/** The activity that hosts fragments. */
typealias n_2 = FragmentActivity

/** Told when a fragment is attached to a fragment manager. */
typealias x_2 = FragmentOnAttachListener

/** The fragment manager. */
typealias y_2 = FragmentManager
