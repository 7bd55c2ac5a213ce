/*
 * Holds a price range from JSON with Android Parcel support: fixed lower and upper limits, and an
 * optional chosen minimum and maximum. The limits are written as plain floats. Each optional price
 * is written as a 0 or 1 marker, followed by the float when present, and Creator reads the same
 * sequence back.
 */
package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import annotation.ReadOnly

@Suppress("unused")
data class ItemsPrice(
    @SerializedName("min_price_limit") @ReadOnly val minPriceLimit: Float,
    @SerializedName("min_price") val minPrice: Float?,
    @SerializedName("max_price_limit") @ReadOnly val maxPriceLimit: Float,
    @SerializedName("max_price") val maxPrice: Float?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(this.minPriceLimit)
        // Example: minPrice = null writes 0 and no float, so the next float read is maxPriceLimit.
        if (this.minPrice == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeFloat(this.minPrice)
        }
        out.writeFloat(this.maxPriceLimit)
        if (this.maxPrice == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeFloat(this.maxPrice)
        }
    }

    class Creator : Parcelable.Creator<ItemsPrice> {
        override fun createFromParcel(parcel: Parcel): ItemsPrice {
            return ItemsPrice(
                parcel.readFloat(),
                if (parcel.readInt() == 0) null
                else parcel.readFloat(),
                parcel.readFloat(),
                if (parcel.readInt() == 0) null
                else parcel.readFloat(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ItemsPrice>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemsPrice> = Creator()
    }

    /**
     * This is true only when both chosen prices are set; if either one is null it gives false.
     */
    fun isNotNull() = this.minPrice != null && this.maxPrice != null
}
