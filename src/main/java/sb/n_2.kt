package sb

import gb.r_2

/** Keeps the first value in result, then aborts the flow with itself as the owner. */
class n_2(private val result: r_2<Any?>) : f {
    override suspend fun emit(value: Any?) {
        result.m = value
        throw AbortFlowException(this)
    }
}
