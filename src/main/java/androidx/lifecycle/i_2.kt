package androidx.lifecycle

/** Lifecycle under the short name the decompiled callers use. */
typealias i_2 = Lifecycle
