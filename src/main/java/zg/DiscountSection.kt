package zg

import android.view.View
import com.quarovex.gorzdrav.R

/** A card that opens the discounted products. */
class DiscountSection : RowSection() {
    override fun title(view: View): CharSequence = view.context.getString(R.string.title_discount)
    override fun text(view: View): CharSequence = view.context.getString(R.string.home_discount_text)
}
