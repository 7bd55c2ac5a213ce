package app.promo.model

import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse

/**
 * Each subclass supplies its own image and promo type; nothing is shared here.
 */
abstract class PromoItem {
    abstract val image: PromoImage?

    abstract val promoType: PromoTypeResponse
}
