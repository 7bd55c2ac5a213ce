package app.events3

/**
 * Selects the store directly, with no selection-type or stock check.
 */
data class SelectStoreAction(val storeId: String) : ActionCallback() {
    override fun toString(): String = "SelectStore(storeId=$storeId)"
}
