/*
 * A list of stores together with optional filters that go with it.
 */
package app.store

data class StoresDomainModel(
    val stores: List<StoreDomainModel>,
    val filters: StoresFilters?,
)
