package status

import orderstatus.OrderStatusModel
import uikit.dpToPx

/**
 * The size of the order status badge on the home screen's active order rows (PriceLabelMapper hands
 * it to ErrorMapper): its padding in px and its text size in sp.
 */
object ActivityHelper {
    val spacing: OrderStatusModel.Spacing
        get() = OrderStatusModel.Spacing(dpToPx(8), dpToPx(8), dpToPx(2), 12f)
}
