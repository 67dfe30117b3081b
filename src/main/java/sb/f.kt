package sb

import kotlinx.coroutines.flow.FlowCollector

/** A collector of any values, under the short name the decompiled callers use. */
typealias f = FlowCollector<Any?>
