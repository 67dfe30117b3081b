/*
 * Declares a callable type that takes one argument and returns R.
 */
package app.functions

interface UnaryFunction<P1, R> : Function<R> {
    fun invoke(p1: P1): R
}
