/*
 * Styles a text view as an order status badge from an OrderStatusModel. It sets padding from the
 * model's spacing, the background drawable and the text with its size, bold font and color. Glide
 * loads the icon from a URL at 18 dp square into an OrderStatusImageCallback target for this view.
 */
package ru.zenvenix.ui.utils.design_components.order_status

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import orderstatus.OrderStatusImageCallback
import orderstatus.OrderStatusModel
import ru.zenvenix.R
import uikit.dpToPx

internal class OrderStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setup(orderStatus: OrderStatusModel) {
        val spacing = orderStatus.spacing
        // Left padding comes from spacing.height and right padding from spacing.width, while top
        // and bottom both use spacing.offset.
        setPadding(
            spacing.height,
            spacing.offset,
            spacing.width,
            spacing.offset
        )
        setBackgroundDrawable(orderStatus.background)
        compoundDrawablePadding = dpToPx(4)
        // The request is bound to this view's lifecycle, and override decodes the image at 18 dp
        // converted to pixels in both directions.
        Glide.with(this)
            .load(orderStatus.iconUrl)
            .apply(
                RequestOptions().override(
                    dpToPx(18),
                    dpToPx(18)
                )
            ).into(OrderStatusImageCallback(this, 0))
        text = orderStatus.text
        // spacing.scale is read as a size in scaled pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, spacing.scale)
        typeface = ResourcesCompat.getFont(context, R.font.bold_700)
        setTextColor(orderStatus.textColor.resolve(context))
    }
}
