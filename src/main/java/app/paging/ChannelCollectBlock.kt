package app.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Runs the producer in the given scope and emits every value it sends to [collector]. */
internal class ChannelCollectBlock<T>(
    private val collector: FlowCollector<T>,
    private val block: suspend (SendChannel<T>) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A default Channel is rendezvous, so the producer suspends until each value has been
        // emitted.
        val channel = Channel<T>()

        val job = scope.launch { ChannelProducerBlock(channel, block).invoke() }

        for (value in channel) {
            collector.emit(value)
        }

        // The loop ends only once the channel is closed, so the producer has finished by this
        // point.
        job.cancel()
    }
}
