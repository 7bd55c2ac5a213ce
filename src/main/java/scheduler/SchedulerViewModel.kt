package scheduler

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.clean.domain.models.Client
import com.quarovex.repository.ClientRepository
import com.quarovex.valueobject.Remind
import com.quarovex.valueobject.RemindScheduled
import days.DateItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lm.IRemindsDao
import resource.Resource

/**
 * The reminder schedule (program B's SchedulerFragment): the intakes of the chosen period, the
 * days that have any, what was done with an intake, and the signed-in client for the intake dialog.
 */
class SchedulerViewModel(
    private val remindsDao: IRemindsDao,
    private val clientRepository: ClientRepository,
) : ViewModel() {

    private val dates = MutableStateFlow<Collection<DateItem>>(emptyList())
    private val reminders = MutableStateFlow<List<RemindScheduled>>(emptyList())
    private val client = MutableStateFlow<Resource<Client>>(Resource.loading())
    private var range = 0L to 0L
    private var loadJob: Job? = null

    init {
        viewModelScope.launch {
            client.value = runCatching { clientRepository.client() }
                .fold({ Resource.success(it) }, { Resource(Resource.Status.ERROR, error = it) })
        }
    }

    fun dates(): Flow<Collection<DateItem>> = dates

    fun reminders(): Flow<List<RemindScheduled>> = reminders

    fun client(): StateFlow<Resource<Client>> = client

    /** Loads the intakes from [start] (ms, a day's start) up to [end]: each time of each day that its reminder runs. */
    fun loadDates(start: Long, end: Long) {
        range = start to end
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val intakes = runCatching {
                val statuses = remindsDao.statuses(start, end)
                remindsDao.reminds().flatMap { remind ->
                    val first = remind.dateStart * 1000
                    val last = first + remind.duration * DAY_MS
                    generateSequence(start) { it + DAY_MS }.takeWhile { it < end }
                        .filter { it + DAY_MS > first && it < last }
                        .flatMap { day -> remind.times().asSequence().map { day + it * 60_000L } }
                        .map { time ->
                            RemindScheduled(remind, time, statuses.firstOrNull { it.remindId == remind.id && it.timeOfReceipt == time }?.status)
                        }
                        .toList()
                }.sortedBy { it.timeOfReceipt }
            }.getOrDefault(emptyList())
            ensureActive()
            reminders.value = intakes
            dates.value = intakes.map { DateItem(it.timeOfReceipt) }.distinctBy { (it.date - start) / DAY_MS }
        }
    }

    /** Marks the intake of each of [reminds] now with [status] ("accept" or "skip"), then reloads the period. */
    fun updateStatuses(reminds: List<Remind>, status: String) {
        viewModelScope.launch {
            val now = System.currentTimeMillis()
            reminds.forEach { runCatching { remindsDao.setStatus(it.id, now, status) } }
            loadDates(range.first, range.second)
        }
    }

    private companion object {
        const val DAY_MS = 24 * 60 * 60 * 1000L
    }
}
