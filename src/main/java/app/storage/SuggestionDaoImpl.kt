/*
 * Room data access for the suggestions table, whose rows carry a single name column. converter
 * inserts with OR REPLACE and listConverter deletes by name; each write runs through
 * CoroutinesRoom.execute inside a transaction. The reads share two helpers. read serves suspend
 * queries and always releases its statement. readNames builds name lists and releases only
 * one-shot statements, so the observed flow can reuse its query on each re-run.
 */
package app.storage

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.zenvenix.data.database.SuggestionDao
import ru.zenvenix.data.database.entity.HistorySearchSuggestion

internal class SuggestionDaoImpl(@JvmField val database: RoomDatabase) :
    SuggestionDao {

    @JvmField
    val converter = object : EntityInsertionAdapter<HistorySearchSuggestion>(database) {
        // On a uniqueness conflict, SQLite deletes the old row and inserts a new one. A re-added
        // name therefore gets a fresh rowid and moves to the newest end for getOldest.
        override fun createQuery() = "INSERT OR REPLACE INTO `suggestions` (`name`) VALUES (?)"

        override fun bind(statement: SupportSQLiteStatement, entity: HistorySearchSuggestion) =
            statement.bindString(1, entity.name)
    }
    @JvmField
    val listConverter = object : EntityDeletionOrUpdateAdapter<HistorySearchSuggestion>(database) {
        // The entity's name is bound, so every row with that name is deleted; a name with no row
        // deletes nothing.
        override fun createQuery() = "DELETE FROM `suggestions` WHERE `name` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: HistorySearchSuggestion) =
            statement.bindString(1, entity.name)
    }

    override suspend fun deleteAll() {
        this.database.let {
            CoroutinesRoom.execute(it, true) {
                val statement = it.compileStatement("DELETE FROM suggestions")
                // use closes the statement even if the delete fails; the count of affected rows is
                // discarded.
                statement.use { s -> it.runInTransaction { s.executeUpdateDelete() } }
            }
        }
    }

    override fun getSuggestionList(): List<HistorySearchSuggestion> {
        // Unlike the other reads, this one is not suspend.
        return readNames(RoomSQLiteQuery.acquire("SELECT * FROM suggestions", 0), true)
    }

    override fun observeSuggestions(): Flow<List<HistorySearchSuggestion>> {
        val database = this.database
        val tableNames = arrayOf("suggestions")
        // Acquired once and kept for every re-run of the flow, so readNames is told not to release
        // it.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM suggestions", 0)
        return CoroutinesRoom.createFlow(database, false, tableNames) { readNames(statement, false) }
    }

    override suspend fun insert(suggestion: HistorySearchSuggestion) {
        this.database.let {
            CoroutinesRoom.execute(it, true) { it.runInTransaction { converter.insert(suggestion) } }
        }
    }

    override suspend fun delete(
        suggestion: HistorySearchSuggestion
    ) {
        this.database.let {
            CoroutinesRoom.execute(it, true) { it.runInTransaction { listConverter.handle(suggestion) } }
        }
    }

    override suspend fun count(): Int =
        read(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM suggestions", 0)) { if (it.moveToFirst()) it.getLong(0).toInt() else 0 }

    // The row with the lowest rowid, or null when the table is empty.
    override suspend fun getOldest(): HistorySearchSuggestion? =
        read(RoomSQLiteQuery.acquire("SELECT rowid, * FROM suggestions ORDER BY rowid ASC LIMIT 1", 0)) {
            // The name column is found by name, so the extra rowid column in front does not shift
            // its index.
            val nameIndex = getColumnIndexOrThrow(it, "name")
            if (it.moveToFirst()) HistorySearchSuggestion(it.getString(nameIndex)) else null
        }

    private suspend fun <R> read(statement: RoomSQLiteQuery, block: (Cursor) -> R): R =
        CoroutinesRoom.execute(database, false, null) {
            try {
                query(database, statement, false, null).use(block)
            } finally {
                statement.release()
            }
        }

    /** Every row's name; an empty table gives an empty list. A one-shot query is released after use. */
    private fun readNames(statement: RoomSQLiteQuery, release: Boolean): List<HistorySearchSuggestion> =
        try {
            // The list is built eagerly inside use, so the cursor is closed before the list is
            // returned.
            query(database, statement, false, null).use { cursor ->
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                buildList { while (cursor.moveToNext()) add(HistorySearchSuggestion(cursor.getString(nameIndex))) }
            }
        } finally {
            if (release) statement.release()
        }
}
