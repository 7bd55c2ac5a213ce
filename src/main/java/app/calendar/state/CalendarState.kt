/*
 * Holds the calendar screen's view state: list items, calendar cells and the timetable kind, plus
 * a separate loading flag.
 */
package app.calendar.state

import app.selnerex.CalendarAdapterItem
import app.selnerex.ItemKind
import app.selnerex.ListItem2
import app.sheet.ViewState

data class CalendarState(
    var items: List<ListItem2>,
    var calendarItems: List<CalendarAdapterItem>,
    var timeTableState: ItemKind
) : ViewState() {
    /** True until the stored medicines have been read once. */
    var isLoading: Boolean = false

    /**
     * Being declared in the body, isLoading is left out of the generated equals and hashCode as
     * well as this string.
     */
    override fun toString(): String =
        "State(items=$items, calendarItems=$calendarItems, timeTableState=$timeTableState)"
}
