/*
 * Turns the sender's callbacks into a flow and wraps it with the queue. It runs the upstream on
 * Dispatchers.Default and flushes the queue on each element. collect() suspends until the flow
 * completes. The cast throws if the queue's source is not a BatchSender.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

internal class FlowCollectLambda(
    private val queue: BatchEventQueue,
) {
    suspend operator fun invoke() {
        val sender = queue.source as BatchSender
        val channelFlow = callbackFlow(AwaitCloseProducer(sender))
        val flowChannelFlow = FlowWrapper(channelFlow, queue)
        val coroutineFlow = flowChannelFlow.flowOn(Dispatchers.Default)
        val onEachFlow = coroutineFlow.onEach(FlushLambda(queue))

        onEachFlow.collect()
    }
}
