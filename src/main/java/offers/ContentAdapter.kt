package offers

import com.quarovex.valueobject.Offer
import kotlinx.coroutines.flow.Flow
import zg.OfferListSection

/** The offers list's cards (ui.offers.OffersFragment): an offer's name and preview text; a tapped offer comes out of [offerClicks]. */
class ContentAdapter : OfferListSection() {
    fun offerClicks(): Flow<Offer> = clicks
}
