/*
 * Holds a one-click order confirmation read from JSON through Gson's SerializedName keys and
 * carries it between Android components as a hand-written Parcelable. writeToParcel and
 * CREATOR.createFromParcel form a matched pair that must handle the fields in the same order.
 * Nullable strings go straight through the parcel's string calls, while the nullable total and
 * nested objects are preceded by an int flag, 0 for absent and 1 for present. toOrderConfirm turns
 * the parsed form into an OrderConfirm, wrapping the raw payment type string in a PaymentType.
 */
package com.quarovex.valueobject

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderConfirmOneClick(
    @SerializedName("delivery_type_key")
    val deliveryTypeKey: String?,
    @SerializedName("reservation_info")
    val reservationInfo: String?,
    @SerializedName("total_amount")
    val totalAmount: Double?,
    @SerializedName("payment_type")
    var paymentType: String?,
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

    /**
     * Fields are passed by position in constructor order, and a null paymentType becomes
     * PaymentType(""), so the result never wraps a null payment string.
     */
    fun toOrderConfirm(): OrderConfirm {
        return OrderConfirm(
            deliveryTypeKey,
            reservationInfo,
            totalAmount,
            PaymentType(paymentType = paymentType ?: ""),
            erecipeMessage,
            store,
            delivery,
            user,
            orders
        )
    }

    /**
     * For example, a totalAmount of 12.5 writes 1 and then 12.5, while a null total writes only 0,
     * and createFromParcel reads the flag before deciding whether to read a double.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryTypeKey)
        parcel.writeString(reservationInfo)
        // Nullable values are prefixed with a presence flag
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalAmount)
        }
        parcel.writeString(paymentType)
        parcel.writeString(erecipeMessage)
        if (store == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            store.writeToParcel(parcel, flags)
        }
        if (delivery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            delivery.writeToParcel(parcel, flags)
        }
        // user is non-null, so it is written with no presence flag, and the reader reads it
        // unconditionally at the same position.
        user.writeToParcel(parcel, flags)
        // The count goes first so the reader knows how many Order records follow; an empty list
        // writes just 0.
        parcel.writeInt(orders.size)
        for (order in orders) {
            order.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderConfirmOneClick> {
        override fun createFromParcel(parcel: Parcel): OrderConfirmOneClick {
            val deliveryTypeKey = parcel.readString()
            val reservationInfo = parcel.readString()
            val totalAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val paymentType = parcel.readString()
            val erecipeMessage = parcel.readString()
            val store = if (parcel.readInt() == 0) null else Store.CREATOR.createFromParcel(parcel)
            // The test is written the other way round from store's, but it means the same thing: a
            // non-zero flag means an address follows.
            val delivery = if (parcel.readInt() != 0) DeliveryAddress.CREATOR.createFromParcel(parcel) else null
            // ClientOrder is rebuilt through kotlinx.parcelize's parcelableCreator, whereas the
            // other nested types use their explicit CREATOR objects.
            val user = parcelableCreator<ClientOrder>().createFromParcel(parcel)
            val size = parcel.readInt()
            // Preallocating with the read count avoids regrowth; a count of 0 yields an empty
            // list.
            val orders = ArrayList<Order>(size)
            repeat(size) {
                orders.add(Order.CREATOR.createFromParcel(parcel))
            }
            return OrderConfirmOneClick(
                deliveryTypeKey,
                reservationInfo,
                totalAmount,
                paymentType,
                erecipeMessage,
                store,
                delivery,
                user,
                orders
            )
        }

        override fun newArray(size: Int): Array<OrderConfirmOneClick?> {
            return arrayOfNulls(size)
        }
    }
}
