package app.card

import android.graphics.Bitmap
import app.checkout2.StateActionCallback
import bonuses.BalanceDomainModel

/**
 * The bonus card of the home header. DefaultCard and KopiballaCard are its kinds; style tells
 * them apart.
 */
abstract class LoyaltyCard {
    abstract val barcode: Bitmap?
    abstract val balance: BalanceDomainModel?
    abstract val backgroundURL: String?
    abstract val onCardClickListener: StateActionCallback
    abstract val style: CardStyle
}
