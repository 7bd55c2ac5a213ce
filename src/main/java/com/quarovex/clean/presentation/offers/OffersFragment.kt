/*
 * Shows a grid of offers driven by OffersViewModel. A ConcatAdapter stacks a header, the offer
 * cards and an empty or error block, and the grid gives offer cards one column while the other
 * rows span its full width. A card click logs analytics and navigates to details, an info click
 * opens a dialog, and a retry click asks the view model to reload. The offers, errors and
 * activeState flows are collected only while the view is at least STARTED, and both errors and
 * activeState toggle the same emptyStateAdapter, so whichever emits last decides whether it shows.
 */
package com.quarovex.clean.presentation.offers

import adapter.ErrorState
import adapter.addAdapters
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AppLogger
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
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.clean.domain.models.Offer
import com.quarovex.databinding.FragmentOffersBinding
import com.quarovex.gorzdrav.R
import decoration.GridSpacingItemDecoration
import dialog.InfoDialog
import header.HeaderAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import offerlist.OffersAdapter
import util.calculateSpanCount
import util.getErrorMessage
import viewmodel.OffersViewModel

class OffersFragment : BaseFragment(R.layout.fragment_offers) {

    /**
     * Must be set before offersViewModel is first read, because the viewModels delegate reads this
     * factory only on that first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewBinding: FragmentOffersBinding by viewBinding(FragmentOffersBinding::bind)
    private val offersViewModel by viewModels<OffersViewModel> { viewModelFactory }

    /**
     * Lazy, so it is built on first use in onViewCreated, when getString can resolve resources; it
     * is then reused for the rest of this fragment instance.
     */
    private val emptyStateAdapter by lazy {
        ErrorState.Builder()
            .title(getString(R.string.label_empty))
            .buttonText(getString(R.string.button_retry))
            .showRetryButton(true)
            .build()
    }

    private val offersAdapter by lazy { OffersAdapter() }

    /**
     * The order of the adapters fixes the rows: the header comes first, then the offer cards, then
     * the empty-state block.
     */
    private val concatAdapter by lazy {
        ConcatAdapter().apply {
            addAdapters(
                HeaderAdapter(),
                offersAdapter,
                emptyStateAdapter
            )
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logScreen("экран_Спецпредложения")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each click collector runs in the view's lifecycle scope, so it is cancelled when the
        // view is destroyed and started again on the next onViewCreated.
        emptyStateAdapter.retryClicks.onEach { offersViewModel.loadOffers() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        offersAdapter.clicks.onEach { offer ->
            AppLogger.logEvent(AnalyticsEvent.SpVybprom.eventName)
            Analytics.logOffer(offer.name)
            // The details destination receives the offer's code under "code" and its name under
            // "title".
            findNavController().navigate(
                R.id.action_to_offerDetails,
                bundleOf(
                    "code" to offer.code,
                    "title" to offer.name
                )
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        offersAdapter.infoClicks.onEach { (title, code) -> showInfoDialog(title, code) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.recyclerView.apply {
            adapter = concatAdapter

            // Computed once and shared by the span lookup and the spacing decoration, so both work
            // to the same column count.
            val spanCount = calculateSpanCount(requireActivity())

            layoutManager = GridLayoutManager(activity, spanCount).apply {
                // Offer cards take one column; every other row spans the full width.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With spanCount 3, the header at position 0 returns 3 and fills the row,
                        // while each offer returns 1, giving three cards per row.
                        return if (concatAdapter.getWrappedAdapterAndPosition(position).first is OffersAdapter) 1
                        else spanCount
                    }
                }
            }

            addItemDecoration(
                GridSpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.base_8),
                    spanCount
                )
            )
        }

        val offersOwner = viewLifecycleOwner
        // flowWithLifecycle stops collecting when the view drops below STARTED and resumes when it
        // is started again.
        offersOwner.lifecycleScope.launch {
            offersViewModel.offers
                .flowWithLifecycle(offersOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { offers -> setOffers(offers) }
        }

        val errorsOwner = viewLifecycleOwner
        errorsOwner.lifecycleScope.launch {
            offersViewModel.errors
                .flowWithLifecycle(errorsOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { error -> showError(error) }
        }

        val activeStateOwner = viewLifecycleOwner
        activeStateOwner.lifecycleScope.launch {
            offersViewModel.activeState
                .flowWithLifecycle(activeStateOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { active -> setActiveState(active) }
        }
    }

    private fun showError(error: Throwable?) {
        // With no offers shown, the block shows only for a non-null error that yields a message,
        // and otherwise stays as it is. Once any offers are present, it is hidden even when an
        // error arrives.
        if (offersAdapter.itemCount == 0) {
            if (error != null) {
                val message = error.getErrorMessage(requireContext())
                if (message != null) {
                    emptyStateAdapter.show(message, "Other")
                }
            }
        } else {
            emptyStateAdapter.hide()
        }
    }

    private fun setOffers(offerList: List<Offer>) {
        offersAdapter.submitList(offerList)
    }

    private fun showInfoDialog(title: String, code: String) {
        InfoDialog.newInstance(title, code)
            .show(parentFragmentManager, InfoDialog.TAG)
    }

    /**
     * With true, the block shows in its default state; with false, it hides, which can override
     * what showError last set.
     */
    private fun setActiveState(active: Boolean) {
        if (active) {
            emptyStateAdapter.show()
        } else {
            emptyStateAdapter.hide()
        }
    }

}
