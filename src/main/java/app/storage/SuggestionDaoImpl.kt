package app.storage

import app.reminder.data.MedicineReminderInsertAdapter
import app.reminder.data.MedicineReminderUpdateAdapter
import androidx.room.p0_2
import db.DimenUtil
import app.db.room.Flow
import ru.zenvenix.data.database.SuggestionDao
import ru.zenvenix.data.database.entity.HistorySearchSuggestion
import app.ui.chat.DatabaseQuery

internal class SuggestionDaoImpl(@JvmField val database: p0_2) :
    SuggestionDao {

    @JvmField
    val converter = MedicineReminderInsertAdapter(2)
    @JvmField
    val listConverter = MedicineReminderUpdateAdapter(1)

    override suspend fun getSuggestions() {
        this.database.let {
            DimenUtil.performSuspending(it, false, true, DatabaseQuery(6))
        }
    }

    override fun getSuggestionList(): List<HistorySearchSuggestion?> {
        // Unlike the other reads, this one is not suspend. It passes true, false, as the bulk
        // deletes do, while single-row writes pass false, true.
        return DimenUtil.performBlocking(this.database, true, false, DatabaseQuery(7)
        )
    }

    override fun observeSuggestions(): Flow<List<HistorySearchSuggestion?>> {
        val database = this.database
        val tableNames = arrayOf("suggestions")
        return com.bumptech.glide.e_2.K(database, tableNames, DatabaseQuery(3))
    }

    override suspend fun insertSuggestion(suggestion: HistorySearchSuggestion?) {
        this.database.let {
            // Insert and delete both go through EntityWriter and differ only in the last argument,
            // 0 or 1.
            DimenUtil.performSuspending(it, false, true, EntityWriter(this, suggestion, 0))
        }
    }

    override suspend fun deleteSuggestion(
        suggestion: HistorySearchSuggestion?
    ) {
        this.database.let {
            DimenUtil.performSuspending(it, false, true, EntityWriter(this, suggestion, 1))
        }
    }

    /**
     * These bulk deletes pass their flags in the reverse order of the single-row writes.
     */
    override suspend fun deleteAllSuggestions() =
        DimenUtil.performSuspending(this.database, true, false, DatabaseQuery(4))

    override suspend fun clearHistory() =
        DimenUtil.performSuspending(this.database, true, false, DatabaseQuery(5))
}
