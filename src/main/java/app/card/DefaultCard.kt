/*
 * A loyalty card in the default style. It holds an optional barcode image, an optional balance, an
 * optional background URL and a click callback, and compares, hashes and prints itself by value
 * over all of these plus its style.
 */
package app.card

import android.graphics.Bitmap
import app.checkout2.StateActionCallback
import bonuses.BalanceDomainModel

internal class DefaultCard(
    override val barcode: Bitmap?,
    override val balance: BalanceDomainModel?,
    override val backgroundURL: String?,
    override val onCardClickListener: StateActionCallback
) : LoyaltyCard() {

    /**
     * Every instance gets DEFAULT, so two DefaultCard objects never differ on style. Because the
     * value is an enum, equals can compare it by reference.
     */
    override val style: CardStyle = CardStyle.DEFAULT

    /**
     * Returns true for the same reference. For another DefaultCard it returns true only when all
     * five properties match, and the click callbacks must also compare equal. It returns false for
     * any other type or null.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is DefaultCard) {
                if (barcode != other.barcode || balance != other.balance || backgroundURL != other.backgroundURL ||
                    onCardClickListener != other.onCardClickListener || style !== other.style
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
        val hashCode: Int = barcode?.hashCode() ?: 0
        val hashCode2: Int = balance?.hashCode() ?: 0
        val hashCode3: Int = backgroundURL?.hashCode() ?: 0
        val hashCode4: Int = onCardClickListener.hashCode()
        // Combines the same fields that equals checks, in declaration order, with the multiplier
        // 31. Null fields count as 0, so equal cards always hash the same.
        return ((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31) + style.hashCode()
    }

    override fun toString(): String {
        return "Default(barcode=" + barcode + ", balance=" + balance + ", backgroundURL=" + backgroundURL + ", onCardClickListener=" + onCardClickListener + ", style=" + style + ")"
    }
}
