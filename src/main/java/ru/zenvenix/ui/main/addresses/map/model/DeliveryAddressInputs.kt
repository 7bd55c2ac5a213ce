/*
 * Holds the address picked in search together with the entrance, apartment, floor and entry code,
 * and is Parcelable so it can be put in a Bundle. It counts as valid once the picked address has a
 * house, and it converts to a DeliveryPointBody request.
 */
package ru.zenvenix.ui.main.addresses.map.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import ru.zenvenix.data.network.response.home_screen.api.DeliveryPointBody
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchResult

/** Данные ввода адреса доставки **/
@Keep
@Parcelize
data class DeliveryAddressInputs(
    val address: AddressSearchResult? = null,
    val entrance: String? = null,
    val apartment: String? = null,
    val floor: String? = null,
    val entryCode: String? = null,
) : Parcelable {

    /** Проверяем, что дом указан **/
    fun isValid(): Boolean {
        val houseNumber = address?.house
        return houseNumber != null
    }

    /**
     * A missing address gives an empty address string and 0.0 for both coordinates. A null
     * regionId becomes an empty string. The first two constructor arguments are fixed as true and
     * null.
     */
    fun toDeliveryPointBody(regionId: String? = null): DeliveryPointBody {
        val addressString = address?.value ?: ""
        val latitude = address?.latLong?.latitude ?: 0.0
        val longitude = address?.latLong?.longitude ?: 0.0
        return DeliveryPointBody(
            true,
            null,
            apartment,
            entryCode,
            addressString,
            entrance,
            floor,
            latitude,
            longitude,
            regionId ?: ""
        )
    }
}
