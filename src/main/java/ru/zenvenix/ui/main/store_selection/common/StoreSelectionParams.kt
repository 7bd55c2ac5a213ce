/*
 * Bundles everything store selection is opened with into one Parcelable. writeToParcel lays out
 * from's name, the product count, each product, the meta fields and storeId as one flat sequence.
 * CREATOR must read them back in exactly that order, because Parcel keeps no field markers.
 */
package ru.zenvenix.ui.main.store_selection.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ru.zenvenix.ui.utils.Screen

@Keep
data class StoreSelectionParams(
    val from: Screen,
    val products: List<StoreSelectionProduct>,
    val meta: StoreSelectionMeta,
    val storeId: String?,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StoreSelectionParams> = object : Parcelable.Creator<StoreSelectionParams> {
            override fun createFromParcel(parcel: Parcel): StoreSelectionParams {
                val fromName = parcel.readString() ?: error("Unable to parse from")
                val from = Screen.valueOf(fromName)

                // The count tells how many product records follow: for an empty list it is 0, and
                // List(0) gives an empty list.
                val productSize = parcel.readInt()
                val products = List(productSize) { StoreSelectionProduct.CREATOR.createFromParcel(parcel) }

                val meta = StoreSelectionMeta.CREATOR.createFromParcel(parcel)
                // storeId may be null, and writeString and readString carry null through, so there
                // is no error check here.
                val storeId = parcel.readString()

                return StoreSelectionParams(from, products, meta, storeId)
            }

            override fun newArray(size: Int): Array<StoreSelectionParams?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(from.name)
        dest.writeInt(products.size)
        products.forEach { it.writeToParcel(dest, flags) }
        meta.writeToParcel(dest, flags)
        dest.writeString(storeId)
    }
}
