/*
 * Shows special offers as a grid made of a divider, the offer cells and an empty/error/loading
 * state. In onViewCreated the retry and offer-click streams are wired, the sectioned adapter and
 * grid layout are built, and the view model's resource stream is collected. Each Resource goes
 * through showResource, which sets the loading state first and then fills the list or shows an
 * error. All collection runs in the view lifecycle scope, so it ends when the view is destroyed.
 */
package com.quarovex.ui.offers

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.gorzdrav.R
import com.quarovex.databinding.FragmentOffersBinding
import base.BaseFragment
import offers.ContentAdapter
import offers.OffersViewModel
import fp.ErrorState as EmptyState
import decoration.SpacingItemDecoration
import sections.DividerSection
import com.quarovex.ui.widget.sectionedadapter.SectionedAdapter
import util.calculateSpanCount
import utils.errorMessage
import analytics.Analytics
import analytics.OfferAnalytics
import analytics.ProductEvent
import com.quarovex.valueobject.Offer
import resource.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OffersFragment : BaseFragment() {

    private val viewBinding: FragmentOffersBinding by viewBinding(FragmentOffersBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: OffersViewModel by viewModels { viewModelFactory }
    override fun getLayoutId() = R.layout.fragment_offers

    /**
     * Built lazily because getString needs the fragment attached; one instance is reused as a
     * section of the adapter and as the retry trigger.
     */
    private val emptyStateView by lazy {
        EmptyState.Builder()
            .label(getString(R.string.label_empty))
            .buttonText(getString(R.string.button_retry))
            .showButton(true)
            .build()
    }

    private val contentAdapter by lazy {
        ContentAdapter()
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("\u044d\u043a\u0440\u0430\u043d_\u0421\u043f\u0435\u0446\u043f\u0440\u0435\u0434\u043b\u043e\u0436\u0435\u043d\u0438\u044f")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retry asks the view model to refresh, and the new result comes back through the
        // resources stream below.
        emptyStateView.retryClicks().onEach { viewModel.refresh() }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The offer's name is stored for analytics before navigating, and its code and name go to
        // the details screen as "code" and "title".
        contentAdapter.offerClicks().onEach {
            Analytics.track(ProductEvent.ProductSelected)
            OfferAnalytics.setName(it.name)
            findNavController().navigate(R.id.action_to_offerDetails,
                bundleOf("code" to it.code, "title" to it.name))
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        val binding = viewBinding
        val conAdapter = SectionedAdapter()
        // Sections appear in this order, so the divider is on top and the empty state sits below
        // the offers.
        conAdapter.addSections(DividerSection(), contentAdapter, emptyStateView)
        binding.recyclerView.adapter = conAdapter

        // The same span count drives both the span lookup and the spacing decoration, so they stay
        // consistent; with 3 spans, three offers share a row while the divider and empty state
        // take all 3 columns.
        val spanCount = requireActivity().calculateSpanCount()
        binding.recyclerView.layoutManager = GridLayoutManager(activity, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Offer cells take one column, every other section spans the whole row
                    return when ((binding.recyclerView.adapter as SectionedAdapter).itemAt(position)) {
                        contentAdapter -> 1
                        else -> spanCount
                    }
                }
            }
        }
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.base_8), spanCount))

        // Collection pauses while the view is below STARTED and resumes when it starts again.
        viewModel.resources.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { showResource(it) }.launchIn(viewLifecycleOwner.lifecycleScope)

    }

    private fun showResource(resource: Resource<List<Offer>>) {
        // Done before the status check, so a finished load hides the empty state first and an
        // error may then show it again.
        setLoading(resource.isLoading)
        when (resource.status) {
            Resource.Status.SUCCESS -> contentAdapter.setItems(resource.data)
            Resource.Status.ERROR -> {
                // An error replaces content only when no offers are shown; if a list is already
                // visible it stays and the state view is hidden.
                if (contentAdapter.itemCount == 0) {
                    resource.error?.errorMessage(requireContext())?.let { emptyStateView.showError(it, "Other") }
                } else {
                    emptyStateView.hide()
                }
            }
            else -> {
            }
        }

    }

    /**
     * Loading shows a progress state in the empty-state section; anything else hides that section.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            emptyStateView.showLoading()
        } else {
            emptyStateView.hide()
        }
    }

}
