/*
 * Describes one delivery option read from JSON, with its key and name, the PayType values it
 * accepts, its items grouped into CheckoutItemSectionDto sections, and its amounts.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName
import com.quarovex.valueobject.PayType

/**
 * amountCrossed is the only nullable amount, while amount, totalAmount and bonuses are plain
 * Double; payTypes comes from the key payment_types.
 */
data class DeliveryTypeDto (
    @SerializedName("key")
    val key: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("descr")
    val descr: String?,
    @SerializedName("payment_types")
    val payTypes: List<PayType>,
    @SerializedName("items_sections")
    val itemsSections: List<CheckoutItemSectionDto>,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("amount_crossed")
    val amountCrossed: Double?,
    @SerializedName("total_amount")
    val totalAmount: Double,
    @SerializedName("bonuses")
    val bonuses: Double
)
