/*
 * Keeps notifications from two sources. Stored rows from the DAO are streamed through pipeline,
 * and saveNotification writes new rows into the same DAO. Network notifications are fetched on
 * demand by emitNotifications, converted with NotificationGroupMapper and pushed into a state flow
 * exposed as stateView.
 */
package app.checkout3

import app.coroutines.CoroutineHelper
import app.network.api.MobileApi
import app.network.result.mapResponse
import app.network2.NetworkResult as SdkResult
import app.network2.SuccessResult
import app.notifications.sorting.NotificationGroupMapper
import app.source.NotificationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import ru.zenvenix.data.database.NotificationsDao
import ru.zenvenix.data.database.entity.NotificationEntity

class RoomNotificationRepository(
    private val service: MobileApi,
    private val mapper: NotificationGroupMapper,
    val dao: NotificationsDao,
) : NotificationRepository {
    /**
     * Starts as a success with code 200 and an empty list, so collectors get a value before
     * emitNotifications has ever run.
     */
    private val state = MutableStateFlow<SdkResult<List<AppNotification>>>(SuccessResult(code = 200, data = emptyList()))

    override val stateView = state
    override val pipeline: Flow<List<AppNotification>> = dao.observeNotifications()
        .map { applyFilter(it.toDomain()) }

    override suspend fun saveNotification(msgId: String, title: String, body: String, url: String, timestamp: Long, category: String): Result<Unit> {
        val localEntity = NotificationEntity(msgId, title, body, category, url, timestamp)
        // A throwing insert comes back as a failed Result instead of propagating to the caller.
        return runCatching { dao.insertNotification(localEntity) }
    }

    override suspend fun emitNotifications() {
        val response = CoroutineHelper.safeApiCall { service.getNotifications() }
        // The mapped result replaces the previous state, so collectors only ever hold the latest
        // fetch.
        state.emit(response.mapResponse(mapper))
    }
}
