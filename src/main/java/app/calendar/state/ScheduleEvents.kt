package app.calendar.state

/** The reception schedule's add-time row (ReceptionScheduleAdapter's ScheduleAction key 0): appends a time of taking. */
object BackEvent : ScheduleClickAction()

/** The start-of-taking row's button (ScheduleAction key 1). */
object SaveEvent : ScheduleClickAction()

/** The reception schedule sheet's finish button (ReceptionScheduleAction kind 1): computes and saves the schedule. */
object ScheduleButtonClicked : ScheduleClickAction()

/** The schedule view model's answer to SaveEvent (the start-of-taking row): the sheet opens the start date picker. */
object SaveEffect : PickerAction()

/** The schedule view model's answer once the schedule is stored: the sheet closes. */
object ScheduleSaved : PickerAction()

/** The intake sheet's ready button: the marks of the intakes are stored. */
object OnReadyClicked : ReminderEvent()
