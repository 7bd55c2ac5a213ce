/*
 * Holds the checkout screen state: on creation it sets an empty CheckoutViewState and launches
 * createOrder in viewModelScope, then maps user events to state updates or one-off effects. The
 * order field is read by the continuation and map branches, so those do nothing while it is null.
 * State changes mutate the current view state object and re-post it through setViewState, while
 * effects go out through postEffect to the fragment's handler.
 */
package app.checkout

import android.app.Application
import android.os.Build
import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import androidx.lifecycle.viewModelScope
import app.action.ClipboardCopier
import app.domain.checkout.CheckoutDomainModel
import app.domain.checkout.CheckoutInteractor2
import app.logging.Logger
import app.sheet.BaseViewModel
import app.sheet.ViewEffect
import kotlinx.coroutines.launch
import app.order.item.FailedHeaderItem
import app.order.item.ViewItem
import app.orders.DeliveryType
import checkout.totals.TotalsDisplayConfig
import payment.ui.ComposeViewContainer
import ru.zenvenix.ui.main.checkout.CheckoutParams
import ru.zenvenix.ui.main.checkout.createOrder
import ru.zenvenix.utils.location.LatLong

/**
 * ViewModel экрана оформления заказа: запускает загрузку заказа и обрабатывает действия пользователя.
 * The payment header's tap (HeaderClickAction) and the other state version's progress flag are in CheckoutViewModel.2.kt.
 */
class CheckoutViewModel(
    application: Application,
    params: CheckoutParams,
    useCase: CheckoutInteractor2,
    val mapper: DeliveryOptionsBuilder,
    private val urlValidator: ClipboardCopier,
    val statusHolder: ComposeViewContainer,
    private val analytics: ScreenTracker,
    val galvenorTracker: GalvenorTracker
) : BaseViewModel<CheckoutViewState, CheckoutEvent, ViewEffect>(application) {

    val useCase = useCase

    var order: CheckoutDomainModel? = null

    init {
        val initialState = CheckoutViewState()
        setViewState(initialState)
        viewModelScope.launch { createOrder(this@CheckoutViewModel, params) }
    }


    override fun onAction(action: CheckoutEvent) {
        handleAction(action)
    }

    /**
     * Base handling runs first via super.onAction, then the event is dispatched; unknown events
     * are logged as unexpected.
     */
    fun handleAction(action: CheckoutEvent) {
        super.onAction(action)
        when(action) {
            BuyOneClickContinuation -> {
                val currentOrder = order
                // A payable order whose status view is not showing (visibleFlow exactly false;
                // null counts as showing) gets a failure header plus totals, and any other loaded
                // order is shown as succeeded.
                if (currentOrder != null && currentOrder.requiresPayment && statusHolder.visibleFlow.value == false) {
                    val state = viewState as CheckoutViewState?
                    if (state != null) {
                        val callback = CheckoutLambda(this, 0)
                        val items = ArrayList<ViewItem>()
                        val header = FailedHeaderItem.instance
                        items.add(header)
                        items.add(
                            CartItemsBuilder.totalsItem(
                                TotalsDisplayConfig(
                                    currentOrder.totals,
                                    currentOrder.deliveryMethod == DeliveryType.DELIVERY,
                                    false,
                                    true,
                                    ConstantLambda(0, callback)
                                )
                            )
                        )
                        state.data = items
                    }
                    setViewState(state)
                } else if (currentOrder != null) {
                    val state = viewState as CheckoutViewState?
                    if (state != null) {
                        state.isSuccess = true
                        // Marks success so renderState shows the success title, and replaces the
                        // items with the delivery options built from the order.
                        state.data = mapper.buildOptions(currentOrder, CheckoutLambda(this, 1))
                    }
                    setViewState(state)
                }
            }
            is CopyToClipboardAction -> if (urlValidator.copyText(action.value) && android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                postEffect(OrderNumberCopied)
            }
            CheckoutResult -> {
                postEffect(OpenChat)
            }
            // Posts the store coordinates only when both the order and its store are present.
            MapClicked -> order?.let {
                it.store?.let {
                    postEffect(LocationNavigatorState(LatLong(it.latitude, it.longitude)))
                }
            }
            else -> {
                Logger.unexpectedBranch()
            }
        }
    }
}
