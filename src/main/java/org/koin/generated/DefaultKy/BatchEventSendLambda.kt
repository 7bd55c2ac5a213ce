/*
 * Suspending callback that passes each BatchEvent to request on the queue's batchSink, cast to
 * DataSender.
 */
package org.koin.generated.DefaultKy

class BatchEventSendLambda(val queue: BatchEventQueue) : suspend (BatchEvent) -> Unit {

    override suspend fun invoke(event: BatchEvent) {
        (this.queue.batchSink as DataSender).request(event)
    }
}
