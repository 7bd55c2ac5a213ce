/*
 * Runs one of three unrelated suspend jobs picked by kind, each casting owner to a different type,
 * so the owner passed must match the kind or the cast throws. Kind 0 refreshes the current product
 * on a ProductDetailsViewModel. Kind 1 builds reminder timestamps from date, items, hour and label
 * and writes them into a CheckGroupWrapper state. Any other kind records query in the search
 * suggestion history. Constructor fields are read only by the kind that needs them; date and items
 * are required for kind 1 and query for the last branch.
 */
package app.productdetails

import app.selnerex.CheckGroupWrapper
import app.selnerex.ReminderSchedule
import app.reminderstatus.DefaultStatus
import app.checkout3.SuggestionRepository
import kotlinx.coroutines.flow.update
import ru.zenvenix.data.database.entity.HistorySearchSuggestion
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.ArrayList
import java.util.Calendar

class HistoryLambda(private val kind: Int, private val hour: Int = 0, private val label: Int = 0, private val date: LocalDate? = null, private val items: ArrayList<LocalTime>? = null, private val owner: Any, private val query: String? = null) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val repository: ProductDetailsViewModel = owner as ProductDetailsViewModel
                val loadingState = repository.screenState
                // The loading flag is set on the state object and pushed before the refresh
                // starts.
                loadingState.isLoading = true
                repository.updateScreenState(loadingState)
                // Returns when no product is loaded, so no refresh is attempted.
                val productId: String = repository.product?.productId ?: return
                // On success an update event is sent and the product reloaded; on failure only the
                // loading flag is cleared.
                if (repository.refreshUseCase.execute(productId)) {
                    repository.sendEvent(ProductUpdated)
                    repository.loadProduct(productId, fromBundleSelection = true)
                } else {
                    val currentState = repository.screenState
                    currentState.isLoading = false
                    repository.updateScreenState(currentState)
                }
            }

            1 -> {
                // Midnight of the chosen date in the device's default zone is the base for every
                // timestamp.
                val startOfDay: Instant =
                    date!!.atStartOfDay(ZoneId.systemDefault()).toInstant()
                val times: ArrayList<LocalTime> = items!!
                val arrayList: ArrayList<Long> =
                    arrayListOf()
                // Each time of day becomes epoch millis on the start date, with seconds and millis
                // zeroed.
                for (localTime: LocalTime in times) {
                    arrayList.add(
                        Calendar.getInstance().apply {
                            timeInMillis = startOfDay.toEpochMilli()
                            set(Calendar.HOUR_OF_DAY, localTime.hour)
                            set(Calendar.MINUTE, localTime.minute); set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                        }.timeInMillis
                    )
                }
                val targetList: ArrayList<Long> = arrayListOf<Long>().apply {
                    addAll(arrayList)
                    // Days run 0, label, 2*label, and so on, below hour, so label must be
                    // positive. With hour 7, label 2 and two times, days 2, 4 and 6 add six
                    // timestamps to the two from day 0, eight in all.
                    for (dayIndex: Int in 0 until hour step label) {
                        // the first day is already in the list
                        if (dayIndex == 0) continue
                        for (localTime: LocalTime in times) {
                            add(
                                Calendar.getInstance().apply {
                                    // Calendar.add on DAY_OF_YEAR carries over month and year
                                    // ends.
                                    timeInMillis = startOfDay.toEpochMilli(); add(
                                    Calendar.DAY_OF_YEAR, dayIndex
                                ); set(Calendar.HOUR_OF_DAY, localTime.hour)
                                    set(Calendar.MINUTE, localTime.minute); set(
                                    Calendar.SECOND, 0
                                ); set(Calendar.MILLISECOND, 0)
                                }.timeInMillis
                            )
                        }
                    }
                }
                val history = owner as CheckGroupWrapper
                val state = history.state
                // Replaces the state in one update: start date, interval from label, duration from
                // hour, and each timestamp as a schedule with DefaultStatus and 0L.
                state.update { current ->
                    val time: List<ReminderSchedule> =
                        targetList.map { ReminderSchedule(it, DefaultStatus, 0L) }
                    current.copy(
                        startDate = startOfDay.toEpochMilli(),
                        interval = label,
                        duration = hour,
                        items = time
                    )
                }
            }

            else -> {
                val result: SuggestionRepository = owner as SuggestionRepository
                // The count is read before the delete below, so it includes an existing entry for
                // the same query.
                val count: Int = result.suggestionDao.count()
                // Removes the stored entry for this query before it is inserted again below.
                result.suggestionDao.delete(HistorySearchSuggestion(query!!))
                // drop the oldest entry once the history holds 10 or more
                if (count >= 10) {
                    val oldest: HistorySearchSuggestion? = result.suggestionDao.getOldest()
                    if (oldest != null) {
                        result.suggestionDao.delete(oldest)
                    }
                }
                result.suggestionDao.insert(HistorySearchSuggestion(query))
            }
        }
    }
}
