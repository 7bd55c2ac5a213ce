/*
 * Carries one priced option read from JSON and sends it through an Android Parcel; it has an
 * optional id, text, bonus accrual, month range and store count, plus a local checked flag. Each
 * nullable number is written with a presence int: 0 for null, or 1 followed by the value. Creator
 * reads the same markers in the same field order. isChecked is not serialized, so a copy rebuilt
 * from a parcel always starts unchecked.
 */
package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import diff.DiffItem

@Suppress("unused")
class ItemExpiring(
    @SerializedName("id") val id: Long?,
    @SerializedName("price") val price: Double,
    @SerializedName("text") val text: String?,
    @SerializedName("bonuses_accrual") val bonusesAccrual: Int?,
    @SerializedName("min_month") val minMonth: Int?,
    @SerializedName("max_month") val maxMonth: Int?,
    @SerializedName("stores_count") val storesCount: Int?,
) : Parcelable, DiffItem<ItemExpiring> {
    /**
     * This is local selection state with no SerializedName, and writeToParcel leaves it out, so it
     * is lost when the object is parceled.
     */
    var isChecked = false

    override fun describeContents() = 0
    override fun areItemsTheSame(other: ItemExpiring) = false
    override fun areContentsTheSame(other: ItemExpiring) = false
    override fun getChangePayload(oldItem: ItemExpiring, newItem: ItemExpiring): Any? {
        return null
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: id = 42 writes 1 and then 42L. id = null writes only 0, which Creator reads
        // back as null without reading a long.
        if (this.id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(this.id)
        }
        out.writeDouble(this.price)
        out.writeString(this.text)
        if (this.bonusesAccrual == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.bonusesAccrual)
        }
        if (this.minMonth == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.minMonth)
        }
        if (this.maxMonth == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.maxMonth)
        }
        if (this.storesCount == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.storesCount)
        }
    }

    class Creator : Parcelable.Creator<ItemExpiring> {
        override fun createFromParcel(parcel: Parcel): ItemExpiring {
            return ItemExpiring(
                if (parcel.readInt() == 0) null
                else parcel.readLong(),
                parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else parcel.readInt(),
                if (parcel.readInt() == 0) null
                else parcel.readInt(),
                if (parcel.readInt() == 0) null
                else parcel.readInt(),
                if (parcel.readInt() == 0) null
                else parcel.readInt(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ItemExpiring>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemExpiring> = Creator()
    }
}
