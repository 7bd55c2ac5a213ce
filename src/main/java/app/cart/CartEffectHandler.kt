package app.cart

import app.checkout.CheckoutFragmentArgs
import app.mvi.EffectEvent
import app.state4.UiUtils.navigateTo
import ru.zenvenix.R
import ru.zenvenix.ui.main.cart.screen.CartFragment
import ru.zenvenix.ui.main.checkout.CheckoutParams

/**
 * One class serves as several callbacks, and kind picks which one. 1 handles a view effect; the other kinds and
 * effects are in CartEffectHandler.2.kt.
 */
class CartEffectHandler(
    private val fragment: CartFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The casts are unchecked. A value that does not match its kind throws ClassCastException
        // here.
        when (kind) {
            1 -> handleEffect(value as EffectEvent)
        }
    }

    // Обрабатываем ViewEffect.
    private fun handleEffect(effect: EffectEvent) {
        when (val status = effect.effect as CartSideEffect) {
            // Переход на экран оформления заказа.
            is Checkout -> fragment.router.navController.navigateTo(
                R.id.action_cart_screen_to_checkout_navigation,
                CheckoutFragmentArgs().apply {
                    arguments["params"] = CheckoutParams.Cart(status.cartId, status.paymentMethod)
                }.toBundle()
            )

            else -> Unit
        }
    }
}
