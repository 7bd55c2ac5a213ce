package app.paging

import app.map.MapSheetStateBase
import app.map.StoreContent
import app.store.StoresDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over [upstream] whose step is chosen by [kind]; the kinds are the store selection map
 * tab's (app.map.StoreSelectionViewModel): 7 and 22 over the selected store id, 9 over the
 * repository's stores, 8 over the built markers.
 */
class CaseFlow(
    private val upstream: Flow<Any?>,
    private val kind: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            when (kind) {
                // The selected store id passes as it is: the markers are redrawn for each id.
                7, 22 -> collector.emit(value as String)
                // Stores not loaded yet (null) give no list, so the map waits instead of showing the
                // empty state.
                9 -> (value as StoresDomainModel?)?.let { collector.emit(it.stores) }
                // The built markers become the map's content; a map state passes as it is.
                8 -> collector.emit(value as? MapSheetStateBase ?: StoreContent(value as List<*>))
                else -> throw IllegalStateException("CaseFlow kind $kind is unknown")
            }
        }
    }
}
