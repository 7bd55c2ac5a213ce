package ru.zenvenix.ui.main.orders

import androidx.core.view.isVisible
import app.orders.OrdersViewModel
import app.sheet.ViewEffect
import app.sheet.ViewState
import ru.zenvenix.databinding.FragmentOrdersBinding

/** The orders list's state on screen: the placeholders while the first page loads, then the list. */
internal fun FragmentOrdersBinding.render(state: ViewState) {
    val loading = (state as OrdersViewModel.State).isLoading
    pagerShimmers.shimmerContainer.isVisible = loading
    recycler.isVisible = !loading
}

/** The effects the orders list acts on itself: Retry reloads the page that failed. */
object AppRoutes {
    object System {
        object Retry : ViewEffect()
    }
}
