/*
 * Loads and updates the checkout cart through the repository, picking the path from the current
 * shipping state in stateHolder. refreshCheckout dispatches on the shipping method. Pickup reloads
 * by store id. Delivery resubmits the active delivery point. Anything else either loads by id or
 * loads the primary cart. When a returned cart has no selected slot and a delivery point is known,
 * applyStoreOverride submits that point against the first slot through resolveStore. Repository
 * errors become null, or 0 for the count, and some are logged. updateDeliveryPoint writes any
 * returned shipping method back into the shared state.
 */
package app.domain.checkout

import app.checkout3.StoreRepository
import app.domain.checkout.CartDomainModel as Cart
import app.network2.ErrorResult
import app.network2.SuccessResult
import app.session.UserSessionRepository
import app.shipping.ShippingMethodViewModel
import logging.AppLogger
import ru.zenvenix.data.network.response.home_screen.api.DeliveryPointBody
import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodResponse

class CheckoutInteractor(
  val repository: StoreRepository,
  private val stateHolder: ShippingMethodViewModel,
  private val router: UserSessionRepository
) {

  // применяем точку доставки к первому слоту корзины, если не вышло - оставляем корзину как есть
  private suspend fun applyStoreOverride(cart: Cart, payload: DeliveryPointBody): Cart {
    // Without a first slot there is nothing to submit against, so the cart comes back unchanged.
    val slot = cart.firstDeliverySlot
      ?: return cart
    // The comment is passed as null, which resolveStore sends as an empty string; a null result
    // also falls back to the original cart.
    return resolveStore(
      slot,
      null,
      payload
    ) ?: cart
  }

  suspend fun resolveDelivery() : Cart? {
    return when(val result = repository.loadPrimary()) {
      is SuccessResult -> {
        val cart = result.data
        val cartAddress = cart?.deliveryAddress?.toDeliveryPointBody()

        // The override runs only when the cart's address converts to a body and no slot is
        // selected yet; otherwise the loaded cart, possibly null, is returned.
        if (cart != null && cartAddress != null && !cart.anySlotSelected) {
          applyStoreOverride(cart, cartAddress)
        } else {
          cart
        }
      }
      is ErrorResult -> {
        // Load failures are not logged here, unlike in most other methods.
        null
      }
    }
  }

  suspend fun countTimeSlots(): Int {
    return when(val result = repository.loadMapped()) {
      is SuccessResult -> result.data ?: 0
      is ErrorResult -> {
        AppLogger.error(result.message)
        0
      }
    }
  }

  suspend fun resolveStore(
    slot: DeliveryTimeSlot,
    comment: String?,
    deliveryPointPayload: DeliveryPointBody?
  ) : Cart? {

    // The point is taken from the explicit payload first, then from the first active delivery
    // point in the shipping state; if neither exists, nothing is submitted and null is returned.
    val point = deliveryPointPayload
      ?: stateHolder.getCurrent()?.deliveryPoints?.firstOrNull { it.active }?.toBody()
      ?: return null

    return when(val response =
                  repository.submitDeliveryPoint(slot, comment ?: "", point)){
      is SuccessResult -> response.data
      is ErrorResult -> {
        AppLogger.error(response.message)
        null
      }
    }
  }

  suspend fun refreshCheckout(forceRefreshLinkLoad: Boolean): Cart?{
    val shippingModel = stateHolder.getCurrent()

    // A null shipping state falls into the else branch.
    return when(shippingModel?.shippingMethod){

      ShippingMethodResponse.PICKUP -> {
        loadPaymentLink(shippingModel.storeId)
      }

      ShippingMethodResponse.DELIVERY -> {
        val deliveryPoints = shippingModel.deliveryPoints?.firstOrNull { it.active }?.toBody()

        // If this is null, updateDeliveryPoint repeats the same lookup, and a still-null point
        // sends every field as null.
        updateDeliveryPoint(deliveryPoints)
      }

      else -> {
        if(forceRefreshLinkLoad){
          loadPaymentLink(null)
        } else {
          resolveDelivery()
        }
      }
    }


  }

  suspend fun updateDeliveryPoint(payload: DeliveryPointBody?): Cart? {
    val deliveryPoint = stateHolder.getCurrent()

    val deliveryPointBody: DeliveryPointBody? =
      if (deliveryPoint?.shippingMethod == ShippingMethodResponse.DELIVERY) {
        deliveryPoint.deliveryPoints?.firstOrNull { it.active }?.toBody()
      } else {
        null
      }

    // An explicit payload wins; the state's active point is used only in delivery mode.
    val finalPayload = payload ?: deliveryPointBody
    
    return when(val result = repository.submitPoint(
      cordsAddress = finalPayload?.cordsAddress,
      cordsEntrance = finalPayload?.entrance,
      cordsCode = finalPayload?.entryCode,
      cordsFloor = finalPayload?.floor,
      cordsFlat = finalPayload?.apartment,
      lat = finalPayload?.latitude,
      lon = finalPayload?.longitude,
    )) {
      is SuccessResult -> {
        val cart = result.data
        // The cart's shipping method is written back into the shared state so that later
        // getCurrent calls see it.
        cart?.shippingMethod?.let { stateHolder.mutableState.value = it }
        // This is the same slot override as in resolveDelivery, using the point that was just
        // submitted.
        if (cart != null && !cart.anySlotSelected && finalPayload != null){
          applyStoreOverride(cart, finalPayload)
        } else {
          cart
        }
      }

      is ErrorResult -> {
        AppLogger.error(result.message)
        null
      }
    }
  }

  suspend fun loadPaymentLink(storeId: String?): Cart? {
    // Falls back to the state's storeId; both may be null and loadById is still called.
    val finalStoreId = storeId ?: stateHolder.getCurrent()?.storeId
    return when(val result = repository.loadById(finalStoreId)) {
      is SuccessResult ->  result.data

      is ErrorResult -> {
        null
      }
    }
  }

  /**
   * Exposes the repository's state directly.
   */
  val stateFlow = repository.state
}
