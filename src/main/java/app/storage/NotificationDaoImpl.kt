/*
 * Room data access for the Notifications table: it inserts one entity, deletes every row, and
 * exposes all rows as a Flow that Room re-runs when the table changes. converter maps a
 * NotificationEntity onto the six placeholders of its insert statement, and the read path maps
 * cursor columns back in the same order. Both writes run through CoroutinesRoom.execute inside a
 * transaction.
 */
package app.storage

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.zenvenix.data.database.NotificationsDao
import ru.zenvenix.data.database.entity.NotificationEntity

internal class NotificationDaoImpl(@JvmField val database: RoomDatabase) :
    NotificationsDao {

    @JvmField
    val converter = object : EntityInsertionAdapter<NotificationEntity>(database) {
        // OR ABORT makes a constraint conflict, such as a repeated unique key, fail the insert
        // with an exception instead of replacing the row.
        override fun createQuery() = "INSERT OR ABORT INTO `Notifications` (`uid`,`text_title`,`text_body`,`icon`,`deeplink`,`timestamp`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: NotificationEntity) {
            statement.bindString(1, entity.uid)
            statement.bindString(2, entity.textTitle)
            statement.bindString(3, entity.textBody)
            // Placeholders are 1-based, so 4 and 5 are icon and deeplink; a null value binds SQL
            // NULL.
            entity.icon?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
            entity.deeplink?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
            statement.bindLong(6, entity.timestamp)
        }
    }

    override fun observeNotifications(): Flow<List<NotificationEntity>> {
        val database = this.database
        val tables = arrayOf("Notifications")
        // The query takes no arguments and is acquired once, then reused by every re-run of the
        // flow.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM Notifications", 0)
        return CoroutinesRoom.createFlow(database, false, tables) {
            query(database, statement, false, null).use { cursor ->
                // Column indexes are resolved once, before any row is read.
                val uidIndex = getColumnIndexOrThrow(cursor, "uid")
                val titleIndex = getColumnIndexOrThrow(cursor, "text_title")
                val bodyIndex = getColumnIndexOrThrow(cursor, "text_body")
                val iconIndex = getColumnIndexOrThrow(cursor, "icon")
                val deeplinkIndex = getColumnIndexOrThrow(cursor, "deeplink")
                val timestampIndex = getColumnIndexOrThrow(cursor, "timestamp")
                buildList {
                    while (cursor.moveToNext()) {
                        // Constructor order is uid, title, body, icon, deeplink, timestamp. Icon
                        // and deeplink are checked with isNull, so they come back as null rather
                        // than as a string.
                        add(NotificationEntity(cursor.getString(uidIndex), cursor.getString(titleIndex), cursor.getString(bodyIndex),
                            if (cursor.isNull(iconIndex)) null else cursor.getString(iconIndex),
                            if (cursor.isNull(deeplinkIndex)) null else cursor.getString(deeplinkIndex),
                            cursor.getLong(timestampIndex)))
                    }
                }
            }
        }
    }

    override suspend fun insertNotification(notification: NotificationEntity) {
        val database = this.database
        // The second argument is true, matching the runInTransaction wrapped around the insert.
        CoroutinesRoom.execute(database, true) {
            database.runInTransaction { converter.insert(notification) }
        }
    }

    override suspend fun deleteAll() {
        val database = this.database
        CoroutinesRoom.execute(database, true) {
            val statement = database.compileStatement("DELETE FROM Notifications")
            // use closes the compiled statement even if the delete throws; the count of affected
            // rows is discarded.
            statement.use { database.runInTransaction { it.executeUpdateDelete() } }
        }
    }
}
