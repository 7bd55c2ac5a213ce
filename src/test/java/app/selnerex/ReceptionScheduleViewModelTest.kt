package app.selnerex

import androidx.room.Room
import app.calendar.state.AdmissionDaysSelected
import app.calendar.state.BackEvent
import app.calendar.state.DurationIntervalSelected
import app.calendar.state.OnDeleteTrackingTimeClickedEvent
import app.calendar.state.TimeSelected
import app.reminder.data.ReminderDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reminder.ReminderScheduler
import ru.zenvenix.ui.main.medical_reminder.database.SelneRexDatabase
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class ReceptionScheduleViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val reminder = TimeTableViewModel(Dispatchers.Unconfined)
    private val db = Room.inMemoryDatabaseBuilder(app, SelneRexDatabase::class.java).allowMainThreadQueries().build()
    private val viewModel = ReceptionScheduleViewModel(
        app, reminder, ReminderScheduler(app, ReminderDataSource(db.getSelneRexDao(), Dispatchers.Unconfined)),
    )

    @After
    fun tearDown() = db.close()

    private fun times() = (viewModel.viewState.scheduleList as List<*>).filterIsInstance<TimeOfTakingItem>()

    @Test
    fun addedTimesFollowTheLastByAnHourUpTo2359AndADeletionRenumbers() {
        // A new reminder starts at 08:00; each added time is an hour after the last one.
        viewModel.handleEvent(BackEvent)
        assertEquals(listOf(LocalTime.of(8, 0), LocalTime.of(9, 0)), times().map { it.time })

        viewModel.handleEvent(TimeSelected(1, LocalTime.of(23, 30)))
        viewModel.handleEvent(BackEvent)
        assertEquals(LocalTime.of(23, 59), times().last().time)

        viewModel.handleEvent(OnDeleteTrackingTimeClickedEvent(0))
        assertEquals(listOf(0 to LocalTime.of(23, 30), 1 to LocalTime.of(23, 59)), times().map { it.id to it.time })
        // The add-time row stays last.
        assertEquals(AddTimeItem, (viewModel.viewState.scheduleList as List<*>).last())
    }

    @Test
    fun theComputedScheduleHoldsEachTimeOnEveryIntervalDayOfTheDuration() {
        viewModel.handleEvent(BackEvent)
        // Every second day (position 1) for five days, at 08:00 and 09:00: days 0, 2 and 4.
        viewModel.handleEvent(AdmissionDaysSelected(1))
        viewModel.handleEvent(DurationIntervalSelected(5))
        runBlocking { viewModel.computeSchedule() }

        val state = reminder.getState()
        val zone = ZoneId.systemDefault()
        val start = LocalDate.now()
        val expected = listOf(0L, 2L, 4L).flatMap { day ->
            listOf(LocalTime.of(8, 0), LocalTime.of(9, 0)).map { start.plusDays(day).atTime(it) }
        }
        assertEquals(expected, state.scheduleList.map {
            Instant.ofEpochMilli(it.originalDateTimeOfTakingMs).atZone(zone).toLocalDateTime()
        })
        assertEquals(2, state.takingInterval)
        assertEquals(5, state.takingDuration)
    }
}
