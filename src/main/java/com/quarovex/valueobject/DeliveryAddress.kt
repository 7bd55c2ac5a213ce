/*
 * Describes a delivery address with optional entrance, floor, apartment and comment, an arrival
 * date and time, and a nullable cost, read from JSON list entries. Two computed properties build
 * display text from these parts. The class can also be written to an Android Parcel and rebuilt
 * from one, and the write order and read order must match field for field.
 */
package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import diff.DiffItem
import annotation.ReadOnly
import json.JsonListElement

@JsonListElement(name = "list")
data class DeliveryAddress(
        @SerializedName(value = "value", alternate = ["address"])
        val address: String = "",
        
        @ReadOnly
        val entrance: String? = null,
        
        @ReadOnly
        val floor: String? = null,
        
        @ReadOnly
        val apartment: String? = null,
        
        @ReadOnly
        val comment: String? = null,
        
        @SerializedName("arrival_date")
        val arrivalDate: String = "",
        
        @SerializedName("arrival_time")
        val arrivalTime: String = "",
        
        @SerializedName("cost")
        @ReadOnly
        val deliveryCost: Double? = 0.0,
) : DiffItem<DeliveryAddress>, Parcelable {
    
    override fun areItemsTheSame(other: DeliveryAddress): Boolean {
        return false
    }
    
    override fun areContentsTheSame(other: DeliveryAddress): Boolean {
        return false
    }
    
    override fun getChangePayload(oldItem: DeliveryAddress, newItem: DeliveryAddress): Any? {
        return null
    }
    
    /**
     * Appends only the non-empty parts after the base address; for address "Main St 1", entrance
     * "2", floor null and apartment "10" the result is "Main St 1, 2 п., кв.10".
     */
    val fullAddress: String
        get() {
            val sb = StringBuilder(address)
            if (!entrance.isNullOrEmpty()) {
                sb.append(", $entrance п.")
            }
            if (!floor.isNullOrEmpty()) {
                sb.append(", $floor эт.")
            }
            if (!apartment.isNullOrEmpty()) {
                sb.append(", кв.$apartment")
            }
            return sb.toString()
        }
    
    /**
     * Joins date and time with one space, so two empty fields still give a single space.
     */
    val deliveryTime: String
        get() {
            return "$arrivalDate $arrivalTime"
        }
    
    /**
     * Writes the seven strings in constructor order, and createFromParcel reads them back in that
     * same order, so adding or moving a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(entrance)
        parcel.writeString(floor)
        parcel.writeString(apartment)
        parcel.writeString(comment)
        parcel.writeString(arrivalDate)
        parcel.writeString(arrivalTime)
        // A leading flag tells whether a delivery cost follows
        if (deliveryCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(deliveryCost)
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object CREATOR : Parcelable.Creator<DeliveryAddress> {
        override fun createFromParcel(parcel: Parcel): DeliveryAddress {
            // The non-null assertions on address, arrival date and arrival time expect those slots
            // to hold non-null strings. The last argument reads the int flag first and reads a
            // double only when that flag is not zero.
            return DeliveryAddress(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }
        
        override fun newArray(size: Int): Array<DeliveryAddress?> {
            return arrayOfNulls(size)
        }
    }
}
