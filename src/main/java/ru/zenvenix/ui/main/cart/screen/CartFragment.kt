/*
 * Shows the cart as a list driven by CartViewModel2: each new state's data is submitted to the
 * adapter, and side effects go to a Navigator. The view model is asked to reload on every start
 * and receives BundlesTitle when the fragment is destroyed. Results from the store-selection and
 * cards sheets arrive under fragment result keys and are passed to CartResultHandler.
 */
package ru.zenvenix.ui.main.cart.screen

import app.order.item.ViewTypeAdapter
import app.net.ConfigSource
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import app.catalog.subcategory.ItemDiffCallback
import app.cart.BundlesTitle
import app.cart.CartResultHandler
import app.cart.CartViewModel2
import app.cart.PromocodeDialog
import app.cart.ReloadRequest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dialogs.DialogLifecycleListener
import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentCartBinding
import app.sheet.OrderSection
import app.sheet.Screen2
import analytics.trackScreen
import analytics.galvenor.GalvenorTracker
import app.cart.CartSideEffect
import navigation.Navigator

class CartFragment :
    Fragment(R.layout.fragment_cart),
    DialogLifecycleListener, ConfigSource {

    override fun getConfig() = Screen2.NOT_DEFINED
    override fun getUserSession() = OrderSection.CART

    override val viewModel: CartViewModel2 by viewModel()

    private val viewBinding by viewBinding(FragmentCartBinding::bind)

    private val adapter: ViewTypeAdapter = ViewTypeAdapter(ItemDiffCallback(9), 4)

    private val config: GalvenorTracker by inject()

    val router: Navigator by lazy { Navigator(this) }

    /** The promo code sheet's dialog and binding, kept while the sheet is open so later effects update it. */
    val holder: PromocodeDialog by lazy { PromocodeDialog(requireContext()) }

    override fun onDestroy() {
        viewModel.process(BundlesTitle)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only the first, so returning from another screen also
        // requests fresh cart data.
        viewModel.process(ReloadRequest)
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so detaching it here lets the
        // old RecyclerView be released once the view is destroyed.
        viewBinding.rvCart.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            rvCart.adapter = adapter

        }

        observeState<app.cart.State> { state -> adapter.submitList(state.data) }
        observeEvents<CartSideEffect> { effect -> router.handle(effect) }

        // Each result key gets its own CartResultHandler built with a distinct integer, 0 here and
        // 1 for the cards sheet, and the key and bundle are passed to it unchanged.
        setFragmentResultListener("StoreSelectionResult") { key, result -> CartResultHandler(this, 0).invoke(key, result) }
        setFragmentResultListener("CardsBottomSheetResult") { key, result -> CartResultHandler(this, 1).invoke(key, result) }

        trackScreen(null, config)
    }

}
