/*
 * Models two discount kinds, Sale and Discount, as parcelable singletons under one sealed type.
 * Each writes a single int, and its CREATOR consumes that int and returns the same object.
 */
package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable

sealed class DiscountType : Parcelable {

    object Sale : DiscountType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }

        @JvmField
        val CREATOR: Parcelable.Creator<Sale> = object : Parcelable.Creator<Sale> {
            override fun createFromParcel(parcel: Parcel): Sale {
                // Both objects write the same value 1, so the int does not tell them apart; the
                // singleton returned depends on which CREATOR reads it.
                parcel.readInt()
                return Sale
            }

            override fun newArray(size: Int): Array<Sale?> = arrayOfNulls(size)
        }
    }

    object Discount : DiscountType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeInt(1) }

        @JvmField
        val CREATOR: Parcelable.Creator<Discount> = object : Parcelable.Creator<Discount> {
            override fun createFromParcel(parcel: Parcel): Discount {
                parcel.readInt()
                return Discount
            }

            override fun newArray(size: Int): Array<Discount?> = arrayOfNulls(size)
        }
    }
}
