/*
 * Parcelable key made of a string plus string extras; writeToParcel writes the key, the entry
 * count, then each name and value in map iteration order.
 */
package app.bundle

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelableCreator

data class Key2(
    val key: String,
    val extras: Map<String, String> = emptyMap()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Key2> = ParcelableCreator(15)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // An empty map writes just 0.
        parcel.writeInt(extras.size)
        for ((key, value) in extras) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    /**
     * Reports the name Key.
     */
    override fun toString(): String = "Key(key=$key, extras=$extras)"
}
