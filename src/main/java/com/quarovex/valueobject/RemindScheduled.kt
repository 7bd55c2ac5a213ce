package com.quarovex.valueobject

/** One intake of [remind] at [timeOfReceipt] (ms), with its status from remind_statuses ("accept", "skip") or null while open. */
data class RemindScheduled(
    val remind: Remind,
    val timeOfReceipt: Long,
    val status: String? = null,
)
