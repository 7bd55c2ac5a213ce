/*
 * Pairs a date period with the notifications listed under it.
 */
package app.filter.period

data class NotificationsGroupDomainModel(
    val group: DatePeriod,
    val notifications: List<NotificationDomainModel>,
)
