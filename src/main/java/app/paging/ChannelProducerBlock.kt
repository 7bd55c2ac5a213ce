package app.paging

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope

/** Collaborator used by [ChannelCollectBlock] to emit values to the downstream channel. */
internal class ChannelProducerBlock<T>(
    private val channel: SendChannel<T>,
    private val block: suspend (SendChannel<T>) -> Unit,
) {
    suspend operator fun invoke() {
        try {
            // coroutineScope waits for every child launched by the block before the channel is
            // closed normally.
            coroutineScope { block(channel) }
            channel.close()
        } catch (e: Throwable) {
            // Closing with the cause makes the consumer's iteration rethrow it. Cancellation is
            // forwarded the same way.
            channel.close(e)
        }
    }
}
