package navigation

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.cart.CartEffectHandler
import app.mvi.EffectEvent
import ru.zenvenix.ui.main.cart.screen.CartFragment

/**
 * The cart screen's router (CartFragment.router; CartEffectHandler names it CartRouterImpl): each effect of the
 * cart's view model goes to the effect handler, whose routes run on the screen's NavController.
 */
class Navigator(private val fragment: CartFragment) {

    val navController: NavController
        get() = fragment.findNavController()

    fun handle(effect: Any?) {
        CartEffectHandler(fragment, 1)(EffectEvent(effect))
    }
}
