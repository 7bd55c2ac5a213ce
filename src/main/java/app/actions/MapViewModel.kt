/*
 * Drives an order details screen: it loads one purchase by order id or by purchase number, turns
 * it into view state, and converts user intents into effects or interactor calls. loadInitialData
 * runs in viewModelScope, keeps the loaded order in orderInfo, then sets the built UI state and
 * posts a one-off UpdateScreenData effect. processIntent reads orderInfo for map navigation, so
 * that intent does nothing until a load has succeeded. Loading failures become an error snackbar
 * effect and a log entry instead of propagating.
 */
package app.actions

import android.app.Application
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.action.ClipboardCopier
import app.orders.OrderDomain
import app.sheet.BaseViewModel
import app.ui.holders.CheckoutNavigator
import cart.CartInteractor
import kotlinx.coroutines.launch
import logging.Logger
import payment.ui.ComposeViewContainer
import purchase.PageLoaderOwner
import ru.zenvenix.utils.location.LatLong

/**
 * storeId is the argument for the retry, online payment and return calls, and mapSettings supplies
 * the order id or purchase number used for loading.
 */
class MapViewModel(
    application: Application,
    val purchaseInteractor: PageLoaderOwner,
    val storeId: String,
    val clipboardManager: ClipboardCopier,
    val orderCartInteractor: CartInteractor,
    val router: ComposeViewContainer,
    val mapSettings: CheckoutNavigator,
) : BaseViewModel(application) {

    /**
     * Null until loadInitialData stores a result; a failed load leaves the previous value in
     * place.
     */
    var orderInfo: OrderDomain? = null

    init {
        // The first state exists from construction with isLoading set, and it is replaced only by
        // the state built after a successful load.
        setViewState(OrderScreenState().apply { isLoading = true })
    }

    fun loadInitialData() {
        viewModelScope.launch {

            try {
                // orderId takes priority. purchaseNumber is read only when orderId is null, so
                // when both are set the purchase number is ignored.
                val orderId = mapSettings.orderId

                val details =
                    if (orderId != null)
                        purchaseInteractor.getPurchaseDetails(orderId)
                    else {
                        val purchaseNumber = mapSettings.purchaseNumber
                        purchaseInteractor.getPurchaseDetailsFromHistory(purchaseNumber)
                    }

                // orderInfo is assigned before mapping. If mapping or state building throws, the
                // order is still kept for MapOpened while the screen gets the error effect.
                orderInfo = details

                // A separate PageLoaderOwner is built from isExpress just for mapping; it is not
                // the purchaseInteractor passed in.
                val mapping = PageLoaderOwner(mapSettings.isExpress)
                val screenData = mapping.map(
                    details,
                    details.delivery.paymentData,
                    details.delivery.status.delivered,
                    mapOf()
                )

                setViewState(
                    screenData.buildUi()
                )
                // Posted after setViewState, so the new state is already set when this effect goes
                // out.
                postEffect(
                    UpdateScreenData(
                        details.delivery.paymentData,
                        details.createDate,
                        details.delivery.isSelfDelivery
                    )
                )

            } catch (error: Throwable) {
                // A throwable with no message gives an empty snackbar text through orEmpty.
                postEffect(ShowErrorSnackbar(error.message.orEmpty()))
                Logger.e(error)
            }
        }
    }

    override fun processIntent(intent: OrderButtonEvent) {
        // The base class handles every intent first; the branches below add this screen's own
        // handling.
        super.processIntent(intent)
        when (intent) {
            is MapOpened -> {
                // A null order, delivery or store skips navigation and posts no effect.
                orderInfo
                    ?.delivery
                    ?.store
                    ?.let {
                        val latitude = it.latitude
                        val longitude = it.longitude
                        val latLong = LatLong(latitude, longitude)
                        postEffect(NavigateToLatLong(latLong))
                    }
            }

            is CopyValue -> {
                // The toast effect needs both a successful copy and an SDK level of S_V2 or lower;
                // on newer levels no toast effect is posted.
                if(clipboardManager.copyText(intent.value)
                    && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    postEffect(CopyToast)
                }
            }

            is OnCallPhone -> {
                postEffect(CallPhone(intent.phone))
            }

            is OnBack -> {
                postEffect(CloseScreen)
            }

            is OrderButtonClick -> {
                // Branches follow the declaration order of the button type.
                when (intent.buttonType.ordinal) {
                    // Each interactor action runs in its own coroutine, and this code neither
                    // reads its result nor reloads the order afterwards.
                    0 -> {
                        viewModelScope.launch {
                            purchaseInteractor.retryPayment(storeId)
                        }
                    }

                    1 -> {
                        postEffect(ShowCancelOrderDialog)
                    }

                    2 -> {
                        viewModelScope.launch {
                            purchaseInteractor.payOnline(storeId)
                        }
                    }

                    3 -> {
                        viewModelScope.launch {
                            purchaseInteractor.returnOrder(storeId)
                        }
                    }

                    else -> Logger.logUnhandled()
                }
            }

            is OnProductCard -> {
                postEffect(
                    ProductDetails(
                        productId = intent.id,
                        isBundle = intent.isBundle
                    )
                )
            }

            is OnRefresh -> {
                // A refresh only posts RefreshDone; it does not reload the order.
                postEffect(RefreshDone)
            }

            else -> Logger.logUnhandled()
        }
    }
}
