/*
 * Carries an order confirmation across Android Parcels: delivery type key, reservation info,
 * total, payment type, e-recipe message, store, delivery address, client and orders. writeToParcel
 * and CREATOR.createFromParcel share one fixed layout. The total and each nullable nested object
 * get an int flag before them, 0 for absent and 1 for present. Strings rely on Parcel's own null
 * handling, and the order list is prefixed by its size. Payment type and e-recipe message are var,
 * so they can be changed after construction.
 */
package com.quarovex.clean.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.quarovex.valueobject.DeliveryAddress
import com.quarovex.valueobject.Order
import com.quarovex.valueobject.PaymentType
import com.quarovex.valueobject.Store

data class OrderConfirm(
    val deliveryTypeKey: String?,
    val reservationInfo: String?,
    val totalAmount: Double?,
    var paymentType: PaymentType?,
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
        if (totalAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(totalAmount)
        }
        // The var property is copied to a local because a var can't be smart-cast to non-null; the
        // check and the write then use the same value.
        val paymentType = this.paymentType
        if (paymentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paymentType.writeToParcel(dest, flags)
        }
        // Written between payment type and store, so the reader must read it at the same point.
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
        // user is not nullable, so it gets no presence flag and is read back directly.
        user.writeToParcel(dest, flags)
        // With two orders, this writes 2 and then each order in turn; the reader's MutableList(2)
        // then calls Order.CREATOR twice.
        dest.writeInt(orders.size)
        for (order in orders) {
            order.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OrderConfirm> {
            // Each presence int is read before deciding whether to read the nested object, which
            // keeps the parcel position aligned with the writer.
            override fun createFromParcel(parcel: Parcel) = OrderConfirm(
                deliveryTypeKey = parcel.readString(),
                reservationInfo = parcel.readString(),
                totalAmount = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                paymentType = if (parcel.readInt() == 0) {
                    null
                } else {
                    PaymentType.CREATOR.createFromParcel(parcel)
                },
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

            override fun newArray(size: Int) = arrayOfNulls<OrderConfirm>(size)
        }
    }
}
