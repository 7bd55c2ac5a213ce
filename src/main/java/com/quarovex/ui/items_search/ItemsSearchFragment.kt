/*
 * Runs a search screen where typed text flows into the view model's query and the view model's
 * suggestions flow back into one list, made of a history header section and a suggestion section.
 * Several inputs lead to the search result destination, each passing the text under "query":
 * tapping a suggestion, the keyboard's search action, a voice result and a query navigation
 * argument. Every collector is started in onViewCreated on the view lifecycle's scope, so all of
 * them stop when the view is destroyed. The flag queryArgHandled lives on the fragment rather than
 * the view, so the argument is acted on once per fragment instance.
 */
package com.quarovex.ui.items_search

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.databinding.ItemsSearchBinding
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.Resource
import com.quarovex.ui.widget.sectionedadapter.SectionedAdapter
import com.quarovex.valueobject.Suggestion
import decorations.DividerDecoration
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.view.focusChanges
import reactivecircus.flowbinding.android.widget.editorActionEvents
import reactivecircus.flowbinding.android.widget.textChanges
import search.HistoryHeaderAdapter
import search.ItemsSearchFragmentArgs
import search.SuggestionAdapter
import search.SuggestionViewModel
import extensions.hideKeyboard
import utils.showKeyboard

class ItemsSearchFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.items_search


    /**
     * Binds to requireView(), so it can only be read between view creation and destruction.
     */
    private val viewBinding by viewBinding { _: ItemsSearchFragment -> ItemsSearchBinding.bind(requireView()) }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily with the injected factory, so viewModelFactory must be set before this
     * property is first read in onViewCreated.
     */
    private val viewModel: SuggestionViewModel by viewModels { viewModelFactory }


    /**
     * Starts hidden; updateSuggestions shows it only when at least one suggestion has fromHistory
     * set.
     */
    private val historyHeaderAdapter by lazy {
        HistoryHeaderAdapter().apply {
            setHistoryHeaderVisible(false)
        }
    }
    private val suggestionAdapter by lazy { SuggestionAdapter() }

    private val args: ItemsSearchFragmentArgs by navArgs()

    /**
     * The fragment can outlive its view, for example while it sits on the back stack, and the view
     * is then rebuilt with no saved state. This flag stops the query argument from navigating a
     * second time in that case.
     */
    private var queryArgHandled = false

    /**
     * Registered while the fragment is being constructed, which is the point at which activity
     * result launchers must be set up.
     */
    private val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ar ->
        handleSpeechResult(ar)
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("экран_Поиск")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the text here also triggers the textChanges collector, which sends the same name
        // to updateQuery after the debounce.
        suggestionAdapter.suggestionClicks
            .onEach {
                val name = it.name
                viewModel.setQuery(name)
                viewBinding.searchView.setText(name)
                navigateToSearchResult(name)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A selection only updates the view model and does not navigate.
        suggestionAdapter.suggestionSelections
            .onEach { suggestion ->
                viewModel.selectSuggestion(suggestion)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        historyHeaderAdapter.clicks
            .onEach {
                viewModel.refreshHistory()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        (requireActivity() as AppCompatActivity).setSupportActionBar(viewBinding.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_search_back)
        viewBinding.back.clicks()
            .onEach { findNavController().navigateUp() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.speech.clicks()
            .onEach {
                // Any exception from the analytics call or from launch is swallowed, including the
                // case where no activity handles the speech intent, so a tap does nothing rather
                // than crash.
                runCatching {
                    Analytics.voiceSearchClick("Search")
                    speechLauncher.launch(
                        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ru-RU")
                    )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.actionClear.clicks()
            .onEach {
                viewBinding.searchView.setText("")
                viewBinding.actionClear.visibility = View.GONE
                viewBinding.searchView.requestFocus()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The first onEach runs on every change, so the clear and mic buttons swap at once.
        // debounce(300) passes on only text that stays unchanged for 300 ms. For example, typing
        // "abc" quickly sends only "abc" to the adapter and the view model.
        viewBinding.searchView.textChanges()
            .onEach {
                viewBinding.actionClear.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                viewBinding.speech.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }
            .debounce(300)
            .onEach {
                suggestionAdapter.query = it.toString()
                viewModel.updateQuery(it.toString())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Both gaining and losing focus send the current text to the view model. Only gaining
        // focus opens the keyboard and moves the caret to the end.
        viewBinding.searchView.focusChanges()
            .onEach { hasFocus ->
                viewModel.updateQuery(viewBinding.searchView.text.toString())
                if (hasFocus) {
                    showKeyboard(requireActivity())
                    viewBinding.searchView.setSelection(viewBinding.searchView.text.length)
                    Analytics.searchClick("Search")
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Other editor actions are filtered out, so only the search key leaves this screen.
        viewBinding.searchView.editorActionEvents()
            .filter { it.actionId == EditorInfo.IME_ACTION_SEARCH }
            .onEach {
                activity?.hideKeyboard()
                viewModel.setQuery(viewBinding.searchView.text.toString())
                navigateToSearchResult(viewBinding.searchView.text.toString())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Sections are set in order, so the history header always sits above the suggestions.
        viewBinding.suggestions.adapter = SectionedAdapter().apply {
            setSections(historyHeaderAdapter, suggestionAdapter)
        }
        // Dividers are drawn based on the suggestion section only, not on the header.
        viewBinding.suggestions.addItemDecoration(
            DividerDecoration(
                ContextCompat.getDrawable(requireActivity(), R.drawable.divider),
                (viewBinding.suggestions.layoutManager as LinearLayoutManager).orientation,
                false,
                false
            ).apply {
                setAdapter(suggestionAdapter)
            }
        )

        // A non-null query argument triggers navigation once, even when empty; an empty one
        // leaves the field and keyboard as they are.
        if (!queryArgHandled && savedInstanceState == null) args.query?.let {
            // Only a non-empty query is written into the field, which in turn starts the
            // textChanges collector.
            if (it.isNotEmpty()) {
                viewBinding.searchView.setText(it)
                requireActivity().hideKeyboard()
            }
            viewModel.setQuery(it)
            navigateToSearchResult(it)
        }
        // Set even when the argument is null or the state was restored, so later rebuilds of the
        // view skip the block.
        queryArgHandled = true

        // Collection pauses below STARTED and restarts on return, so the list is not updated while
        // the screen is stopped.
        viewModel.suggestions
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                updateSuggestions(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A null data list is submitted as is and hides the header. The hint shows only when both the
     * list and the field are empty. For example, with no suggestions and the text "a" typed, the
     * hint stays hidden.
     */
    private fun updateSuggestions(resource: Resource<List<Suggestion>>) {
        suggestionAdapter.submitList(resource.data)
        historyHeaderAdapter.setHistoryHeaderVisible(resource.data?.any { s -> s.fromHistory } ?: false)
        viewBinding.hintView.visibility =
            if (resource.data.isNullOrEmpty() && viewBinding.searchView.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun navigateToSearchResult(query: String) {
        // The destination receives the text under the key "query", the same key used for this
        // fragment's own argument.
        findNavController().navigate(R.id.action_to_searchResult, bundleOf("query" to query))
    }

    private fun handleSpeechResult(ar: ActivityResult) {
        // Cancelled or failed recognition does nothing. On success the first candidate is used,
        // and it goes straight to navigation without calling setQuery.
        if (ar.resultCode == Activity.RESULT_OK) {
            ar.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                ?.let { navigateToSearchResult(it[0]) }
        }
    }

}
