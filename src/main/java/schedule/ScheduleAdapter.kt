package schedule

import com.quarovex.valueobject.RemindScheduled
import kotlinx.coroutines.flow.Flow
import reminders.ScheduledAdapter

/** The intakes of the schedule screen's period: the reminder list's schedule rows, always shown; a tap comes out of [remindClicks]. */
class ScheduleAdapter : ScheduledAdapter() {

    init {
        setEnabled(true)
    }

    fun remindClicks(): Flow<RemindScheduled> = itemClicks()
}
