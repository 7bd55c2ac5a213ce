package ru.zenvenix.ui.main.cart.screen

import app.order.item.ViewTypeAdapter
import app.net.ConfigSource
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import app.catalog.subcategory.ItemDiffCallback
import cart.BundlesTitle
import app.cart.CartViewModel2
import cart.CheckoutResult
import cart.FlagHolder
import cart.NpsWrapper
import app.ui.holders.RangeUtils
import navigation.BottomSheetNavigator
import navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dialogs.DialogLifecycleListener
import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentCartBinding
import app.sheet.OrderSection
import app.sheet.Screen2
import screentracking.trackScreen
import analytics.galvenor.GalvenorTracker

/**
 * The fragment is recreated from its class with no arguments, so all cart data comes from
 * CartViewModel2.
 */
class CartFragment :
    Fragment(R.layout.fragment_cart),
    DialogLifecycleListener, ConfigSource {

    override val screenId = Screen2.NOT_DEFINED
    override val screenType = OrderSection.CART

    override val viewModel: CartViewModel2 by viewModel()

    private val viewBinding by viewBinding(FragmentCartBinding::bind)

    val router: Navigator by lazy { Navigator(this) }

    /**
     * The adapter outlives each view, so it is attached again to the new RecyclerView in every
     * onViewCreated.
     */
    private val adapter: ViewTypeAdapter = ViewTypeAdapter(ItemDiffCallback(9), 4)

    private val config: GalvenorTracker by inject()

    private val bottomSheetNavigator by lazy { BottomSheetNavigator(this) }

    /**
     * BundlesTitle is sent before super.onDestroy, while the fragment is still fully alive.
     */
    override fun onDestroy() {
        viewModel.processEvent(BundlesTitle)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.processEvent(CheckoutResult)
    }

    /**
     * Runs every time the screen becomes visible again, including returning from the back stack.
     */
    override fun onStart() {
        super.onStart()
        viewModel.processEvent(FlagHolder)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one the store-selection screen uses when it sets its result.
        // Registering here re-subscribes after each view recreation.
        setFragmentResultListener("StoreSelectionResult") { _, result ->
            viewModel.processEvent(NpsWrapper(result))
        }

        setFragmentResultListener("CardsBottomSheetResult") { _, result ->
            viewModel.processEvent(RangeUtils(result))
        }

        with(viewBinding) {
            rvCart.adapter = adapter

        }

        // submitList diffs against the current list, so only changed cart rows rebind.
        observeState { state -> adapter.submitList(state.items) }
        observeEffects { effect -> router.handle(effect) }

        trackScreen(this, null, config)
    }

}
