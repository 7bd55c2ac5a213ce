package ru.zenvenix.ui.main.checkout

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import analyticssetup.setupAnalytics
import by.kirich1409.viewbindingdelegate.viewBinding
import checkoutevents.CheckoutOpenedEvent
import checkoutscreen.BuyOneClickContinuation
import app.checkout.CheckoutFragmentArgs
import app.checkout.CheckoutViewModel
import app.net.ConfigSource
import databinding.CheckoutBinding
import app.dialogs.DialogLifecycleListener
import events.CheckoutAnalytics
import analytics.ecommerce.EventDispatcher
import insets.addSystemWindowInsetToPadding
import logging.AppLogger
import app.sheet.OrderSection
import app.sheet.Screen2
import app.order.item.ViewTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.zenvenix.R
import ru.zenvenix.ui.main.checkout.CheckoutParams.BuyOneClick
import ru.zenvenix.ui.main.checkout.CheckoutParams.Cart
import ru.zenvenix.utils.location.LatLong
import analytics.galvenor.GalvenorTracker

class CheckoutFragment : Fragment(R.layout.fragment_checkout), DialogLifecycleListener, ConfigSource {

    override val screen = Screen2.CHECKOUT
    override val source: OrderSection = OrderSection.ORDER
    private val paramsProvider by navArgs<CheckoutFragmentArgs>()
    /**
     * The view model receives the checkout params from the navigation arguments as a constructor
     * parameter.
     */
    override val viewModel by viewModel<CheckoutViewModel> {
        parametersOf(paramsProvider.checkoutParams)
    }
    private val binding by viewBinding(CheckoutBinding::bind)
    /**
     * Created with the fragment, not the view. It is attached again to each new recycler in
     * onViewCreated.
     */
    private val adapter = ViewTypeAdapter(0)
    private val navigator by lazy { CheckoutNavigator(this) }
    private val checkoutAnalytics: CheckoutAnalytics by inject()

    private val checkoutBus: GalvenorTracker by inject()

    /**
     * Runs on every start, so the continuation action and the opened event repeat after returning
     * from background.
     */
    override fun onStart() {
        super.onStart()
        viewModel.handleAction(BuyOneClickContinuation)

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
        super.onViewCreated(view, savedInstanceState)
        this.addSystemWindowInsetToPadding()
        binding.recycler.adapter = adapter
        handleEffect { effect -> navigator.handleEffect(effect) }
        handleState { state -> adapter.submitList(state.items) }

        setupAnalytics(checkoutAnalytics, checkoutBus)
    }

    fun openMap(ll: LatLong) {
        try {
            val latLong = ll.latitude to ll.longitude
            // Only the destination follows the tilde. For example, 55.75, 37.62 gives
            // rtext=~55.75,37.62.
            val uri =
                "https://yandex.ru/maps/?rtext=~${latLong.first},${latLong.second}".toUri()
            startActivity(
                Intent(Intent.ACTION_VIEW, uri)
            )
        } catch (e: ActivityNotFoundException) {
            AppLogger.error(e)
        }
    }
}
