package zg

import android.view.View
import com.quarovex.valueobject.Offer

/** The offers of the home screen: name and preview text. */
open class OfferListSection : CardListSection<Offer>() {
    override fun title(item: Offer): CharSequence = item.name
    override fun text(view: View, item: Offer): CharSequence? = item.previewDescr
}
