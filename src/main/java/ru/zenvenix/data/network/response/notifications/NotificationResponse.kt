package ru.zenvenix.data.network.response.notifications

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationResponse(
    // Иконка уведомления
    @SerializedName("icon")
    val icon: String?,

    // Было ли прочитано уведомление
    @SerializedName("isRead")
    val isRead: Boolean?,

    // Текст уведомления
    @SerializedName("text")
    val text: String?,

    // Время уведомления
    @SerializedName("timestamp")
    val timestamp: String?,

    // Заголовок уведомления
    @SerializedName("title")
    val title: String?
) {
    // SHA-256 of all fields, as a hex string
    val uid: String
        get() {
            // Null fields become the text "null"; isRead is included, so the uid changes once a
            // notification is read.
            val raw = "$icon|$text|$timestamp|$title|$isRead"
            val bytes = java.security.MessageDigest.getInstance("SHA-256")
                .digest(raw.toByteArray())
            // Two lowercase hex digits per byte: 32 bytes give 64 characters.
            return bytes.joinToString("") { "%02x".format(it) }
        }
}
