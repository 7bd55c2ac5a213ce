/*
 * A loyalty card in the KOPIBALLA style that carries a required Promo on top of the optional
 * barcode, balance and background URL and the click callback. Equality, hashing and the string
 * form all cover every property, including the promo, so two cards with the same card data but
 * different promos are treated as different.
 */
package app.card

import android.graphics.Bitmap
import app.bonus3.Promo
import app.checkout2.StateActionCallback
import bonuses.BalanceDomainModel

internal class KopiballaCard(
    val promo: Promo,
    override val barcode: Bitmap?,
    override val balance: BalanceDomainModel?,
    override val backgroundURL: String?,
    override val onCardClickListener: StateActionCallback
) : LoyaltyCard() {

    /**
     * Fixed for every instance, so all KopiballaCard objects share this style, and equals checks
     * it by reference.
     */
    override val style: CardStyle = CardStyle.KOPIBALLA

    /**
     * Returns false for null or any other type. For another KopiballaCard, every field must match,
     * starting with promo. The barcode is compared with Bitmap's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is KopiballaCard) {
                if (promo != other.promo || barcode != other.barcode || balance != other.balance ||
                    backgroundURL != other.backgroundURL || onCardClickListener != other.onCardClickListener ||
                    style !== other.style
                ) {
                    return false
                }
            } else {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val hashCode4: Int = promo.hashCode()
        val hashCode: Int = barcode?.hashCode() ?: 0
        val hashCode2: Int = balance?.hashCode() ?: 0
        val hashCode3: Int = backgroundURL?.hashCode() ?: 0
        // The promo hash leads and is followed by barcode, balance, background URL, callback and
        // style, each step multiplied by 31. Null optionals add 0, which keeps the hash consistent
        // with equals.
        return (((((hashCode4 * 31 + hashCode) * 31 + hashCode2) * 31 + hashCode3) * 31 + onCardClickListener.hashCode()) * 31) + style.hashCode()
    }

    override fun toString(): String {
        return "Kopiballa(promo=" + promo + ", barcode=" + barcode + ", balance=" + balance + ", backgroundURL=" + backgroundURL + ", onCardClickListener=" + onCardClickListener + ", style=" + style + ")"
    }
}
