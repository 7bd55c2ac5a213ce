/*
 * Screen event carrying a filter that processIntent unselects before reloading stores.
 */
package app.events3

import app.filter.Filter

data class FilterCancelAction(val filter: Filter) : ScreenEvent() {
    override fun toString(): String = "FilterCancel(filter=$filter)"
}
