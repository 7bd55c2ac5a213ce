/*
 * Hosts the checkout screen. The view model is created with the checkout parameters from the
 * navigation arguments, and the screen shows its content in a list through one ViewTypeAdapter.
 * Once the view exists, the model's view effects and states are wrapped and passed to the
 * handleEffect and renderState extension functions. Every start sends BuyOneClickContinuation to
 * the model, and openMap can hand a coordinate to a maps app or the browser.
 */
package ru.zenvenix.ui.main.checkout

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.checkout.BuyOneClickContinuation
import app.checkout.CheckoutFragmentArgs
import app.checkout.CheckoutViewModel
import app.checkout.CheckoutViewState
import app.checkout.handleEffect
import app.checkout.renderState
import app.mvi.EffectEvent
import app.mvi.StateEvent
import app.navigation.AppNavigator
import app.net.ConfigSource
import databinding.CheckoutBinding
import app.dialogs.DialogLifecycleListener
import logging.AppLogger
import app.sheet.OrderSection
import app.sheet.Screen2
import app.sheet.ViewEffect
import app.order.item.ViewTypeAdapter
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.zenvenix.R
import ru.zenvenix.utils.location.LatLong

/** The checkout screen; its analytics and window insets (classes nowhere) are in CheckoutFragment.2.kt. */
class CheckoutFragment : Fragment(R.layout.fragment_checkout), DialogLifecycleListener, ConfigSource {

    override fun getConfig() = Screen2.CHECKOUT
    override fun getUserSession(): OrderSection = OrderSection.ORDER
    private val paramsProvider by navArgs<CheckoutFragmentArgs>()
    /**
     * Koin builds the view model with the params from the navigation arguments, which are read
     * only when viewModel is first accessed.
     */
    override val viewModel by viewModel<CheckoutViewModel> {
        parametersOf(paramsProvider.params)
    }
    internal val binding by viewBinding(CheckoutBinding::bind)
    internal val adapter = ViewTypeAdapter(0)
    /** The screen's routes run on its NavController (the app navigator, as the other screens have it). */
    internal val navigator = lazy { AppNavigator(get(), get(), findNavController()) }

    /**
     * Runs on every start, so the continuation action repeats after returning from background.
     */
    override fun onStart() {
        super.onStart()
        viewModel.handleAction(BuyOneClickContinuation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.adapter = adapter
        observeEvents<ViewEffect> { effect -> handleEffect(EffectEvent(effect)) }
        observeState<CheckoutViewState> { state -> renderState(StateEvent(state)) }
    }

    override fun onDestroyView() {
        // The adapter is a field that outlives the view, so it is detached here before the view is
        // destroyed; otherwise it would keep a reference to the old recycler.
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    /**
     * Coordinates go into the URL in Kotlin's default Double form, so 55.75 and 37.62 give
     * rtext=~55.75,37.62; if no app can open the link, the error is only logged.
     */
    fun openMap(ll: LatLong) {
        try {
            val latLong = ll.latitude to ll.longitude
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
