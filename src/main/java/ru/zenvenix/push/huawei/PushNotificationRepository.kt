package ru.zenvenix.push.huawei

import app.coroutines.CoroutineHelper
import app.network.api.MobileApi
import app.network.api.UpdatePushTokenBody
import app.source.NotificationRepository
import pushmodel.PushModel

/**
 * The push side of program A's notifications: received pushes go into the saved notifications
 * ([NotificationRepository.saveNotification], the Important tab), the push token to the server.
 */
class PushNotificationRepository(
    private val notifications: NotificationRepository,
    private val api: MobileApi
) {
    suspend fun saveNotification(push: PushModel, timestamp: Long): Result<Unit> =
        notifications.saveNotification(push.id, push.title, push.message, push.deeplink.orEmpty(), timestamp, push.data["category"].orEmpty())

    suspend fun updateToken(token: String, deviceType: String) {
        CoroutineHelper.safeApiCall { api.updatePushToken(UpdatePushTokenBody(deviceType, token)) }
    }
}
