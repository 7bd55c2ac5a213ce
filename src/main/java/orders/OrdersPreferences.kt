package orders

import android.os.Bundle
import androidx.navigation.NavArgs

/** The orders host's argument: whether it opens on the products ordered rather than the orders. */
data class OrdersPreferences(val isOrderedProducts: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrdersPreferences = OrdersPreferences(bundle.getBoolean("isOrderedProducts", false))
    }
}
