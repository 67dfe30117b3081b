package sb

/** Flow.collect under the short name the decompiled callers use. */
suspend fun e_2.a(collector: f) = collect(collector)
