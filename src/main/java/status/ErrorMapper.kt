package status

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import app.orders.OrderStatusDetailsDomainModel
import app.state4.HexColor
import orderstatus.OrderStatusModel
import uikit.dpToPx

/**
 * Turns an order's status details into its status badge (PriceLabelMapper's rows): the status title in
 * its text colour, on a rounded background of its fill and stroke colours, with its icon, at the size given.
 */
class ErrorMapper {

    fun mapError(status: OrderStatusDetailsDomainModel, size: ActivityHelper): OrderStatusModel {
        val background = GradientDrawable().apply {
            cornerRadius = dpToPx(12).toFloat()
            setColor(parse(status.color.bgSolid))
            setStroke(dpToPx(1), parse(status.color.bgStroke))
        }
        return OrderStatusModel(status.title, HexColor(status.color.text), background, status.icon, size.spacing)
    }

    /** An empty or unreadable colour string leaves that part transparent. */
    private fun parse(color: String): Int =
        runCatching { Color.parseColor(if (color.startsWith("#")) color else "#$color") }.getOrDefault(Color.TRANSPARENT)
}
