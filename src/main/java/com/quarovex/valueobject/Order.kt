/*
 * Holds one order as Gson reads it from JSON, and accepts the amount under either "amount" or
 * "total_amount". For list diffing, two orders match on id alone. The order is written to and
 * rebuilt from an Android Parcel field by field. A Parcel carries no field names, so writeToParcel
 * and Creator.createFromParcel must visit the constructor fields in the same order with the same
 * encoding. One mismatch shifts every later read. The companion CREATOR is what Android uses to
 * rebuild instances.
 */
package com.quarovex.valueobject

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import diff.DiffItem
import json.JsonListElement
import prolongation.Prolongation

@JsonListElement(name = "list")
data class Order(
    @SerializedName("id")
    val id: Long,
    @SerializedName("display_number")
    val displayNumber: String,
    @SerializedName("status")
    val status: OrderStatus?,
    @SerializedName("is_available_today")
    val isAvailableToday: Boolean?,
    @SerializedName("arrival_info")
    val arrivalInfo: String?,
    @SerializedName(value = "amount", alternate = ["total_amount"])
    val amount: Double,
    @SerializedName("amount_crossed")
    val amountCrossed: Double?,
    @SerializedName("creation_date")
    val creationDate: Long,
    @SerializedName("availability")
    val availability: Boolean?,
    @SerializedName("availability_info")
    val availabilityInfo: String?,
    @SerializedName("reservation_info")
    val reservationInfo: String?,
    @SerializedName("accrued_bonuses")
    val accruedBonuses: Double?,
    @SerializedName("fio")
    val fio: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("payment_type")
    val payType: PayType?,
    @SerializedName("delivery")
    val delivery: DeliveryAddress?,
    @SerializedName("store")
    val store: Store?,
    @SerializedName("items")
    var items: List<OrderItem>?,
    @SerializedName("prolongation")
    val prolongation: Prolongation? = null
) : DiffItem<Order>, Parcelable {

    override fun getChangePayload(oldItem: Order, newItem: Order): Any? =
        null

    /**
     * Always false, so any two orders matched by areItemsTheSame are reported as changed, even
     * when every field is equal.
     */
    override fun areContentsTheSame(other: Order): Boolean =
        false

    /**
     * Identity is the id alone, so two orders with the same id but a different status count as the
     * same item.
     */
    override fun areItemsTheSame(other: Order): Boolean =
        this.id == other.id

    /**
     * Writes the fields in constructor order, and the Creator below reads them back by position in
     * that same order. Adding, removing or reordering a field here needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(displayNumber)
        // Nested parcelables and primitive values that can be null get an int flag first. A 0
        // means nothing else follows for this field, and a 1 means the value follows.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        // A present Boolean takes two ints: flag 1, then 1 for true or 0 for false. For example,
        // false is written as 1, 0, and null as a single 0.
        if (isAvailableToday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAvailableToday) 1 else 0)
        }
        // Strings go without a flag, since Parcel.writeString accepts null and readString returns
        // it.
        parcel.writeString(arrivalInfo)
        parcel.writeDouble(amount)
        if (amountCrossed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amountCrossed)
        }
        parcel.writeLong(creationDate)
        if (availability == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (availability) 1 else 0)
        }
        parcel.writeString(availabilityInfo)
        parcel.writeString(reservationInfo)
        if (accruedBonuses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(accruedBonuses)
        }
        parcel.writeString(fio)
        parcel.writeString(phone)
        parcel.writeString(email)
        if (payType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payType.writeToParcel(parcel, flags)
        }
        if (delivery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            delivery.writeToParcel(parcel, flags)
        }
        if (store == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            store.writeToParcel(parcel, flags)
        }
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // items is a var, so Kotlin cannot smart-cast it after the null check, hence the !!.
            // The size goes before the elements so the reader knows how many to read. An empty
            // list writes 1, 0 and no elements.
            parcel.writeInt(items!!.size)
            for (element in items!!) {
                element.writeToParcel(parcel, flags)
            }
        }
        if (prolongation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prolongation.writeToParcel(parcel, flags)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Order> {
        // Nullable values are preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): Order {
            // Kotlin evaluates these arguments left to right, which is what lets each read line up
            // with the write order above.
            return Order(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<OrderStatus>().createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readDouble(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readLong(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<PayType>().createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { DeliveryAddress.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { Store.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Reads exactly the written number of items, with that number as the initial
                    // capacity. An empty list comes back as an empty ArrayList, not null.
                    val size = parcel.readInt()
                    val data = ArrayList<OrderItem>(size)
                    repeat(size) {
                        data.add(parcelableCreator<OrderItem>().createFromParcel(parcel))
                    }
                    data
                },
                parcel.readInt().takeIf { it != 0 }?.let { Prolongation.CREATOR.createFromParcel(parcel) }
            )
        }

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = Creator()
    }
}
