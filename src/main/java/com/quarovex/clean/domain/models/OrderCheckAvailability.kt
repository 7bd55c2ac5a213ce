/*
 * Availability summary of an order that Android can write into a Bundle or Intent.
 */
package com.quarovex.clean.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the six constructor fields.
 */
@Parcelize
data class OrderCheckAvailability(
    val text: String,
    val color: String,
    val hasAllItems: Boolean,
    val hasAllItemsToday: Boolean,
    val quantity: Int,
    val availableQuantity: Int
) : Parcelable
