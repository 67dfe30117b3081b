package pb

/** CoroutineScope under the short name the decompiled callers use. */
typealias z = kotlinx.coroutines.CoroutineScope
