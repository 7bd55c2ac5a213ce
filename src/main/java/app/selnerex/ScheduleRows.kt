package app.selnerex

/** The reception schedule's first row: the screen header (ReceptionScheduleViewModel puts it first). */
object ScreenHeaderItem : ListItem()

/** The reception schedule's last row: the "add a time" row (ReceptionScheduleViewModel keeps it last). */
object AddTimeItem : ListItem()
