package selnerex

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The reminder's medicine search handler (MedicineSearchViewModel's searchHandler): the query that
 * the search sheet last asked for, which the view model turns into result pages.
 */
class MedicineRouter {

    /** Starts at "", which the view model skips, so the first typed query is the first search. */
    @JvmField
    val results = MutableStateFlow<String?>("")

    fun search(query: String) {
        results.value = query
    }

    fun clear() {
        results.value = ""
    }
}
