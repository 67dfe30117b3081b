package sb

import kotlinx.coroutines.flow.Flow

/** A flow of any values, under the short name the decompiled callers use. */
typealias e_2 = Flow<Any?>
