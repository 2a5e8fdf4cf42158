/*
 * Fold step that compares each element of an emitting coroutine's context with the collector's
 * collect context. It counts matches and turns any mismatch into Int.MIN_VALUE. For the Job, it
 * climbs from the emitting job through scope-coroutine parents and throws IllegalStateException
 * unless it reaches the collecting job.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package flow

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.CoroutineContext

internal class ContextChecker(private val collector: SafeCollector<*>) : (Int, CoroutineContext.Element) -> Int {
    override fun invoke(ok: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val expectedElement = collector.collectContext[key]
        if (key === Job) {
            val collectJob = expectedElement as Job?
            var emitJob: Job? = element as Job
            // Walk up through scope coroutines towards the collecting job
            while (true) {
                if (emitJob == null) break
                if (emitJob === collectJob || emitJob !is ScopeCoroutine<*>) break
                // parentHandle is internal to kotlinx.coroutines, hence the file-level
                // suppressions.
                emitJob = emitJob.parentHandle?.parent
            }
            check(emitJob === collectJob) {
                "Flow invariant is violated:\n" +
                        "\t\tEmission from another coroutine is detected.\n" +
                        "\t\tChild of $emitJob, expected child of $collectJob.\n" +
                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            }
            // A Job counts only when the collect context has one; for example, the same dispatcher
            // plus a scope child of the collect job gives 2.
            return if (collectJob != null) ok + 1 else ok
        } else {
            // Once the total is MIN_VALUE, later +1 steps keep it far below any real count.
            return if (element !== expectedElement) Int.MIN_VALUE else ok + 1
        }
    }
}
