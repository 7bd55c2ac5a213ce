package ru.zenvenix.data.network.response.notifications

import androidx.annotation.Keep
import serialization.JsonFieldName

/**
 * Kept through shrinking for the deserializer; notifications may be null as well as empty.
 */
@Keep
data class GetNotificationsResponse(
    @JsonFieldName("notifications")
    val notifications: List<NotificationResponse>?
)
