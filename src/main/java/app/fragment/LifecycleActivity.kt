package app.fragment

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent

/** An [Activity] that owns its lifecycle and routes key events through the key event dispatcher. */
open class LifecycleActivity : Activity(), androidx.lifecycle.n_2, m0.j_2.a_2 {

    init {
        // The map is created but not kept.
        r.h_2<Any, Any>()
    }

    @JvmField
    val lifecycleRegistry: androidx.lifecycle.o_2 = androidx.lifecycle.o_2(this)

    override fun a(): androidx.lifecycle.i_2 = lifecycleRegistry

    /**
     * Calls the plain super dispatch, skipping this class's dispatchKeyEvent override, so a call
     * from the dispatcher cannot recurse.
     */
    final override fun f(event: KeyEvent) = super.dispatchKeyEvent(event)

    final override fun dispatchKeyShortcutEvent(event: KeyEvent) =
        if (m0.j_2.a(window.decorView, event)) true else super.dispatchKeyShortcutEvent(event)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        // When m0.j_2.a does not consume the event, this activity is passed as both host and
        // callback, and its f does the default dispatch.
        return if (m0.j_2.a(decorView, event)) true else m0.j_2.b(this, decorView, this, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidx.lifecycle.y_2.n
        androidx.lifecycle.y_2.b_2.b(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The registry's h runs before super writes the saved state.
        lifecycleRegistry.h()
        super.onSaveInstanceState(outState)
    }
}
