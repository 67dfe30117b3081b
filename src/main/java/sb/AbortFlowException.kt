package sb

import java.util.concurrent.CancellationException

/** Thrown by a collector that needs no more values; m is the collector that threw it. */
class AbortFlowException(@JvmField val m: Any) :
    CancellationException("Flow was aborted, no more elements needed")
