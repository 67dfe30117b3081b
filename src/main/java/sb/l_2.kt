package sb

import gb.r_2

/**
 * Hands each value on to the downstream collector, and records in fromDownstream a failure that
 * the downstream collector throws before rethrowing it.
 */
class l_2(private val collector: f, private val fromDownstream: r_2<Throwable?>) : f {
    override suspend fun emit(value: Any?) {
        try {
            collector.emit(value)
        } catch (e: Throwable) {
            fromDownstream.m = e
            throw e
        }
    }
}
