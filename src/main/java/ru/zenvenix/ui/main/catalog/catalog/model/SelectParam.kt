/*
 * Carries a named selection filter and its options and writes them into a Parcel, with each option
 * writing itself.
 */
package ru.zenvenix.ui.main.catalog.catalog.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import creators.ParamCreator

@Keep
data class SelectParam(
    val id: String,
    val name: String,
    val options: List<OptionParam>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // The count comes before the options so a reader knows how many entries follow; an empty
        // list writes only 0.
        parcel.writeInt(options.size)
        options.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectParam> = ParamCreator(21)
    }
}
