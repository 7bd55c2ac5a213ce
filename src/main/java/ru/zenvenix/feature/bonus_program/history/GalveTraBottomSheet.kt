/*
 * Shows the bonus history in a full-height bottom sheet: card info, a savings line, horizontal
 * filter chips, and either a history list or an empty state with a catalog button. onCreateView
 * checks every required view, including three inside the empty state, and builds an
 * AdvertisementBinding that bindViews and handleState cast back to concrete view types. bindViews
 * wires the list adapter, filter clicks and the savings icon. handleState switches between the
 * list and the empty state, renews the view-tree listeners, and reconciles the filter chips with
 * the state's options in place. onDestroyView drops the binding and the listener references
 * together.
 */
package ru.zenvenix.feature.bonus_program.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import ui.binding.AdvertisementBinding
import ui.binding.ProductCardHorizontalBinding as ContainerBinding
import ui.binding.MultiLayoutBinding
import galvetra.GalveTraAdapter
import galvetra.GalveTraEffect
import galvetra.GalveTraState
import galvetra.GalveTraViewModel
import galvetra.BonusProgramAction
import galvetra.FilterSelected
import galvetra.LayoutListener as GlobalLayoutListener
import galvetra.LayoutListener
import androidx.core.content.ContextCompat
import app.list.decoration.OffsetDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import app.catalog.subcategory.ItemDiffCallback
import errors.ThrowHelper as ErrorHelper
import filterchips.FilterChip
import app.filter.Filter
import listeners.ScrollListener
import logging.Logger
import androidx.navigation.fragment.NavHostFragment as NavHostHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import ru.zenvenix.feature.bonus_program.views.BonusCardInfoView
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.horizontal_filter_scroll_view.HorizontalFilterScrollView
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2 as ScreenConfig
import app.state4.UiUtils
import uikit.setCompoundDrawables
import views.ViewFinder as ViewUtils

class GalveTraBottomSheet : MviBottomSheetFragment<GalveTraState, GalveTraEffect, FilterSelected, GalveTraViewModel>() {

    /**
     * Exposed as a plain JVM field; it is null outside the span from onCreateView to
     * onDestroyView, and each binding!! below would throw in that span.
     */
    @JvmField var binding: AdvertisementBinding? = null

    /**
     * Kept so handleState can remove the listener it added last before it adds a new one.
     */
    private var layoutListener: GlobalLayoutListener? = null
    private var scrollListener: ScrollListener? = null

    /**
     * lazy builds the controller once, on first access, from requireView(), so it must not be read
     * before a view exists, and it keeps referring to the view present at that first access.
     */
    val filterController: LayoutListener by lazy{
        LayoutListener(0, requireView(), this)
    }

    private val model by viewModel<GalveTraViewModel>()

    override val viewModel: GalveTraViewModel get() = model

    override fun getConfig() = ScreenConfig.NOT_DEFINED
    override fun getUserSession() = OrderSection.BONUS_PROGRAM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.bottom_sheet_bonus_history, container, false)
        // id tracks the last top-level ID looked up, so the shared failure message at the end
        // names the first missing view.
        var id = R.id.bonus_card_info
        val cardInfo = ViewUtils.findChildViewById(view, id) as BonusCardInfoView?
        if (cardInfo != null) {
            id = R.id.container
            val content = ViewUtils.findChildViewById(view, id) as LinearLayoutCompat?
            if (content != null) {
                id = R.id.empty_state
                val emptyState = ViewUtils.findChildViewById(view, id) as View?
                if (emptyState != null) {
                    // Views inside the empty state are looked up under emptyState rather than the
                    // root and report their own missing ID here; description and title are only
                    // checked for presence, and only the catalog button is kept in the binding.
                    var emptyStateId = R.id.btn_catalog
                    val catalogButton = ViewUtils.findChildViewById(emptyState, emptyStateId) as ButtonView?
                    if (catalogButton == null) {
                        ErrorHelper.fail("Missing required view with ID: " + emptyState.resources.getResourceName(emptyStateId))
                        return null
                    }
                    emptyStateId = R.id.description
                    if (ViewUtils.findChildViewById(emptyState, emptyStateId) as AppCompatTextView? == null) {
                        ErrorHelper.fail("Missing required view with ID: " + emptyState.resources.getResourceName(emptyStateId))
                        return null
                    }
                    emptyStateId = R.id.title
                    if (ViewUtils.findChildViewById(emptyState, emptyStateId) as AppCompatTextView? == null) {
                        ErrorHelper.fail("Missing required view with ID: " + emptyState.resources.getResourceName(emptyStateId))
                        return null
                    }
                    val emptyBinding = ContainerBinding(1, emptyState as ConstraintLayout, catalogButton)
                    id = R.id.exchange
                    val exchange = ViewUtils.findChildViewById(view, id) as AppCompatTextView?
                    if (exchange != null) {
                        id = R.id.filters
                        val filters = ViewUtils.findChildViewById(view, id) as HorizontalFilterScrollView?
                        if (filters != null) {
                            id = R.id.money_saved_block
                            val moneySaved = ViewUtils.findChildViewById(view, id) as LinearLayoutCompat?
                            if (moneySaved != null) {
                                // root is passed in two positions of the binding; handleState
                                // reads it back as binding.root to observe scrolling.
                                val root = view as NestedScrollView
                                id = R.id.rv_bonus_history
                                val history = ViewUtils.findChildViewById(view, id) as RecyclerView?
                                if (history != null) {
                                    id = R.id.savings_info
                                    val savingsInfo = ViewUtils.findChildViewById(view, id) as AppCompatTextView?
                                    if (savingsInfo != null) {
                                        binding = AdvertisementBinding(root, cardInfo, content, emptyBinding, exchange, filters,
                                                moneySaved, root, history, savingsInfo)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        layoutListener = null
        scrollListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stretch the bottom sheet to the full height
        val sheet = (dialog as SheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        val layoutParams = sheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        sheet.layoutParams = layoutParams
    }

    override fun bindViews() {

        // The list adapter is created once per view and fed from model.state; observing with
        // viewLifecycleOwner ties the subscription to this view, so a recreated view does not
        // leave an old observer submitting to a stale adapter.
        val adapter = GalveTraAdapter(ItemDiffCallback(11))
        (binding!!.history as RecyclerView).adapter = adapter
        (binding!!.history as RecyclerView).addItemDecoration(OffsetDecoration(resources.getDimensionPixelSize(R.dimen.bonus_history_spacer), true, true))

        (binding!!.filters as HorizontalFilterScrollView).setOnOptionClickedListener {
            // Each tapped option is forwarded unchanged to the view model as an action; the
            // selection the chips show comes back through handleState.
            model.onAction(it)
        }

        model.state.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        val bonus = ContextCompat.getDrawable(requireContext(), R.drawable.ic_bonus)!!
                .also {
                    // The icon gets explicit 12 dp by 12 dp bounds, converted to pixels, before it
                    // is attached to the savings text.
                    it.setBounds(0, 0, UiUtils.dpToPx(12), UiUtils.dpToPx(12))
                }

        (binding!!.savingsInfo as AppCompatTextView).setCompoundDrawables(null, bonus)
    }

    override fun handleEffect(effect: GalveTraEffect) {
        // Only CLOSE_SCREEN is handled, by popping the back stack; any other effect is logged.
        when (effect) {
            GalveTraEffect.CLOSE_SCREEN -> NavHostHelper.findNavController(this).popBackStack()
            else -> Logger.logUnhandled()
        }
    }

    override fun handleState(state: GalveTraState) {

        // An empty state hides the list and shows the empty view, whose button opens the catalog;
        // otherwise the reverse happens, so exactly one of the two is visible after each state.
        if (state.isEmpty) {
            (binding!!.history as RecyclerView).visibility = View.GONE
            ((binding!!.emptyBinding as ContainerBinding).root as ConstraintLayout).visibility = View.VISIBLE
            UiUtils.setClickListenerWithDelay((binding!!.emptyBinding as ContainerBinding).child as ButtonView, 300L) {
                model.onAction(BonusProgramAction.OpenCatalog)
            }
        } else {
            ((binding!!.emptyBinding as ContainerBinding).root as ConstraintLayout).visibility = View.GONE
            (binding!!.history as RecyclerView).visibility = View.VISIBLE

            // Each non-empty state replaces the global-layout listener and the scroll-changed
            // listener.
            val view = requireView()
            val viewTreeObserver = view.viewTreeObserver
            // ViewTreeObserver calls throw once the observer is no longer alive, so the
            // global-layout listener is swapped only while it is alive; removing the previous
            // listener first keeps a single one attached across states.
            if (viewTreeObserver.isAlive) {
                layoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
                layoutListener = GlobalLayoutListener(0, view, this).also { viewTreeObserver.addOnGlobalLayoutListener(it) }
            }
            val scrollObserver = (binding!!.root as NestedScrollView).viewTreeObserver
            scrollListener?.let { scrollObserver.removeOnScrollChangedListener(it) }
            scrollListener = ScrollListener(this, 1).also { scrollObserver.addOnScrollChangedListener(it) }
        }

        (binding!!.cardInfo as BonusCardInfoView).bind(state.data.bonusCardInfo)
        // exchange shows bonusSavingsInfo through setOptionalText, and the nullness of the same
        // value decides the money-saved block's visibility at the end of this method.
        UiUtils.setOptionalText(binding!!.exchange as AppCompatTextView, state.data.bonusSavingsInfo)

        val filters = binding!!.filters as HorizontalFilterScrollView
        val options = state.data.filters
        val filterBinding = filters.binding
        val chips = filters.chips
        // Drop the chips whose option is gone
        for (chip in chips.toList()) {
            // Iterating a copy lets chips be removed from the original list during the loop; each
            // removed chip's card is also taken out of the container, so the views and the chips
            // stay in step.
            if (options.none { it.id == chip.filter.id }) {
                chips.remove(chip)
                (filterBinding.child as LinearLayoutCompat).removeView(chip.binding.root as CardView)
            }
        }
        // Add chips for new options
        options.forEachIndexed { index, option ->
            if (chips.none { it.filter.id == option.id }) {
                // New chips are inserted at the option's index in both the container and chips.
                // For example, with chips [A, B, C] and options [B, D], the first pass removes A
                // and C, leaving [B]; here B is found, and D is inflated and inserted at index 1,
                // giving [B, D].
                val container = filterBinding.child as LinearLayoutCompat
                val chipBinding = MultiLayoutBinding.bindCard(
                        LayoutInflater.from(container.context).inflate(R.layout.item_filter_chain, container, false))
                filters.bindOption(chipBinding, index, option)
                container.addView(chipBinding.root as CardView, index)
                val chip = FilterChip()
                chip.filter = option
                chip.binding = chipBinding
                chips.add(index, chip)
            }
        }
        // Rebind the chips whose selection changed
        options.forEachIndexed { index, option ->
            if (option.isSelected != chips[index].filter.isSelected) {
                // Selection is compared by position, so this relies on chips already having the
                // same order as options; only chips whose isSelected differs are given the result
                // of Filter.copyWithSelection and rebound, and the others are left untouched.
                chips[index].filter = Filter.copyWithSelection(option, option.isSelected)
                filters.bindOption(chips[index].binding, index, chips[index].filter)
            }
        }

        (binding!!.moneySaved as LinearLayoutCompat).visibility = if (state.data.bonusSavingsInfo != null) View.VISIBLE else View.GONE
    }

}
