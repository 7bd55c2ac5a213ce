/*
 * Carries the starting URL and an optional title string resource for a web screen, written to a
 * Parcel by hand. writeToParcel and CREATOR must agree on the order: the URL string, then an int
 * flag, then the resource id only when the flag is 1.
 */
package ru.zenvenix.ui.main.webview

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
internal data class WebViewParams(
    val initialUrl: String,
    @StringRes val titleResId: Int? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(initialUrl)
        // A nullable Int can't be written directly, so a 0/1 marker comes first. For example, null
        // writes just 0, while 42 writes 1 and then 42.
        if (titleResId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(titleResId)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WebViewParams> = object : Parcelable.Creator<WebViewParams> {
            override fun createFromParcel(parcel: Parcel): WebViewParams {
                // A null URL in the parcel fails creation with IllegalArgumentException instead of
                // building params with no URL.
                val initialUrl = parcel.readString() ?: throw IllegalArgumentException()
                val hasStringRes = parcel.readInt()
                // Any flag other than 1 gives a null title and reads no further int.
                val intRes = if (hasStringRes == 1) parcel.readInt() else null
                return WebViewParams(initialUrl, intRes)
            }

            override fun newArray(size: Int): Array<WebViewParams?> = arrayOfNulls(size)
        }
    }
}
