/*
 * Navigation result holding search text and an optional user location, compared by value on both
 * fields.
 */
package app.events3

import ru.zenvenix.utils.location.LatLong

class AddressSearch(
    val text: String,
    val userLatLong: LatLong?,
) : NavigationResult() {

    override fun equals(other: Any?) = when {
        this === other -> {
            true
        }
        other is AddressSearch -> {
            text == other.text && userLatLong == other.userLatLong
        }
        else -> {
            false
        }
    }

    /**
     * A null location adds 0, so with no location the hash is 31 times the text's hash.
     */
    override fun hashCode() = 31 * text.hashCode() + (userLatLong?.hashCode() ?: 0)

    override fun toString() = "AddressSearch(text=$text, userLatLong=$userLatLong)"
}
