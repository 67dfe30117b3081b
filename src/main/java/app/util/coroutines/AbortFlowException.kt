package app.util.coroutines

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/** Thrown by a collector that needs no more values; owner is the collector that threw it. */
class AbortFlowException(@JvmField val owner: FlowCollector<*>) :
    CancellationException("Flow was aborted, no more elements needed")
