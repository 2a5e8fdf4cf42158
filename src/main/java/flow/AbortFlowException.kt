/*
 * Cancellation exception that ends a flow early and carries the collector it belongs to.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal class AbortFlowException(@JvmField val owner: FlowCollector<*>) : CancellationException("Flow was aborted, no more elements needed") {
    // This is a stack-less exception
    override fun fillInStackTrace(): Throwable {
        // The stack trace is left empty, so creating this exception skips the stack walk.
        stackTrace = emptyArray()
        return this
    }
}
