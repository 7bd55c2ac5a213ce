/*
 * Drives a search screen: text typed into the search field updates the visibility of the clear and
 * speech buttons at once, and after 500 ms without typing it is passed to the view model and the
 * suggestion adapters. The view model's suggestion, history, loading and selection flows are
 * collected while the view is at least STARTED and fed into one ConcatAdapter list of chips,
 * history, often-searched categories and products. Chip, history and category taps, the keyboard
 * search action, a speech result and the initial argument all navigate to the search result
 * screen, and a product tap opens the product screen. Most of these paths also save the query and
 * log a click statistic. The fields query and chips keep the latest suggestion's values so that
 * later chip taps can be reported with them.
 */
package com.quarovex.clean.presentation.items_search

import adapters.CheckableAdapter
import adapters.HorizontalListAdapter
import adapters.addAdapters
import analytics.AppEvent
import analytics.AppLogger
import analytics.EventTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.clean.domain.models.ChipData
import com.quarovex.clean.domain.models.HistorySearchSuggestion
import com.quarovex.clean.domain.models.Suggestion
import com.quarovex.databinding.SearchResultsFragmentBinding
import com.quarovex.gorzdrav.R
import header.HeaderAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.view.focusChanges
import reactivecircus.flowbinding.android.widget.editorActionEvents
import reactivecircus.flowbinding.android.widget.textChanges
import search.ChipsAdapter
import search.ItemsSearchFragmentArgs
import search.ItemsSearchViewModel
import search.LoadingAdapter
import statistics.SearchStatistic
import suggestions.HistoryAdapter
import suggestions.OftenSearchAdapter
import suggestions.ProductsAdapter
import ui.AdapterDividerDecoration
import ui.CustomTypefaceSpan
import utils.dpToPx
import utils.hideKeyboard
import utils.setHintSpan
import utils.showKeyboard

class ItemsSearchFragment : BaseFragment(R.layout.search_results_fragment) {

    /**
     * Must be injected before viewModel is first read, which happens inside onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewBinding by viewBinding(SearchResultsFragmentBinding::bind)
    private val viewModel by viewModels<ItemsSearchViewModel> { viewModelFactory }

    /**
     * The adapters are lazy fragment properties, so one instance of each is kept across view
     * recreations and re-attached to each new RecyclerView.
     */
    private val chipsAdapter: ChipsAdapter by lazy { ChipsAdapter() }
    /**
     * Starts hidden; besides loading state it emits the clear-history action collected in
     * onViewCreated.
     */
    private val loadingAdapter: LoadingAdapter by lazy { LoadingAdapter().also { it.setVisible(false) } }
    private val historyAdapter: HistoryAdapter by lazy { HistoryAdapter() }
    /**
     * Both headers start hidden and become visible only through onSuggestion.
     */
    private val oftenSearchHeader: HeaderAdapter by lazy { HeaderAdapter(getString(R.string.often_search_header), paddingRes = R.dimen.base_16).apply { setVisible(false) } }
    private val oftenSearchAdapter: OftenSearchAdapter by lazy { OftenSearchAdapter() }
    private val popularHeader: HeaderAdapter by lazy { HeaderAdapter(getString(R.string.popular_products_header), paddingRes = R.dimen.base_16).apply { setVisible(false) } }
    private val productsAdapter: ProductsAdapter by lazy { ProductsAdapter() }
    private val args: ItemsSearchFragmentArgs by navArgs()

    override fun onResume() {
        super.onResume()
        AppLogger.screen("\u044d\u043a\u0440\u0430\u043d_\u041f\u043e\u0438\u0441\u043a")

    }
    /**
     * Query of the most recent suggestion, null until one arrives; chip taps send it to
     * submitFilters.
     */
    private var query: String? = null
    /**
     * Chips of the most recent suggestion, set to an empty list when that suggestion has no query;
     * their tap values are sent along with each chip filter.
     */
    private var chips: List<ChipData>? = null

    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires.
     */
    private val speechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSpeechResult(it)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // A tapped chip sends the current query, the tapped value and the tap values of all
        // current chips as filters, then becomes the new query itself.
        chipsAdapter.chipsFlow().onEach {
            viewModel.submitFilters(query.orEmpty(), it, chips?.map { chip -> chip.tap }.orEmpty())
            submitQuery(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        historyAdapter.historyTapFlow().onEach {
            // History taps are logged as having no typed query, with the tapped entry as both the
            // query and the result.
            viewModel.trackSearchClick(false, "", it, it, SearchStatistic.Source.HistoryClick)

            submitQuery(it)

        }.launchIn(viewLifecycleOwner.lifecycleScope)

        oftenSearchAdapter.categoryFlow().onEach {
            // The typed text and the category are passed to the statistic only when the
            // often-search header reports itself not empty; otherwise both are sent as empty
            // strings.
            val hasQuery = oftenSearchHeader.isEmpty().not()
            viewModel.trackSearchClick(hasQuery,
                if (hasQuery) viewBinding.search.text.toString() else "",
                if (hasQuery) it else "",
                it,
                SearchStatistic.Source.CategoryClick)
            submitQuery(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)


        historyAdapter.historySuggestionFlow().onEach {
            viewModel.removeHistory(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        loadingAdapter.clearHistoryFlow().onEach {
            viewModel.clearHistory()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Checkbox toggles map the row position to its product and update the view model's
        // selection, which returns through selectedIds to productsAdapter.setSelectedIds.
        productsAdapter.setOnCheckedChangeListener(object : CheckableAdapter.OnCheckedChangeListener {
            override fun onCheckedChanged(position: Int, isChecked: Boolean) {
                val product = productsAdapter.getItem(position)

                if (isChecked) {
                    viewModel.select(product.id)

                } else {
                    viewModel.deselect(product.id)

                }
            }
        })

        productsAdapter.productClickFlow().onEach {
            val hasQuery = popularHeader.isEmpty().not()
            val lastQuery = productsAdapter.lastQuery()
            viewModel.trackSearchClick(hasQuery,
                if (hasQuery) viewBinding.search.text.toString() else "",
                if (hasQuery) lastQuery else "",
                lastQuery,
                SearchStatistic.Source.ProductClick,
                    it.id.toString())
            // Products without a code are still logged but open no screen.
            it.code?.let { it1 -> openProductDetail(it1) }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.apply {
            sort.isGone = true
            filter.isGone = true
            // The field takes focus as soon as the view is built.
            search.requestFocus()
            val typeface = ResourcesCompat.getFont(root.context, R.font.roboto_regular)
            // Renders the hint through a span using Roboto regular.
            search.setHintSpan(CustomTypefaceSpan("", typeface))
            scan.setOnClickListener(::onScanClick)
            (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
            (activity as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_search_back)

            back.clicks()
                .onEach {
                    findNavController().popBackStack()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)


            // The speech button is shown only when a recognizer is available on the device; the
            // text watcher below reapplies this check whenever the field becomes empty.
            speech.isVisible = SpeechRecognizer.isRecognitionAvailable(requireContext())

            speech.clicks()
                .onEach {
                    // Any exception thrown while logging or launching the recognizer is caught and
                    // dropped, so the click then has no effect.
                    runCatching {
                        EventTracker.voiceSearchClick("Search")

                        val intent = Intent(
                            RecognizerIntent.ACTION_RECOGNIZE_SPEECH
                        ).apply {
                            putExtra(
                                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                            )
                            putExtra(
                                RecognizerIntent.EXTRA_LANGUAGE,
                                "ru-RU"
                            )
                        }
                        speechLauncher.launch(intent)
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)


            // skipInitialValue ignores the text present at subscription. Button visibility follows
            // every keystroke, but adapters and view model update only after 500 ms of quiet, so
            // quickly typing "asp" gives a single setQuery("asp").
            search.textChanges()
                .skipInitialValue()
                .onEach {
                    clearSearch.isVisible = it.isNotEmpty()
                    speech.isVisible = it.isEmpty() && SpeechRecognizer.isRecognitionAvailable(requireContext())
                }
                .debounce(500)
                .onEach {
                    historyAdapter.updateText(it.toString())
                    oftenSearchAdapter.updateText(it.toString())
                    productsAdapter.updateText(it.toString())
                    viewModel.setQuery(it.toString())
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            search.focusChanges().onEach {

                if (it) {
                    requireActivity().showKeyboard()

                    search.setSelection(search.text.length)
                    EventTracker.searchFieldClick("Search")
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // On the keyboard's search action, wait for suggestions that match the typed text
            search.editorActionEvents()
                .filter { it.actionId == EditorInfo.IME_ACTION_SEARCH }
                .mapLatest {
                    activity?.hideKeyboard()
                    viewModel.suggestion
                        .filter { suggestion -> !suggestion?.query.isNullOrEmpty() }
                        .first { suggestion -> suggestion?.query == search.text.toString() }
                    val correction = viewModel.suggestion.value?.correction
                    val text = search.text.toString()
                    // A non-empty correction replaces the typed text: typing "aspirn" with the
                    // correction "aspirin" saves, logs and opens "aspirin", and the first argument
                    // is true because the two differ.
                    val searchQuery = if (!correction.isNullOrEmpty()) correction else search.text.toString()
                    viewModel.saveSearchQuery(searchQuery)
                    viewModel.trackSearchClick(correction != text, text, searchQuery, searchQuery,
                        SearchStatistic.Source.QueryClick)
                    openSearchResult(searchQuery)
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Clearing goes through the text watcher, which hides this button and, after the
            // debounce, sends an empty query.
            clearSearch.setOnClickListener { search.setText("") }

            // The order here is the on-screen order: the chip row, the loading and clear-history
            // row, history, the category header and categories, then the product header and
            // products.
            val concatAdapter = ConcatAdapter()
            concatAdapter.addAdapters(
                HorizontalListAdapter(false, false, dpToPx(8), chipsAdapter),
                loadingAdapter,
                historyAdapter,
                oftenSearchHeader,
                oftenSearchAdapter,
                popularHeader,
                productsAdapter
            )
            recyclerView.adapter = concatAdapter

            val divider = ContextCompat.getDrawable(requireActivity(), R.drawable.divider)
            val orientation = (recyclerView.layoutManager as LinearLayoutManager).orientation
            val decoration = AdapterDividerDecoration(divider, orientation, false, false)
            // Dividers are drawn only between rows of these three adapters.
            decoration.decorate(historyAdapter)
            decoration.decorate(oftenSearchAdapter)
            decoration.decorate(productsAdapter)
            recyclerView.addItemDecoration(decoration)

            // A non-empty navigation query is shown in the field with the keyboard hidden; an
            // empty but non-null query is not shown, yet it is still saved and navigated with.
            val initialQuery = args.query
            if (initialQuery != null) {
                if (initialQuery.isNotEmpty()) {
                    search.setText(initialQuery)
                    requireActivity().hideKeyboard()
                }
                viewModel.saveSearchQuery(initialQuery)
                openSearchResultInclusive(initialQuery)
            }
        }

        // Each of the four collections runs only while the view is at least STARTED and is
        // restarted when the view returns to STARTED.
        val suggestionFlow = viewModel.suggestion
        val suggestionOwner = viewLifecycleOwner
        suggestionOwner.lifecycleScope.launch {
            suggestionFlow.flowWithLifecycle(suggestionOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { onSuggestion(it) }
        }

        val historyFlow = viewModel.history
        val historyOwner = viewLifecycleOwner
        historyOwner.lifecycleScope.launch {
            historyFlow.flowWithLifecycle(historyOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { onHistory(it) }
        }

        val loadingFlow = viewModel.loading
        val loadingOwner = viewLifecycleOwner
        loadingOwner.lifecycleScope.launch {
            loadingFlow.flowWithLifecycle(loadingOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { onLoading(it) }
        }

        val selectedIdsFlow = viewModel.selectedIds
        val selectedIdsOwner = viewLifecycleOwner
        selectedIdsOwner.lifecycleScope.launch {
            selectedIdsFlow.flowWithLifecycle(selectedIdsOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { productsAdapter.setSelectedIds(it) }
        }
    }

    private fun openProductDetail(productCode: String) {
        findNavController().navigate(ItemsSearchFragmentDirections.actionToProduct(productCode))
    }

    private fun openSearchResult(query: String) {
        findNavController().navigate(R.id.action_to_search_result, bundleOf("query" to query))
    }

    /**
     * Shows the history section only when the list has entries, but onSuggestion also sets this
     * visibility, so whichever of the two runs last decides it.
     */
    private fun onHistory(history: List<HistorySearchSuggestion>) {
        historyAdapter.submitList(history)
        showHistory(history.isNotEmpty())
    }

    /**
     * With a non-empty query, chips are shown and history and the often-search header are hidden.
     * Otherwise chips are cleared, history is shown and the often-search header appears only if
     * there are categories. The product header depends only on the products list.
     */
    private fun onSuggestion(suggestion: Suggestion?) {
        query = suggestion?.query
        if (!suggestion?.query.isNullOrEmpty()) {
            oftenSearchHeader.setVisible(false)
            chips = suggestion?.chipsData
            showHistory(false)
        } else {
            chips = emptyList()
            oftenSearchHeader.setVisible(!suggestion?.oftenSearch.isNullOrEmpty())
            showHistory(true)
        }
        chipsAdapter.submitList(chips)
        oftenSearchAdapter.submitList(suggestion?.oftenSearch)
        popularHeader.setVisible(!suggestion?.products.isNullOrEmpty())
        productsAdapter.submitList(suggestion?.products)
    }

    private fun onScanClick(view: View) {
        AppLogger.event(AppEvent.scan())
        EventTracker.scanClick("Catalog")
        findNavController().navigate(R.id.action_to_scan)
    }

    private fun openSearchResultInclusive(query: String) {
        findNavController().navigate(R.id.action_to_search_result_inclusive, bundleOf("query" to query))
    }

    /**
     * Setting the text triggers the debounced watcher, so the view model also receives this query
     * through setQuery about 500 ms later, besides the immediate navigation.
     */
    private fun submitQuery(query: String) {
        viewModel.saveSearchQuery(query)
        viewBinding.search.setText(query)
        openSearchResult(query)
    }

    private fun onLoading(isLoading: Boolean) {
        viewBinding.apply {
            progressBar.isVisible = isLoading
            // The large progress bar appears only while loading before any suggestion exists; once
            // one does, only the small bar, which takes the left icon's place, is shown.
            progressBarBig.isVisible = isLoading && viewModel.suggestion.value == null
            leftIcon.isVisible = !isLoading
        }
    }

    private fun showHistory(show: Boolean) {
        loadingAdapter.setVisible(show)
        historyAdapter.setVisible(show)
    }

    /**
     * Only a successful result is used, and only its first recognized phrase; unlike the keyboard
     * path, it is not saved or logged before navigating.
     */
    private fun onSpeechResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val text = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (text != null) {
                openSearchResult(text[0])
            }
        }
    }



}
