/*
 * Runs the catalog screen's callbacks against one CatalogFragment, with the branch chosen by an
 * integer kind. Kinds 0, 1, 7, 9 and any unlisted kind send one singleton action to the fragment's
 * view model. Kinds 6 and 8 also send analytics events. The remaining kinds build what the
 * fragment asks for: the navigation parameters holding its query, the order section for its root
 * category, a categories bottom sheet, or subcategory adapters. The last two hand
 * CatalogEventHandler callbacks bound to the same fragment to what they build.
 */
package app.catalog;

import android.content.Context;
import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import analytics.CatalogTapEvent;
import analytics.SearchTapEvent;
import analytics.ecommerce.EventDispatcher;
import app.catalog.subcategory.SubcategoryAdapters;
import app.categories.CategoriesBottomSheet;
import app.collections2.ArrayUtil;
import app.sheet.OrderSection;
import app.sheet.SectionRegistry;
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogFilter;
import kotlin.Unit;
import di.Parameters;
import kotlin.jvm.functions.Function0;
import ru.zenvenix.ui.main.catalog.catalog.CatalogFragment;
import shipping.ui.DefaultProviderFactory;
import ui.binding.CardItemBinding;

import java.util.ArrayList;
import java.util.Map;

public final class CatalogClickHandler implements Function0 {
    /**
     * Chooses the branch in invoke. It is fixed per instance.
     */
    public final int kind;

    public final CatalogFragment fragment;

    public CatalogClickHandler(final CatalogFragment catalogFragment, final int value) {
        this.kind = value;
        this.fragment = catalogFragment;
    }

    @Override
    public final Object invoke() {
        Object o;
        final CatalogFragment fragment = this.fragment;
        // Cases 2 through 5 return a built object instead of Unit.
        switch (this.kind) {
            case 0: {
                final int grey100Color = CatalogFragment.grey100Color;
                fragment.getViewModel().handleAction(ToggleFilters.INSTANCE);
                o = Unit.INSTANCE;
                break;
            }
            case 1: {
                final int grey100Color2 = CatalogFragment.grey100Color;
                fragment.getViewModel().handleAction(ShowSortDialog.INSTANCE);
                o = Unit.INSTANCE;
                break;
            }
            case 2: {
                final int grey100Color3 = CatalogFragment.grey100Color;
                // The cast assumes navArgs holds CatalogFragmentArgs. Its query, the one required
                // argument, is the only element of the parameter list.
                final ArrayList list = ArrayUtil.toList(new Object[]{((CatalogFragmentArgs)fragment.navArgs.getValue()).getQuery()});
                return new Parameters(list);
            }
            case 3: {
                final int grey100Color4 = CatalogFragment.grey100Color;
                // The sections map is keyed by category id. A missing root category gives a null
                // key.
                final Object sections = SectionRegistry.sections;
                final CatalogFilter rootCategory = fragment.getRootCategory();
                String categoryId;
                if (rootCategory != null) {
                    categoryId = rootCategory.getId();
                }
                else {
                    categoryId = null;
                }
                final OrderSection value = (OrderSection)((Map)sections).get(categoryId);
                // If there is no entry for the key, the result is OrderSection.CATALOG. For
                // example, root category id "42" with no mapping gives CATALOG.
                if (value == null) {
                    o = OrderSection.CATALOG;
                    break;
                }
                o = value;
                break;
            }
            case 4: {
                final int grey100Color5 = CatalogFragment.grey100Color;
                final Context context = fragment.requireContext();
                // The sheet's callback is a kind 5 CatalogEventHandler on the same fragment, so
                // choices made in the sheet are handled by that fragment.
                return new CategoriesBottomSheet(context, new CatalogEventHandler(fragment, 5));
            }
            case 5: {
                final int grey100Color6 = CatalogFragment.grey100Color;
                final Context context2 = fragment.requireContext();
                // The adapters receive two CatalogEventHandler callbacks on this fragment, kinds 2
                // and 3, plus a DefaultProviderFactory of kind 11.
                return new SubcategoryAdapters(context2, new CatalogEventHandler(fragment, 2), new CatalogEventHandler(fragment, 3), new DefaultProviderFactory(11));
            }
            case 6: {
                final int grey100Color7 = CatalogFragment.grey100Color;
                final CatalogViewModel viewModel = fragment.getViewModel();
                // The search text comes from the counterButton edit field in the addToCart
                // binding. A null Editable or a null string becomes "", so SearchQueryChanged
                // never gets null.
                final Editable text = ((AppCompatEditText)((CardItemBinding)fragment.binding.addToCart).counterButton).getText();
                String string;
                if (text != null) {
                    string = text.toString();
                }
                else {
                    string = null;
                }
                if (string == null) {
                    string = "";
                }
                // The query action goes out first. The category tap event is sent only when a root
                // category exists, with 1 as its last argument, where kind 8 uses 0.
                viewModel.handleAction(new SearchQueryChanged(string));
                final CatalogFilter rootCategory2 = fragment.getRootCategory();
                if (rootCategory2 != null) {
                    EventDispatcher.INSTANCE.dispatch(new CatalogTapEvent(rootCategory2.getId(), rootCategory2.getName(), 1));
                }
                o = Unit.INSTANCE;
                break;
            }
            case 7: {
                final int grey100Color8 = CatalogFragment.grey100Color;
                fragment.getViewModel().handleAction(HeaderItem.INSTANCE);
                o = Unit.INSTANCE;
                break;
            }
            case 8: {
                final int grey100Color9 = CatalogFragment.grey100Color;
                final CatalogFilter rootCategory3 = fragment.getRootCategory();
                if (rootCategory3 != null) {
                    // The category tap is sent only when a root category exists. The search tap
                    // event and ShowSubcategories are sent on every call.
                    EventDispatcher.INSTANCE.dispatch(new CatalogTapEvent(rootCategory3.getId(), rootCategory3.getName(), 0));
                }
                EventDispatcher.INSTANCE.dispatch(SearchTapEvent.INSTANCE);
                fragment.getViewModel().handleAction(ShowSubcategories.INSTANCE);
                o = Unit.INSTANCE;
                break;
            }
            case 9: {
                final int grey100Color10 = CatalogFragment.grey100Color;
                fragment.getViewModel().handleAction(Refresh.INSTANCE);
                o = Unit.INSTANCE;
                break;
            }
            // Any kind outside 0 to 9 ends here and sends SettingsStore.
            default: {
                final int grey100Color11 = CatalogFragment.grey100Color;
                fragment.getViewModel().handleAction(SettingsStore.INSTANCE);
                o = Unit.INSTANCE;
                break;
            }
        }
        return o;
    }
}
