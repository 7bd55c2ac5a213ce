package app.catalog.filter;

import android.os.Bundle;

import java.util.HashMap;

import app.catalog.nav.CatalogNavigator;
import app.catalog.nav.Navigator;
import app.core.Unit;
import app.dialogs.DialogEvent;
import app.filter.checklist.FilterCheckListBottomSheetFragmentArgs;
import app.filters.items.SelectFilter;
import app.functions.SuspendFunction2;
import app.properties.BannerSection;
import app.sheet.ViewEffect;
import app.state4.UiUtils;

import ru.zenvenix.R;

/**
 * Kind 0 reacts to dialog events. Any other kind forwards a SelectFilter click to the store as
 * SelectFilterClick.
 */
public final class FilterDialogHandler implements SuspendFunction2 {
    public final int kind;
    public final CatalogFilterFragment fragment;

    public FilterDialogHandler(CatalogFilterFragment catalogFilterFragment, int i) {
        this.kind = i;
        this.fragment = catalogFilterFragment;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CatalogFilterFragment catalogFilterFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                // The event must be non-null, because its effect is read without a check.
                DialogEvent dialogEvent = (DialogEvent) obj;
                BannerSection[] bannerSectionArr = CatalogFilterFragment.delegatedProperties;
                ViewEffect effect = dialogEvent.effect;
                // The two effect checks are independent. An effect that is neither OpenCheckList
                // nor CloseDialog just returns Unit.
                if (effect instanceof OpenCheckList) {
                    OpenCheckList openCheckList = (OpenCheckList) effect;
                    Navigator navigator = (Navigator) catalogFilterFragment.navigator.getValue();
                    String filterId = openCheckList.filterId;
                    CatalogNavigator catalogNavigator = (CatalogNavigator) navigator;
                    HashMap map = new HashMap();
                    map.put("filterId", filterId);
                    FilterCheckListBottomSheetFragmentArgs args = new FilterCheckListBottomSheetFragmentArgs(map);
                    Bundle bundle = new Bundle();
                    HashMap arguments = args.arguments;
                    // The filter id is copied into the bundle as a string. A null id is still
                    // stored, so the key is present with null.
                    if (arguments.containsKey("filterId")) {
                        bundle.putString("filterId", (String) arguments.get("filterId"));
                    }
                    UiUtils.navigateTo$default(catalogNavigator.navController, R.id.action_nav_filter_dialog_to_filter_check_list_dialog, bundle, null, 12);
                }
                if (effect instanceof CloseDialog) {
                    // dismissAllowingStateLoss lets the dialog close even after the fragment's
                    // state has been saved, where a plain dismiss would throw.
                    catalogFilterFragment.dismissAllowingStateLoss();
                }
                return unit;
            }
            default: {
                SelectFilter selectFilter = (SelectFilter) obj;
                BannerSection[] bannerSectionArr = CatalogFilterFragment.delegatedProperties;
                catalogFilterFragment.getStore().dispatch(new SelectFilterClick(selectFilter));
                return unit;
            }
        }
    }
}
