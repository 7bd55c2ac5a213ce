/*
 * Describes one store's result for an order check: the amount, an optional crossed-out amount,
 * availability, the store and its items. It serves a diffing list, a map layer through point and
 * id, and Parcel transfer. Nested objects are written inline by their own writeToParcel and read
 * back through their CREATORs in the same order.
 */
package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.yandex.mapkit.geometry.Point
import json.JsonListElement as JsonName
import vn.MapItem as GeoItem
import diff.DiffItem

@JsonName(name = "list")
class OrderCheckStore(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("amount_crossed")
    val amountCrossed: Double?,
    @SerializedName("availability")
    val availability: OrderCheckAvailability,
    @SerializedName("store")
    val store: Store,
    @SerializedName("items")
    val items: List<Item>,
) : DiffItem<OrderCheckStore>, Parcelable, GeoItem {

    /**
     * point and id both come from the wrapped store, so a map marker shares the store's location
     * and id.
     */
    override val point: Point? get() = store.point

    override val id: Long
        get() = store.id

    override fun areItemsTheSame(other: OrderCheckStore) =
        this.store.id == other.store.id

    /**
     * Always false, so a diffing list treats every matching store as changed and rebinds it on
     * each update.
     */
    override fun areContentsTheSame(other: OrderCheckStore) =
        false

    override fun getChangePayload(oldItem: OrderCheckStore, newItem: OrderCheckStore) = null

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(this.amount)
        // A 0/1 flag records whether a double follows, so the reader knows whether to read
        // amountCrossed.
        if (amountCrossed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.amountCrossed)
        }
        availability.writeToParcel(out, flags)
        store.writeToParcel(out, flags)
        // The item count goes first so the reader can build a list of that size; for example, 3 is
        // followed by three items.
        out.writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderCheckStore> {
            override fun createFromParcel(parcel: Parcel): OrderCheckStore {
                return OrderCheckStore(
                    amount = parcel.readDouble(),
                    amountCrossed = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    availability = OrderCheckAvailability.CREATOR.createFromParcel(parcel),
                    store = Store.CREATOR.createFromParcel(parcel),
                    items = List(parcel.readInt()) { Item.CREATOR.createFromParcel(parcel) }
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<OrderCheckStore>(size)
        }
    }
}
