/*
 * Carries an item id, end date string and availability, all nullable.
 */
package com.quarovex.clean.domain.models

data class ImportantItem(
    val id: Int?,
    val endDate: String?,
    val isAvailable: Boolean?
)
