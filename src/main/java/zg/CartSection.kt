package zg

import android.view.View
import com.quarovex.gorzdrav.R

/** A card that sends to the cart (or, for a guest, to the catalogue), with a close button. */
class CartSection : RowSection() {
    override fun title(view: View): CharSequence = view.context.getString(R.string.home_cart)
    override fun text(view: View): CharSequence = view.context.getString(R.string.home_cart_text)
    override fun close(view: View): CharSequence = view.context.getString(R.string.button_close)
}
