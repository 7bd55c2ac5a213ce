package filters

import app.filter.checklist.CheckItem

/** A tap on a row of the filter's check list (MultiTypeAdapter kind 3): the row's item. */
fun interface FilterHandler {
    fun invoke(item: CheckItem)
}
