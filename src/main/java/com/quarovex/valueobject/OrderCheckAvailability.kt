/*
 * Carries a stock summary for an order, read by Gson and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR form a pair that must handle the six fields in exactly the
 * same order.
 */
package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OrderCheckAvailability(
    @SerializedName("text")
    val text: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("has_all_items")
    val hasAllItems: Boolean,
    @SerializedName("has_all_items_today")
    val hasAllItemsToday: Boolean,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("available_quantity")
    val availableQuantity: Int,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(color)
        // Booleans go into the parcel as the ints 1 or 0, and the reader treats any nonzero value
        // as true.
        out.writeInt(if (hasAllItems) 1 else 0)
        out.writeInt(if (hasAllItemsToday) 1 else 0)
        out.writeInt(quantity)
        out.writeInt(availableQuantity)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderCheckAvailability> {
            // The !! on both strings relies on the writer having stored non-null text and color,
            // so a null read here throws.
            override fun createFromParcel(parcel: Parcel) =
                OrderCheckAvailability(
                    text = parcel.readString()!!,
                    color = parcel.readString()!!,
                    hasAllItems = parcel.readInt() != 0,
                    hasAllItemsToday = parcel.readInt() != 0,
                    quantity = parcel.readInt(),
                    availableQuantity = parcel.readInt()
                )
            override fun newArray(size: Int) = arrayOfNulls<OrderCheckAvailability>(size)
        }
    }
}
