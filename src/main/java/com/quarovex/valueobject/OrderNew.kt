/*
 * An order with totals, contact data, nested status, payment, delivery and store objects, and its
 * item list. Gson fills it from JSON, and it is sent between Android components as a Parcelable.
 * The amount comes from either "amount" or "total_amount". writeToParcel emits fields in a fixed
 * order, puts a 0/1 marker before every nullable non-string value and hands nested objects to
 * their own writeToParcel. createFromParcel must consume exactly the same sequence, or every later
 * field is misread. Orders match on id, and their contents always compare unequal.
 */
package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import json.JsonListElement
import kotlinx.parcelize.parcelableCreator
import diff.DiffItem

@JsonListElement(name = "list")
class OrderNew(
    @SerializedName("id") val id: Long,
    @SerializedName("display_number") val displayNumber: String,
    @SerializedName("status") val status: OrderStatus?,
    @SerializedName("arrival_info") val arrivalInfo: String?,
    @SerializedName("amount", alternate = ["total_amount"]) val amount: Double,
    @SerializedName("amount_crossed") val amountCrossed: Double?,
    @SerializedName("creation_date") val creationDate: Long,
    @SerializedName("availability") val availability: Boolean?,
    @SerializedName("availability_info") val availabilityInfo: String?,
    @SerializedName("reservation_info") val reservationInfo: String?,
    @SerializedName("accrued_bonuses") val accruedBonuses: Double?,
    @SerializedName("fio") val fio: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("payment_type") val paymentType: PaymentType?,
    @SerializedName("delivery") val delivery: DeliveryAddress?,
    @SerializedName("store") val store: Store?,
    @SerializedName("items") var items: List<OrderItemNew>?
) : DiffItem<OrderNew>, Parcelable {
    override fun areItemsTheSame(other: OrderNew): Boolean {
        return other.id == id
    }

    override fun areContentsTheSame(other: OrderNew): Boolean {
        return false
    }

    override fun getChangePayload(oldItem: OrderNew, newItem: OrderNew): Any? {
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(displayNumber)
        // Nested objects are written inline after their marker, so their layout belongs to their
        // own classes, and their creators must read it back at this same position.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        parcel.writeString(arrivalInfo)
        parcel.writeDouble(amount)
        if (amountCrossed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amountCrossed)
        }
        parcel.writeLong(creationDate)
        // A present Boolean takes two ints: true writes 1,1, false writes 1,0, and null writes
        // only 0.
        if (availability == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(availability) 1 else 0)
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
        if (paymentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentType.writeToParcel(parcel, flags)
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

        // A local copy of the mutable property lets the null check smart-cast, and keeps the size
        // and the loop on the same list.
        val items = items
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many to read: three items
            // write 1, 3, then three item blocks.
            parcel.writeInt(items.size)
            items.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderNew> {
        override fun createFromParcel(parcel: Parcel): OrderNew {
            // Constructor arguments are evaluated left to right, so each read below consumes the
            // next value in writer order.
            return OrderNew(
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<OrderStatus>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PaymentType.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DeliveryAddress.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Store.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArrayList<OrderItemNew>().apply {
                    // The size is read only after a nonzero marker, which matches the writer.
                    val size = parcel.readInt()
                    // A size of 0 gives an empty list, which stays distinct from a null list.
                    repeat(size){
                        add(OrderItemNew.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<OrderNew?> {
            return arrayOfNulls(size)
        }
    }
}
