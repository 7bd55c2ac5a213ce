/*
 * Holds one checkout delivery option, with its pay types, item sections and amounts, and carries
 * it through an Android Parcel. writeToParcel and CREATOR.createFromParcel must agree field by
 * field. Strings come first, then the count-prefixed lists, then the doubles, with a flag placed
 * before the optional crossed amount. Any change to one side needs the same change on the other.
 */
package com.quarovex.clean.domain.models

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.quarovex.valueobject.PayType

import diff.DiffItem

data class DeliveryType(
    val key: String,
    val name: String,
    val descr: String?,
    val payTypes: List<PayType>,
    val itemsSections: List<CheckoutItemSection>,
    val amount: Double,
    val amountCrossed: Double?,
    val totalAmount: Double,
    val bonuses: Double
) : DiffItem<DeliveryType>, Parcelable {

    companion object {
        const val DELIVERY_KEY = "delivery"
        const val PICKUP_KEY = "pickup"

        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryType> {
            override fun createFromParcel(parcel: Parcel): DeliveryType {
                // The non-null assertion throws if a null was stored. A parcel written by a
                // DeliveryType always holds key and name, because both are non-null.
                val key = parcel.readString()!!
                val name = parcel.readString()!!
                val descr = parcel.readString()

                // Each list is read as a count followed by that many elements. A count of 2 gives
                // exactly two createFromParcel calls, and the count also presizes the ArrayList.
                val payTypeSize = parcel.readInt()
                val payTypes = ArrayList<PayType>(payTypeSize).apply {
                    repeat(payTypeSize) {
                        // The reader gets PayType's creator through parcelableCreator. The writer
                        // calls PayType.writeToParcel directly, so no class name is written or
                        // read for any element.
                        add(parcelableCreator<PayType>().createFromParcel(parcel))
                    }
                }

                val sectionSize = parcel.readInt()
                val sections = ArrayList<CheckoutItemSection>(sectionSize).apply {
                    repeat(sectionSize) {
                        add(CheckoutItemSection.CREATOR.createFromParcel(parcel))
                    }
                }

                val amount = parcel.readDouble()
                // A leading flag tells whether amountCrossed was written
                val amountCrossed = if (parcel.readInt() == 0) null else parcel.readDouble()
                // These two reads must stay in the same order as the writes of totalAmount and
                // bonuses.
                val totalAmount = parcel.readDouble()
                val bonuses = parcel.readDouble()

                return DeliveryType(
                    key, name, descr, payTypes, sections, amount, amountCrossed, totalAmount, bonuses
                )
            }

            override fun newArray(size: Int): Array<DeliveryType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Identity for diffing is the key alone, so two options with the same key and different
     * amounts count as the same item.
     */
    override fun areItemsTheSame(other: DeliveryType): Boolean = (key == other.key)
    override fun areContentsTheSame(other: DeliveryType): Boolean = false
    override fun getChangePayload(oldItem: DeliveryType, newItem: DeliveryType): Void? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(descr)

        parcel.writeInt(payTypes.size)
        payTypes.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(itemsSections.size)
        itemsSections.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeDouble(amount)
        // For amountCrossed = 12.5 this writes 1 and then 12.5. For null it writes only 0, so the
        // reader takes one or two values.
        if (amountCrossed == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(amountCrossed)
        }
        parcel.writeDouble(totalAmount)
        parcel.writeDouble(bonuses)
    }
}
