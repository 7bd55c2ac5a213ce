/*
 * Runs cart changes for the checkout screens through the store repository and reports outcomes on
 * shared flows rather than only through return values. A failed add is emitted on events and its
 * request is kept in pendingRequest so that updateCart can later resend it together with the error
 * products. A successful change emits the affected ProductItems on items, sends add or remove
 * analytics through trackChange, and may update count. Product lookups read the interactor's
 * current state, taking items from all shipping groups, so each call sees whatever that state
 * holds at that moment.
 */
package app.ui.holders

import analytics.IndexedPayloadEvent
import analytics.IndexedTargetEvent
import app.domain.checkout.AddProductToCart
import app.domain.checkout.CartDomainModel as Cart
import app.domain.checkout.ChangeCartProductDomainModel
import app.domain.checkout.CheckoutInteractor
import app.domain.checkout.ProductShortInfo
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.models.operation.Ids
import cloud.galvenor.mobile_sdk.models.operation.request.OperationBodyRequest
import cloud.galvenor.mobile_sdk.models.operation.request.ProductListItemRequest
import cloud.galvenor.mobile_sdk.models.operation.request.ProductRequest
import analytics.ecommerce.EventDispatcher
import analytics.ecommerce.ScreenTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.AppLogger
import analytics.galvenor.GalvenorTracker
import app.network2.ErrorResult
import app.network2.SuccessResult
import product.model.ProductDomainModel
import ru.zenvenix.data.network.errors.ChangeCartErrorResponse
import ru.zenvenix.data.network.response.stores.StockResponse
import app.requests.Logger
import app.requests.StockAvailability
import app.checkout3.StoreRepository

class CheckoutNavigator(
    private val storeRepository: StoreRepository,
    private val interactor: CheckoutInteractor,
    private val logger: Logger,
    private val screenTracker: ScreenTracker,
    private val galvenorTracker: GalvenorTracker,
) {
    /**
     * With no replay or buffer, emit suspends until every current collector has taken the value;
     * if nothing collects, the value is dropped.
     */
    private val eventsMutable = MutableSharedFlow<ErrorResult<*>>()

    val events = eventsMutable.asSharedFlow()

    private val itemsMutable = MutableSharedFlow<List<ProductItem>>()

    val items = itemsMutable.asSharedFlow()

    /**
     * Starts at 0. addToCart sets it to the cart's product count and onCheckoutFinished sets it to
     * the time slot count, so its meaning depends on which call ran last.
     */
    private val countMutable = MutableStateFlow(0)

    val count = countMutable.asStateFlow()

    /**
     * Overwritten by each failed add; successful calls leave the old value in place.
     */
    private var pendingRequest: AddProductToCart? = null

    /** The names MainActivity's cart-change error handlers read (CurrentStateEmitLambda). */
    val pendingProduct: AddProductToCart? get() = pendingRequest

    /**
     * Exposes the mutable flow, so outside code can emit into the same stream that items delivers.
     */
    val productsFlow: MutableSharedFlow<List<ProductItem>> get() = itemsMutable

    /** The chosen store's products in a store-with-items selection (StoreSelectionMapper sets them). */
    var products: List<ProductDomainModel> = emptyList()

    /**
     * Receives only the carts that updateCart gets back from the repository.
     */
    private val resultsMutable = MutableSharedFlow<Cart>()

    val results = resultsMutable.asSharedFlow()

    /**
     * Returns false on an error response or null data. For request product "p1" with a returned
     * amount of 3, it emits ProductItem("p1", 3, request) and returns true.
     */
    suspend fun addToCart(request: AddProductToCart): Boolean {
        val response = storeRepository.loadByFilter(request)

        if (response is ErrorResult) {
            // Set before the emit, so a collector handling the error can already read
            // pendingProduct.
            pendingRequest = request
            eventsMutable.emit(response)
            return false
        }

        // Null data returns false without emitting anything or changing count.
        val cart = (response as SuccessResult).data as ChangeCartProductDomainModel? ?: return false

        val updatedProduct = ProductItem(request.productShortInfo.productId, cart.amount, request)

        itemsMutable.emit(listOf(updatedProduct))

        trackChange(updatedProduct)

        countMutable.value = cart.productsCount

        return true
    }

    /**
     * Emits a zero-amount item for each current product that has a price. Products without a price
     * are dropped, and an empty cart emits an empty list.
     */
    suspend fun onOrderSubmitted() {
        itemsMutable.emit(
            currentProducts().mapNotNull {
                val prices = it.price
                val product = prices?.let { price ->
                    ProductShortInfo(
                        it.id,
                        price.id,
                        price.base,
                        it.isBundle,
                        it.name,
                        it.extId,
                        price.crossed
                    )
                }
                product?.let { p -> ProductItem(it.id, 0, AddProductToCart(p, 0, 0)) }
            }
        )
    }

    /**
     * The result has the same size and order as data, with null where no current product shares
     * the id. For ids [a, b] with only b in the cart, it returns [null, cart's b].
     */
    fun findMatching(data: List<ProductDomainModel>): ArrayList<ProductDomainModel?> =
        data.mapTo(ArrayList(data.size)) { model ->
            currentProducts().find { it.id == model.id }
        }

    /**
     * Returns false when no failed request is pending or the repository reports an error.
     */
    suspend fun updateCart(errorProducts: List<ChangeCartErrorResponse.ErrorProductResponse>): Boolean {
        val request = pendingRequest ?: return false

        val itemId = request.productShortInfo.productId

        val response = storeRepository.loadWithParams(itemId, errorProducts)

        if (response is ErrorResult) return false

        // Only the pending product gets amount 1 and is tracked. For pending "p1" and errors [p1,
        // p2], it yields [("p1",1),("p2",0)]. A null id becomes an empty string.
        val updatedProducts = errorProducts.map {
            val isChange = it.id == itemId
            val product = ProductItem(it.id.orEmpty(), if (isChange) 1 else 0, request)

            if (isChange) trackChange(product)

            product
        }

        // Items are emitted before the cart goes to results.
        itemsMutable.emit(updatedProducts)

        (response as SuccessResult).data?.also { cart -> resultsMutable.emit(cart) }

        return true
    }

    /**
     * A null state gives an empty list. Each call builds a new ArrayList.
     */
    fun currentProducts() = interactor.stateFlow.value
        ?.shippingGroups
        .orEmpty()
        .flatMapTo(ArrayList()) {
            @Suppress("UNCHECKED_CAST")
            it.items as List<ProductDomainModel>
        }

    /**
     * key must be the id of a current product, because first throws NoSuchElementException
     * otherwise. A null amount counts as 0.
     */
    fun stockAvailability(key: String, response: StockResponse): StockAvailability {
        val product = currentProducts().first { it.id == key }

        return logger.getStockAvailability(response, product.amount ?: 0)
    }

    suspend fun addProductByStore(
        item: ProductShortInfo,
        key: String,
    ): Cart? {
        val request = AddProductToCart(item, 0, 1)
        // A null name is sent as an empty string.
        val data = storeRepository.loadByPair(item.productId, key, item.name.orEmpty())

        // Handles failure the same way as addToCart: the request becomes pending and the error is
        // emitted.
        if (data is ErrorResult) {
            pendingRequest = request
            eventsMutable.emit(data)
            return null
        }

        // The new product is shown at 1 and the replaced one, key, at 0.
        val items = listOf(
            ProductItem(item.productId, 1, request),
            ProductItem(key, 0, request)
        )

        itemsMutable.emit(items)

        // Only the added product is tracked, never the replaced one.
        trackChange(ProductItem(item.productId, 1, request))

        // The replaced product's stored bundle id is no longer valid
        interactor.repository.eventSink.storage.remove(key + "_bundleId")

        // Null success data returns null.
        return (data as SuccessResult).data as Cart?
    }

    /**
     * Chooses add or remove by comparing the new total with the request's nowInCartAmount, and a
     * tie counts as an add. With nowInCartAmount 2, a total of 3 reports an add and a total of 1
     * reports a remove.
     */
    fun trackChange(updatedProduct: ProductItem) {
        val data = updatedProduct.analyticsData
        val nowInCartAmount = data.nowInCartAmount
        val totalItemsInCart = updatedProduct.totalItemsInCart
        val product = data.productShortInfo

        if (totalItemsInCart >= nowInCartAmount) {
            EventDispatcher.dispatch(
                IndexedPayloadEvent(totalItemsInCart, product)
            )
            val productId = product.productId
            val price = product.price
            // The tag is set before the debug line it labels.
            AppLogger.tag("GALVENOR_TAG")
            AppLogger.debug("${GalvenorTracker.ADD_CART_OPERATION} $productId")
            // Identifies the product by its id under the website key and sends its price.
            Galvenor.executeAsyncOperation(
                galvenorTracker.context,
                GalvenorTracker.ADD_CART_OPERATION,
                OperationBodyRequest(
                    addProductToList = ProductListItemRequest(
                        ProductRequest(Ids(GalvenorTracker.WEBSITE_KEY to productId)),
                        price
                    )
                )
            )
        } else {
            // Mirrors the add branch, using the remove operation and the removeProductFromList
            // field.
            EventDispatcher.dispatch(
                IndexedTargetEvent(totalItemsInCart, product)
            )
            val productId = product.productId
            val price = product.price
            AppLogger.tag("GALVENOR_TAG")
            AppLogger.debug("${GalvenorTracker.REMOVE_CART_OPERATION} $productId")
            Galvenor.executeAsyncOperation(
                galvenorTracker.context,
                GalvenorTracker.REMOVE_CART_OPERATION,
                OperationBodyRequest(
                    removeProductFromList = ProductListItemRequest(
                        ProductRequest(Ids(GalvenorTracker.WEBSITE_KEY to productId)),
                        price
                    )
                )
            )
        }
    }

    suspend fun onCheckoutFinished() {
        // Replaces any product count in count with the interactor's time slot count.
        countMutable.value = interactor.countTimeSlots()
    }
}
