/*
 * Serializable reminder whose defaults set interval and duration to 1, the rule to BEFORE_MEAL and
 * the start to construction time; schedule lookups always compare offset-adjusted times.
 */
package app.selnerex

import kotlinx.serialization.Serializable
import app.selnerex.enums.DosageForm
import app.selnerex.enums.DosageUnit
import app.selnerex.enums.MealTiming

@Serializable
data class ReminderDomainModel(
    val id: Long = 0L,
    val productId: String? = null,
    val productName: String? = null,
    val isBundle : Boolean? = null,
    val productImage: ProductImage? = null,
    val dosageForm: DosageForm? = null,
    val dosageUnit: DosageUnit? = null,
    val dosage: String? = null,
    val startDateOfTaking: Long = System.currentTimeMillis(),
    val takingInterval: Int = 1,
    val takingDuration: Int = 1,
    val rule: MealTiming = MealTiming.BEFORE_MEAL,
    val scheduleList: List<ReminderSchedule> = emptyList()
) {
    /**
     * Earliest adjusted time at or after now, or null when the list is empty or every entry is
     * already past.
     */
    fun getNextTakingTime(): Long? {
        return scheduleList
            .sortedBy { it.getScheduledTimeMs() }
            .firstOrNull { it.getScheduledTimeMs() >= System.currentTimeMillis() }
            ?.getScheduledTimeMs()
    }

    // Ищет прием по фактическому времени (с учетом смещения)
    fun findScheduleAt(timeMs: Long): ReminderSchedule? {
        // Needs an exact millisecond match; if times are duplicated, the first entry in list order
        // wins.
        return scheduleList.find { it.getScheduledTimeMs() == timeMs }
    }
}
