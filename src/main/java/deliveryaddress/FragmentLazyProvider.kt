/*
 * Supplies one dependency per instance, chosen by index, to code that calls a no-argument
 * function. When a dependency cannot be found, the error is logged and null is returned instead of
 * thrown.
 */
package deliveryaddress

import navigation.FeatureRouterContract
import app.sheet.BaseFragment
import di.koinScope
import logging.Logger
import ru.zenvenix.ui.main.addresses.map.DeliveryAddressMapFragment

// Index 0 resolves the router from the hosting activity's scope; any other index yields the fragment arguments.
class FragmentLazyProvider(private val fragment: DeliveryAddressMapFragment, private val index: Int) : () -> Any? {

    override fun invoke(): Any? = when(index) {
        0 -> {
            // The safe cast gives null both when there is no activity and when it is not a
            // BaseFragment.
            val scopeActivity = fragment.activity as? BaseFragment
            if (scopeActivity != null) {
                scopeActivity.koinScope().get(null, FeatureRouterContract::class, null)
            } else {
                Logger.logError("can't get ScopeActivity for class ${BaseFragment::class}")
                null
            }
        }
        else -> {
            val arguments = fragment.arguments
            // Null arguments are still returned after logging, so callers must handle null.
            if (arguments == null) {
                Logger.logErrorWith("Fragment ", fragment, " has null arguments")
            }
            arguments
        }
    }
}
