package org.koin.generated.DefaultKy

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class AwaitCloseProducer(
	val owner: CallbackSource,
) : suspend (ProducerScope<Any?>) -> Unit {
	override suspend fun invoke(producerScope: ProducerScope<Any?>) {
		// Feed callbacks into the channel until it is closed, then detach the listener
		owner.listener = ChannelListener(producerScope)
		producerScope.awaitClose(ListenerRemoval(owner))
	}
}
