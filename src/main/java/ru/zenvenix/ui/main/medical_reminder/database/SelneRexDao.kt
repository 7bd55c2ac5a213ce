/*
 * Room access to the medicine reminder table. Both insert methods overwrite any row that has the
 * same id, getAllReminders re-emits each time the table changes, and queryReminders reads a single
 * snapshot.
 */
package ru.zenvenix.ui.main.medical_reminder.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SelneRexDao {
    /**
     * Returns the row id; under REPLACE, a row with an equal id is deleted and then inserted
     * again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(reminder: MedicineReminderMedicineEntity): Long

    @Query("DELETE FROM selneRexMedicine WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM selneRexMedicine WHERE id = :id LIMIT 1")
    suspend fun getById(id: Long): MedicineReminderMedicineEntity?

    @Query("SELECT * FROM selneRexMedicine")
    fun getAllReminders(): Flow<List<MedicineReminderMedicineEntity>>

    @Query("SELECT * FROM selneRexMedicine")
    suspend fun queryReminders(): List<MedicineReminderMedicineEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(reminders: List<MedicineReminderMedicineEntity>)
}
