package com.quarovex.valueobject

import androidx.room.ColumnInfo

/** A row of GzDatabase's remind_statuses table: what was done with a reminder's intake. */
data class RemindStatus(
    @ColumnInfo(name = "remind_id") val remindId: Long,
    @ColumnInfo(name = "time_of_receipt") val timeOfReceipt: Long,
    val status: String?,
)
