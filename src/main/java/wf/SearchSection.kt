package wf

import android.view.View
import com.quarovex.clean.domain.models.Client
import com.quarovex.gorzdrav.R
import zg.RowSection

/** The signed-in client's bonus card: its number and the bonuses on it. */
class SearchSection : RowSection() {

    private var card: Client? = null

    fun setData(card: Client?) {
        this.card = card
        notifyDataSetChanged()
    }

    override fun title(view: View): CharSequence? = card?.cardNumber?.let { view.context.getString(R.string.home_card, it) }
    override fun text(view: View): CharSequence? = card?.let { view.context.getString(R.string.home_bonuses, it.bonuses) }
}
