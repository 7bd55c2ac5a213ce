/*
 * Describes a payment method that Gson reads and that passes as a Parcelable, with an optional
 * current PaymentStatus. As a DiffItem it matches entries by key and never reports equal contents
 * or a payload.
 */
package com.quarovex.valueobject

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import diff.DiffItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class PayType(
    @SerializedName("key") val key: String?,
    @SerializedName("name") val name: String,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("status") val status: PaymentStatus?
) : DiffItem<PayType>, Parcelable {

    override fun areItemsTheSame(other: PayType): Boolean {
        return key == other.key
    }

    override fun areContentsTheSame(other: PayType): Boolean {
        return false
    }

    override fun getChangePayload(oldItem: PayType, newItem: PayType): Any? {
        return null
    }

    /**
     * Known key strings. Key itself may be null, and two null keys still match in areItemsTheSame.
     */
    companion object {
        const val OFFLINE = "offline"
        const val SBERPAY = "sberpay"
        const val ONLINE = "online"
    }
}
