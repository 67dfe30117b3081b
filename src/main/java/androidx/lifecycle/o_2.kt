package androidx.lifecycle

/** A LifecycleRegistry under the short names the decompiled callers use. */
open class o_2(provider: LifecycleOwner) : LifecycleRegistry(provider) {
    /** Moves the lifecycle to CREATED, as an activity does before its state is saved. */
    fun h() {
        currentState = Lifecycle.State.CREATED
    }
}
