/*
 * Emits Random.nextInt() to repository.eventFlow, suspending for as long as emit suspends; nothing
 * prevents repeated values.
 */
package org.koin.generated.DefaultKy

import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope

class RandomIdEmitterCoroutine(
	val repository: UiRamStorage
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		repository.eventFlow.emit(Random.nextInt())
	}
}
