package app.selnerex.model

import ru.zenvenix.R

/**
 * Mark a user gives one intake on the intake sheet, with the text, icon and colour that its button and the time
 * table's status badge show.
 */
sealed class IntakeTakingStatus(@JvmField val textRes: Int, @JvmField val iconRes: Int, @JvmField val colorRes: Int)

object ReminderStateNone : IntakeTakingStatus(0, 0, R.color.grey_black)

/** Not marked yet: no button is selected, the badge is hidden, and the sheet's ready button waits for a mark. */
object ReminderStateActive : IntakeTakingStatus(R.string.medical_reminder_tacking_status_taken, R.drawable.ic_intake_status_taken, R.color.grey_black)

object ReminderStateTaken : IntakeTakingStatus(R.string.medical_reminder_tacking_status_taken, R.drawable.ic_intake_status_taken, R.color.success_700)

/** Skipped. */
object ReminderStateSuspendTime : IntakeTakingStatus(R.string.medical_reminder_tacking_status_suspend_time, R.drawable.ic_intake_status_suspended, R.color.error_1000)

/** Put off by [delay] ms; the badge names the time it was put off to ([textResId]). */
data class ReminderStateDelay(val delay: Long) :
    IntakeTakingStatus(R.string.medical_reminder_tacking_status_suspended, R.drawable.ic_intake_status_suspended, R.color.status_warning) {
    @JvmField
    val suspendedIconRes: Int = R.drawable.ic_intake_status_suspended

    @JvmField
    val textResId: Int = R.string.medical_reminder_tacking_status_suspended_until
}
