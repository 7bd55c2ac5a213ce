package reminder

import ru.zenvenix.R

/**
 * The choices of the intake sheet's suspend menu (its rows, in this order; the last, skipping the intake, shows in red):
 * put the intake off by [delay] ms, or SUSPEND_TIME, mark it skipped. [id] is the row's title.
 */
enum class SuspendMode(@JvmField val id: Int, @JvmField val delay: Long) {
    DELAY_15_MIN(R.string.medical_reminder_suspend_15_min, 15 * 60_000L),
    DELAY_30_MIN(R.string.medical_reminder_suspend_30_min, 30 * 60_000L),
    DELAY_1_HOUR(R.string.medical_reminder_suspend_1_hour, 60 * 60_000L),
    SUSPEND_TIME(R.string.medical_reminder_suspend_skip, 0L),
}
