/*
 * Shows a bottom sheet with a bonus card, a savings block, a row of filter chips and a history
 * list, and swaps the list for an empty state when the screen state says it is empty. onCreateView
 * builds the binding by hand and fails loudly if any required view is absent. setupViews wires the
 * adapter and filters once, and each render call then pushes a GalveTraState into the views. The
 * binding and the sheetListenersAdded flag live only from onCreateView to onDestroyView. Chip
 * clicks go to the view model as intents, and a Close effect pops the sheet off the back stack.
 */
package ru.zenvenix.ui.main.bonus_program.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import galvetra.GalveTraAdapter
import galvetra.GalveTraEffect
import galvetra.GalveTraIntent
import galvetra.GalveTraState
import galvetra.GalveTraViewModel
import clicks.doOnDebounceClick
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.BottomSheetBonusHistoryBinding
import databinding.EmptyStateBinding
import databinding.ItemFilterChainBinding
import decoration.BonusHistorySpacerDecoration
import dimens.dpToPx
import filterchips.FilterChip
import mvi.BaseMviBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import ru.zenvenix.ui.main.bonus_program.views.BonusCardInfoView
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.horizontal_filter_scroll_view.HorizontalFilterScrollView

class GalveTraBottomSheet : BaseMviBottomSheet<GalveTraState, GalveTraEffect, GalveTraIntent, GalveTraViewModel>() {

    /**
     * Non-null only between a successful onCreateView and onDestroyView; every binding!! below
     * depends on being called inside that window.
     */
    private var binding: BottomSheetBonusHistoryBinding? = null

    /**
     * Stops the layout and scroll listeners from being added again on each non-empty render; it is
     * cleared in onDestroyView so a recreated view gets its own listeners.
     */
    private var sheetListenersAdded = false

    /**
     * The dialog's BottomSheetBehavior, looked up on first use; requireDialog throws if the
     * fragment has no dialog at that moment.
     */
    private val lazyParams by lazy {
        (requireDialog() as BottomSheetDialog).behavior
    }

    override val viewModel: GalveTraViewModel by viewModel()

    /**
     * missingId always holds the id being looked up, so when a lookup returns null, control falls
     * through to a throw naming that view. For example, a missing R.id.filters leaves missingId at
     * filters and ends at the throw after the nested checks.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_bonus_history, container, false)
        var missingId = R.id.bonus_card_info
        val bonusCardInfo = ViewBindings.findChildViewById<BonusCardInfoView>(view, missingId)
        if (bonusCardInfo != null) {
            missingId = R.id.container
            val contentContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId)
            if (contentContainer != null) {
                missingId = R.id.empty_state
                val emptyStateView = ViewBindings.findChildViewById<View>(view, missingId)
                if (emptyStateView != null) {
                    // Tracked apart from missingId because these three ids are searched inside the
                    // empty_state subtree, and a failure there is reported by the throw just after
                    // this block.
                    var missingEmptyStateId = R.id.btn_catalog
                    val btnCatalog = ViewBindings.findChildViewById<ButtonView>(emptyStateView, missingEmptyStateId)
                    if (btnCatalog != null) {
                        missingEmptyStateId = R.id.description
                        val description =
                            ViewBindings.findChildViewById<AppCompatTextView>(emptyStateView, missingEmptyStateId)
                        if (description != null) {
                            missingEmptyStateId = R.id.title
                            val title =
                                ViewBindings.findChildViewById<AppCompatTextView>(emptyStateView, missingEmptyStateId)
                            if (title != null) {
                                val emptyState = EmptyStateBinding(
                                    emptyStateView as ConstraintLayout,
                                    btnCatalog,
                                    description,
                                    title
                                )
                                missingId = R.id.exchange
                                val exchange = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                                if (exchange != null) {
                                    missingId = R.id.filters
                                    val filters =
                                        ViewBindings.findChildViewById<HorizontalFilterScrollView>(view, missingId)
                                    if (filters != null) {
                                        missingId = R.id.money_saved_block
                                        val moneySavedBlock =
                                            ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId)
                                        if (moneySavedBlock != null) {
                                            // The root itself is the NestedScrollView, so it is
                                            // passed to the binding twice, as root and as
                                            // scrollView.
                                            val scrollView = view as NestedScrollView
                                            missingId = R.id.rv_bonus_history
                                            val rvGalveTra =
                                                ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                                            if (rvGalveTra != null) {
                                                missingId = R.id.savings_info
                                                val savingsInfo =
                                                    ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                                                if (savingsInfo != null) {
                                                    binding = BottomSheetBonusHistoryBinding(
                                                        scrollView,
                                                        bonusCardInfo,
                                                        contentContainer,
                                                        emptyState,
                                                        exchange,
                                                        filters,
                                                        moneySavedBlock,
                                                        scrollView,
                                                        rvGalveTra,
                                                        savingsInfo
                                                    )
                                                    return scrollView
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached when exchange or any later lookup fails.
                                val resourceName = view.resources.getResourceName(missingId)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            }
                        }
                    }
                    val resourceName = emptyStateView.resources.getResourceName(missingEmptyStateId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
        }
        // Reached when bonus_card_info, container or empty_state is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        val historyAdapter = GalveTraAdapter()
        // The RecyclerView gets its adapter and spacer decoration once here, not in render.
        binding!!.rvGalveTra.adapter = historyAdapter
        binding!!.rvGalveTra.addItemDecoration(
            BonusHistorySpacerDecoration(
                resources.getDimensionPixelSize(R.dimen.bonus_history_spacer),
                true,
                true
            )
        )
        // Filter taps never change the chips directly; they only send an intent, and the chips
        // change when a new state reaches render.
        binding!!.filters.setOnOptionClickedListener {
            viewModel.sendIntent(GalveTraIntent.FilterClicked(it))
        }
        viewModel.state.observe(viewLifecycleOwner) { historyAdapter.submitList(it) }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set by hand to a
        // 12dp square shown above the exchange text.
        val drawableBonusIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_bonus)!!
        drawableBonusIcon.setBounds(0, 0, 12.dpToPx(), 12.dpToPx())
        binding!!.exchange.setCompoundDrawables(null, drawableBonusIcon, null, null)
    }

    override fun render(state: GalveTraState) {
        if (state.isEmpty) {
            binding!!.rvGalveTra.isVisible = false
            binding!!.emptyState.root.isVisible = true
            // Taps within 300 ms of each other are collapsed into one navigation to R.id.main.
            doOnDebounceClick(300L, binding!!.emptyState.btnCatalog) {
                findNavController().navigate(R.id.main)
            }
        } else {
            binding!!.emptyState.root.isVisible = false
            binding!!.rvGalveTra.isVisible = true
            val rootView = requireView()
            // On every layout pass the collapsed height is set to the full root height, so the
            // collapsed sheet shows all of the content. The isAlive check is needed because adding
            // a listener to a dead ViewTreeObserver throws.
            if (!sheetListenersAdded) rootView.viewTreeObserver.apply {
                if (isAlive) {
                    addOnGlobalLayoutListener {
                        lazyParams.peekHeight = rootView.height
                    }
                }
            }
            // The sheet can be dragged only when the scroll view cannot scroll up any more, that
            // is, when it is at the top; otherwise a downward swipe scrolls the content instead of
            // moving the sheet.
            if (!sheetListenersAdded) binding!!.scrollView.viewTreeObserver.addOnScrollChangedListener {
                lazyParams.isDraggable = !binding!!.scrollView.canScrollVertically(-1)
            }
            sheetListenersAdded = true
        }
        binding!!.bonusCardInfo.bindCardInfo(state.bonusInfo.cardInfo)
        binding!!.savingsInfo.text = state.bonusInfo.savingsText

        // Sync the filter chips with the new option list
        val filters = binding!!.filters
        // The chips are synced in three passes: chips whose id is gone are dropped, new options
        // are inserted at their index, and then selection flags are updated. For chips [A,B,C] and
        // list [A,C,D], the first pass leaves [A,C] and the second appends D at index 2.
        val list = state.bonusInfo.filterList
        val chips = filters.chips
        val iterator = chips.iterator()
        // The iterator allows removing chips from the list while walking it, and each removed
        // chip's view is also taken out of the container.
        while (iterator.hasNext()) {
            val chip = iterator.next()
            if (list.none { it.id == chip.option.id }) {
                iterator.remove()
                filters.binding.container.removeView(chip.binding.root)
            }
        }
        list.forEachIndexed { index, option ->
            if (chips.none { it.option.id == option.id }) {
                val chipContainer = filters.binding.container
                val chipBinding = ItemFilterChainBinding.bind(
                    LayoutInflater.from(chipContainer.context)
                        .inflate(R.layout.item_filter_chain, chipContainer, false)
                )
                filters.bindChip(chipBinding, index, option)
                chipContainer.addView(chipBinding.root, index)
                chips.add(index, FilterChip(option, chipBinding))
            }
        }
        // This pass pairs chips and options by index, so it relies on the surviving chips already
        // being in list order after the two passes above.
        list.forEachIndexed { index, option ->
            if (option.isSelected != chips[index].option.isSelected) {
                // Replaces the stored option and rebinds only the chips whose selection changed,
                // leaving the other chip views untouched.
                chips[index].option = option.copy(isSelected = option.isSelected)
                filters.bindChip(chips[index].binding, index, chips[index].option)
            }
        }

        // Hidden only when savingsText is null; an empty string still shows the block.
        binding!!.moneySavedBlock.isVisible = state.bonusInfo.savingsText != null
    }

    override fun handleEffect(effect: GalveTraEffect) {
        when (effect) {
            // Close is the only effect handled, and popping the back stack dismisses this sheet.
            GalveTraEffect.Close -> findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, and resets the flag so the next view
        // gets fresh listeners.
        binding = null
        sheetListenersAdded = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val d = dialog as BottomSheetDialog
        // The material sheet container is forced to full height so the sheet can expand over the
        // whole screen, while peekHeight above still sets its collapsed height.
        val bottomSheet = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        bottomSheet.layoutParams = bottomSheet.layoutParams!!.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
}
