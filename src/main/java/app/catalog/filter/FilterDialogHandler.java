/*
 * Serves the catalog filter dialog on two paths that share the fragment. The effect path navigates
 * to the checklist bottom sheet for one select filter, passing its id as a string argument, or
 * dismisses the dialog. The click path hands a SelectFilter to the view model. Both paths return
 * Unit.
 */
package app.catalog.filter;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import java.util.HashMap;

import app.filter.checklist.FilterCheckListBottomSheetFragmentArgs;
import app.filters.items.SelectFilter;
import app.sheet.ViewEffect;
import app.state4.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.zenvenix.R;

/**
 * Kind 0 reacts to the sheet's effects. Any other kind forwards a SelectFilter click to the view
 * model as ViewMoreSelects.
 */
public final class FilterDialogHandler implements Function1 {
    public final int kind;
    public final CatalogFilterFragment fragment;

    public FilterDialogHandler(CatalogFilterFragment catalogFilterFragment, int i) {
        this.kind = i;
        this.fragment = catalogFilterFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CatalogFilterFragment catalogFilterFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                // The effect must be non-null: it is checked without a null check.
                ViewEffect effect = (ViewEffect) obj;
                // The two effect checks are independent. An effect that is neither
                // OpenViewMoreSelects nor CloseDialog just returns Unit.
                if (effect instanceof OpenViewMoreSelects) {
                    OpenViewMoreSelects openCheckList = (OpenViewMoreSelects) effect;
                    NavController navController = FragmentKt.findNavController(catalogFilterFragment);
                    String filterId = openCheckList.getSelectId();
                    // The id is wrapped in the checklist sheet's args and then copied back out
                    // into a plain Bundle under the same "filterId" key.
                    HashMap map = new HashMap();
                    map.put("filterId", filterId);
                    FilterCheckListBottomSheetFragmentArgs args = new FilterCheckListBottomSheetFragmentArgs(map);
                    Bundle bundle = new Bundle();
                    HashMap arguments = args.arguments;
                    // The key was put just above, so this check always passes, and a null id is
                    // passed on as a null string.
                    if (arguments.containsKey("filterId")) {
                        bundle.putString("filterId", (String) arguments.get("filterId"));
                    }
                    // Navigation runs through UiUtils.navigateTo using the dialog-to-checklist
                    // action id.
                    UiUtils.navigateTo(navController, R.id.action_nav_filter_dialog_to_filter_check_list_dialog, bundle, null);
                }
                if (effect instanceof CloseDialog) {
                    // dismissAllowingStateLoss closes the dialog even after the fragment's state
                    // has been saved, without that dismissal being kept in the saved state.
                    catalogFilterFragment.dismissAllowingStateLoss();
                }
                return unit;
            }
            default: {
                SelectFilter selectFilter = (SelectFilter) obj;
                // This path does not navigate on its own; only the effect path with
                // OpenViewMoreSelects opens the checklist.
                catalogFilterFragment.getViewModel().onAction(new ViewMoreSelects(selectFilter));
                return unit;
            }
        }
    }
}
