/*
 * Runs the checkout screen. It builds one RecyclerView out of ordered sections, passes each
 * section's input flows to OrderCheckViewModel, and redraws sections from the view model's flows.
 * Confirming goes through validation into confirmOrder. The confirm result then opens either an
 * external payment deeplink, OrderPaymentActivity, or OrderSuccessActivity. The success screen's
 * order ids are returned to the caller before this screen finishes. The uuid and paymentHandled
 * fields survive recreation through the saved state bundle, while deeplinkOpened does not.
 */
package com.quarovex.ui.order_check

import com.quarovex.ui.widget.sectionedadapter.SectionedAdapter
import analytics.Analytics
import analytics.Tracker
import analytics.TrackerEvent
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.databinding.ActivityOrderCheckBinding
import com.quarovex.databinding.IncludeAppBarBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.order_payment.OrderPaymentActivity
import com.quarovex.ui.order_success.OrderSuccessActivity
import com.quarovex.ui.stores_for_order.StoresForOrderActivity
import com.quarovex.valueobject.AddressSuggest
import com.quarovex.valueobject.ClientOrder
import com.quarovex.valueobject.DeliveryDate
import com.quarovex.valueobject.DeliveryType
import com.quarovex.valueobject.OrderCheck
import com.quarovex.valueobject.OrderCheckStore
import com.quarovex.valueobject.OrderConfirm
import com.quarovex.valueobject.PayType
import com.quarovex.valueobject.PaymentStatus
import com.quarovex.valueobject.Resource
import com.quarovex.valueobject.models.BonusesStatus
import com.quarovex.valueobject.models.CheckoutSummary
import com.quarovex.valueobject.models.GiveBonuses
import base.BaseActivity
import delivery.DeliverySection
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reports.ReportEvent
import reports.Reporter
import sections.BonusesSection
import sections.ClientSection
import sections.ConfirmSection
import sections.DeliveryTypeInfoSection
import sections.DeliveryTypesSection
import zg.HeaderSection
import sections.PayTypesSection
import sections.SummarySection
import stores.StoreSection
import util.showAlert
import util.showError
import java.util.UUID
import javax.inject.Inject

class OrderCheckActivity : BaseActivity() {

    /**
     * The app bar binding is bound from this binding's root view, so it reads the toolbar included
     * in the same layout.
     */
    private val viewBinding by viewBinding(ActivityOrderCheckBinding::bind)
    private val appBarBinding by viewBinding { activity: OrderCheckActivity ->
        IncludeAppBarBinding.bind(activity.viewBinding.root)
    }

    private val deliveryTypeLabel by lazy { HeaderSection(getString(R.string.label_delivery_type)) }

    /**
     * Lists the delivery types from the order check, and each selection is forwarded to
     * viewModel.selectDeliveryType. Like the other lazy sections, it is first created when
     * onCreate wires it, after viewModel can be reached.
     */
    private val deliveryDateAdapter by lazy {
        DeliveryTypesSection().apply {
            setOnItemSelected { viewModel.selectDeliveryType(it) }
        }
    }

    private val storeSection by lazy { StoreSection() }
    private val deliveryInfoSection by lazy { DeliverySection() }
    private val deliveryTypeSection by lazy { DeliveryTypeInfoSection() }

    private val paymentTypeLabel by lazy { HeaderSection(getString(R.string.label_payment_type)) }
    private val paymentTypeAdapter by lazy {
        PayTypesSection().apply {
            setOnItemSelected { viewModel.selectPayType(it) }
        }
    }

    private val clientLabel by lazy { HeaderSection(getString(R.string.label_client)) }
    private val clientOrderSection by lazy { ClientSection() }
    private val bonusesSection by lazy { BonusesSection() }
    private val summarySection by lazy { SummarySection() }
    private val paymentSection by lazy { ConfirmSection() }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Resolved lazily through the injected factory, so viewModelFactory must be set before the
     * first access to viewModel.
     */
    private val viewModel: OrderCheckViewModel by viewModels { viewModelFactory }

    /**
     * Created once per fresh screen and restored from the saved state, so every confirm from this
     * screen, even after rotation, sends the same value.
     */
    private lateinit var uuid: String
    /**
     * Set once a successful confirm result arrives. onDestroy uses it to decide whether to report
     * that checkout was closed.
     */
    private var paymentHandled: Boolean = false
    /**
     * Stays in memory only and is not written in onSaveInstanceState, so it goes back to false
     * when the activity is recreated.
     */
    private var deeplinkOpened: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_check)

        // With no saved state both fields start fresh: a new random UUID and false.
        uuid = savedInstanceState?.getString("state_uuid") ?: UUID.randomUUID().toString()
        paymentHandled = savedInstanceState?.getBoolean("state_payment_handled") ?: false

        setSupportActionBar(appBarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        deliveryTypeSection.infoClicks.onEach {
            DeliveryInfoDialog(it).show(supportFragmentManager, DeliveryInfoDialog.TAG)
        }.launchIn(lifecycleScope)

        clientOrderSection.clientChanges.onEach {
            viewModel.setClient(it)
        }.launchIn(lifecycleScope)

        // For each address field below, an edit is copied into the view model's address only when
        // one already exists. If viewModel.address.value is null, the edit is dropped.
        deliveryInfoSection.cityChanges
            .onEach {
                viewModel.onCityChanged(it)
                viewModel.address.value?.let { o ->
                    viewModel.setAddress(o.copy(city = it))
                }
            }
            .launchIn(lifecycleScope)

        deliveryInfoSection.regionChanges
            .onEach {
                // An empty region does not start an address search, but it is still written into
                // the address.
                if (it.isNotEmpty()) {
                    viewModel.searchAddress(it)
                }
                viewModel.address.value?.let { o ->
                    viewModel.setAddress(o.copy(region = it))
                }
            }
            .launchIn(lifecycleScope)

        deliveryInfoSection.streetChanges
            .onEach {
                viewModel.address.value?.let { o ->
                    viewModel.setAddress(o.copy(street = it))
                }
            }
            .launchIn(lifecycleScope)

        deliveryInfoSection.houseChanges
            .onEach {
                viewModel.address.value?.let { o ->
                    viewModel.setAddress(o.copy(house = it))
                }
            }
            .launchIn(lifecycleScope)

        deliveryInfoSection.entranceChanges
            .onEach {
                viewModel.address.value?.let { o ->
                    viewModel.setAddress(o.copy(entrance = it))
                }
            }
            .launchIn(lifecycleScope)

        deliveryInfoSection.flatChanges
            .onEach {
                viewModel.address.value?.let { o ->
                    viewModel.setAddress(o.copy(flat = it))
                }
            }
            .launchIn(lifecycleScope)

        deliveryInfoSection.citySelected
            .onEach {
                viewModel.selectCity(it)
            }
            .launchIn(lifecycleScope)

        // The cost goes straight to the summary section, so the total updates before the view
        // model stores the chosen time.
        deliveryInfoSection.deliveryTimeSelected
            .onEach {
                summarySection.setDeliveryCost(it.cost)
                viewModel.setDeliveryTime(it)
            }
            .launchIn(lifecycleScope)

        // With a 500 ms debounce, a burst of refresh requests collapses into one, handled with the
        // last request once input is quiet. That handling refills the section from the stored
        // address and reruns the city and region lookups, skipping any that are empty.
        deliveryInfoSection.refreshRequests
            .debounce(500L)
            .onEach {
                viewModel.address.value?.let { o ->
                    deliveryInfoSection.setAddress(o)
                    if (o.city.isNotEmpty()) {
                        viewModel.selectCity(o.city)
                    }
                    if (o.region.isNotEmpty()) {
                        viewModel.searchAddress(o.region)
                    }
                }
            }
            .launchIn(lifecycleScope)

        storeSection.chooseStoreClicks
            .onEach {
                // Analytics uses the last "pickup" delivery type, if one exists. Example: two
                // sections holding items with quantities 2, 1 and 3 log a total quantity of 6 and
                // an item count of 3. The store picker opens either way.
                viewModel.orderCheck.value.data?.deliveryTypes?.lastOrNull { it.key == "pickup" }
                    ?.let { e ->
                        Analytics.logStoresOpened(
                            e.itemsSections.sumOf { section -> section.items.sumOf { item -> item.quantity } },
                            e.itemsSections.sumOf { section -> section.items.size },
                            e.amount
                        )
                    }
                storeLauncher.launch(Intent(this, StoresForOrderActivity::class.java))
            }
            .launchIn(lifecycleScope)

        // The amount is stored in the view model and also pushed to the summary, so both show the
        // same bonuses.
        bonusesSection.bonusesChanges
            .onEach {
                viewModel.bonusesAmount.value = it
                summarySection.setBonuses(it)
            }
            .launchIn(lifecycleScope)

        // Confirming goes ahead only if the client section validates and, when the type is
        // "delivery", the address section validates too. Pickup or no selection skips the address
        // check. Because the filters run in order, address validation is never called while the
        // client data is invalid.
        paymentSection.confirmClicks
            .filter { clientOrderSection.validate() }
            .filter { viewModel.deliveryType.value?.key != "delivery" || deliveryInfoSection.validate() }
            .onEach {
                Tracker.log(TrackerEvent.checkoutConfirm())
                // Missing delivery and pay types are sent as empty strings. The last flag is true
                // only when the bonuses amount is above 0.0.
                viewModel.confirmOrder(
                    OrderCheckViewModel.ConfirmParams(
                        uuid,
                        clientOrderSection.name,
                        clientOrderSection.phone,
                        clientOrderSection.email,
                        viewModel.deliveryType.value?.key ?: "",
                        viewModel.payType.value?.key ?: "",
                        viewModel.store.value,
                        viewModel.deliveryDate.value,
                        viewModel.deliveryTime.value?.code,
                        deliveryInfoSection.comment,
                        viewModel.bonusesAmount.value > 0.0
                    )
                )
            }
            .launchIn(lifecycleScope)

        // The order of the sections here sets the order they appear on screen.
        val recyclerView = viewBinding.recyclerView
        recyclerView.adapter = SectionedAdapter().apply {
            setSections(
                deliveryTypeLabel,
                deliveryDateAdapter,
                storeSection,
                deliveryInfoSection,
                deliveryTypeSection,
                paymentTypeLabel,
                paymentTypeAdapter,
                clientLabel,
                clientOrderSection,
                bonusesSection,
                summarySection,
                paymentSection
            )
        }

        // Every view model flow is collected in lifecycleScope, so the handlers below run on the
        // main thread until the activity is destroyed.
        viewModel.client.onEach {
            handleClientOrder(it)
        }.launchIn(lifecycleScope)

        viewModel.orderCheck.onEach {
            handleOrderCheck(it)
        }.launchIn(lifecycleScope)

        viewModel.store.onEach {
            handleStoreSelected(it)
        }.launchIn(lifecycleScope)

        viewModel.deliveryType.onEach {
            onDeliveryTypeSelected(it)
        }.launchIn(lifecycleScope)

        viewModel.bonuses.onEach {
            onBonuses(it)
        }.launchIn(lifecycleScope)

        viewModel.payType.onEach {
            handlePayType(it)
        }.launchIn(lifecycleScope)

        viewModel.addressSuggests.onEach {
            onAddressSuggests(it)
        }.launchIn(lifecycleScope)

        viewModel.deliveryDates.onEach {
            handleDeliveryDates(it)
        }.launchIn(lifecycleScope)

        viewModel.messages.onEach {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }.launchIn(lifecycleScope)

        viewModel.orderConfirm.onEach {
            onPaymentResult(it)
        }.launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports closure only when no successful confirm came through and the activity is really
        // going away, not being recreated for a configuration change.
        if (!paymentHandled && !isChangingConfigurations) {
            Reporter.send(ReportEvent.checkoutClosed())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("state_uuid", uuid)
        outState.putBoolean("state_payment_handled", paymentHandled)
    }

    /**
     * A result without an OrderConfirm extra is ignored and the screen stays as it is. When an
     * order is present, any code other than RESULT_OK shows an error alert, and once it is
     * dismissed the success screen opens with the error status.
     */
    private fun onPaymentActivityResult(result: ActivityResult) {
        val isPaid = result.resultCode == Activity.RESULT_OK
        val data = result.data?.getParcelableExtra<OrderConfirm>("extra_order")
        if (data != null) {
            if (isPaid) {
                openSuccessScreen(data, PaymentStatus.success)
            } else {
                showAlert(
                    this,
                    getString(R.string.title_error),
                    getString(R.string.error_payment_order),
                    R.string.button_ok
                ).onEach {
                    openSuccessScreen(data, PaymentStatus.error)
                }.launchIn(lifecycleScope)
            }
        }
    }

    /**
     * The store becomes null when the picker was cancelled or returned no store. selectStore is
     * called with null in that case too.
     */
    private fun onStoreResult(result: ActivityResult) {
        val store =
            result.data?.getParcelableExtra<OrderCheckStore>("result_store")
                .takeIf { result.resultCode == Activity.RESULT_OK && it != null }
        viewModel.selectStore(store)
    }

    /**
     * Forwards the ids from the success screen, or an empty list if there are none, always with
     * RESULT_OK, then closes checkout.
     */
    private fun finishWithOrderIds(result: ActivityResult) {
        val ids =
            result.data?.getStringArrayListExtra("extra_order_ids") ?: arrayListOf()
        val intent = Intent()
        intent.putStringArrayListExtra(
            "extra_order_ids",
            ids
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Registered in property initializers, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val paymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPaymentActivityResult)
    private val successLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::finishWithOrderIds)
    private val storeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onStoreResult)

    companion object

    /**
     * onOrderCompleted is called on the view model before the success screen is launched. The
     * success screen's result comes back through finishWithOrderIds.
     */
    private fun openSuccessScreen(confirm: OrderConfirm, status: PaymentStatus) {
        viewModel.onOrderCompleted()
        val intent = Intent(this, OrderSuccessActivity::class.java).apply {
            putExtra("extra_order", confirm)
            putExtra("extra_order_is_paid", status)
            putExtra("arg_type", "order")
        }
        successLauncher.launch(intent)
    }

    private fun openPaymentScreen(confirm: OrderConfirm, status: PaymentStatus, orderId: Long) {
        // A non-empty deeplink is opened with ACTION_VIEW without waiting for a result. Only
        // without one does the in-app payment form open, and that form's result returns through
        // onPaymentActivityResult.
        if (!status.paymentDeeplink.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(status.paymentDeeplink)
            startActivity(intent)
        } else if (!status.paymentUrl.isNullOrEmpty()) {
            val intent = Intent(this, OrderPaymentActivity::class.java).apply {
                putExtra("extra_order_id", orderId)
                putExtra("extra_order", confirm)
                putExtra("extra_form_url", status.paymentUrl)
            }
            paymentLauncher.launch(intent)
        }
    }

    /**
     * New bonuses redraw the summary only while the order check is neither loading nor failed, and
     * only once a summary exists. The first summary is built in onDeliveryTypeSelected.
     */
    private fun onBonuses(resource: Resource<GiveBonuses>) {
        val status = viewModel.orderCheck.value.status
        if (status != Resource.Status.LOADING && status != Resource.Status.ERROR) {
            summarySection.summary?.let {
                updateSummary(it.deliveryType, resource)
            }
        }
    }

    private fun onPaymentResult(resource: Resource<OrderConfirm>) {
        // Shows the confirm button's loading state for every emission, including SUCCESS and
        // ERROR.
        paymentSection.setLoading(resource.isLoading())
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data?.let { e ->
                    paymentHandled = true
                    // An order without payment status counts as paid on receipt. An unpaid status
                    // with a payment URL goes to payment. Otherwise the success screen opens as
                    // success or error, depending on isPaid.
                    if (e.paymentType?.status != null) {
                        val status = e.paymentType?.status ?: return@let
                        if (!status.isPaid && !status.paymentUrl.isNullOrEmpty()) {
                            // the payment screen is opened only once per order
                            if (!deeplinkOpened) {
                                openPaymentScreen(
                                    e,
                                    status,
                                    e.orders.first().id
                                )
                                deeplinkOpened = true
                            }
                            // Repeated success emissions for an unpaid order return here and do
                            // not open the success screen.
                            return@let
                        }
                        openSuccessScreen(e, if (status.isPaid) PaymentStatus.success else PaymentStatus.error)
                    } else {
                        openSuccessScreen(e, PaymentStatus.uponReceipt)
                    }
                }
            }

            Resource.Status.ERROR -> {
                resource.error?.let { error ->
                    error.showError(this, source = "Checkout")
                }
            }

            else -> {}
        }
    }

    private fun handleClientOrder(it: ClientOrder) {
        // Only the first client is applied, so later emissions do not overwrite what the user has
        // typed.
        if (clientOrderSection.client == null) {
            clientOrderSection.client = it
        }
    }

    private fun handlePayType(it: PayType) {
        paymentSection.setPayType(it)
    }

    private fun onAddressSuggests(resource: Resource<List<AddressSuggest>>) {
        // Loading and error states leave the current suggestions as they are.
        if (resource.isSucceed()) {
            deliveryInfoSection.setAddressSuggests(resource.data ?: emptyList())
        }
    }

    private fun updateSummary(deliveryType: DeliveryType, resource: Resource<GiveBonuses>) {
        // The when on the resource status produces a value, so it must cover every status. Success
        // records whether the starting intent carried an "arg_promocode" extra.
        val status = when (resource.status) {
            Resource.Status.LOADING -> BonusesStatus.Loading()
            Resource.Status.SUCCESS -> {
                val i = intent
                BonusesStatus.Success(
                    resource.data,
                    i.extras?.getString("arg_promocode") != null
                )
            }
            Resource.Status.ERROR -> BonusesStatus.Error()
        }

        // The summary keeps a copy of the delivery type along with the computed bonuses status.
        summarySection.summary = CheckoutSummary(
            deliveryType.copy(),
            status
        )

        updateBonuses(status)
    }

    /**
     * Success shows the bonuses section only if displayBonuses is true and bonusDiscount is above
     * 0.0. Otherwise takeIf gives null. Example: a discount of 0.0, or null (read as 0.0), sends
     * null to setStatus.
     */
    private fun updateBonuses(status: BonusesStatus) {
        val bonuses = when (status) {
            is BonusesStatus.Loading, is BonusesStatus.Error -> status
            is BonusesStatus.Success -> {
                status.takeIf { it.data?.displayBonuses == true && (it.data?.bonuses?.bonusDiscount ?: 0.0) > 0.0 }
            }
            else -> return
        }

        bonusesSection.setStatus(bonuses)
    }

    /**
     * A null error does nothing. By default, dismissing the error closes checkout.
     */
    private fun showCheckoutError(error: Throwable?, finishOnDismiss: Boolean = true) {
        if (error != null) {
            error.showError(this, source = "Checkout") {
                if (finishOnDismiss) {
                    finish()
                }
            }
        }
    }

    private fun updatePayTypes(types: List<PayType>) {
        // The selection is restored in the commit callback, so the index refers to the new list.
        // If the current pay type is not in the list, nothing is selected.
        paymentTypeAdapter.submitList(types) {
            val index = types.indexOf(viewModel.payType.value)
            if (index >= 0) {
                paymentTypeAdapter.select(index, true, true)
            }
        }
    }

    private fun handleOrderCheck(resource: Resource<OrderCheck>) {
        // The progress view and the list swap visibility, so the list is hidden while the check
        // loads.
        setProgressVisible(resource.isLoading())
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                deliveryDateAdapter.submitList(resource.data?.deliveryTypes) {
                    val key = viewModel.deliveryType.value?.key
                    // delivery is the second entry of the list, pickup the first
                    val position = if (key != "pickup" && key == "delivery") 1 else 0
                    deliveryDateAdapter.select(position, true, true)

                    // The stored address is pushed into the address section only after the list is
                    // committed and only for delivery.
                    if (key == "delivery") {
                        deliveryInfoSection.setAddress(viewModel.address.value)
                    }
                }
            }
            Resource.Status.ERROR -> {
                // A failed order check shows the error and closes the screen once it is dismissed.
                showCheckoutError(resource.error)
            }
            else -> {}
        }
    }

    private fun setProgressVisible(loading: Boolean) {
        viewBinding.progress.isVisible = loading
        viewBinding.recyclerView.isGone = loading
    }

    private fun handleStoreSelected(it: OrderCheckStore?) {
        storeSection.setStore(it?.store)
    }

    private fun handleDeliveryDates(resource: Resource<List<DeliveryDate>>) {
        // The dates section gets its loading and error flags before the data, so they stay current
        // for every status.
        deliveryInfoSection.setDatesState(resource.isLoading(), resource.error != null)
        when (resource.status) {
            Resource.Status.SUCCESS ->
                deliveryInfoSection.setDates(resource.data)
            Resource.Status.ERROR -> {
                resource.error?.let { error ->
                    error.showError(this, source = "Checkout")
                }
            }
            else -> {}
        }
    }

    private fun onDeliveryTypeSelected(it: DeliveryType?) {
        // Any other key, or null, leaves both sections' visibility as it was, but pay types and
        // the delivery type info are still updated. Delivery does not set a cost here; the cost
        // arrives through deliveryTimeSelected.
        when (it?.key) {
            "pickup" -> {
                storeSection.setVisible(true)
                deliveryInfoSection.setVisible(false)
                summarySection.setDeliveryCost(0.0)
            }
            "delivery" -> {
                storeSection.setVisible(false)
                deliveryInfoSection.setVisible(true)
            }
        }
        // A null type clears the pay types list.
        updatePayTypes(it?.payTypes ?: emptyList())
        deliveryTypeSection.setDeliveryType(it)
        it?.let {
            // The current bonuses value is used, so the summary shows up as soon as a type is
            // chosen, without waiting for a new bonuses emission.
            updateSummary(it, viewModel.bonuses.value)
        }
    }

}
