/*
 * Button action that opens search with the optional current address and user position.
 */
package deliveryaddress

import app.banner.action.ButtonAction
import ru.zenvenix.utils.location.LatLong

data class OpenSearchScreen(
    val address: String?,
    val userLatLong: LatLong?
) : ButtonAction()
