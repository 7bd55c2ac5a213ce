/*
 * Suspend block that picks one view model or cart use case operation by caseIndex and runs it. The
 * operations are loading or refreshing checkout, collecting resource updates, resolving delivery,
 * refreshing checkout without the initial flag, clearing the delivery point, and resyncing or
 * applying the shipping method. Case 6 resyncs the cart and then starts case 5 as a new loader
 * through owner.execute.
 */
package app.cart

import app.paging.DispatchingCollector
import kotlinx.coroutines.CoroutineScope
import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodResponse

class ShippingMethodLoader(private val caseIndex: Int, private val owner: CartViewModel2) :
    suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (caseIndex) {
            0 -> {
                loadCart()
            }

            1 -> {
                // The collector is built with index 9, and collect suspends until the updates flow
                // completes.
                owner.resourceProvider.updates.collect(DispatchingCollector(owner, 9))
            }

            // Cases 2, 3, 4, 5, 7, 8, 11, 12 and 13 all just call resolveDelivery.
            2, 7 -> {
                owner.cartUseCase.resolveDelivery()
            }

            3, 11, 12 -> {
                owner.cartUseCase.resolveDelivery()
            }

            4, 5, 13, 8 -> {
                owner.cartUseCase.resolveDelivery()
            }

            6 -> {
                initShippingMethod()
            }

            9 -> {
                selectShippingMethod()
            }

            10 -> {
                owner.cartUseCase.refreshCheckout(false)
            }

            else -> {
                // Any index outside 0 to 13, including a negative one, clears the delivery point
                // by passing null.
                owner.cartUseCase.updateDeliveryPoint(null)
            }
        }

    private suspend fun loadCart() =
        if (owner.cartState == null) {
            owner.cartUseCase.refreshCheckout(true)
        } else {
            owner.cartUseCase.resolveDelivery()
        }

    // Applies the shipping method reported by the service to the current state, keeping the old one if unknown.
    private suspend fun selectShippingMethod() {
        val current = owner.service.getCurrent()
        // The cast throws if state holds another non-null type, and a null state skips the mode
        // change.
        val state = owner.state as CartUiState?
        if (state != null) {
            state.deliveryMode = when (current?.shippingMethod) {
                ShippingMethodResponse.PICKUP -> DeliveryMode.Pickup
                ShippingMethodResponse.DELIVERY -> DeliveryMode.Delivery
                else -> state.deliveryMode
            }
        }
        // updateSelection is called even when state is null.
        owner.updateSelection(state)
    }

    private suspend fun initShippingMethod() {
        // The repository is invalidated before the holder loads and syncs, so the reload does not
        // reuse stale data.
        owner.cartUseCase.repository.invalidate()
        owner.cartHolder.load()
        owner.cartHolder.sync()
        // Case 5 runs resolveDelivery after the resync.
        owner.execute(ShippingMethodLoader(5, owner))
    }
}
