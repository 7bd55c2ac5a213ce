/*
 * Holds a client's fio, phone and email, all nullable, and writes them to and reads them from an
 * Android Parcel as a Parcelable.
 */
package com.quarovex.clean.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ClientOrder(
    val fio: String?,
    val phone: String?,
    val email: String?
) : Parcelable {
    /**
     * Reads the three strings in the same order that writeToParcel writes them; changing only one
     * of the two orders would swap fields.
     */
    private constructor(parcel: Parcel) : this(
        fio = parcel.readString(),
        phone = parcel.readString(),
        email = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(fio)
            writeString(phone)
            writeString(email)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ClientOrder> {
        override fun createFromParcel(parcel: Parcel) = ClientOrder(parcel)
        override fun newArray(size: Int): Array<ClientOrder?> = arrayOfNulls(size)
    }
}
