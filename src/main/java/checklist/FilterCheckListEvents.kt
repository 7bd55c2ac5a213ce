package checklist

import app.filter.checklist.CheckItem
import app.filter.checklist.FilterEvent

/** The check list's apply button: the chosen values go back to the filter sheet. */
object CloseEvent : FilterEvent()

/** A row's tap: its value is chosen or no longer chosen. */
data class SelectItemEvent(val item: CheckItem) : FilterEvent()
