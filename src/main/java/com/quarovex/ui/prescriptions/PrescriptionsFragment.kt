/*
 * Shows the prescriptions screen as one RecyclerView made of four section adapters in a
 * ConcatAdapter, and chooses which sections are visible from the cart flow the view model emits.
 * Each section exposes click or query flows, which are collected in the view lifecycle scope.
 * Retries ask the view model to refresh, search queries navigate to the search screen with the
 * query in a bundle, and help or info clicks open a dialog. Every cart emission goes through
 * renderCart.
 */
package com.quarovex.ui.prescriptions

import adapters.addAdapters
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.clean.domain.models.Cart
import com.quarovex.databinding.FragmentPrescriptionsBinding
import com.quarovex.gorzdrav.R
import resource.Resource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import recipes.PrescriptionsViewModel
import recipes.ProgressState
import recipes.RecipesState
import recipes.SearchState

class PrescriptionsFragment : BaseFragment(R.layout.fragment_prescriptions) {

    /**
     * Must be set before the view model is first read in onViewCreated, because the viewModels
     * delegate reads it on first access and an unset lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewBinding: FragmentPrescriptionsBinding by viewBinding(
        FragmentPrescriptionsBinding::bind
    )

    private val prescriptionsViewModel: PrescriptionsViewModel by viewModels { viewModelFactory }

    /**
     * Because the sections are lazy, each is created once per fragment instance and keeps its
     * state when the view is recreated, so these initial settings apply only on first creation.
     */
    private val prescriptionState by lazy {
        PrescriptionState().apply { setState(PrescriptionEvent.Initial) }
    }

    private val progressState by lazy {
        ProgressState().apply { setVisible(false) }
    }

    private val searchState by lazy {
        SearchState().apply { setVisible(false) }
    }

    private val recipesState by lazy {
        RecipesState().apply { setVisible(false) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prescriptionState.retryClicks().onEach {
            prescriptionsViewModel.refresh(true)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        searchState.searchQueries().onEach { query ->
            this.findNavController().navigate(
                R.id.action_to_search,
                bundleOf(
                    "query" to query
                )
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Help clicks from the prescription section and info clicks from the recipes section both
        // open the same dialog.
        merge(
            prescriptionState.helpClicks(),
            recipesState.infoClicks(),
        ).onEach {
            PrescriptionsDialog().show(childFragmentManager, PrescriptionsDialog.tag())
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        val adapter = ConcatAdapter()
        adapter.addAdapters(
            prescriptionState,
            progressState,
            searchState,
            recipesState
        )
        val recyclerView = viewBinding.recyclerView
        recyclerView.adapter = adapter
        // flowWithLifecycle stops collecting when the view drops below STARTED and restarts when
        // it returns, so renderCart never runs while the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            prescriptionsViewModel.cart()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    renderCart(it)
                }
        }
    }

    /**
     * A non-empty recipe list hides the prescription section, shows the other three and hands the
     * recipes to the search section. Null data or an empty list shows only the prescription
     * section, with recipesError as its message. ERROR and LOADING change only the prescription
     * section's state, so visibility stays as the last SUCCESS set it.
     */
    private fun renderCart(it: Resource<Cart>) {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                val recipes = it.data?.recipes
                if (!recipes.isNullOrEmpty()) {
                    prescriptionState.setVisible(false)
                    progressState.setVisible(true)
                    searchState.setVisible(true)
                    recipesState.setVisible(true)

                    searchState.setItems(recipes)
                } else {
                    prescriptionState.setVisible(true)
                    progressState.setVisible(false)
                    searchState.setVisible(false)
                    recipesState.setVisible(false)

                    val recipesError = it.data?.recipesError
                    prescriptionState.setMessage(recipesError)
                    prescriptionState.setState(PrescriptionEvent.Empty)
                }
            }
            Resource.Status.ERROR -> {
                prescriptionState.setState(PrescriptionEvent.Error)
            }
            Resource.Status.LOADING -> {
                // Shows the loading state only while the view model's showLoading value is true;
                // otherwise the section is set to Idle.
                if (prescriptionsViewModel.showLoading().value) {
                    prescriptionState.setState(PrescriptionEvent.Loading)
                } else {
                    prescriptionState.setState(PrescriptionEvent.Idle)
                }
            }
            else -> Unit
        }
    }
}
