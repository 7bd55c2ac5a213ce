/*
 * Screen event carrying a chosen filter; processIntent marks it selected and reloads stores.
 */
package app.events3

import app.filter.Filter

data class FilterAction(val filter: Filter) : ScreenEvent() {
    override fun toString(): String = "Filter(filter=$filter)"
}
