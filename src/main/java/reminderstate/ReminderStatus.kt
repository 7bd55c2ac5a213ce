package reminderstate

import app.selnerex.model.IntakeTakingStatus

/** What the time table's status badge shows for one intake: its mark and the time it is (or was put off) to. */
class ReminderStatus(@JvmField val timeMillis: Long, @JvmField val intakeStatus: IntakeTakingStatus)
