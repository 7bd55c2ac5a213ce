/*
 * Returns the id of the chosen store as a Parcelable with a single string field.
 */
package ru.zenvenix.ui.main.store_selection.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StoreSelectionResult(
    val storeId: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreSelectionResult> = object : Parcelable.Creator<StoreSelectionResult> {
            override fun createFromParcel(parcel: Parcel): StoreSelectionResult {
                // A null string fails creation, which keeps storeId non-null as the constructor
                // requires.
                val storeId = parcel.readString() ?: error("Unable to parse storeId")

                return StoreSelectionResult(storeId)
            }

            override fun newArray(size: Int): Array<StoreSelectionResult?> = arrayOfNulls(size)
        }
    }
}
