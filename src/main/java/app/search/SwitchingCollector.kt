package app.search

import app.notifications.sorting.SortingComparator
import app.storeactions.StoreAction
import storeselection.StoreSelectionViewModel as StoreListViewModel
import app.store.StoreDomainModel
import app.store.StoresDomainModel as StoreListResponse
import app.map.StoreSelectionViewModel as StoreSearchViewModel
import app.storeselection.ui.StorePresentationModel as StoreItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector whose behaviour is selected by [kind]; [primary] and [secondary]
 * hold the objects the selected behaviour works with.
 */
@Suppress("UNCHECKED_CAST")
class SwitchingCollector(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : FlowCollector<Any?> {

    /**
     * Kind 6 forwards each d1_2 event after passing the transform to its a.
     */
    constructor(downstream: FlowCollector<*>, transform: suspend (Any?) -> Any?) : this(6, downstream, transform)

    /**
     * Kind 2 shares lastIndex across emissions so that values arriving out of order are filtered
     * out.
     */
    constructor(downstream: FlowCollector<*>, lastIndex: Ref.IntRef) : this(2, downstream, lastIndex)

    // Emits only values whose index is newer than the last emitted one.
    suspend fun emitIndexed(indexed: IndexedValue<Any?>) {
        val lastIndex = secondary as Ref.IntRef
        // The comparison is strict, so a repeated or older index is dropped. lastIndex must start
        // below the first index, for example -1 when indices start at 0.
        if (indexed.index > lastIndex.element) {
            (primary as FlowCollector<Any?>).emit(indexed.value)
            lastIndex.element = indexed.index
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> emitIndexed(value as IndexedValue<Any?>)
            7 -> {
                val downstream = primary as FlowCollector<Any?>
                val tables = value as Set<String>
                // Names are matched case-insensitively and added in the array's spelling. For
                // example, names ["Users"] and tables {"users"} emit {"Users"}.
                val matched = buildSet {
                    for (name in secondary as Array<String>) {
                        for (table in tables) {
                            if (name.equals(table, ignoreCase = true)) {
                                add(name)
                            }
                        }
                    }
                }
                // When no observed table matches, nothing is emitted.
                if (matched.isNotEmpty()) {
                    downstream.emit(matched)
                }
            }
            11 -> {
                val viewModel = secondary as StoreListViewModel
                val downstream = primary as FlowCollector<Any?>
                val response = value as StoreListResponse
                val mapper = viewModel.mapper
                val stores = response.stores
                val meta = viewModel.params.meta
                val items = ArrayList<StoreItem>()
                for (store in stores) {
                    val item = mapper.buildItems(store, meta, true, StoreAction(store, 4), null)
                    // Stores the mapper returns null for are dropped, so fewer rows than stores may
                    // be emitted.
                    if (item != null) {
                        items.add(item)
                    }
                }
                // The list tab's adapter shows each store's info row; the selected store goes first.
                val rows = items.sortedWith(SortingComparator(viewModel, 3)).map { it.storeInfoPresentationModel }
                downstream.emit(rows)
            }
            13 -> {
                val downstream = primary as FlowCollector<Any?>
                val pair = value as Pair<*, *>
                val viewModel = secondary as StoreSearchViewModel
                val result = viewModel.repository.buildMarkers(pair.second as List<StoreDomainModel>, viewModel.meta, pair.first as String)
                downstream.emit(result)
            }
            16 -> {
                val downstream = primary as FlowCollector<Any?>
                val transform = secondary as (Any?) -> Any?
                downstream.emit((value as List<*>).map { transform(it) })
            }
            // Kinds 0, 1, 3-6, 8-10, 12, 14, 15, 17 and 18 need classes still out of the build: their
            // cases stand in SwitchingCollector.2.kt, and go back here when those classes come in.
            else -> throw IllegalStateException("SwitchingCollector kind $kind is out of the build")
        }
    }
}
