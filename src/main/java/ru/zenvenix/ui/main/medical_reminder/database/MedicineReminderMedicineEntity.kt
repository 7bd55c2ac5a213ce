/*
 * Room entity mapped to the selneRexMedicine table, one row per medicine reminder; id is the
 * primary key, and each nullable property becomes a column that may hold NULL.
 */
package ru.zenvenix.ui.main.medical_reminder.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "selneRexMedicine")
data class MedicineReminderMedicineEntity(
    @PrimaryKey val id: Long,
    val productId: String?,
    val productName: String,
    val isBundle: Boolean,
    val imageUrl: String?,
    val imageRes: Int?,
    val dosageFormOrdinal: Int?,
    val dosageUnitOrdinal: Int?,
    val dosage: String?,
    val takingInterval: Int?,
    val startDateOfTaking: Long,
    val duration: Int?,
    val ruleOrdinal: Int?,
    val schedule: String
)
