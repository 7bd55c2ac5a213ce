package app.storage

import app.reminder.data.MedicineReminderInsertAdapter
import androidx.room.p0_2
import db.DimenUtil
import app.ui.handlers.ActionHandler
import app.db.room.Flow
import ru.zenvenix.data.database.NotificationsDao
import ru.zenvenix.data.database.entity.NotificationEntity
import app.ui.chat.DatabaseQuery

internal class NotificationDaoImpl(@JvmField val database: p0_2) :
    NotificationsDao {

    @JvmField
    val converter = MedicineReminderInsertAdapter(1)

    override fun observeNotifications(): Flow<List<NotificationEntity>?> {
        val database = this.database
        // Only the Notifications table is named for the observed query.
        val tables = arrayOf("Notifications")
        return com.bumptech.glide.e_2.K(database, tables, DatabaseQuery(2))
    }

    /**
     * Insert and deleteAll pass the same flags to performSuspending.
     */
    override suspend fun insertNotification(notification: NotificationEntity) {
        val database = this.database
        ActionHandler(10, this, notification).let {
            DimenUtil.performSuspending(database, false, true, it)
        }
    }

    override suspend fun deleteAll() {
        val database = this.database
        DimenUtil.performSuspending(database, false, true, DatabaseQuery(1))
    }
}
