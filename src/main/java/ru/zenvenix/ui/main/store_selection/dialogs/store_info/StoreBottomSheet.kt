/*
 * Shows one store in a bottom sheet on an MVI base: handleState renders a StoreSheetViewState,
 * handleEffect reacts to effects, and taps in the views go back to the sheet's StoreSheetViewModel
 * as StoreBottomSheetInteraction actions. That view model is built from the navigation arguments.
 * A confirmed store leaves the sheet through the StoreSelectionViewModel scoped to the first
 * fragment of the parent fragment manager. onCreateView builds the binding that bindViews and
 * handleState read through !!, so both need it to have succeeded. onDestroyView clears the binding
 * and dismisses the sheet.
 */
package ru.zenvenix.ui.main.store_selection.dialogs.store_info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2 as Screen
import app.store.models.ShopType
import app.storeselection.ui.AbstractStoreSelectionBase
import app.storeselection.ui.AbstractStoreSheetBase
import app.storeselection.ui.CloseSheet
import app.storeselection.ui.OpenPartnerInfoClicked
import app.storeselection.ui.OpenPhoneClicked
import app.storeselection.ui.OpenStoreClicked
import app.storeselection.ui.ProductCardAdapter as ProductsAdapter
import app.storeselection.ui.StoreBottomSheetArgs
import app.storeselection.ui.StoreBottomSheetInteraction
import app.storeselection.ui.StoreSheetViewModel
import app.storeselection.ui.StoreSheetViewState
import app.events3.ClearEvent
import app.events3.StoreConfirmAction
import app.events3.StoreSelectionViewModel
import views.ViewFinder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.state4.UiUtils
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.status.StatusView
import ru.zenvenix.ui.utils.design_components.store_info.StoreInfoView
import ui.binding.MultiLayoutBinding
import errors.Failures
import androidx.navigation.fragment.findNavController
import app.state4.UiUtils.openDialer

class StoreBottomSheet : MviBottomSheetFragment<StoreSheetViewState, AbstractStoreSelectionBase, AbstractStoreSheetBase, StoreSheetViewModel>() {

    override fun getConfig(): Screen = Screen.NOT_DEFINED
    override fun getUserSession(): OrderSection = OrderSection.DELIVERY_METHOD

    /**
     * Scoped to the parent manager's first fragment rather than to this sheet, so actions sent
     * here reach that fragment's view model; an empty fragment list makes the index lookup throw.
     */
    private val storeViewModel by viewModel<StoreSelectionViewModel>(ownerProducer = { parentFragmentManager.fragments[0] })
    /**
     * Koin builds this view model with navArgs. Both delegates are lazy, so navArgs being
     * declared below is fine.
     */
    override val viewModel by viewModel<StoreSheetViewModel>(parameters = { parametersOf(navArgs) })

    private val navArgs by navArgs<StoreBottomSheetArgs>()

    /**
     * Set in onCreateView and cleared in onDestroyView. As the casts below show, title holds the
     * product list, divider the status, description the store info and icon the confirm button.
     */
    private var binding: MultiLayoutBinding? = null
    /**
     * Created in bindViews; handleState attaches it to the list and submits items to it, so
     * bindViews has to run first.
     */
    private lateinit var productsAdapter: ProductsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_store, container, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = R.id.confirm_button
        val confirmButton = ViewFinder.findView(view, id) as ButtonView?
        if (confirmButton != null) {
            id = R.id.ll_items_buttons
            if (ViewFinder.findView(view, id) as LinearLayout? != null) {
                id = R.id.product_list
                val productList = ViewFinder.findView(view, id) as RecyclerView?
                if (productList != null) {
                    id = R.id.status
                    val status = ViewFinder.findView(view, id) as StatusView?
                    if (status != null) {
                        id = R.id.store_info
                        val storeInfo = ViewFinder.findView(view, id) as StoreInfoView?
                        if (storeInfo != null) {
                            val root = view as LinearLayoutCompat
                            binding = MultiLayoutBinding(root, confirmButton, productList, status, storeInfo, 4)
                            return root
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; because the checks are nested and stop at the first null,
        // id then names the first view that was not found.
        Failures.missingView("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Closes the sheet together with its view, without failing if the state was already saved.
        dismissAllowingStateLoss()
    }

    override fun bindViews() {
        productsAdapter = ProductsAdapter(false)
        // Only single-option stores pad the product list; the value from dpToPx(16) is applied to
        // all four sides.
        if (navArgs.meta.type == ShopType.StoreSingleOption) {
            val productList = binding!!.title as RecyclerView
            val padding = UiUtils.dpToPx(16)
            productList.setPadding(padding, padding, padding, padding)
        }
    }

    override fun handleEffect(effect: AbstractStoreSelectionBase) {
        when (effect) {
            is OpenPartnerInfoClicked -> {
                // A null partner text cannot fill the non-null description argument, so it is
                // reported as invalid and no navigation happens.
                val description = effect.description
                val arguments = HashMap<String, Any?>()
                if (description != null) {
                    arguments["description"] = description
                    val navController = findNavController()
                    val actionId = R.id.action_store_info_dialog_to_partner_info_dialog
                    val bundle = Bundle()
                    if (arguments.containsKey("description")) {
                        // The partner sheet receives the text under the key description in a
                        // Bundle built here by hand.
                        bundle.putString("description", arguments["description"] as String?)
                    }
                    navController.navigate(actionId, bundle, null)
                    return
                }
                Failures.invalidArgument("Argument \"description\" is marked as non-null but was passed a null value.")
                return
            }
            is CloseSheet -> {
                // Closes this sheet by going up one destination.
                findNavController().navigateUp()
            }
            is OpenPhoneClicked -> {
                val context: Context = requireContext()
                context.openDialer(effect.phone)
            }
            is OpenStoreClicked -> {
                // Hands the confirmed store to the store selection screen; CloseSheet, just before, closed this sheet.
                storeViewModel.onAction(ClearEvent.INSTANCE)
                storeViewModel.onAction(StoreConfirmAction(navArgs.storeId, true))
            }
        }
    }

    override fun handleState(state: StoreSheetViewState) {
        (binding!!.icon as ButtonView).loading = state.loading

        // The button is hidden for StoreAddress stores. The type checked here comes from the
        // state's presentation model, while the button's wiring below branches on the type in
        // navArgs.
        val icon = binding!!.icon as ButtonView
        with(state.store) {
            val store = storeInfoPresentationModel
            val items = productList
            icon.isVisible = store.type != ShopType.StoreAddress

            val b = binding!!
            val status = store.status
            val productList = b.title as RecyclerView
            val statusView = b.divider as StatusView
            val storeInfo = b.description as StoreInfoView
            val button = b.icon as ButtonView

            // The adapter is reattached on every state; submitList at the end then hands it that
            // state's items.
            productList.adapter = productsAdapter

            if (status != null) {
                statusView.setup(status)
            }
            // The status view is shown only when the store has a status, and setup is skipped when
            // it is null.
            statusView.isVisible = status != null

            storeInfo.bindStore(store)
            // Listeners are replaced on each state, so they capture the latest store; a phone tap
            // on a store with no phone sends nothing.
            storeInfo.onPartnerInformerClicked = { viewModel.onAction(StoreBottomSheetInteraction.OpenPartnerInfoClicked(store.partnerText)) }
            storeInfo.onPhoneClicked = { store.phone?.let { viewModel.onAction(StoreBottomSheetInteraction.OpenPhoneClicked(it)) } }

            // Example: StoreAddress makes the button send PickupClicked and show the pickup label.
            // StoreSingleOption relabels it as buy in one click and sends
            // ShopTypeClicked(StoreSingleOption). Any other type keeps the layout's text and sends
            // ShopTypeClicked with that type.
            val type = navArgs.meta.type
            when (type) {
                ShopType.StoreAddress -> {
                    UiUtils.setClickListenerWithDelay(button, 300L) { viewModel.onAction(StoreBottomSheetInteraction.PickupClicked) }
                    button.text = getString(R.string.store_selection_pickup)
                }
                else -> {
                    if (type == ShopType.StoreSingleOption) {
                        button.text = getString(R.string.buy_in_one_click)
                    }
                    UiUtils.setClickListenerWithDelay(button, 300L) { viewModel.onAction(StoreBottomSheetInteraction.ShopTypeClicked(type)) }
                }
            }

            productsAdapter.submitList(items)
        }
    }
}
