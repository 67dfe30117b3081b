/*
 * Wraps a downstream collector so the caller can tell afterwards where a failure came from:
 * fromDownstream holds the throwable, which still propagates, and stays untouched when the failure
 * arose upstream.
 */
package app.util.coroutines

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Hands each value on to the downstream collector, and records in fromDownstream a failure that
 * the downstream collector throws before rethrowing it.
 */
class FailureRecordingCollector(
    private val collector: FlowCollector<Any?>,
    private val fromDownstream: Ref.ObjectRef<Throwable?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        try {
            collector.emit(value)
        } catch (e: Throwable) {
            fromDownstream.element = e
            throw e
        }
    }
}
