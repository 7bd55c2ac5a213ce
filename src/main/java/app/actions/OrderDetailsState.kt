package app.actions

import app.sheet.ViewEffect
import app.sheet.ViewState
import ru.zenvenix.utils.location.LatLong

/** Order details' view state: the rows the screen's adapter lists (OrderDetailsEventHandler 0). */
class OrderDetailsState(@JvmField val items: List<Any>) : ViewState()

/** Order details' one-shot effects (OrderDetailsEventHandler's other branch). */
sealed class OrderDetailsEffect : ViewEffect()

/** Opens the payment web view on the order's payment link. */
class OpenPaymentEffect(@JvmField val url: String) : OrderDetailsEffect()

/** Shows the order's store on a map app. */
class OpenMapEffect(@JvmField val location: LatLong) : OrderDetailsEffect()

/** Asks to confirm the cancel (the dialog's positive button cancels the order). */
object ShowCancelDialogEffect : OrderDetailsEffect()

/** The backend took the cancel. */
object OrderCancelledEffect : OrderDetailsEffect()

/** The order's products are back in the cart: the cart tab opens. */
object OpenCartEffect : OrderDetailsEffect()

/** The number row's copy icon put the order number on the clipboard: a success notice says so. */
object OrderNumberCopiedEffect : OrderDetailsEffect()
