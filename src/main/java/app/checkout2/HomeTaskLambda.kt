/*
 * Runs one of five home-screen tasks, selected by taskKind, as a suspend function that receives a
 * coroutine scope. Kinds 0 to 3 load the home screen, collect orders, reset the shipping store, or
 * load shipping state. Any other kind sends an effect chosen from the stored shipping method.
 */
package app.checkout2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

class HomeTaskLambda(
    private val viewModel: CheckoutViewModel,
    private val taskKind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (taskKind) {
            0 -> {
                // Load the home screen and take its first emission
                val flow = viewModel.homeScreenLoader.load(true, false)
                // Returns the first emitted value, or null if the flow completes without emitting.
                flow.firstOrNull()
            }
            1 -> {
                viewModel.orderService.flow.collect(ProductListCollector(viewModel, 1))
            }
            2 -> {
                val shippingStateHolder = viewModel.shippingService
                // The store is reset before the refresh event and the ShippingMethodChanged effect
                // go out.
                shippingStateHolder.store.reset()
                viewModel.refreshEvents.tryEmit(Unit)
                viewModel.sendEffect(ShippingMethodChanged)
                Unit
            }
            3 -> {
                viewModel.shippingService.load()
                Unit
            }
            else -> {
                // Decide the effect by the stored shipping method
                val method = viewModel.shippingService.store.getShippingMethod()
                val shippingMethod = method?.shippingMethod
                val mapping = if (shippingMethod == null) {
                    -1
                } else {
                    ShippingMethodMapping.`$EnumSwitchMapping$0`[shippingMethod.ordinal]
                }
                // Mapping 1 gives SelectShippingMethod(false) and mapping 2 gives
                // SelectShippingMethod(true); a null method (mapping -1) or any other value gives
                // SelectAddress.
                val effect = if (mapping != 1) {
                    if (mapping != 2) SelectAddress else SelectShippingMethod(true)
                } else {
                    SelectShippingMethod(false)
                }
                viewModel.sendEffect(effect)
                Unit
            }
        }
    }
}
