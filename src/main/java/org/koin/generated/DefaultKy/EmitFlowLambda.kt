package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

// Emits the captured partner id into the storage's shared flow.
internal class EmitFlowLambda(
    private val storage: StandStorage,
    private val partnerId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // emit is a suspend call and may wait until the flow takes the value. That is why this
        // lambda has to run inside a coroutine.
        storage.partnerIdState.emit(partnerId)
    }
}
