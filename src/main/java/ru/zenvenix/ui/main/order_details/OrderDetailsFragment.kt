package ru.zenvenix.ui.main.order_details

import app.order.item.ViewTypeAdapter
import analytics.AnalyticsScreen
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import analytics.ecommerce.ScreenTracker
import events.EventTracker
import logging.AppLogger
import orderdetails.MapDetailViewModel
import app.actions.OrderDetailsFragmentArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import routing.Router
import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentOrderDetailsBinding
import ru.zenvenix.utils.location.LatLong
import screen.ViewModelScreen
import app.sheet.BaseViewModel
import app.sheet.OrderSection
import app.sheet.Screen2
import app.ui.toolbar.ToolbarModel
import tracking.topUpLifecycleActions
import app.state4.ResourceText

class OrderDetailsFragment : Fragment(R.layout.fragment_order_details), ViewModelScreen, AnalyticsScreen {

    override val analyticsScreen: Screen2 = Screen2.NOT_DEFINED
    override val analyticsSource: OrderSection = OrderSection.ORDER

    private val navArgs: OrderDetailsFragmentArgs by navArgs()
    private val detailsViewModel: MapDetailViewModel by viewModel { parametersOf(navArgs) }
    private val screenTracker: ScreenTracker by inject()
    private val eventTracker: EventTracker by inject()
    private val binding: FragmentOrderDetailsBinding by viewBinding(FragmentOrderDetailsBinding::bind)

    private val adapter = ViewTypeAdapter()
    private val router by lazy { Router(this) }

    override fun getViewModel(): BaseViewModel = detailsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        detailsViewModel.loadInitialData()

        binding.toolbar.setup(
            ToolbarModel(
                title = ResourceText(R.string.order_details_screen_title_label),
                backAction = { router.back() },
            )
        )

        binding.recycler.adapter = adapter
        observeEvents { state -> adapter.submitList(state.items) }
        handleAction { action ->
            when (action) {
                is YandexMapAction -> goYandex(action.location)
                else -> Unit
            }
        }
        topUpLifecycleActions(screenTracker, eventTracker)
    }

    fun goYandex(ll: LatLong) {
        try {
            val mapUrl = "https://yandex.ru/maps/?rtext=~${ll.latitude},${ll.longitude}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl))
            startActivity(intent)

        } catch (e: ActivityNotFoundException) {
            AppLogger.error(e)
        }
    }
}
