package com.quarovex.valueobject

/** A choice of the reminder form, from GzDatabase's reminder_params: a medication type or a food type ([type] "medication_type" / "food_type"). */
data class RemindParameter(
    val id: Long,
    val name: String,
    val type: String,
    val isChecked: Boolean = false,
)
