package app.filter.checklist;

import app.collections2.ArrayUtil;

import ru.zenvenix.ui.main.catalog.filter.check_list.FilterCheckListBottomSheetFragment;

import ck.Callback;

import kotlin.Unit;

import ur.Parameters;

public final class FilterCheckListSupplier implements Callback {
    public final int index;
    public final FilterCheckListBottomSheetFragment fragment;

    /**
     * switching_field picks what invoke does: 0 sends an event to the view model, any other value
     * builds parameters.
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
                int i2 = FilterCheckListBottomSheetFragment.$stable;
                ((ErrorEvent) filterCheckListBottomSheetFragment.viewModel.getValue()).onEvent(Qualifiers.INSTANCE);
                return Unit.INSTANCE;
            default:
                // The filterId from the navigation arguments is passed on as a one-element list
                // inside Parameters.
                String filterId = ((FilterCheckListBottomSheetFragmentArgs) filterCheckListBottomSheetFragment.navArgs.getValue()).getFilterId();
                Object[] pairs = new Object[1];
                pairs[0] = filterId;
                return new Parameters(ArrayUtil.toList(pairs));
        }
    }
}
