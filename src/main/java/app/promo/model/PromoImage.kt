package app.promo.model

import app.state4.ImageValue

/**
 * The image of a promo card; q gives the picture to show, or null when the card has none.
 */
abstract class PromoImage {
    abstract fun q(): ImageValue?
}
