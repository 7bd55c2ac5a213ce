package ru.zenvenix.ui.main.checkout

// The rest of CheckoutFragment (this file is on out-of-build.txt): its analytics and insets, whose classes exist
// nowhere (analyticssetup.setupAnalytics, events.CheckoutAnalytics, checkoutevents.CheckoutOpenedEvent,
// insets.addSystemWindowInsetToPadding); its navigator is app.navigation.AppNavigator in CheckoutFragment
// (CheckoutNavigator here).

import analyticssetup.setupAnalytics
import checkoutevents.CheckoutOpenedEvent
import events.CheckoutAnalytics
import analytics.ecommerce.EventDispatcher
import insets.addSystemWindowInsetToPadding
import org.koin.android.ext.android.inject
import ru.zenvenix.ui.main.checkout.CheckoutParams.BuyOneClick
import ru.zenvenix.ui.main.checkout.CheckoutParams.Cart
import analytics.galvenor.GalvenorTracker

class CheckoutFragment {

    private val navigator by lazy { CheckoutNavigator(this) }
    private val checkoutAnalytics: CheckoutAnalytics by inject()

    private val checkoutBus: GalvenorTracker by inject()

    override fun onStart() {
        // The opened event carries a different code per params type, 3 for Cart and 2 for
        // BuyOneClick.
        when (paramsProvider.checkoutParams) {
            is Cart -> EventDispatcher.dispatch(
                CheckoutOpenedEvent(3)
            )
            is BuyOneClick -> EventDispatcher.dispatch(
                CheckoutOpenedEvent(2)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.addSystemWindowInsetToPadding()
        handleEffect { effect -> navigator.handleEffect(effect) }
        handleState { state -> adapter.submitList(state.items) }

        setupAnalytics(checkoutAnalytics, checkoutBus)
    }
}
