/*
 * State for the notifications screen: the loaded list, whether the promotions tab is selected, and
 * whether the user is authorized.
 */
package app.notifications

import app.sheet.ViewState

data class NotificationsState(
    val notifications: List<Any>,
    val isPromotionsSelected: Boolean,
    val isAuthorized: Boolean
) : ViewState() {
    override fun toString(): String =
        "State(notifications=$notifications, isPromotionsSelected=$isPromotionsSelected, isAuthorized=$isAuthorized)"
}
