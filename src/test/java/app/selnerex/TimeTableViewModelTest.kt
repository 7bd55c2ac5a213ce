package app.selnerex

import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

class TimeTableViewModelTest {

    @Test
    fun theScheduleHoldsEachTimeOnEveryIntervalDayOfTheDuration() {
        val reminder = TimeTableViewModel(Dispatchers.Unconfined)
        reminder.setDetails(null, null, "Aspirin", null)
        val start = LocalDate.of(2026, 3, 1)

        // Every second day for five days, at 08:00 and 20:30: days 0, 2 and 4.
        reminder.calculateHistory(start, listOf(LocalTime.of(8, 0), LocalTime.of(20, 30)), 5, 2)

        val state = reminder.getState()
        val zone = ZoneId.systemDefault()
        val expected = listOf(0L, 2L, 4L).flatMap { day ->
            listOf(LocalTime.of(8, 0), LocalTime.of(20, 30)).map {
                start.plusDays(day).atTime(it).atZone(zone).toInstant().toEpochMilli()
            }
        }
        assertEquals(expected, state.scheduleList.map { it.originalDateTimeOfTakingMs })
        assertEquals(2, state.takingInterval)
        assertEquals(5, state.takingDuration)
        assertEquals(start.atStartOfDay(zone).toInstant().toEpochMilli(), state.startDateOfTaking)
        assertEquals("Aspirin", state.productName)
    }
}
