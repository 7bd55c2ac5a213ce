/*
 * Shows a bonus card screen as one vertical list made by joining several single-purpose adapters.
 * Each adapter starts hidden, and renderState shows and fills it from the view model's card state.
 * User actions flow back the other way: a prompt click goes to login or to the empty card screen,
 * receipt toggles go to the view model, and web link clicks open a web activity. The state,
 * receipt result and receipt loading flows are collected only while the view is at least STARTED,
 * and every resume asks the view model to refresh.
 */
package com.quarovex.clean.presentation.cardScreen

import adapters.addAdapters
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AppLogger
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import card.CardState
import card.CardViewModel
import carditems.LevelProgressItem
import carditems.NavigationState
import carditems.WebLinkHolder
import com.quarovex.clean.domain.models.BonusesHistory
import com.quarovex.clean.domain.models.SetClientsReceiptEnable
import com.quarovex.databinding.FragmentCardBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.web.WebActivity
import common.SearchState
import adapters.SpacerAdapter as SpaceItem
import decoration.SpacingItemDecoration as SpacingDecoration
import history.HistoryAdapter
import items.EReceiptItem
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resource.Resource
import screen.ScreenTag
import utils.PriceFormatter
import util.showError

class CardFragment : BaseFragment(R.layout.fragment_card) {

    private val viewBinding: FragmentCardBinding by viewBinding(FragmentCardBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: CardViewModel by viewModels { viewModelFactory }

    /**
     * HistoryAdapter calls this with its entries, which are turned into an array for the
     * navigation argument.
     */
    private val bonusesNavigator: (List<BonusesHistory>) -> Unit = { list ->
        findNavController().navigate(CardFragmentDirections.actionHistory(list.toTypedArray()))
    }

    /**
     * Every item is created hidden so that nothing shows before the first state is rendered.
     */
    private val stateHolder by lazy { SearchState().apply { setVisible(false) } }
    private val tracker by lazy { ScreenTag(this::class.java.name).apply { setVisible(false) } }
    private val loadingView by lazy { NavigationState().apply { setVisible(false) } }
    private val levelProgress by lazy { LevelProgressItem().apply { setVisible(false) } }
    private val eReceiptItem by lazy {
        EReceiptItem(titleRes = R.string.bonus_card_electronic_receipt_title).apply { setVisible(false) }
    }
    private val historyAdapter by lazy { HistoryAdapter(bonusesNavigator).apply { setVisible(false) } }
    private val webLinkHolder by lazy { WebLinkHolder() }
    /**
     * The order passed here is the top-to-bottom order on screen; the lazy property keeps one
     * ConcatAdapter for the fragment's lifetime.
     */
    private val adapter by lazy {
        ConcatAdapter().apply {
            addAdapters(
                SpaceItem(),
                stateHolder,
                tracker,
                loadingView,
                levelProgress,
                SpaceItem(),
                eReceiptItem,
                historyAdapter,
                webLinkHolder,
            )
        }
    }

    private fun renderState(state: CardState) {
        val card = state.card
        val client = state.client
        // A card counts as present only when it has a number, so a card object with a null number
        // takes the no-card branches.
        val hasCard = card?.number != null
        tracker.setData(card)
        tracker.setVisible(hasCard && !state.isLoading)

        // The formatter is rebuilt on every render; when nextLevel is null it formats 0, but the
        // item is then hidden below.
        val priceFormatter = PriceFormatter.Builder().zeroValue("0").groupSeparator(3, ' ').build()
        levelProgress.setData(getString(R.string.up_to_gold, priceFormatter.format(card?.level?.nextLevel ?: 0)))
        levelProgress.setVisible(card?.level?.nextLevel != null)
        stateHolder.setVisible(client == null && !state.isClientLoading)

        // Example: isLoaded true, client present and card number null gives a visible navigation
        // item, while the tracker stays hidden.
        loadingView.setVisible(state.isLoaded && !hasCard && client != null)
        eReceiptItem.setVisible(client != null)
        eReceiptItem.setData(card?.isEReceiptEnable ?: false)
        // A null flag means the receipt setting is not known yet, so the switch shows as loading
        // while displaying false.
        eReceiptItem.setLoading(card?.isEReceiptEnable == null)
        historyAdapter.setVisible(state.history.isNotEmpty() && !state.isLoading)
        historyAdapter.setData(state.history)
    }

    /**
     * Only errors are handled: the error is shown if an activity is attached, then the receipt
     * item is reset; success results are ignored here.
     */
    private fun renderResource(resource: Resource<SetClientsReceiptEnable>) {
        if (resource.isError) {
            activity?.let { resource.error?.let { t -> t.showError(it, source = "Other") } }
            eReceiptItem.reset()
        }
    }

    private fun setupRecyclerView() = viewBinding.recyclerView.apply {
        recycledViewPool.setMaxRecycledViews(0, 10)
        // The qualified this is needed because inside apply a bare adapter would refer to the
        // RecyclerView's own property.
        adapter = this@CardFragment.adapter
        layoutManager = LinearLayoutManager(activity)
        addItemDecoration(SpacingDecoration(resources.getDimensionPixelSize(R.dimen.base_0), 1))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen, not only the first, so the state is reloaded
        // after visits to login or other screens.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        webLinkHolder.linkClicks
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { AppLogger.log(AnalyticsEvent.webLinkOpened()); WebActivity.start(requireContext(), it.toInt()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Without a client the user is sent to log in, without a card to the empty card screen
        stateHolder.clicks.onEach {
            // The state is read at click time, not taken from the last rendered snapshot.
            val client = viewModel.state.value.client
            val card = viewModel.state.value.card
            // When both a client and a card exist, the click does nothing.
            when {
                client == null -> {
                    Analytics.setSource("Main")
                    findNavController().navigate(CardFragmentDirections.actionLogin())
                }
                card == null -> findNavController().navigate(CardFragmentDirections.actionEmpty())
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Unlike the other collectors this one is not gated by flowWithLifecycle, so toggles are
        // forwarded for as long as the view's lifecycle scope is active.
        eReceiptItem.checkedChanges.onEach {
            viewModel.setReceiptEnable(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { renderState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.receiptEnableResult
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { renderResource(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // These loading values and the one set in renderState both drive the same item, so
        // whichever arrives last wins.
        viewModel.receiptLoading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(eReceiptItem::setLoading)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object
}
