/*
 * Declares a three-argument callable type whose first argument is a FlowCollector.
 */
package app.functions

import kotlinx.coroutines.flow.FlowCollector

interface TernaryFunction<P1, P2, P3, R> : Function<R> {
    fun invoke(p1: FlowCollector<Any?>, p2: P2, p3: P3): R
}
