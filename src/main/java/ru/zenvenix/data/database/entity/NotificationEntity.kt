package ru.zenvenix.data.database.entity

/**
 * One saved notification: a row of the `Notifications` table (uid, text_title, text_body, icon,
 * deeplink, timestamp).
 */
data class NotificationEntity(
    @JvmField val uid: String,
    @JvmField val textTitle: String,
    @JvmField val textBody: String,
    @JvmField val icon: String?,
    @JvmField val deeplink: String?,
    @JvmField val timestamp: Long
)
