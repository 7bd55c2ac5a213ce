package reminders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.valueobject.Remind
import com.quarovex.valueobject.RemindParameter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import lm.IRemindsDao
import resource.Resource

/**
 * The reminder form (program B's ReminderDetailFragment): the medication and food types to choose
 * from, the stored reminder to edit, its save (a new one when the id is -1) and its removal.
 */
class ReminderDetailViewModel(private val remindsDao: IRemindsDao) : ViewModel() {

    private val parameters = MutableStateFlow<Resource<List<RemindParameter>>>(Resource.loading())
    private val remind = MutableStateFlow<Remind?>(null)
    private val loaded = MutableSharedFlow<Resource<Remind>>(replay = 1)
    private val updated = MutableSharedFlow<Resource<Remind>>(replay = 1)
    private val deleted = MutableSharedFlow<Resource<Remind>>(replay = 1)
    private var duration = DEFAULT_DURATION

    init {
        viewModelScope.launch {
            parameters.value = runCatching { remindsDao.parameters() }
                .fold({ Resource.success(it) }, { Resource(Resource.Status.ERROR, error = it) })
        }
    }

    fun parameters(): Flow<Resource<List<RemindParameter>>> = parameters

    fun remind(): Flow<Remind> = remind.filterNotNull()

    fun loaded(): Flow<Resource<Remind>> = loaded

    fun updated(): Flow<Resource<Remind>> = updated

    fun deleted(): Flow<Resource<Remind>> = deleted

    fun setDuration(days: Int) {
        duration = days
    }

    fun load(id: Long) {
        viewModelScope.launch {
            runCatching { remindsDao.remind(id) }
                .onSuccess { found -> found?.let { duration = it.duration; remind.value = it } }
                .onFailure { updated.emit(Resource(Resource.Status.ERROR, error = it)) }
        }
    }

    /** Stores the form; a new reminder (id -1) gets the next free id and is reported through [loaded], an edited one through [updated]. */
    fun save(
        id: Long,
        name: String,
        medicationType: Long?,
        foodType: Long?,
        dosage: String,
        dateStart: Long,
        medicationTime: List<String>,
    ) {
        val target = if (id == -1L) loaded else updated
        viewModelScope.launch {
            target.emit(Resource.loading())
            val result = runCatching {
                val remindId = if (id == -1L) remindsDao.nextId() else id
                val saved = Remind(
                    remindId, name, dosage, medicationType ?: 0L, foodType ?: 0L, dateStart,
                    duration, medicationTime.size, medicationTime,
                )
                remindsDao.save(
                    saved.id, saved.name, saved.dosage, saved.medicationType, saved.foodType,
                    saved.dateStart, saved.duration, saved.frequency, medicationTime.joinToString(","),
                )
                saved
            }
            target.emit(result.fold({ Resource.success(it) }, { Resource(Resource.Status.ERROR, error = it) }))
        }
    }

    fun delete(id: Long) {
        viewModelScope.launch {
            deleted.emit(Resource.loading())
            deleted.emit(
                runCatching { remindsDao.delete(id) }
                    .fold({ Resource.success(remind.value) }, { Resource(Resource.Status.ERROR, error = it) })
            )
        }
    }

    private companion object {
        const val DEFAULT_DURATION = 7
    }
}
