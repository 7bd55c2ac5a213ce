/*
 * Room database at schema version 1 with one entity table, reached through its DAO accessor.
 */
package ru.zenvenix.ui.main.medical_reminder.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [MedicineReminderMedicineEntity::class], version = 1, exportSchema = false)
abstract class SelneRexDatabase : RoomDatabase() {
    abstract fun getSelneRexDao(): SelneRexDao
}
