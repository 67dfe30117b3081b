package pb

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/** Job's companion under the short names the decompiled callers use: b_2.m is the context key. */
class z0_2 private constructor() {
    object b_2 {
        @JvmField
        val m: CoroutineContext.Key<Job> = Job
    }
}

/** The job's cancellation cause, as Job.getCancellationException. */
@OptIn(InternalCoroutinesApi::class)
fun Job.E(): CancellationException = getCancellationException()
