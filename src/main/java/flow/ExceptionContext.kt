/*
 * Pairs a thrown exception with the context it delegates all lookups to.
 */
package flow

import kotlin.coroutines.CoroutineContext

internal class ExceptionContext(val exception: Throwable, val context: CoroutineContext): CoroutineContext by context
