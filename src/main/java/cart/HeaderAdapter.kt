package cart

import android.view.View
import com.quarovex.gorzdrav.R

/** The gap above the cart's products, shown while the cart has products. */
class HeaderAdapter : RowAdapter(R.layout.item_spacer) {
    override fun bind(view: View) = Unit
}
