/*
 * Carries one product's id, price, price id, quantity and bundle flag, written and read field by
 * field in the same order. StoreSelectionParams parcels it inline rather than as a standalone
 * Parcelable.
 */
package ru.zenvenix.ui.main.store_selection.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StoreSelectionProduct(
    val id: String,
    val price: Double,
    val priceId: String,
    val quantity: Int,
    val isBundle: Boolean,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StoreSelectionProduct> = object : Parcelable.Creator<StoreSelectionProduct> {
            override fun createFromParcel(parcel: Parcel): StoreSelectionProduct {
                // Both string fields are required, and a null read fails with
                // IllegalStateException.
                val id = parcel.readString() ?: error("Unable to parse id")
                val price = parcel.readDouble()
                val priceId = parcel.readString() ?: error("Unable to parse priceId")
                val quantity = parcel.readInt()
                // The flag is stored as 1 or 0, so true writes 1 and reads back as true.
                val isBundle = parcel.readInt() == 1

                return StoreSelectionProduct(id, price, priceId, quantity, isBundle)
            }

            override fun newArray(size: Int): Array<StoreSelectionProduct?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeDouble(price)
        dest.writeString(priceId)
        dest.writeInt(quantity)
        dest.writeInt(if (isBundle) 1 else 0)
    }
}
