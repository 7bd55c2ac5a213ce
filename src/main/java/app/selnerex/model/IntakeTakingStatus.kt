package app.selnerex.model

import ru.zenvenix.R

/**
 * Mark a user gives one intake on the intake sheet, with the text and icon its button shows.
 */
sealed class IntakeTakingStatus(@JvmField val textRes: Int, @JvmField val iconRes: Int)

/** Not marked yet: no button is selected. */
object ReminderStateNone : IntakeTakingStatus(0, 0)

object ReminderStateActive : IntakeTakingStatus(R.string.medical_reminder_tacking_status_taken, R.drawable.ic_intake_status_taken)

object ReminderStateTaken : IntakeTakingStatus(R.string.medical_reminder_tacking_status_taken, R.drawable.ic_intake_status_taken)

object ReminderStateSuspendTime : IntakeTakingStatus(R.string.medical_reminder_tacking_status_suspend_time, R.drawable.ic_intake_status_suspended)

/** Put off by [delay] ms. */
data class ReminderStateDelay(val delay: Long) :
    IntakeTakingStatus(R.string.medical_reminder_tacking_status_suspended, R.drawable.ic_intake_status_suspended) {
    @JvmField
    val suspendedIconRes: Int = R.drawable.ic_intake_status_suspended
}
