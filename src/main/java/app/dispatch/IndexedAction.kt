package app.dispatch

import app.cart.OnSwitchBonuses
import functions.SuspendFunction2

/**
 * A cart row's callback that turns what its view gives into the cart event [kind] names and hands it to [dispatcher]
 * (CartItemsFactory): kind 4 is the bonuses row's switcher, whose new state goes out as OnSwitchBonuses. Its other
 * kinds' callers (CartItemsFactory.2's product list and card counters) are out of the build.
 */
class IndexedAction(private val kind: Int, private val dispatcher: (Any?) -> Any?) : SuspendFunction2 {
    override fun invoke(value: Any?): Any? = when (kind) {
        4 -> dispatcher(OnSwitchBonuses(value as Boolean))
        else -> Unit
    }
}
