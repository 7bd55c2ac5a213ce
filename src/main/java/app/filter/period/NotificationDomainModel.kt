/*
 * Holds one notification's display content, read flag and timestamp.
 */
package app.filter.period

data class NotificationDomainModel(
    val uid: String,
    val icon: String?,
    val isRead: Boolean,
    val text: String,
    val timestamp: Long,
    val title: String,
    val deeplink: String?,
)
