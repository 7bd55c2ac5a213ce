/*
 * One planned dose whose effective time is the original time plus offset; for example, 1000 ms
 * with offset 500 gives 1500. Its status defaults to UnspecifiedTakingStatus.
 */
package app.selnerex

import kotlinx.serialization.Serializable
import app.selnerex.enums.TakingStatus
import app.selnerex.enums.UnspecifiedTakingStatus

@Serializable
data class ReminderSchedule(
    val originalDateTimeOfTakingMs: Long,
    val takingStatus: TakingStatus = UnspecifiedTakingStatus,
    val offset: Long = 0L,
) {
    fun getScheduledTimeMs(): Long {
        return originalDateTimeOfTakingMs + offset
    }
}
