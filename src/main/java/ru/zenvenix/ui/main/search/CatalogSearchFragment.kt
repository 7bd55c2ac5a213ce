/*
 * Catalog search screen built on BaseMviFragment. It feeds typed text to SearchViewModel, renders
 * SearchState.data in a SearchAdapter and opens results through CatalogNavigator. Every edit calls
 * the view model's onQueryChanged. The keyboard search action instead goes through onQueryChanged
 * to submitQuery, which starts saving a plain-text query in viewModelScope and then navigates.
 * initViews, an override from the base class, wires the list, the cancel button, voice-search
 * requests and the keyboard. State arrives in handleState and there are no effects. The binding is
 * set in onCreateView and cleared in onDestroyView.
 */
package ru.zenvenix.ui.main.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.catalog.nav.CatalogNavigator
import ru.zenvenix.ui.main.catalog.catalog.model.SearchParam as SearchRootParam
import app.search.CatalogSearchFragmentArgs
import app.sheet.ViewAction
import app.search.SearchFragmentAction
import app.search.SearchState
import app.search.SearchViewModel
import common.onClick
import kotlinx.coroutines.launch
import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentCatalogSearchBinding
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery
import searchresults.SearchAdapter

class CatalogSearchFragment : BaseMviFragment<SearchState, Nothing, ViewAction, SearchViewModel>(0) {

    override fun getConfig() = Screen2.SEARCH
    override fun getUserSession(): OrderSection = OrderSection.CATALOG
    override val viewModel: SearchViewModel by viewModel()

    internal val navigator: CatalogNavigator by inject()

    private val args by navArgs<CatalogSearchFragmentArgs>()

    private var binding: FragmentCatalogSearchBinding? = null

    /**
     * As a property initializer, the launcher is registered when the fragment is constructed,
     * which the Activity Result API requires. Every returned result is handed to the view model.
     */
    internal val activityLauncher = registerForActivityResult(
        StartActivityForResult()
    ) {
        viewModel.onActivityResult(it)
    }

    /**
     * Queries and cancel clicks are exposed as function values, so callers can invoke them without
     * calling fragment methods directly.
     */
    val onQueryChanged: (CatalogQuery) -> Unit = {
        submitQuery(it)
    }
    val onCancelClicked: () -> Unit = {
        viewModel.cancelClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout is inflated first and then bound, and the binding is kept in the nullable
        // property.
        return inflater.inflate(R.layout.fragment_catalog_search, container, false).also {
            binding = FragmentCatalogSearchBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        // The adapter is detached and the binding cleared before super runs, so nothing refers to
        // the old views afterwards.
        binding?.content?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watcher is attached before the setText below, so the query passed in the arguments
        // also reaches viewModel.onQueryChanged.
        binding!!.search.queryEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                viewModel.onQueryChanged(s?.toString().orEmpty())
            }
        })
        binding!!.search.queryEdit.setText(args.query)
        // Returning true consumes only IME_ACTION_SEARCH; other editor actions return false and
        // get default handling.
        binding!!.search.queryEdit.setOnEditorActionListener { textView, action, _ ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                // The searched query opens its results (and goes into the history), as a query row does.
                onQueryChanged(CatalogQuery(SearchRootParam(textView.text.toString())))
                true
            } else false
        }
    }

    override fun initViews() {
        binding!!.content.apply {
            // resultsAdapter is initialized at construction, and the binding exists only after
            // onCreateView, so the adapter is already set by the time this runs.
            adapter = resultsAdapter
            layoutManager = LinearLayoutManager(context)
        }
        binding!!.search.queryCancel.onClick(300L) {
            onCancelClicked()
        }
        // On this screen the cancel control is always visible and the thumb view is hidden.
        binding!!.search.queryCancel.visibility = View.VISIBLE
        binding!!.search.thumb.visibility = View.GONE
        binding!!.search.queryEdit.hint = context?.getString(R.string.search_screen_edit_text_hint_text)
        // A row's voice search (SearchViewModel.launchVoiceSearch) starts the speech input.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each request received from the view model invokes a SearchFragmentAction built with
            // the fragment and 1. The loop ends when the view lifecycle's scope is cancelled.
            for (request in viewModel.voiceSearchRequests) SearchFragmentAction(this@CatalogSearchFragment, 1)()
        }

        val context = requireContext()
        val queryEdit = binding!!.search.queryEdit
        // The keyboard is requested, as SHOW_IMPLICIT, only if the field actually gained focus.
        if (queryEdit.requestFocus()) {

            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            imm.showSoftInput(queryEdit, InputMethodManager.SHOW_IMPLICIT)

        }
    }

    fun submitQuery(query: CatalogQuery) {

        // Only a SearchRootParam root with a non-null query is saved. For example,
        // CatalogQuery(SearchRootParam("shoes")) launches saveQuery("shoes") and opens results at
        // once without waiting for the save. Other roots just navigate.
        val root = query.root

        if (root is SearchRootParam) {

            root.query?.let { name ->

                with(viewModel) {
                    viewModelScope.launch {
                        saveQuery(name)
                    }
                }

            }

        }

        navigator.openSearchResults(query)
    }

    /**
     * The adapter receives this fragment itself.
     */
    val resultsAdapter = SearchAdapter(this)

    // This screen emits no events.
    override fun handleEffect(effect: Nothing) {

    }

    override fun handleState(state: SearchState) {

        // Each new state replaces the whole list with state.data.
        with(resultsAdapter) {

            submitList(state.data)

        }
    }

    companion object {
        const val flags = 0
    }
}
