package app.fragment

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.collection.SimpleArrayMap
import androidx.core.view.KeyEventDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment

/** An [Activity] that owns its lifecycle and routes key events through the key event dispatcher. */
open class LifecycleActivity : Activity(), LifecycleOwner, KeyEventDispatcher.Component {

    init {
        // The map is created but not kept.
        SimpleArrayMap<Any, Any>()
    }

    @JvmField
    val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Calls the plain super dispatch, skipping this class's dispatchKeyEvent override, so a call
     * from the dispatcher cannot recurse.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent) = super.dispatchKeyEvent(event)

    final override fun dispatchKeyShortcutEvent(event: KeyEvent) =
        if (KeyEventDispatcher.dispatchBeforeHierarchy(window.decorView, event)) true else super.dispatchKeyShortcutEvent(event)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        // When KeyEventDispatcher.dispatchBeforeHierarchy does not consume the event, this activity is passed as both host and
        // callback, and its superDispatchKeyEvent does the default dispatch.
        return if (KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) true else KeyEventDispatcher.dispatchKeyEvent(this, decorView, this, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReportFragment.Companion
        ReportFragment.injectIfNeededIn(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The registry's currentState is set to CREATED before super writes the saved state.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onSaveInstanceState(outState)
    }
}
