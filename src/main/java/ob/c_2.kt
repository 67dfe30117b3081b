package ob

import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/** Kotlin's DurationUnit under the short name the decompiled callers use. */
typealias c_2 = DurationUnit

/** The TimeUnit that matches this unit. */
val c_2.m: TimeUnit
    get() = toTimeUnit()
