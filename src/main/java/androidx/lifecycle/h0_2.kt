package androidx.lifecycle

/** ViewModel under the short name the decompiled callers use. */
typealias h0_2 = ViewModel
