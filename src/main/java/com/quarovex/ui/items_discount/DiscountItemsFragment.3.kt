/*
 * Shows a paged product list with text and voice search, sorting, filtering, a favorite-store row
 * and a feedback form, and reports user actions to AppLogger and Analytics. onViewCreated wires it
 * all: UI events and the helper adapters emit flows that push search text, sort and filters into
 * itemsViewModel, and itemsViewModel's flows come back as paging data, meta, client, feedback
 * results and favorite store that update those helpers. When search, sort or filters change,
 * productsViewModel is mostly given empty paging data first, so old rows vanish before new results
 * arrive. handleLoadStates then chooses between the list, the empty or error state and the
 * feedback prompt.
 */
package com.quarovex.ui.items_discount

import analytics.Analytics
import analytics.AppLogger
import analytics.Events
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import catalog.BaseFragment
import catalog.ProductsViewModel
import com.quarovex.clean.domain.models.Client
import com.quarovex.clean.domain.models.FilterFacet
import com.quarovex.clean.domain.models.Meta
import com.quarovex.clean.domain.models.Product
import com.quarovex.clean.domain.models.ProductsPrice
import com.quarovex.clean.presentation.items.filters.FilterActivity
import com.quarovex.databinding.FragmentItemsDiscountBinding
import com.quarovex.gorzdrav.R
import decoration.DividerDecoration
import discount.CityAdapter
import discount.FragmentViewModel
import feedback.FeedbackViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.editorActionEvents
import reactivecircus.flowbinding.android.widget.textChanges
import resource.Resource
import sort.SortViewModel
import states.ErrorState
import states.HeaderAdapter
import states.addAdapters
import tabs.MainScreenTab
import utils.PhoneFormatter
import utils.getError
import utils.hideKeyboard
import utils.showError
import utils.showSortDialog
import utils.snackbar
import java.util.UUID
import javax.inject.Inject

class DiscountItemsFragment :
    BaseFragment(R.layout.fragment_items_discount) {
    /**
     * Must be injected before itemsViewModel is first read in onViewCreated; reading a lateinit
     * property before it is set throws.
     */
    @Inject lateinit var viewModelProvider: ViewModelProvider.Factory
    private val viewBinding: FragmentItemsDiscountBinding by viewBinding(FragmentItemsDiscountBinding::bind)
    /**
     * Only its cartFlow is used, handed to itemsViewModel once the view exists.
     */
    private val fragmentViewModel by navArgs<FragmentViewModel>()
    override val itemsViewModel: CityAdapter by viewModels { viewModelProvider }
    /**
     * The onEach hooks only log; they run for each item once something collects these flows.
     */
    override val productClickFlow: Flow<Product> by lazy { productsViewModel.itemClicks.onEach { onProductClick(it) } }
    override val productEventFlow: Flow<Product> by lazy { productsViewModel.itemEvents.onEach { onProductEvent(it) } }
    override val pagingFlow: Flow<Product> by lazy { productsViewModel.productFlow }
    override val cartFlow: Flow<Product> by lazy { productsViewModel.actionClicks.onEach { onProductAction(it) } }
    override val sourceName = "Discount"
    override val screenName = "Discount"
    override val listName = ""
    /**
     * Null until the first onResume and replaced on every resume, so feedback sent after returning
     * to the screen carries a fresh id.
     */
    private var sessionId: String? = null

    /**
     * Lazy because getString needs an attached context; it is first built inside onViewCreated.
     */
    private val stateModel by lazy {
        ErrorState.Builder()
            .setMessage(getString(R.string.label_empty_items))
            .setButtonText(getString(R.string.button_retry))
            .setUpdatingText(getString(R.string.label_items_updating))
            .setLoading(true)
            .build()
    }
    /**
     * These helpers are plain objects created on first use, so they live as long as this fragment
     * instance.
     */
    private val productsViewModel: ProductsViewModel by lazy { ProductsViewModel() }
    private val sortViewModel: SortViewModel by lazy { SortViewModel() }
    private val feedbackViewModel: FeedbackViewModel by lazy { FeedbackViewModel() }
    private val actionsViewModel: MainScreenTab by lazy { MainScreenTab() }
    /**
     * Launchers are registered in property initializers because the Activity Result API requires
     * registration before the fragment reaches STARTED.
     */
    private val speechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onSpeechResult(it) }
    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onFilterResult(it) }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.logCategory(-1L, screenName)
        // Runs on every view creation, including after returning from the back stack.
        itemsViewModel.load()

        // A retry tap in the empty or error state reloads the current paging source rather than
        // rebuilding the query.
        stateModel
            .retryFlow
            .onEach { productsViewModel.refresh() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Load states are handled only while RESUMED; collection restarts on each return to
        // RESUMED and receives the latest state.
        productsViewModel
            .loadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { handleLoadStates(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Sort taps are ignored unless resumed; flatMapLatest drops a pending dialog if the user
        // taps sort again, and an empty sort list is offered when meta has not loaded.
        sortViewModel
            .sortFlow
            .filter { isResumed }
            .flatMapLatest { showSortDialog(itemsViewModel.metaFlow.value?.sorts.orEmpty()) }
            .onEach {
                // The list is cleared before the new sort reaches itemsViewModel, so stale rows
                // are not shown under the new order.
                productsViewModel.setPagingData(viewLifecycleOwner.lifecycle, PagingData.empty())
                sortViewModel.setSort(it)
                itemsViewModel.sort.value = it
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The extra keys used here are the same ones onFilterResult reads back, so the filter
        // screen can return its edited values under them.
        sortViewModel
            .filterFlow
            .filter { isResumed }
            .onEach {
                AppLogger.setScreen(Events.openFilter)
                val intent = Intent(activity, FilterActivity::class.java)
                intent.putExtra("arg_filter", itemsViewModel.currentFilters?.toTypedArray())
                intent.putExtra("args_prices", itemsViewModel.metaFlow.value?.prices)
                filterLauncher.launch(intent)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        actionsViewModel
            .actionFlow
            .onEach {
                // EDIT and closeFlow both lead to openFilter; DELETE clears the favorite store,
                // and every other action is ignored.
                when (it) {
                    MainScreenTab.Item.Action.EDIT -> openFilter()
                    MainScreenTab.Item.Action.DELETE -> itemsViewModel.setFavoriteStore(null)
                    else -> {}
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        actionsViewModel
            .closeFlow
            .onEach { openFilter() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.clear.setOnClickListener { startVoiceSearch() }

        // The clear button is visible only while the field holds text, for example hidden again
        // after the last character is deleted.
        viewBinding.search
            .textChanges()
            .onEach { viewBinding.clearSearch.isVisible = it.isNotEmpty() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only the IME search action triggers a query; the new text reaches itemsViewModel before
        // the list is emptied.
        viewBinding.search
            .editorActionEvents()
            .filter { it.actionId == EditorInfo.IME_ACTION_SEARCH }
            .onEach {
                activity?.hideKeyboard()
                viewBinding.search.text?.let {
                    itemsViewModel.setSearchText(it.toString())
                    productsViewModel.setPagingData(viewLifecycleOwner.lifecycle, PagingData.empty())
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Resets field, focus and query, but unlike the search action it does not empty the paging
        // data here.
        viewBinding.clearSearch
            .clicks()
            .onEach {
                activity?.hideKeyboard(viewBinding.search)
                viewBinding.search.setText("")
                viewBinding.search.clearFocus()
                itemsViewModel.setSearchText("")
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The first value is normalized as a phone number and the second is passed as is, together
        // with the id from the latest onResume.
        feedbackViewModel
            .feedbackFlow
            .onEach { feedback ->
                itemsViewModel.sendFeedback(sessionId ?: "", PhoneFormatter.normalize(feedback.first), feedback.second)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val concatAdapter = ConcatAdapter()
        concatAdapter.addAdapters(HeaderAdapter(), sortViewModel, actionsViewModel, feedbackViewModel, productsViewModel, stateModel)
        viewBinding.list.adapter = concatAdapter
        // The cast requires the layout to give the list a LinearLayoutManager; any other manager
        // makes this line throw.
        viewBinding.list.addItemDecoration(DividerDecoration(
            ContextCompat.getDrawable(requireActivity(), R.drawable.divider),
            (viewBinding.list.layoutManager as LinearLayoutManager).orientation,
            false,
            false
        ).apply { setProducts(productsViewModel) })

        // Handed over before the collectors below start.
        itemsViewModel.setCartFlow(fragmentViewModel.cartFlow)

        // Each collect suspends for as long as its flow stays active, so every flow gets its own
        // launch; repeatOnLifecycle stops collection below STARTED and restarts it afterwards.
        val pagingOwner = viewLifecycleOwner
        pagingOwner.lifecycleScope.launch {
            pagingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                itemsViewModel.pagingFlow.collect { onPagingData(it) }
            }
        }

        val metaOwner = viewLifecycleOwner
        metaOwner.lifecycleScope.launch {
            metaOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                itemsViewModel.metaFlow.collect { onMeta(it) }
            }
        }

        val resourceOwner = viewLifecycleOwner
        resourceOwner.lifecycleScope.launch {
            resourceOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                itemsViewModel.resourceFlow.collect { onFeedback(it) }
            }
        }

        val clientOwner = viewLifecycleOwner
        clientOwner.lifecycleScope.launch {
            clientOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                itemsViewModel.clientFlow.collect { onClient(it) }
            }
        }

        val storeOwner = viewLifecycleOwner
        storeOwner.lifecycleScope.launch {
            storeOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the store name is passed on; null means no favorite store is set.
                itemsViewModel.favoriteStore.collect { onFavoriteStore(it?.name) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.trackScreen("\u044d\u043a\u0440\u0430\u043d_\u0421\u043f\u0438\u0441\u043e\u043a\u0422\u043e\u0432\u0430\u0440\u043e\u0432")
        Analytics.viewScreen(listName, screenName)
        // A new random id per resume groups feedback by visit to the screen.
        sessionId = UUID.randomUUID().toString()
    }

    override fun updateProduct(product: Product) {
        productsViewModel.updateProduct(product)
    }

    override fun updateProducts(ids: List<Long>) {
        productsViewModel.updateProducts(ids)
    }

    /**
     * Acts only on RESULT_OK with a results list, and uses its first entry, which the recognizer
     * ranks as the best match.
     */
    private fun onSpeechResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val matches = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (matches != null) {
                AppLogger.setScreen(Events.voiceSearch)
                // The list is cleared before the query changes, then the field shows the text with
                // the cursor at its end.
                productsViewModel.setPagingData(viewLifecycleOwner.lifecycle, PagingData.empty())
                val searchText = matches[0]
                viewBinding.search.setText(searchText)
                viewBinding.search.setSelection(searchText.length)
                itemsViewModel.setSearchText(searchText)
            }
        }
    }

    /**
     * Android 13 (SDK 33) added typed extra getters; older versions use the deprecated untyped
     * ones, and the array cast there cannot check element types.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onFilterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                productsViewModel.setPagingData(viewLifecycleOwner.lifecycle, PagingData.empty())
                val price: ProductsPrice? =
                    if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("args_prices", ProductsPrice::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra("args_prices")
                    }

                val filter: List<FilterFacet>? =
                    if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableArrayExtra("arg_filter", FilterFacet::class.java)?.toList()
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableArrayExtra("arg_filter")?.toList() as? List<FilterFacet>
                    }
                // Either half may be null; for example a result without a prices extra yields
                // Pair(filterList, null).
                itemsViewModel.filters.value = Pair(filter, price)
            }
        }
    }

    private fun startVoiceSearch() {
        // Devices without a speech recognizer are silently ignored
        kotlin.runCatching {
            // Requests free-form recognition with the language fixed to ru-RU.
            speechLauncher.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ru-RU")
            })
        }
    }

    /**
     * Reached both from the EDIT action and from closeFlow.
     */
    private fun openFilter() {
        findNavController().navigate(DiscountItemsFragmentDirections.actionOpenStores())
    }

    private fun onClient(resource: Resource<Client>) {
        // A resource without data passes a null phone.
        feedbackViewModel.setPhone(resource.data?.phone)
    }

    /**
     * Without a store the row is disabled and shows a prompt string; otherwise it is enabled and
     * shows the store name.
     */
    private fun onFavoriteStore(favoriteStore: String?) {
        if (favoriteStore == null) {
            actionsViewModel.isFavoriteStoreEnabled = false
            actionsViewModel.favoriteStoreText = getString(R.string.select_favorite_store)
        } else {
            actionsViewModel.isFavoriteStoreEnabled = true
            actionsViewModel.favoriteStoreText = favoriteStore
        }
    }

    /**
     * The loading flag follows every resource; SUCCESS shows a snackbar and, when it emits, stops
     * the searching state and leaves this screen, while ERROR shows the error under the "Search"
     * screen tag; other statuses only update the flag.
     */
    private fun onFeedback(resource: Resource<Unit>) {
        feedbackViewModel.setLoading(resource.isLoading)
        when (resource.status) {
            Resource.Status.SUCCESS ->
                requireContext()
                    .snackbar(text = getString(R.string.message_no_result_send))
                    .onEach {
                        feedbackViewModel.setSearching(false)
                        findNavController().popBackStack()
                    }.launchIn(viewLifecycleOwner.lifecycleScope)
            Resource.Status.ERROR ->
                resource.error?.showError(requireContext(), screen = "Search")
            else -> {}
        }
    }

    /**
     * Null is ignored, so the list keeps its current contents.
     */
    private fun onPagingData(pagingData: PagingData<Product>?) {
        if (pagingData != null) {
            productsViewModel.setPagingData(viewLifecycleOwner.lifecycle, pagingData)
        }
    }

    /**
     * Only the refresh state decides the layout; for example refresh NotLoading with append at end
     * of pagination and zero products shows the empty state plus the feedback form filled with the
     * current search text.
     */
    private fun handleLoadStates(states: CombinedLoadStates) {
        when (val state = states.refresh) {
            is LoadState.Loading -> {
                stateModel.hide()
                feedbackViewModel.setSearching(false)
            }
            is LoadState.NotLoading -> {
                // Any other finished load, including one that is still able to append, hides the
                // empty state and feedback form.
                if (states.append.endOfPaginationReached && productsViewModel.getCount() == 0) {
                    stateModel.show()
                    feedbackViewModel.setSearchText(viewBinding.search.text.toString())
                    feedbackViewModel.setSearching(true)
                } else {
                    sortViewModel.setSearching(true)
                    feedbackViewModel.setSearching(false)
                    stateModel.hide()
                }
            }
            is LoadState.Error -> {
                feedbackViewModel.setSearching(false)

                stateModel
                    .showError(state.error.getError(requireContext()), "Catalog")
            }
        }
    }

    /**
     * Null meta, or no checked sort, leaves the current sort untouched; with sorts A checked, B
     * unchecked, C checked, C is chosen.
     */
    private fun onMeta(meta: Meta?) {
        // The last checked sort is the active one
        meta?.sorts?.lastOrNull { it.isChecked }?.let { sortViewModel.setSort(it) }
    }

    private fun onProductClick(product: Product) {
        AppLogger.setScreen(Events.itemClick)
        AppLogger.setValue("item", product.id.toString())
        // The position is the product's index in the currently loaded items, which List.indexOf
        // gives as -1 if it is not among them.
        AppLogger.logItemClick(product, productsViewModel.getProducts().indexOf(product), screenName)
        Analytics.selectItem("Catalog", listName, screenName, product.name, product.id, product.price)
    }

    private fun onProductAction(product: Product) {
        Analytics.productAction("Catalog", screenName, listName, product.name, product.id, product.price)
        AppLogger.setScreen(Events.productAction)
    }

    /**
     * BUY and INC are logged alike with the current cart id and quantity; DEC and REMOVE are
     * logged only to AppLogger, and every other event is ignored.
     */
    private fun onProductEvent(product: Product) {
        when (product.event) {
            Product.Event.BUY -> {
                AppLogger.setScreen(Events.addToCart)
                AppLogger.logAddToCart("\u044d\u043a\u0440\u0430\u043d_\u0421\u043f\u0438\u0441\u043e\u043a\u0422\u043e\u0432\u0430\u0440\u043e\u0432", product)
                Analytics.addToCart("Catalog", itemsViewModel.cartId.value, screenName, listName, product.name, product.id,
                    product.price, product.quantity)
            }
            Product.Event.INC -> {
                AppLogger.setScreen(Events.changeQuantity)
                AppLogger.logAddToCart("\u044d\u043a\u0440\u0430\u043d_\u0421\u043f\u0438\u0441\u043e\u043a\u0422\u043e\u0432\u0430\u0440\u043e\u0432", product)
                Analytics.addToCart("Catalog", itemsViewModel.cartId.value, screenName, listName, product.name, product.id,
                    product.price, product.quantity)
            }
            Product.Event.DEC -> {
                AppLogger.setScreen(Events.changeQuantity)
                AppLogger.logRemoveFromCart("\u044d\u043a\u0440\u0430\u043d_\u0421\u043f\u0438\u0441\u043e\u043a\u0422\u043e\u0432\u0430\u0440\u043e\u0432", product)
            }
            Product.Event.REMOVE -> {
                AppLogger.setScreen(Events.removeFromCart)
                AppLogger.logRemoveFromCart("\u044d\u043a\u0440\u0430\u043d_\u0421\u043f\u0438\u0441\u043e\u043a\u0422\u043e\u0432\u0430\u0440\u043e\u0432", product)
            }
            else -> {}
        }
    }
}
