/*
 * Holds one store's result in an order check: amount, optional crossed amount, availability, the
 * store and its products. A list diff matches entries by store id, and map code takes the id and
 * point from the store. writeToParcel and CREATOR lay the fields out in one fixed order, so any
 * change to one side must be made to the other.
 */
package com.quarovex.clean.domain.models

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.quarovex.valueobject.Store
import com.yandex.mapkit.geometry.Point
import diff.DiffItem
import vn.MessageDao

data class OrderCheckStore(
    val amount: Double,
    val amountCrossed: Double?,
    val availability: OrderCheckAvailability,
    val store: Store,
    val products: List<Product>
) : DiffItem<OrderCheckStore>, Parcelable, MessageDao {
    override fun areContentsTheSame(other: OrderCheckStore): Boolean {
        return false
    }

    override fun areItemsTheSame(other: OrderCheckStore): Boolean {
        // Two entries count as the same item when their stores share an id, whatever their amounts
        // or products.
        return store.id == other.store.id
    }

    override fun getId(): Long {
        return store.id
    }

    override fun getPoint(): Point? {
        return store.point
    }

    override fun getChangePayload(
        oldItem: OrderCheckStore,
        newItem: OrderCheckStore,
    ): Nothing? {
        return null
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount)
        // A 0 or 1 marker comes before the optional crossed amount so the reader knows whether a
        // double follows; null writes only 0, while 12.5 writes 1 then 12.5.
        if (amountCrossed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amountCrossed)
        }
        availability.writeToParcel(dest, flags)
        store.writeToParcel(dest, flags)
        // The product count is written first so createFromParcel can size its list; an empty list
        // writes only 0.
        dest.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OrderCheckStore> {
            // Reads the fields in exactly the order writeToParcel wrote them. Availability comes
            // through the parcelize creator, while store and products use their own CREATOR
            // fields.
            override fun createFromParcel(parcel: Parcel) = OrderCheckStore(
                amount = parcel.readDouble(),
                amountCrossed = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                availability = parcelableCreator<OrderCheckAvailability>().createFromParcel(parcel),
                store = Store.CREATOR.createFromParcel(parcel),
                products = MutableList(parcel.readInt()) { Product.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderCheckStore>(size)
        }
    }
}
