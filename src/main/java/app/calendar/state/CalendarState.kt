package app.calendar.state

import app.selnerex.ItemKind
import app.sheet.ViewState

data class CalendarState(
    var items: List<TimeItem>,
    var calendarItems: List<MedicationTimeTable>,
    var timeTableState: ItemKind
) : ViewState() {
    /**
     * Prints the prefix State rather than CalendarState, matching the other view states.
     */
    override fun toString(): String =
        "State(items=$items, calendarItems=$calendarItems, timeTableState=$timeTableState)"
}
