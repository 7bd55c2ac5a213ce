package app.checkout

import adapters.ItemCallbackAdapter
import android.app.Application
import android.os.Build
import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import androidx.lifecycle.viewModelScope
import app.action.ClipboardCopier
import app.checkout.CartItemsBuilder
import app.domain.checkout.CheckoutDomainModel
import app.domain.checkout.CheckoutInteractor2
import app.logging.Logger
import app.order.item.CheckoutItems
import app.order.item.ViewItem
import app.orders.DeliveryType
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import checkout.totals.TotalsDisplayConfig
import kotlinx.coroutines.launch
import payment.ui.ComposeViewContainer
import ru.zenvenix.ui.main.checkout.CheckoutParams
import ru.zenvenix.ui.main.checkout.CreateOrderSuspendLambda
import ru.zenvenix.utils.location.LatLong

/**
 * ViewModel экрана оформления заказа: запускает загрузку заказа и обрабатывает действия пользователя.
 */
internal class CheckoutViewModel(
    application: Application,
    params: CheckoutParams,
    useCase: CheckoutInteractor2,
    private val mapper: DeliveryOptionsBuilder,
    private val urlValidator: ClipboardCopier,
    private val statusHolder: ComposeViewContainer,
    private val analytics: ScreenTracker,
    private val repository: GalvenorTracker
) : BaseViewModel(application) {

    private val useCase = useCase

    var order: CheckoutDomainModel? = null

    /**
     * The progress view shows until loading replaces this state.
     */
    init {
        val initialState = CheckoutViewState()
        initialState.visible = true
        setViewState(initialState)
        // Loading starts as soon as the model is created, with this model and the screen params.
        viewModelScope.launch(block = CreateOrderSuspendLambda(this, params, null))
    }


    /**
     * Any action that is not a CheckoutEvent fails here with ClassCastException.
     */
    override fun onAction(action: ViewAction) {
        handleAction(action as CheckoutEvent)
    }

    fun handleAction(action: CheckoutEvent) {
        // Base handling runs first, before the checkout-specific branches.
        super.onAction(action)
        when(action) {
            is CopyToClipboardAction -> if (urlValidator.copyText(action.value) && android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                sendEffect(OrderNumberCopied)
            }
            BuyOneClickContinuation -> {
                val currentOrder = order
                // Needs an order that requires payment while the status container is hidden. In
                // that case the list holds only the payment header and totals. Any other loaded
                // order goes to the success list below.
                if (currentOrder != null && currentOrder.requiresPayment && statusHolder.visibleFlow.value == false) {
                    val state = viewState as CheckoutViewState?
                    if (state != null) {
                        val callback = CheckoutActionCallback(this, 0)
                        val items = ArrayList<ViewItem>()
                        val header = CheckoutItems.paymentHeader
                        header.onClick = HeaderClickAction
                        items.add(header)
                        items.add(
                            CartItemsBuilder.totalsItem(
                                TotalsDisplayConfig(
                                    currentOrder.totals,
                                    currentOrder.deliveryMethod == DeliveryType.DELIVERY,
                                    false,
                                    true,
                                    ItemCallbackAdapter(callback, 9)
                                )
                            )
                        )
                        state.items = items
                    }
                    setViewState(state)
                } else if (currentOrder != null) {
                    val state = viewState as CheckoutViewState?
                    if (state != null) {
                        // The success flag makes renderState show the success title instead of a
                        // navigation button.
                        state.success = true
                        state.items = mapper.buildOptions(currentOrder, CheckoutActionCallback(this, 1))
                    }
                    setViewState(state)
                }
            }
            CheckoutResult -> {
                sendEffect(OpenChat)
            }
            // Nothing happens when the order or its store is not loaded yet.
            MapClicked -> order?.let {
                it.store?.let {
                    sendEffect(LocationNavigatorState(LatLong(it.latitude, it.longitude)))
                }
            }
            else -> {
                // Events without a branch are only logged.
                Logger.unexpected()
            }
        }
    }
}
