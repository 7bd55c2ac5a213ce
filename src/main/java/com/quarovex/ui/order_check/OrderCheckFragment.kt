/*
 * Declares an order-check screen that builds its payment section lazily and collects two flows
 * only while a lifecycle is at least STARTED, sending each Boolean to updateQuantities and each
 * Resource<OrderConfirm> to onOrderConfirmed.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import checkout.OrderCheckPaymentFragment
import com.quarovex.clean.domain.models.OrderConfirm
import com.quarovex.valueobject.PaymentStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import resource.Resource

class OrderCheckFragment {

    /**
     * Built on first access by PaymentSectionFactory, so each screen instance holds at most one
     * OrderCheckPaymentFragment.
     */
    private val paymentSection by lazy(PaymentSectionFactory)

    /**
     * Serves as the lazy initializer; every invoke makes a new fragment, but lazy calls it only
     * once.
     */
    private object PaymentSectionFactory : Function0<OrderCheckPaymentFragment> {
        override fun invoke(): OrderCheckPaymentFragment = OrderCheckPaymentFragment()
    }

    private suspend fun collectQuantities(lifecycleOwner: LifecycleOwner, flow: Flow<Boolean>) {
        // Collection stops below STARTED and restarts on returning, so the upstream flow is
        // collected anew each time.
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { updateQuantities(it) }
    }

    private suspend fun collect(lifecycleOwner: LifecycleOwner, flow: Flow<Resource<OrderConfirm>>) {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { onOrderConfirmed(it) }
    }

    // Whatever the payment screen reports, the success screen is opened with an error status.
    private fun paymentErrorHandler(orderConfirm: OrderConfirm): suspend (Boolean) -> Unit = {
        openSuccessScreenOf(orderConfirm, PaymentStatus.error)
    }
}
