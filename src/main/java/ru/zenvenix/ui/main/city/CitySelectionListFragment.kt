/*
 * Shows a searchable list of cities as an MviFragment, turning every user action into a
 * CitySelectionEvent sent with sendEvent. Views are bound by hand in onCreateView and wired in
 * onViewCreated through setupViews. The render override submits the city list and toggles the
 * cancel and clear icons. The handleEffect override navigates through the router or attaches the
 * search watcher. The binding lives from onCreateView until onDestroy and is read with !!, so
 * every use must fall inside that span.
 */
package ru.zenvenix.ui.main.city

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.CitySelectionListBinding
import cityselection.CitiesAdapter
import cityselection.CitySelectionEffect
import cityselection.CitySelectionEvent
import cityselection.CitySelectionState
import cityselection.CitySelectionViewModel
import cityselection.CloseScreen
import cityselection.EnableSearch
import cityselection.OpenProfileRegion
import clicks.setDebouncedClickListener
import mvi.CitySelectionScreen
import mvi.MviFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.StringResource
import routing.CitySelectionRouter
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView
import toolbarmodel.ToolbarConfig

/**
 * Экран-фрагмент со списком городов и поиском по нему
 */
class CitySelectionListFragment :
    MviFragment<CitySelectionState, CitySelectionEffect, CitySelectionEvent, CitySelectionViewModel>() {

    /**
     * Set only in onCreateView and cleared in onDestroy; each !! read outside that span throws
     * NullPointerException.
     */
    private var binding: CitySelectionListBinding? = null
    override val screen = CitySelectionScreen.PROFILE_REGION

    /**
     * Koin view-model delegate kept as a Lazy, so createViewModel returns the same instance on
     * every call.
     */
    private val viewModelLazy = viewModel<CitySelectionViewModel>()

    /**
     * Reads binding, so it must run after onCreateView; onViewCreated calls it before attaching
     * any other listener.
     */
    override fun setupViews() {
        citiesAdapter = CitiesAdapter { city ->
            sendEvent(CitySelectionEvent.CitySelected(city))
        }
        // The cancel and clear-search listeners both use a 300 ms value.
        setDebouncedClickListener(300L, binding!!.cancelTextView) {
            sendEvent(CitySelectionEvent.CancelClicked)
        }
        binding!!.toolbar.setup(
            ToolbarConfig(
                title = StringResource(
                    resId = R.string.cities_selection_screen_title_label
                ),
                onClickAction = {
                    sendEvent(CitySelectionEvent.BackClicked)
                })
        )
        setDebouncedClickListener(300L, binding!!.iconClearSearch) {
            sendEvent(CitySelectionEvent.ClearSearchClicked)
        }
        binding!!.citiesList.apply {
            adapter = citiesAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Assigned only in setupViews; render reads it, so rendering before setupViews would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var citiesAdapter: CitiesAdapter

    private val router: CitySelectionRouter by inject()

    override fun render(state: CitySelectionState) {
        citiesAdapter.differ.submitList(state.cities)
        binding!!.cancelTextView.isVisible = state.isCancelVisible
        binding!!.iconClearSearch.isVisible = state.isClearSearchVisible
    }

    override fun createViewModel(): CitySelectionViewModel = viewModelLazy.value



    /**
     * EnableSearch attaches searchTextWatcher to the search field again.
     */
    override fun handleEffect(effect: CitySelectionEffect) {
        when (effect) {
            is CloseScreen -> router.exit()
            is OpenProfileRegion -> router.openProfileRegion()
            is EnableSearch -> binding!!.editText.addTextChangedListener(searchTextWatcher)
        }
    }

    /**
     * Only afterTextChanged reports, and it sends the field's whole text each time, so typing
     * "Mos" sends "M", then "Mo", then "Mos".
     */
    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            sendEvent(CitySelectionEvent.SearchTextChanged(s.toString()))
        }
    }

    /**
     * Looks up the required children in a fixed order. missingId always holds the id being
     * searched, so the first absent view is the one named in the exception. Only when all eight
     * are found is the binding stored and its root returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_city_selection_list, container, false)
        // id of the view being looked up; reported if it is missing
        var missingId = R.id.cancel_textView
        val cancelTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (cancelTextView != null) {
            missingId = R.id.card_search
            val cardSearch = ViewBindings.findChildViewById<CardView>(view, missingId)
            if (cardSearch != null) {
                missingId = R.id.cities_list
                val citiesList = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                if (citiesList != null) {
                    missingId = R.id.editText_search
                    val editText = ViewBindings.findChildViewById<AppCompatEditText>(view, missingId)
                    if (editText != null) {
                        missingId = R.id.ic_search
                        val icSearch = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                        if (icSearch != null) {
                            missingId = R.id.icon_clear_search
                            val iconClearSearch = ViewBindings.findChildViewById<ImageView>(view, missingId)
                            if (iconClearSearch != null) {
                                missingId = R.id.search_container
                                val searchContainer =
                                    ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
                                if (searchContainer != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<ToolbarView>(view, missingId)
                                    if (toolbar != null) {
                                        // The inflated root is cast to ConstraintLayout, so a
                                        // layout with a different root type throws
                                        // ClassCastException here.
                                        val newBinding = CitySelectionListBinding(
                                            view as ConstraintLayout,
                                            cancelTextView,
                                            cardSearch,
                                            citiesList,
                                            editText,
                                            icSearch,
                                            iconClearSearch,
                                            searchContainer,
                                            toolbar
                                        )
                                        binding = newBinding
                                        return newBinding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; for example, if editText_search is absent,
        // the message ends with that id's full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Text and focus changes of the search field are reported as events once the views from
     * setupViews are ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        binding!!.editText.addTextChangedListener(searchTextWatcher)
        binding!!.editText.setOnFocusChangeListener { _, hasFocus ->
            sendEvent(CitySelectionEvent.SearchFocusChanged(hasFocus))
        }

    }

    private companion object {
        private const val DEFAULT_INDEX = 0
    }
}
