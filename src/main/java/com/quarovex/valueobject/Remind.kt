package com.quarovex.valueobject

import androidx.room.ColumnInfo

/**
 * A medication reminder: a row of GzDatabase's reminds table, with its food type's name from
 * reminder_params. The reminder runs [duration] days from [dateStart] (seconds); [medicationTime]
 * holds the day's intake times as "HH:mm" (stored comma-separated).
 */
data class Remind(
    val id: Long,
    val name: String,
    val dosage: String,
    @ColumnInfo(name = "medication_type") val medicationType: Long,
    @ColumnInfo(name = "food_type") val foodType: Long,
    @ColumnInfo(name = "date_start") val dateStart: Long,
    val duration: Int,
    val frequency: Int,
    @ColumnInfo(name = "medication_time") val medicationTime: List<String>,
    @ColumnInfo(name = "is_deleted") val isDeleted: Boolean = false,
    val version: Int? = null,
    val foodTypeName: String? = null,
) {
    /** The day's intake times, each as minutes after midnight. */
    fun times(): List<Int> = medicationTime.mapNotNull { time ->
        val parts = time.trim().split(':')
        if (parts.size != 2) null else parts[0].toIntOrNull()?.let { h -> parts[1].toIntOrNull()?.let { m -> h * 60 + m } }
    }.sorted()
}
