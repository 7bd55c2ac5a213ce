/*
 * Shows the details of one order as a column of section adapters inside a single RecyclerView, and
 * lets the user pay for, repeat, prolong or view the code of that order. The order is reloaded
 * through the view model on every resume and after each payment result. Three view-model streams
 * (order, repeat result, prolongation result) are collected while the view is started, and each is
 * handed to its own handler, which updates the sections. Click flows from the sections read the
 * latest order snapshot from the view model, so they do nothing until an order has loaded.
 */
package com.quarovex.ui.order_details

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.quarovex.clean.data.dto.ProlongationDto
import com.quarovex.databinding.OrderDetailFragmentBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.order_payment.OrderPaymentActivity
import com.quarovex.valueobject.Order
import fp.LoadingSection
import recycler.addAdapters
import io.ActionsSection
import io.DeliverySection
import io.HeaderSection
import io.ItemsSection
import io.OrderDetailsFragmentArgs
import io.OrderDetailsViewModel
import io.PaymentSection
import io.StoreSection
import ip.showMessageDialog
import utils.errorMessage
import javax.inject.Inject
import base.BaseFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import analytics.Analytics
import resource.Resource
import adapters.SpacerAdapter

class OrderDetailsFragment : BaseFragment(R.layout.order_detail_fragment) {

    /**
     * Must be injected before `viewModel` is first read, because the `viewModels` delegate builds
     * the view model lazily with this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewBinding by viewBinding(OrderDetailFragmentBinding::bind)
    private val args: OrderDetailsFragmentArgs by navArgs()
    private val viewModel by viewModels<OrderDetailsViewModel> { viewModelFactory }

    /**
     * Starts in the loading state, so the spinner row shows until an error replaces it.
     */
    private val loadingState by lazy {
        LoadingSection.Builder().message(getString(R.string.label_loading_order)).loading(true).build()
    }
    private val headerSection by lazy { HeaderSection() }
    /**
     * Starts hidden and is shown only when an order with a store arrives; nothing here hides it
     * again.
     */
    private val storeSection by lazy { StoreSection().apply { setVisible(false) } }
    private val deliverySection by lazy { DeliverySection().apply { setVisible(false) } }
    private val itemsSection by lazy { ItemsSection() }
    private val paymentSection by lazy { PaymentSection() }
    private val actionsSection by lazy { ActionsSection() }
    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being constructed, before it is created.
     */
    private val paymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handlePaymentResult(it) }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen("экран_ДеталиЗаказа")
        // Runs on every resume, so coming back from another screen refreshes the order.
        viewModel.loadOrder(args.displayOrderId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order is read at click time; if no data has loaded yet, the click is dropped.
        actionsSection.payClicks()
            .onEach { viewModel.order.value.data?.let { openPayment(it) } }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        actionsSection.repeatClicks()
            .onEach { viewModel.repeatOrder(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        actionsSection.codeClicks()
            .onEach {
                // Stops quietly if the fragment has no arguments or the order has no id; a missing
                // display id is passed on as an empty string.
                val arguments = arguments ?: return@onEach
                val id = viewModel.order.value.data?.id ?: return@onEach
                findNavController().navigate(
                    OrderDetailsFragmentDirections.actionToOrderCode(
                        id,
                        arguments.getString("display_order_id") ?: ""
                    )
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        actionsSection.prolongClicks()
            .onEach {
                viewModel.prolongOrder()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        itemsSection.itemClicks()
            .onEach {
                // Items without a uuid do not navigate; both group arguments are sent empty.
                it.uuid?.let { code ->
                    findNavController().navigate(
                        R.id.action_to_item_details,
                        bundleOf(
                            "item_code" to code,
                            "root_group" to "",
                            "group" to ""
                        )
                    )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The order of these adapters sets the order of the rows on screen, with the spacer at the
        // top.
        viewBinding.recyclerView.adapter = ConcatAdapter().apply {
            addAdapters(
                SpacerAdapter(),
                loadingState,
                headerSection,
                storeSection,
                deliverySection,
                itemsSection,
                paymentSection,
                actionsSection
            )
        }

        // Collection pauses when the view drops below STARTED and restarts when it comes back.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.order
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleOrder(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.repeatOrderResult
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleRepeatOrder(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.prolongationResult
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleProlongation(it) }
        }
    }

    private fun handleOrder(resource: Resource<Order>) {
        // Progress and the list swap visibility on every emission, whatever its status.
        showProgress(resource.isLoading)
        when (resource.status) {
            // A SUCCESS status with null data changes nothing.
            Resource.Status.SUCCESS -> resource.data?.let { order ->
                headerSection.setItem(order)
                // Store takes precedence: if an order has both a store and a delivery, only the
                // store section is filled and shown.
                when {
                    order.store != null -> {
                        storeSection.setItem(order.store)
                        storeSection.setVisible(true)
                    }
                    order.delivery != null -> {
                        deliverySection.setItem(order.delivery)
                        deliverySection.setVisible(true)
                    }
                }
                itemsSection.setItem(order)
                paymentSection.setItem(order.payType)
                actionsSection.setItem(order)
            }
            Resource.Status.ERROR -> {
                val errorText = resource.error?.errorMessage(requireContext())
                // The error appears in the loading row only when the error maps to a message text.
                if (errorText != null) {
                    loadingState.showError(errorText, "Other")
                }
            }
            else -> {}
        }
    }

    private fun handleRepeatOrder(resource: Resource<Unit>) {
        // Drives the repeat button's loading state; while loading, neither snackbar is shown.
        actionsSection.setRepeatLoading(resource.isLoading)
        when (resource.status) {
            Resource.Status.SUCCESS ->
                Snackbar.make(requireView(), resources.getString(R.string.message_repeat_order), Snackbar.LENGTH_SHORT).show()
            Resource.Status.ERROR ->
                Snackbar.make(requireView(), resources.getString(R.string.message_repeat_order_error), Snackbar.LENGTH_SHORT).show()
            else -> Unit
        }
    }

    private fun handleProlongation(result: Resource<ProlongationDto>) {
        actionsSection.setProlongationLoading(result.isLoading)
        // Only SUCCESS shows a message, and a successful call whose data has `state` not true
        // still shows the error text.
        if (result.status == Resource.Status.SUCCESS) {
            Snackbar.make(
                viewBinding.root,
                resources.getString(
                    if (result.data?.state == true) {
                        R.string.prolongation_expiration_success
                    } else {
                        R.string.prolongation_expiration_error
                    }
                ),
                Snackbar.LENGTH_SHORT
            ).show()
            // The view model is told about the prolongation only when data is present; otherwise
            // the method returns here.
            viewModel.onProlonged(result.data ?: return)
        }
    }

    private fun handlePaymentResult(result: ActivityResult) {
        // Any result code other than RESULT_CANCELED counts as paid. For example, RESULT_OK or a
        // custom code both show the dialog.
        if (result.resultCode != Activity.RESULT_CANCELED) {
            requireContext().showMessageDialog(
                message = getString(R.string.success_payment_order),
                positiveButtonText = R.string.button_ok
            )
                .launchIn(lifecycleScope)
        }
        // Reloads even after a cancel, so the shown payment state follows the server.
        arguments?.getString("display_order_id")?.let(viewModel::loadOrder)
    }

    private fun openPayment(order: Order) {
        val payType = order.payType?.status
        val orderId = order.id
        // A non-empty deeplink wins over the URL. If both are null or empty, nothing opens.
        if (payType?.paymentDeeplink.isNullOrEmpty()) {
            if (payType?.paymentUrl.isNullOrEmpty()) return

            // Only this branch goes through `paymentLauncher`, so only it calls back into
            // `handlePaymentResult`; the deeplink branch gets its refresh from `onResume`.
            val intent = Intent(requireActivity(), OrderPaymentActivity::class.java).apply {
                putExtra("extra_order_id", orderId)
                putExtra("extra_form_url", payType?.paymentUrl ?: "")
                // Sends the current snapshot from the view model, not the `order` parameter.
                putExtra("extra_order", viewModel.order.value.data)
            }
            paymentLauncher.launch(intent)
        } else {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(payType?.paymentDeeplink ?: "")
            })
        }
    }

    /**
     * The spinner and the list are never visible together: `show` true hides the list, false hides
     * the spinner.
     */
    fun showProgress(show: Boolean) {
        with(viewBinding) {
            progress.visibility = if (show) View.VISIBLE else View.GONE
            recyclerView.visibility = if (!show) View.VISIBLE else View.GONE
        }
    }
}
