/*
 * Shows the confirmation screen after an order is placed. On creation it reports each sub-order
 * from the order extra as a purchase to the view model and to analytics. It then fills five
 * sections of one list from that order and from the payment status extra. Both exits, a click in
 * the order-list section and a back press, return RESULT_OK with the sub-orders' display numbers
 * and close the screen. While the screen is started it also collects the view model's review
 * state, which opens either the in-app review flow or an external store review screen.
 */
package com.quarovex.ui.order_success

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.valueobject.OrderConfirm
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.PaymentStatus
import recycler.addAdapters
import extensions.showMessage
import javax.inject.Inject
import jp.Router
import jp.Screen
import base.BaseActivity
import com.quarovex.databinding.ActivityOrderSuccessBinding
import com.quarovex.databinding.IncludeAppBarBinding
import ko.OrderSuccessViewModel
import ko.OrderListState
import ko.PriceState
import ko.ProductState
import ko.StoreState
import ko.UserProfileState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import analytics.AppLogger
import analytics.Analytics
import analytics.AnalyticsEvent
import r8.InAppReview

class OrderSuccessActivity : BaseActivity() {

    private val viewBinding: ActivityOrderSuccessBinding by viewBinding(ActivityOrderSuccessBinding::bind)
    /**
     * Binds the included app bar from the same root view as the main binding, so it can only be
     * read after setContentView has run.
     */
    private val abbBarViewBinding: IncludeAppBarBinding by viewBinding { _: OrderSuccessActivity ->
        IncludeAppBarBinding.bind(viewBinding.root)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<OrderSuccessViewModel> { viewModelFactory }


    /**
     * Null when the extra is missing; every later use goes through safe calls, so a missing order
     * gives empty lists and zero counts instead of a crash.
     */
    private val order by lazy { intent.getParcelableExtra<OrderConfirm>("extra_order") }
    /**
     * Read as any Parcelable and then safe-cast, so an extra of a different type yields null
     * rather than throwing.
     */
    private val paymentStatus by lazy {
        (intent.getParcelableExtra<Parcelable>("extra_order_is_paid") as? PaymentStatus)
    }

    /**
     * Starts hidden and is shown only by the single-order check further down.
     */
    private val userProfileState by lazy { UserProfileState().apply { setVisible(false) } }
    private val storeState by lazy { StoreState() }
    private val productState by lazy { ProductState() }
    private val priceState by lazy { PriceState() }
    private val orderListState by lazy { OrderListState() }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val reviewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onReviewResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_order_success)

        setSupportActionBar(abbBarViewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)

        // Each item's sumPrice is its quantity truncated to Int times its price, so 2 units at 150
        // give 300 before conversion to text; a sub-order with null items reports an empty list.
        order?.orders?.forEach { subOrder ->
            viewModel.sendPurchase(
                productID = zl.GuidProvider.getGUID(),
                sum = (subOrder.amountCrossed ?: subOrder.amount).toString(),
                oldSum = (subOrder.amountCrossed ?: subOrder.amount).toString(),
                orderId = subOrder.id.toString(),
                items = subOrder.items?.map { s ->
                    om.PurchaseItem(
                        id = s.id.toString(),
                        name = s.name,
                        oldPrice = (s.priceCrossed ?: s.price).toString(),
                        price = s.price.toString(),
                        quantity = s.quantity.toInt(),
                        sumPrice = (s.quantity.toInt() * s.price).toString()
                    )
                } ?: emptyList()
            )

            // The method is "Delivery" whenever the order has a delivery object and "Pharmacy"
            // otherwise, even if a store is also set.
            Analytics.logOrderPlaced(
                order = subOrder,
                store = order?.store,
                method = if (order?.delivery != null) "Delivery" else "Pharmacy"
            )
            AppLogger.logPurchase(subOrder)
        }

        // The order of the adapters passed here is the top-to-bottom order of the sections on
        // screen.
        viewBinding.recyclerView.adapter = ConcatAdapter().apply {
            addAdapters(
                userProfileState,
                storeState,
                productState,
                priceState,
                orderListState,
            )
        }

        if (order?.store != null) {
            storeState.setItem(order)
            storeState.setVisible(true)
        } else {
            storeState.setVisible(false)
        }
        // With zero sub-orders or a null list the profile section is shown; with two or more it
        // keeps the hidden state set at creation.
        if (order?.orders == null || order?.orders!!.size <= 1) {
            userProfileState.setItem(order)
            userProfileState.setVisible(true)
        }
        productState.setPaymentStatus(paymentStatus)
        productState.setItem(order)
        priceState.setItem(order?.user)
        // Passes the sub-order count, which is 0 when the order or its list is missing.
        orderListState.setItem(order?.orders?.size ?: 0)

        // Collected in lifecycleScope, so clicks are handled until the activity is destroyed; the
        // result matches the one sent on back press.
        orderListState.clicks().onEach {
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    // Display numbers keep the sub-order order; without an order an empty list is
                    // still attached.
                    val ids: ArrayList<String> =
                        order?.orders?.mapTo(ArrayList()) { it.displayNumber } ?: ArrayList()
                    putStringArrayListExtra("extra_order_ids", ids)
                }
            )
            finish()
        }.launchIn(lifecycleScope)

        lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED and restarts on return, so review
            // prompts appear only while the screen is visible.
            viewModel.reviewState().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                handleResult(it)
            }
        }

        // launchWhenStarted suspends this block while the activity is below STARTED; after 500 ms
        // it pushes a screen for "order" or "buy_now", and any other value or an absent extra does
        // nothing.
        lifecycleScope.launchWhenStarted {
            delay(500)
            val type = intent.getStringExtra("arg_type")
            type?.let {
                when (it) {
                    "order" -> {
                        Router.pushScreen(Screen.order())
                    }
                    "buy_now" -> {
                        Router.pushScreen(Screen.buyNow())
                    }
                }
            }
        }

        // This enabled callback replaces the default back behaviour, so the close event is logged
        // and the result set before finishing.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppLogger.logEvent(AnalyticsEvent.orderSuccessClosed())
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        val ids: ArrayList<String> =
                            order?.orders?.mapTo(ArrayList()) { it.displayNumber } ?: ArrayList()
                        putStringArrayListExtra("extra_order_ids", ids)
                    }
                )
                finish()
            }

        })
    }

    /**
     * A null or false readiness flag falls through the when and does nothing.
     */
    private fun handleResult(pair: Pair<Boolean?, InAppReview?>) {
        val (isReady, reviewInfo) = pair
        when {
            isReady == true && reviewInfo != null -> viewModel.launchReview(
                context = this,
                reviewInfo = reviewInfo
            )
            isReady == true && reviewInfo == null -> {
                // No review info: open the AppGallery review screen instead
                try {
                    val intent = Intent("com.huawei.appmarket.intent.action.guidecomment").apply {
                        setPackage("com.huawei.appmarket")
                    }
                    // The flag is set before launching and cleared in onReviewResult whatever
                    // result code comes back.
                    setExternalActivityOpened(true)
                    reviewLauncher.launch(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    private fun onReviewResult(result: ActivityResult) {
        when (result.resultCode) {
            // Only these two result codes show the thanks message, whose flow is collected in
            // lifecycleScope.
            102, 103 -> {
                setExternalActivityOpened(false)
                showMessage(getString(R.string.thanks_for_review))
                    .launchIn(lifecycleScope)
            }
            else -> {
                setExternalActivityOpened(false)
            }
        }
    }

    companion object
}
