package reminders

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.valueobject.Remind
import com.quarovex.valueobject.RemindScheduled
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lm.IRemindsDao
import resource.Resource

/**
 * The reminder list (program B's ReminderFragment): the stored reminders, and today's intakes of
 * those that run today with what was done with each. The onboarding and the help show once each.
 */
class ReminderViewModel(
    private val remindsDao: IRemindsDao,
    private val preferences: SharedPreferences,
) : ViewModel() {

    private val reminds = MutableStateFlow<Resource<List<Remind>>>(Resource.loading())
    private val scheduled = MutableStateFlow<List<RemindScheduled>>(emptyList())

    fun reminds(): StateFlow<Resource<List<Remind>>> = reminds

    fun scheduled(): StateFlow<List<RemindScheduled>> = scheduled

    fun loadReminds() {
        viewModelScope.launch {
            reminds.value = Resource.loading(reminds.value.data)
            reminds.value = runCatching { remindsDao.reminds() }
                .fold({ Resource.success(it) }, { Resource(Resource.Status.ERROR, reminds.value.data, it) })
        }
    }

    /** Today's intakes, by time: each time of each reminder whose days include today. */
    fun loadScheduled() {
        viewModelScope.launch {
            val day = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            val dayEnd = day + DAY_MS - 1
            val result = runCatching {
                val statuses = remindsDao.statuses(day, dayEnd)
                remindsDao.reminds()
                    .filter { it.dateStart * 1000 <= dayEnd && day < it.dateStart * 1000 + it.duration * DAY_MS }
                    .flatMap { remind ->
                        remind.times().map { minutes ->
                            val time = day + minutes * 60_000L
                            val status = statuses.firstOrNull { it.remindId == remind.id && it.timeOfReceipt == time }
                            RemindScheduled(remind, time, status?.status)
                        }
                    }
                    .sortedBy { it.timeOfReceipt }
            }
            result.fold(
                { scheduled.value = it },
                { reminds.value = Resource(Resource.Status.ERROR, reminds.value.data, it) },
            )
        }
    }

    fun shouldShowOnboarding(): Boolean = firstTime(KEY_ONBOARDING)

    fun shouldShowHelp(): Boolean = firstTime(KEY_HELP)

    private fun firstTime(key: String): Boolean {
        if (preferences.getBoolean(key, false)) return false
        preferences.edit().putBoolean(key, true).apply()
        return true
    }

    private companion object {
        const val DAY_MS = 24 * 60 * 60 * 1000L
        const val KEY_ONBOARDING = "reminders_onboarding_shown"
        const val KEY_HELP = "reminders_help_shown"
    }
}
