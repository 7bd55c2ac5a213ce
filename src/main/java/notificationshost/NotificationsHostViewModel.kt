package notificationshost

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.clean.domain.models.Client
import com.quarovex.repository.ClientRepository
import com.quarovex.valueobject.Notice
import com.quarovex.valueobject.NotificationsCount
import com.quarovex.valueobject.Remind
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import lm.IRemindsDao
import resource.Resource
import resource.load

/**
 * The notifications host (offers and notices tabs): the unread counts from the API, the reminders
 * whose intake is due and not yet accepted or skipped (with the client they greet), and the links
 * the tabs' notifications open.
 */
class NotificationsHostViewModel(
    private val api: GzApi,
    private val clientRepository: ClientRepository,
    private val remindsDao: IRemindsDao,
) : ViewModel() {

    private val count = MutableStateFlow<Resource<NotificationsCount>>(Resource.loading())
    val notificationCount: StateFlow<Resource<NotificationsCount>> = count

    private val dueReminders = MutableSharedFlow<Pair<List<Remind>, String>>(replay = 1)

    /** The reminders of the earliest intake due today that has no answer yet, and its time ("HH:mm"). */
    val reminders: Flow<Pair<List<Remind>, String>> = dueReminders

    private val client = MutableSharedFlow<Client?>(replay = 1)

    /** The client the due reminders greet (null for a guest). */
    val reminderClient: Flow<Client?> = client

    private val links = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val deepLinks: Flow<String> = links

    fun load() {
        refresh()
        viewModelScope.launch { loadDueReminders() }
    }

    /** Counts the unread notifications again. */
    fun refresh() = count.load(viewModelScope) { api.getNotificationsCount(clientRepository.authHeader()) }

    /** The due reminders are with the screen: they are not handed out again. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun onRemindersShown() {
        dueReminders.resetReplayCache()
        client.resetReplayCache()
    }

    /** The notifications of [type], newest first. */
    fun notices(type: String): Flow<Resource<List<Notice>>> = flow {
        emit(Resource.loading())
        emit(
            try {
                Resource.success(api.getNotifications(clientRepository.authHeader(), type))
            } catch (e: Exception) {
                Resource.error(e)
            }
        )
    }

    /** Opens [link] in the app (through the host). */
    fun openLink(link: String) {
        links.tryEmit(link)
    }

    private suspend fun loadDueReminders() {
        val now = Calendar.getInstance()
        val day = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val dayEnd = day + DAY_MS - 1
        val answered = remindsDao.statuses(day, dayEnd).filter { it.status != null }
        val due = remindsDao.reminds()
            .filter { it.dateStart * 1000 <= dayEnd && day < it.dateStart * 1000 + it.duration * DAY_MS }
            .flatMap { remind -> remind.times().map { minutes -> (day + minutes * 60_000L) to remind } }
            .filter { (time, remind) -> time <= now.timeInMillis && answered.none { it.remindId == remind.id && it.timeOfReceipt == time } }
        val time = due.minOfOrNull { it.first } ?: return
        val minutes = ((time - day) / 60_000L).toInt()
        dueReminders.emit(due.filter { it.first == time }.map { it.second } to String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60))
        client.emit(runCatching { clientRepository.client() }.getOrNull())
    }

    private companion object {
        const val DAY_MS = 24 * 60 * 60 * 1000L
    }
}
