/*
 * Declares a callable type that takes two arguments and returns R.
 */
package app.functions

interface BinaryFunction<P1, P2, R> : Function<R> {
    fun invoke(p1: P1, p2: P2): R
}
