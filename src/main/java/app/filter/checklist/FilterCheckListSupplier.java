/*
 * Callback whose behaviour the index picks: index 0 sends CloseEvent to the fragment's view model,
 * and any other index builds injection parameters from the fragment's filterId. The fragment must
 * have its view model and navigation arguments available when invoke runs.
 */
package app.filter.checklist;

import checklist.CloseEvent;

import functions.Callback;

import kotlin.Unit;

import org.koin.core.parameter.ParametersHolderKt;

import ru.zenvenix.ui.main.catalog.filter.check_list.FilterCheckListBottomSheetFragment;

public final class FilterCheckListSupplier implements Callback {
    public final int index;
    public final FilterCheckListBottomSheetFragment fragment;

    /**
     * The index is fixed at construction and picks the branch on every invoke.
     */
    public FilterCheckListSupplier(FilterCheckListBottomSheetFragment fragment2, int switching_field) {
        this.index = switching_field;
        this.fragment = fragment2;
    }

    public final Object invoke() {
        int i = this.index;
        FilterCheckListBottomSheetFragment filterCheckListBottomSheetFragment = this.fragment;
        switch (i) {
            case 0:
                filterCheckListBottomSheetFragment.getViewModel().onAction(CloseEvent.INSTANCE);
                // The close branch returns Unit because the callback must yield a value.
                return Unit.INSTANCE;
            default:
                // The filterId from the navigation arguments is passed on as the one value of the
                // parameters.
                String filterId = filterCheckListBottomSheetFragment.getNavArgs().getFilterId();
                return ParametersHolderKt.parametersOf(filterId);
        }
    }
}
