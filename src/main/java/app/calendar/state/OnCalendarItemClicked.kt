/*
 * Reminder menu action that carries the calendar item that was clicked.
 */
package app.calendar.state

import app.selnerex.CalendarAdapterItem

data class OnCalendarItemClicked(val clickedItem: CalendarAdapterItem) : ReminderMenuAction()
