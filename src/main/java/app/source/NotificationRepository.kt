package app.source

import app.filter.period.NotificationsGroupDomainModel
import app.network2.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The notifications as app.checkout3.RoomNotificationRepository keeps them: the server's list
 * ([stateView], filled by [emitNotifications]) and the pushes saved on the device ([pipeline]),
 * both grouped by period (DataSourceType NETWORK and LOCAL).
 */
interface NotificationRepository {
    val stateView: StateFlow<NetworkResult<List<NotificationsGroupDomainModel>>>

    val pipeline: Flow<List<NotificationsGroupDomainModel>>

    suspend fun saveNotification(msgId: String, title: String, body: String, url: String, timestamp: Long, category: String): Result<Unit>

    suspend fun emitNotifications()
}
