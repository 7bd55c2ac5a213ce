/*
 * Holds one checkout section: an optional title, a description, an amount and a crossed-out
 * amount, plus its products. It can be passed through Android Parcels and used in list diffing.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: title,
 * description, amount, amountCrossed, then products. The CREATOR companion rebuilds sections
 * through that constructor. The diff callbacks report no match and no payload.
 */
package com.quarovex.clean.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.quarovex.valueobject.ItemSectionTitle

import diff.DiffItem

data class CheckoutItemSection(
    val title: ItemSectionTitle?,
    val description: String?,
    val amount: Double?,
    val amountCrossed: Double?,
    val products: List<Product>
) : DiffItem<CheckoutItemSection>, Parcelable {
    // Nullable values are preceded by a 0/1 presence flag, the product list by its size
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ItemSectionTitle.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        List(parcel.readInt()) { Product.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Returns false for every pair, so a diff never treats two sections as the same item.
     */
    override fun areItemsTheSame(other: CheckoutItemSection): Boolean {
        return false
    }

    override fun areContentsTheSame(other: CheckoutItemSection): Boolean {
        return false
    }

    /**
     * Any change in the write order must be mirrored in the Parcel constructor, or every field
     * after it is read wrongly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        if (amountCrossed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amountCrossed)
        }
        // The count goes first so the reader knows how many products to rebuild; an empty list
        // writes just 0.
        parcel.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<CheckoutItemSection> {
        override fun createFromParcel(parcel: Parcel): CheckoutItemSection {
            return CheckoutItemSection(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutItemSection?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No partial-update payload is produced.
     */
    override fun getChangePayload(oldItem: CheckoutItemSection, newItem: CheckoutItemSection): Nothing? {
        return null
    }
}
