/*
 * A card shown to users who are not authorized, holding a button callback and an optional
 * background URL and passing 0 to BaseCard. It compares, hashes and prints itself over the button
 * callback, the background URL and its own click listener.
 */
package app.card

import app.checkout2.StateActionCallback
import app.paging.DefaultCallback
import callbacks.Callback
import common.BaseCard

internal class NotAuthorizedCard(
    val onButtonClicked: StateActionCallback,
    override val backgroundURL: String?
) : BaseCard(0) {
    /**
     * A new DefaultCallback(25) is made for each card. Since equals includes it, two cards count
     * as equal only if DefaultCallback instances compare equal.
     */
    override val onCardClickListener: Callback = DefaultCallback(25)

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is NotAuthorizedCard) {
                if (onButtonClicked != other.onButtonClicked || backgroundURL != other.backgroundURL ||
                    onCardClickListener != other.onCardClickListener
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
        val hashCode3: Int = onButtonClicked.hashCode()
        val hashCode: Int = backgroundURL?.hashCode() ?: 0
        val hashCode2: Int = onCardClickListener.hashCode()
        // Hashes the button callback first, then the background URL (0 when null), then the click
        // listener, with 31 as the multiplier. These are the same three fields equals uses.
        return (hashCode3 * 31 + hashCode) * 31 + hashCode2
    }

    override fun toString(): String {
        return "NotAuthorized(onButtonClicked=" + onButtonClicked + ", backgroundURL=" + backgroundURL + ", onCardClickListener=" + onCardClickListener + ")"
    }
}
