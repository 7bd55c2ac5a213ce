/*
 * Gson-mapped wrapper around the notification list of a response; the list may be null.
 */
package ru.zenvenix.data.network.response.notifications

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetNotificationsResponse(
    @SerializedName("notifications")
    val notifications: List<NotificationResponse>?
)
