/*
 * Holds the data for a full-screen image viewer: the index of the shown image, the image URLs and
 * a link to share. They are written to a Parcel in a fixed order of int, string list, string, and
 * read back in the same order. A change to the fields must be made in both writeToParcel and
 * createFromParcel.
 */
package ru.zenvenix.ui.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
internal data class DetailImageScreenPresentationModel(
    val currentPosition: Int,
    val imgUrls: List<String>,
    val linkForShare: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(currentPosition)
        writeStringList(imgUrls)
        writeString(linkForShare)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailImageScreenPresentationModel> =
            object : Parcelable.Creator<DetailImageScreenPresentationModel> {
                override fun createFromParcel(parcel: Parcel) = DetailImageScreenPresentationModel(
                    currentPosition = parcel.readInt(),
                    imgUrls = mutableListOf<String>().apply { parcel.readStringList(this) },
                    linkForShare = parcel.readString() ?: ""
                )

                override fun newArray(size: Int): Array<DetailImageScreenPresentationModel?> = arrayOfNulls(size)
            }
    }
}
