package navigation

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.cart.CartEffectHandler
import app.mvi.EffectEvent
import app.navigation.AppNavigator
import org.koin.android.ext.android.get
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

    /** As the app's router (app.navigation.Router in CartEffectHandler.2): a product's details. */
    fun onSuccess(productId: String, priceId: String?, isBundleProduct: Boolean) {
        AppNavigator(fragment.get(), fragment.get(), navController).onSuccess(productId, priceId, isBundleProduct)
    }

    /** As the app's router (app.navigation.Router in CartEffectHandler.2): to the catalog tab, through the activity's tabs. */
    fun onError() {
        AppNavigator(fragment.get(), fragment.get(), navController).onError()
    }
}
