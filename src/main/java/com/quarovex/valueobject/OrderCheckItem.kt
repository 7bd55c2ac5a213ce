/*
 * One line of an order check, filled by Gson from JSON and carried between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel share one field order, with a 0/1 int
 * marker before the nullable crossed-out price. Diffing matches items by id, and
 * areContentsTheSame returns false for every pair.
 */
package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import diff.DiffItem

class OrderCheckItem(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String,
    @SerializedName("price") var price: Double,
    @SerializedName("price_crossed") val priceCrossed: Double?,
    @SerializedName("quantity") var quantity: Int,
    @SerializedName("available_quantity") var availableQuantity: Int,
    @SerializedName("image_url") var imageUrl: String? = null,
    @SerializedName("limit_value") var limitValue: Int
) : Parcelable, DiffItem<OrderCheckItem> {

    override fun areItemsTheSame(other: OrderCheckItem): Boolean {
        return other.id == id
    }

    override fun areContentsTheSame(other: OrderCheckItem): Boolean {
        return false
    }

    override fun getChangePayload(oldItem: OrderCheckItem, newItem: OrderCheckItem): Any? {
        return null
    }

    /**
     * createFromParcel reads the fields back in this order, so adding or moving a field means
     * changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeDouble(price)
        // Null writes only 0; a value such as 2.5 writes 1 then 2.5.
        priceCrossed.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        parcel.writeInt(quantity)
        parcel.writeInt(availableQuantity)
        // writeString takes null, so imageUrl needs no marker.
        parcel.writeString(imageUrl)
        parcel.writeInt(limitValue)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCheckItem> {
        override fun createFromParcel(parcel: Parcel): OrderCheckItem {
            // Arguments are evaluated left to right, so each read consumes the next value in the
            // order the writer produced them.
            return OrderCheckItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<OrderCheckItem?> {
            return arrayOfNulls(size)
        }
    }
}
