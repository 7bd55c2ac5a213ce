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
    /**
     * Prints the prefix State rather than CalendarState, matching the other view states.
     */
    override fun toString(): String =
        "State(items=$items, calendarItems=$calendarItems, timeTableState=$timeTableState)"
}
