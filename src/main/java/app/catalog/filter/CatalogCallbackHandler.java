/*
 * Adapts filter widget callbacks from the catalog filter fragment into store actions. Kind 0 turns
 * a boolean toggle into BooleanToggle. Any other kind turns a changed option list for a select
 * filter into SelectOptionsChange. Both paths dispatch to the fragment's store and return Unit.
 */
package app.catalog.filter;

import java.util.List;

import app.core.Unit;
import app.filters.items.BooleanFilter;
import app.filters.items.SelectFilter;
import app.functions.Function2;
import app.properties.BannerSection;

public final class CatalogCallbackHandler implements Function2 {

    public final int kind;
    public final CatalogFilterFragment fragment;

    public CatalogCallbackHandler(CatalogFilterFragment catalogFilterFragment, int i) {
        this.kind = i;
        this.fragment = catalogFilterFragment;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CatalogFilterFragment catalogFilterFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                BooleanFilter booleanFilter = (BooleanFilter) obj;
                // obj2 must be a non-null Boolean, because unboxing null throws
                // NullPointerException.
                boolean z = ((Boolean) obj2).booleanValue();
                BannerSection[] bannerSectionArr = CatalogFilterFragment.delegatedProperties;
                catalogFilterFragment.getStore().dispatch(new BooleanToggle(booleanFilter, z));
                return unit;
            }
            default: {
                SelectFilter selectFilter = (SelectFilter) obj;
                // The list is passed on unchanged to SelectOptionsChange together with its filter.
                List list = (List) obj2;
                BannerSection[] bannerSectionArr = CatalogFilterFragment.delegatedProperties;
                catalogFilterFragment.getStore().dispatch(new SelectOptionsChange(selectFilter, list));
                return unit;
            }
        }
    }
}
