/*
 * Shows a bottom sheet with a checklist of filter options, run by an MVI ViewModel. Item taps go
 * to the ViewModel as SelectItemEvent, and each new state refills the adapter and the title. A
 * CloseSelectAction effect returns the chosen select to the parent fragment as a fragment result
 * and closes the sheet.
 */
package ru.zenvenix.ui.main.catalog.filter.check_list

import app.catalog.subcategory.MultiTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import app.filter.checklist.CloseSelectAction
import app.filter.checklist.FilterCheckListBottomSheetFragmentArgs
import checklist.FilterCheckListState
import checklist.FilterCheckListViewModel
import app.filter.checklist.FilterEvent
import checklist.SelectItemEvent
import uiutils.setClickListenerWithDelay
import app.filter.checklist.FilterCheckListSupplier
import filters.FilterHandler
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import ru.zenvenix.databinding.FragmentBottomSheetFilterCheckListBinding

class FilterCheckListBottomSheetFragment :
    MviBottomSheetFragment<FilterCheckListState, CloseSelectAction, FilterEvent, FilterCheckListViewModel>() {

    override fun getUserSession(): OrderSection = OrderSection.CATALOG

    override fun getConfig(): Screen2 = Screen2.NOT_DEFINED

    /**
     * navArgs is lazy, so arguments are read only when the ViewModel is first created (FilterCheckListSupplier kind 1:
     * the filter's id).
     */
    override val viewModel: FilterCheckListViewModel by viewModel { FilterCheckListSupplier(this, 1).invoke() as ParametersHolder }

    val navArgs by navArgs<FilterCheckListBottomSheetFragmentArgs>()

    private lateinit var checkListAdapter: MultiTypeAdapter

    /**
     * Set only between onCreateView and onDestroyView; bindViews and handleState use it with !!,
     * so they must run while the view exists.
     */
    private var binding: FragmentBottomSheetFilterCheckListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentBottomSheetFilterCheckListBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Closes the sheet once its view is gone; allowing state loss avoids an exception when
        // state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun bindViews() {
        with(binding!!) {
            recChecking.run {
                setHasFixedSize(false)
                // checkListAdapter is lateinit and is assigned here, so handleState must not run
                // before bindViews.
                checkListAdapter = MultiTypeAdapter(FilterHandler { item ->
                    viewModel.onAction(SelectItemEvent(item))
                })
                adapter = checkListAdapter

            }
            // Clicks are throttled to one per 300 ms
            btnApply.setClickListenerWithDelay(300L) {
                FilterCheckListSupplier(this@FilterCheckListBottomSheetFragment, 0).invoke()
            }
        }
    }

    override fun handleState(state: FilterCheckListState) {
        with(binding!!) {
            // A null checkList clears the list and the title instead of failing.
            val items = state.checkList?.items.orEmpty()
            checkListAdapter.submitList(items)
            tvTitle.text = state.checkList?.title.orEmpty()
        }
    }

    override fun handleEffect(effect: CloseSelectAction) {
        // The parent's listener for "FilterCheckListResult" reads the chosen select under
        // "SelectsParam"; the result is set before the sheet is dismissed.
        parentFragmentManager.setFragmentResult(
            "FilterCheckListResult", bundleOf(
            "SelectsParam" to effect.select
        ))
        dismissAllowingStateLoss()
    }

}
