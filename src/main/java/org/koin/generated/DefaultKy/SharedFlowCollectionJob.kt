/*
 * Collects the RAM storage's events with a SharedFlowCollector for the owner; run suspends until
 * collection ends or is cancelled.
 */
package org.koin.generated.DefaultKy

internal class SharedFlowCollectionJob(
    private val owner: DataSourceHolder,
) {
    suspend fun run() {
        val storage = owner.storage
        val ramStorage = storage as UiRamStorage
        ramStorage.events.collect(SharedFlowCollector(owner))
    }
}
