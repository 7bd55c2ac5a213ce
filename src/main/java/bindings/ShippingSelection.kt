package bindings

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/** The views of view_price: the price, the old price and the line crossing it out. */
class ShippingSelection(
    private val root: View,
    val linePriceOld: View,
    val price: AppCompatTextView,
    val priceOld: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = root
}
