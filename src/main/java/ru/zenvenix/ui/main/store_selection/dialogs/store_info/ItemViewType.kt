/*
 * Lists the kinds of item layout as an enum that can be passed both as a Parcelable and through
 * kotlinx serialization. Parcelling writes only the constant's name, and reading it back is left
 * to the CREATOR, an ItemViewTypeCreator.
 */
package ru.zenvenix.ui.main.store_selection.dialogs.store_info

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.storeselection.ui.ItemViewTypeCreator
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class ItemViewType : Parcelable {
    SMALL,
    SMALL_STORE_SINGLE,
    HORIZONTAL,
    HORIZONTAL_2,
    VERTICAL,
    VERTICAL_BUNDLE_PRODUCT,
    HORIZONTAL_BUNDLE_PRODUCT,
    SHOW_ALL,
    ;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemViewType> = ItemViewTypeCreator()
    }
}
