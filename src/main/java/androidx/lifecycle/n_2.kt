package androidx.lifecycle

/**
 * A LifecycleOwner whose lifecycle is read through a, the short name the decompiled callers
 * override; getLifecycle hands on to it.
 */
interface n_2 : LifecycleOwner {
    fun a(): i_2

    override val lifecycle: Lifecycle
        get() = a()
}
