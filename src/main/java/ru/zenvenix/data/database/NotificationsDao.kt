package ru.zenvenix.data.database

import kotlinx.coroutines.flow.Flow
import ru.zenvenix.data.database.entity.NotificationEntity

/**
 * The saved notifications (`Notifications` table). NotificationDaoImpl implements it.
 */
interface NotificationsDao {
    fun observeNotifications(): Flow<List<NotificationEntity>>

    suspend fun insertNotification(notification: NotificationEntity)

    suspend fun deleteAll()
}
