/*
 * Bottom sheet base for catalog filters, where subclasses supply the screen and source types and
 * the two sources passed to the view model. Once the view exists, onViewCreated wires the close
 * and clear buttons to their actions, fills the list through an adapter with dividers, renders
 * state and routes effects through FilterDialogHandler. A fragment result listener turns a
 * SelectParam returned by the check-list sheet into a HandleSelect action.
 */
package app.catalog.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.catalog.filter.source.FilterParamsSource
import app.catalog.filter.source.FilterStateSource
import app.filters.chips.OptionsAdapter
import app.list.decoration.DrawableDividerDecoration
import app.render.BindingStateRenderer
import app.sheet.BaseBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.sheet.ViewEffect
import ru.zenvenix.ui.main.catalog.catalog.model.SelectParam
import app.state4.getStatusBarHeight
import app.dialogs.DialogLifecycleListener
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentBottomSheetFilterBinding

abstract class CatalogFilterFragment :
    BaseBottomSheetFragment(),
    DialogLifecycleListener {
    /**
     * Koin calls createFilterParams and then createFilterState the first time viewModel is read,
     * and passes them in that order. Subclasses must be able to build both sources by then.
     */
    override val viewModel: CheckoutResult by viewModel(
        parameters = { parametersOf(createFilterParams(), createFilterState()) },
    )
    private val viewBinding: FragmentBottomSheetFilterBinding by viewBinding(FragmentBottomSheetFilterBinding::bind)
    /**
     * Lazy, so the adapter is built on first use in onViewCreated. List taps go to
     * viewModel.onAction, and the second callback goes to a FilterDialogHandler created with key
     * 1.
     */
    private val filterAdapter: OptionsAdapter by lazy { OptionsAdapter(viewModel::onAction, FilterDialogHandler(this, 1)::invoke) }

    /** What the sheet reports as its screen and source (the catalog sheet CATALOG, the promotion one NOT_DEFINED). */
    abstract val screenType: Screen2

    /**
     * Returned from getUserSession as the sheet's source.
     */
    abstract val sourceType: OrderSection

    override fun getConfig(): Screen2 = screenType

    override fun getUserSession(): OrderSection = sourceType

    /**
     * Called once, when the view model is first created, and not again for the view model's
     * lifetime.
     */
    abstract fun createFilterParams(): FilterParamsSource

    abstract fun createFilterState(): FilterStateSource

    override fun provideViewModel(): CheckoutResult {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_bottom_sheet_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            // The sheet container height is set from getStatusBarHeight for the hosting activity.
            sheetContainer.layoutParams.height =
                getStatusBarHeight(requireActivity())
            // The close and clear buttons post CloseFilter and ClearFilters as view model actions.
            bindClick(close, CloseFilter)
            bindClick(clear, ClearFilters)
            filterList.adapter = filterAdapter
            filterList.addItemDecoration(
                DrawableDividerDecoration(
                    requireContext(),
                    R.drawable.divider_decorator,
                    filterList.resources.getDimensionPixelSize(R.dimen.filter_item_spacer),
                ),
            )
            observeState(BindingStateRenderer(2, this@CatalogFilterFragment, this))
        }
        // This handler is created with key 0, separate from the adapter's key-1 instance, and
        // receives every ViewEffect the view model emits.
        val effectHandler = FilterDialogHandler(this, 0)
        observeEvents<ViewEffect> { effectHandler.invoke(it) }
        // Tied to viewLifecycleOwner, so the listener goes away with the view. The sender must set
        // its result on this same parent manager under the same key (FilterCheckListBottomSheetFragment).
        parentFragmentManager.setFragmentResultListener("FilterCheckListResult", viewLifecycleOwner) { _, bundle ->
            bundle.getParcelable<SelectParam>("SelectsParam")?.let { viewModel.onAction(HandleSelect(it)) }
        }
        // The fragment dependency (DispatchFunction 20) is in CatalogFilterFragment.2.kt.
    }
}
