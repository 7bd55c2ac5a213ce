package app.selnerex

/** The header row of the reminder's product search results (item_medical_reminder_header_search, "nothing found"). */
object ProductSummaryItem : ProductListItem()
