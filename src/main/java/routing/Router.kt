package routing

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** The navigation of one fragment's screen (ui.main.orders.OrdersFragment): back leaves the screen. */
class Router(private val fragment: Fragment) {
    fun back(): Boolean = fragment.findNavController().popBackStack()

    /** A view model's navigation effect (ui.main.purchases.PurchasesFragment): directions are followed, others ignored. */
    fun navigate(event: Any?) {
        if (event is NavDirections) fragment.findNavController().navigate(event)
    }
}
