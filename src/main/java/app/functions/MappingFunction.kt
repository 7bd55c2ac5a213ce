package app.functions

/**
 * The mapping that a LiveData transformation runs, picked by kind. Kind 17 (PeriodViewModel's
 * filters) hands on a copy of the filter list, so observers never hold the list that is edited.
 */
class MappingFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        17 -> (value as List<*>).toList()
        else -> value
    }
}
