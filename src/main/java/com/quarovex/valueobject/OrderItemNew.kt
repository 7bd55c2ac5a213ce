/*
 * A product line within an order, filled by Gson and passed as a Parcelable. Gson takes the id
 * from either the "id" key or the "item_id" key. The writer and CREATOR must keep the same field
 * order. Nullable strings go straight through writeString, while the nullable crossed-out price
 * gets a 0/1 marker and the gift flag is stored as an int. Items match on id, and their contents
 * always compare unequal.
 */
package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import diff.DiffItem

class OrderItemNew(
    @SerializedName("id", alternate = ["item_id"]) val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("code") var code: String?,
    @SerializedName("uuid") var uuid: String?,
    @SerializedName("price") val price: Double,
    @SerializedName("price_crossed") val priceCrossed: Double?,
    @SerializedName("quantity") val quantity: Double,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("is_gift") val isGift: Boolean
) : DiffItem<OrderItemNew>,
    Parcelable {

    override fun areItemsTheSame(other: OrderItemNew): Boolean {
        return other.id == id
    }

    override fun areContentsTheSame(other: OrderItemNew): Boolean {
        return false
    }

    override fun getChangePayload(oldItem: OrderItemNew, newItem: OrderItemNew): Any? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(uuid)
        parcel.writeDouble(price)
        // A marker int comes first so the reader knows whether a double follows: null writes 0,
        // and 99.9 writes 1 then 99.9.
        if (priceCrossed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(priceCrossed)
        }
        parcel.writeDouble(quantity)
        parcel.writeString(imageUrl)
        // The reader treats any nonzero int as true.
        parcel.writeInt(if(isGift) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderItemNew> {
        override fun createFromParcel(parcel: Parcel): OrderItemNew {
            return OrderItemNew(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrderItemNew?> {
            return arrayOfNulls(size)
        }
    }
}
