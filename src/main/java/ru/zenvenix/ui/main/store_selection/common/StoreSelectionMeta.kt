/*
 * Describes how store selection behaves for one ShopType and parcels that type together with a
 * pickup-today flag. The derived properties depend only on type, so they are never written to the
 * parcel. Only the type name and the flag are written, and CREATOR reads them back in that order.
 * StoreSelectionParams also writes and reads this class inline.
 */
package ru.zenvenix.ui.main.store_selection.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType
import app.store.models.ShopType
import shipping.ShippingStatus as StatusType

@Keep
data class StoreSelectionMeta(
    val type: ShopType,
    val isPickupToday: Boolean = false,
) : Parcelable {

    /**
     * Single maps to SINGLE, and every other type maps to MULTIPLY.
     */
    val statusType: StatusType
        get() = when (type) {
            ShopType.Single -> StatusType.SINGLE
            else -> StatusType.MULTIPLY
        }

    val showStockInfo: Boolean
        get() = when (type) {
            ShopType.Favorite -> true
            else -> false
        }

    val showPhone: Boolean
        get() = when (type) {
            ShopType.FittingPromotion,
            ShopType.Fitting -> true
            else -> false
        }

    val storeInfoProductViewType: ItemViewType
        get() = when (type) {
            ShopType.Single -> ItemViewType.SMALL_STORE_SINGLE
            else -> ItemViewType.SMALL
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreSelectionMeta> = object : Parcelable.Creator<StoreSelectionMeta> {
            override fun createFromParcel(parcel: Parcel): StoreSelectionMeta {
                // A null string means the parcel is not in the layout writeToParcel produces, so
                // creation fails with IllegalStateException.
                val typeName = parcel.readString() ?: error("Unable to parse type")
                val type = ShopType.valueOf(typeName)
                // Only the value 1 reads as true, so any other int gives false.
                val isPickupToday = parcel.readInt() == 1

                return StoreSelectionMeta(type, isPickupToday)
            }

            override fun newArray(size: Int): Array<StoreSelectionMeta?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeInt(if (isPickupToday) 1 else 0)
    }
}
