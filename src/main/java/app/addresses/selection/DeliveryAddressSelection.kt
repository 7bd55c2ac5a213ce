package app.addresses.selection

import app.sheet.ViewEffect
import ru.zenvenix.ui.main.addresses.map.DeliveryAddressAction

/** Opens the delivery address map for [action]: a new address or the edit of one. */
data class DeliveryAddressSelection(val action: DeliveryAddressAction) : ViewEffect()

/** Shows the popup menu of [items] at the view [anchorViewId] (none shows without it). */
data class OpenPopupMenu(val anchorViewId: Int?, val items: List<app.popup.menu.PopupMenuItem>) : ViewEffect()
