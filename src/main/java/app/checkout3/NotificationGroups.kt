package app.checkout3

import app.filter.period.NotificationDomainModel
import app.filter.period.NotificationsGroupDomainModel
import app.notifications.sorting.NotificationGroupMapper
import ru.zenvenix.data.database.entity.NotificationEntity

/** A period's group of notifications, as NotificationGroupMapper builds it from the server's list. */
typealias AppNotification = NotificationsGroupDomainModel

/** The saved pushes as notifications: a saved one counts as read; its body is the text. */
internal fun List<NotificationEntity>.toDomain(): List<NotificationDomainModel> =
    map { NotificationDomainModel(it.uid, it.icon, true, it.textBody, it.timestamp, it.textTitle, it.deeplink) }

/** Groups the saved pushes by period as the server's notifications are (NotificationGroupMapper). */
@Suppress("UNCHECKED_CAST")
internal fun applyFilter(notifications: List<NotificationDomainModel>): List<AppNotification> =
    NotificationGroupMapper.groupByPeriod(notifications) as List<AppNotification>
