/*
 * Shows one order's details: every time the view is created it asks OrderDetailsViewModel to load
 * its initial data, then sets up a toolbar whose close action goes back through Router, attaches
 * the row adapter to the recycler and starts passing states and one-off actions to
 * OrderDetailsEventHandler. The navigation args, the view model's parameters and the navigator are
 * each made by invoking a provider object with a mode number. A separate method opens an external
 * map route to given coordinates.
 */
package ru.zenvenix.ui.main.order_details

import app.order.item.ViewTypeAdapter
import app.actions.OrderDetailsArgsProvider
import app.actions.OrderDetailsEventHandler
import app.actions.OrderDetailsInvoker
import app.mvi.EffectEvent
import app.mvi.StateEvent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import by.kirich1409.viewbindingdelegate.viewBinding
import analytics.galvenor.GalvenorTracker
import analytics.trackScreen
import app.net.ConfigSource
import logging.AppLogger
import app.actions.OrderDetailsViewModel
import app.actions.OrderDetailsFragmentArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import routing.Router
import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentOrderDetailsBinding
import ru.zenvenix.utils.location.LatLong
import screen.ViewModelScreen
import app.sheet.BaseViewModel
import app.sheet.OrderSection
import app.sheet.Screen2
import app.ui.toolbar.ToolbarModel
import app.state4.ResourceText

class OrderDetailsFragment : Fragment(R.layout.fragment_order_details), ViewModelScreen, ConfigSource {

    override fun getConfig(): Screen2 = Screen2.NOT_DEFINED
    override fun getUserSession(): OrderSection = OrderSection.ORDER

    /**
     * NavArgsLazy only calls the provider (mode 1) when args is first read, and the result is cast
     * to Bundle, so a different return type throws ClassCastException at that point.
     */
    val args: OrderDetailsFragmentArgs by NavArgsLazy(OrderDetailsFragmentArgs::class) { OrderDetailsArgsProvider(this, 1)() as Bundle }
    /**
     * The Koin parameters come from OrderDetailsInvoker with mode 1 and are cast to
     * ParametersHolder when the view model is first created.
     */
    private val detailsViewModel: OrderDetailsViewModel by viewModel { OrderDetailsInvoker(this, 1)() as ParametersHolder }
    val navigator by lazy { OrderDetailsArgsProvider(this, 0)() }
    private val eventTracker: GalvenorTracker by inject()
    /**
     * The binding is tied to the fragment's current view, so it is only usable between view
     * creation and view destruction.
     */
    private val binding: FragmentOrderDetailsBinding by viewBinding(FragmentOrderDetailsBinding::bind)

    // The checkout's rows (mode 0: ViewItems built by CartItemsBuilder).
    val adapter = ViewTypeAdapter(0)
    private val router by lazy { Router(this) }

    override fun getViewModel(): OrderDetailsViewModel = detailsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on each view creation, so a view rebuilt from the back stack loads its data
        // again.
        detailsViewModel.loadInitialData()

        binding.toolbar.setup(
            ToolbarModel(
                title = ResourceText(R.string.order_details_screen_title_label),
                closeAction = { router.back() },
            )
        )

        binding.recycler.adapter = adapter
        // A new handler is built for each event; mode 0 gets states wrapped in StateEvent, and
        // mode 1 below gets actions wrapped in EffectEvent.
        observeEvents { state -> OrderDetailsEventHandler(this, 0)(StateEvent(state)) }
        handleAction { action -> OrderDetailsEventHandler(this, 1)(EffectEvent(action)) }
        trackScreen(null, eventTracker)
    }

    fun openMapFallback(ll: LatLong) {
        try {
            // The destination is written as "latitude,longitude" from the default string form of
            // both values.
            val mapUrl = "https://yandex.ru/maps/?rtext=~${ll.latitude},${ll.longitude}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl))
            startActivity(intent)

        } catch (e: ActivityNotFoundException) {
            // If no installed app can open the link, the error is only logged and the user sees no
            // feedback.
            AppLogger.error(e)
        }
    }
}
