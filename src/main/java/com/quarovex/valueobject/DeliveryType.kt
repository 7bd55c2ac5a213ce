/*
 * Describes one delivery option with its payment types, checkout item sections and amounts, read
 * from JSON through Gson and passed between Android components as a Parcelable. The parcel
 * constructor and writeToParcel must handle fields in the same order, with each nested list
 * written as a count followed by its elements. CREATOR sends unparcelling to that constructor. In
 * diffs, options match by key and are always treated as changed.
 */
package com.quarovex.valueobject

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import diff.DiffItem

data class DeliveryType(
    @SerializedName("key") val key: String,
    @SerializedName("name") val name: String,
    @SerializedName("descr") val descr: String?,
    @SerializedName("payment_types") val payTypes: List<PayType>,
    @SerializedName("items_sections") val itemsSections: List<CheckoutItemSection>,
    @SerializedName("amount") val amount: Double,
    @SerializedName("total_amount") val totalAmount: Double,
    @SerializedName("bonuses") val bonuses: Double,
) : DiffItem<DeliveryType>, Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; the !! on key and name throws
     * if a null string is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        arrayListOf<PayType>().apply {
            // The leading int is the element count, so two payment types are read as 2 followed by
            // two PayType records.
            repeat(parcel.readInt()) { add(parcelableCreator<PayType>().createFromParcel(parcel)) }
        },
        arrayListOf<CheckoutItemSection>().apply {
            repeat(parcel.readInt()) { add(parcelableCreator<CheckoutItemSection>().createFromParcel(parcel)) }
        },
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
    )

    override fun areItemsTheSame(other: DeliveryType): Boolean = key == other.key

    override fun getChangePayload(oldItem: DeliveryType, newItem: DeliveryType): Any? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(descr)
        parcel.writeInt(payTypes.size)
        for (payType in payTypes) payType.writeToParcel(parcel, flags)
        parcel.writeInt(itemsSections.size)
        for (section in itemsSections) section.writeToParcel(parcel, flags)
        parcel.writeDouble(amount)
        parcel.writeDouble(totalAmount)
        parcel.writeDouble(bonuses)
    }

    override fun describeContents(): Int = 0

    override fun areContentsTheSame(other: DeliveryType): Boolean = false

    companion object {
        const val PICKUP_KEY = "pickup"
        const val DELIVERY_KEY = "delivery"

        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryType> {
            override fun createFromParcel(parcel: Parcel): DeliveryType = DeliveryType(parcel)
            override fun newArray(size: Int): Array<DeliveryType?> = arrayOfNulls(size)
        }
    }
}
