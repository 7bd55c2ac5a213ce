package orders

import android.os.Bundle
import androidx.navigation.NavArgs

/** The orders list's argument: in feedback mode a tapped order is handed back instead of opened. */
data class OrdersArgs(val isFeedBack: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrdersArgs = OrdersArgs(bundle.getBoolean("IS_FEED_BACK_KEY", false))
    }
}
