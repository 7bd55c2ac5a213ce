/*
 * Gathers what an order confirmation returns (delivery type, reservation text, total, payment
 * type, store or delivery address, the user and the orders) and moves it through a Parcel. Each
 * nullable number or object is written after a 0/1 presence flag. The reader checks the same flags
 * in the same order, so both sides must change together.
 */
package com.quarovex.valueobject

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderConfirm(
    @SerializedName("delivery_type_key")
    val deliveryTypeKey: String?,
    @SerializedName("reservation_info")
    val reservationInfo: String?,
    @SerializedName("total_amount")
    val totalAmount: Double?,
    @SerializedName("payment_type")
    var paymentType: PaymentType?,
    @SerializedName("erecipe_message")
    var erecipeMessage: String?,
    @SerializedName("store")
    val store: Store?,
    @SerializedName("delivery")
    val delivery: DeliveryAddress?,
    @SerializedName("user")
    val user: ClientOrder,
    @SerializedName("orders")
    val orders: List<Order>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString can carry null by itself, so the string fields need no presence flag.
        out.writeString(deliveryTypeKey)
        out.writeString(reservationInfo)
        if (totalAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(totalAmount)
        }
        if (paymentType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // paymentType is a var, so Kotlin cannot smart-cast it after the null check and needs
            // the safe call; store and delivery are vals, so they are called directly.
            paymentType?.writeToParcel(out, flags)
        }
        out.writeString(erecipeMessage)
        if (store == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            store.writeToParcel(out, flags)
        }
        if (delivery == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            delivery.writeToParcel(out, flags)
        }
        // user is written by its own writeToParcel but read back through
        // parcelableCreator<ClientOrder>(), so both sides must use the same layout.
        user.writeToParcel(out, flags)
        // The orders are prefixed by their count, for example 2 followed by two orders, and that
        // count sizes the List built on read.
        out.writeInt(orders.size)
        orders.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderConfirm> {
            // Reads follow the write order exactly; for example, a null totalAmount writes flag 0,
            // and the reader then skips the double.
            override fun createFromParcel(parcel: Parcel) =
                OrderConfirm(
                    deliveryTypeKey = parcel.readString(),
                    reservationInfo = parcel.readString(),
                    totalAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    paymentType = if (parcel.readInt() == 0) null else PaymentType.CREATOR.createFromParcel(parcel),
                    erecipeMessage = parcel.readString(),
                    store = if (parcel.readInt() == 0) null else Store.CREATOR.createFromParcel(parcel),
                    delivery = if (parcel.readInt() == 0) null else DeliveryAddress.CREATOR.createFromParcel(parcel),
                    user = parcelableCreator<ClientOrder>().createFromParcel(parcel),
                    orders = List(parcel.readInt()) { Order.CREATOR.createFromParcel(parcel) }
                )
            override fun newArray(size: Int) = arrayOfNulls<OrderConfirm>(size)
        }
    }

}
