package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

// Reference to FlowCollector.emit, callable as a plain three-argument function
@JvmField
internal val transform: Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?> =
    FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
