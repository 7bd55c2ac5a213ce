/*
 * Carries the same order confirmation fields as OrderConfirm, in the same parcel order. The one
 * difference is that payment type is a plain nullable string written with writeString, so it needs
 * no separate flag. writeToParcel and the CREATOR must stay in step: each 0 or 1 flag, each string
 * and the order count are read back in the order they were written.
 */
package com.quarovex.clean.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.quarovex.valueobject.DeliveryAddress
import com.quarovex.valueobject.Order
import com.quarovex.valueobject.Store

data class OrderConfirmOneClick(
    val deliveryTypeKey: String?,
    val reservationInfo: String?,
    val totalAmount: Double?,
    var paymentType: String?,
    var erecipeMessage: String?,
    val store: Store?,
    val delivery: DeliveryAddress?,
    val user: ClientOrder,
    val orders: List<Order>,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deliveryTypeKey)
        dest.writeString(reservationInfo)
        // A null total writes only 0, while a total of 450.0 writes 1 then 450.0; the reader reads
        // the double only after a nonzero flag.
        if (totalAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(totalAmount)
        }
        // writeString encodes null itself, so payment type and e-recipe message need no presence
        // flag, unlike the parcelable store and delivery below.
        dest.writeString(paymentType)
        dest.writeString(erecipeMessage)
        if (store == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            store.writeToParcel(dest, flags)
        }
        if (delivery == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            delivery.writeToParcel(dest, flags)
        }
        // The client is required, so it is written with no flag before it.
        user.writeToParcel(dest, flags)
        dest.writeInt(orders.size)
        for (order in orders) {
            order.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OrderConfirmOneClick> {
            // Reads in the writer's order. The order count, read last before the list, sets how
            // many times Order.CREATOR is called.
            override fun createFromParcel(parcel: Parcel) = OrderConfirmOneClick(
                deliveryTypeKey = parcel.readString(),
                reservationInfo = parcel.readString(),
                totalAmount = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                paymentType = parcel.readString(),
                erecipeMessage = parcel.readString(),
                store = if (parcel.readInt() == 0) {
                    null
                } else {
                    Store.CREATOR.createFromParcel(parcel)
                },
                delivery = if (parcel.readInt() == 0) {
                    null
                } else {
                    DeliveryAddress.CREATOR.createFromParcel(parcel)
                },
                user = ClientOrder.CREATOR.createFromParcel(parcel),
                orders = MutableList(parcel.readInt()) { Order.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderConfirmOneClick>(size)
        }
    }
}
