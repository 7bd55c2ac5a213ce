package app.calendar.state

/** The time table's segmented control: its left button shows the schedule, its right button the medicines. */
object OnScheduleTabSelected : ReminderMenuAction()

object OnMedicineTabSelected : ReminderMenuAction()
