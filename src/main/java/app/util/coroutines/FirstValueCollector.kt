/*
 * emit stores the value and then throws, so result holds the first value once the flow stops at
 * its first emission.
 */
package app.util.coroutines

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** Keeps the first value in result, then aborts the flow with itself as the owner. */
class FirstValueCollector(private val result: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        result.element = value
        throw AbortFlowException(this)
    }
}
