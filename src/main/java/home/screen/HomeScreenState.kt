/*
 * Holds what the home screen shows: an optional profile presentation, a new-message flag and a
 * nearest region that must always be given.
 */
package home.screen

import app.sheet.ViewState
import ru.zenvenix.domain.shipping_method.RegionDomainModel

data class HomeScreenState(
    var profileHomeScreenPresentation: ProfileHomeScreenPresentation? = null,

    var hasNewMessage: Boolean = false,

    var userNearestRegion: RegionDomainModel,
) : ViewState() {
    /**
     * Prints under the name State rather than the class name.
     */
    override fun toString(): String =
        "State(profileHomeScreenPresentation=$profileHomeScreenPresentation, hasNewMessage=$hasNewMessage, userNearestRegion=$userNearestRegion)"
}
