package vf

import android.view.View
import com.quarovex.gorzdrav.R
import zg.RowSection

/** Asks a signed-in client without a bonus card to get one. */
class PromoSection : RowSection() {
    override fun title(view: View): CharSequence = view.context.getString(R.string.home_promo)
    override fun text(view: View): CharSequence = view.context.getString(R.string.home_promo_text)
}
