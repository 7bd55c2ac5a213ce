package com.quarovex.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A metro station near a store, with its line colour as the raw string the server sends.
 */
data class Subway(
    @SerializedName("name") val name: String?,
    @SerializedName("color") val color: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(color)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Subway> {
            override fun createFromParcel(source: Parcel) = Subway(source.readString(), source.readString())

            override fun newArray(size: Int): Array<Subway?> = arrayOfNulls(size)
        }
    }
}
