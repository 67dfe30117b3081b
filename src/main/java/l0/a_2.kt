package l0

/** androidx.core's Consumer under the short name the decompiled callers use. */
typealias a_2<T> = androidx.core.util.Consumer<T>
