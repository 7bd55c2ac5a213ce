package routing

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The navigation of one fragment's screen (ui.main.orders.OrdersFragment): back leaves the screen. */
class Router(private val fragment: Fragment) {
    fun back(): Boolean = fragment.findNavController().popBackStack()
}
