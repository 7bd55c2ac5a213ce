/*
 * Two singleton discount kinds that can travel through a Parcel. Each kind writes one int marker,
 * and its creator reads that int back and returns the existing object. Because of this, identity
 * checks with is or == still hold after unparceling.
 */
package com.quarovex.clean.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Only Discount and Sale extend this sealed class, so a when over DiscountType needs no else
 * branch.
 */
sealed class DiscountType : Parcelable {

    object Discount : DiscountType() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Discount> {
            override fun createFromParcel(parcel: Parcel): Discount {
                // Consumes the marker written by writeToParcel
                parcel.readInt()
                return Discount
            }

            override fun newArray(size: Int): Array<Discount?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The marker gives the paired creator exactly one int to consume. Its value is not
            // checked on read.
            parcel.writeInt(1)
        }
    }

    object Sale : DiscountType() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sale> {
            override fun createFromParcel(parcel: Parcel): Sale {
                // Consumes the marker written by writeToParcel
                parcel.readInt()
                return Sale
            }

            override fun newArray(size: Int): Array<Sale?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }
}
