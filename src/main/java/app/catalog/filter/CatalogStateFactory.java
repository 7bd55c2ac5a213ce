/*
 * Creates objects for the catalog filter fragment, chosen by kind. Kind 0 builds the Parameters
 * that combine the fragment's filter params with its filter state. Any other kind builds the
 * OptionsAdapter and wires its four callbacks back to the same fragment.
 */
package app.catalog.filter;

import app.callbacks.DispatchFunction3;
import app.collections2.ArrayUtil;
import app.filters.chips.OptionsAdapter;
import app.functions.Callback;
import app.parameters.Parameters;
import app.properties.BannerSection;

public final class CatalogStateFactory implements Callback {
    public final CatalogFilterFragment fragment;
    public final int kind;

    public CatalogStateFactory(CatalogFilterFragment catalogFilterFragment, int i) {
        this.kind = i;
        this.fragment = catalogFilterFragment;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            BannerSection[] bannerSectionArr = CatalogFilterFragment.delegatedProperties;
            // The adapter receives DispatchFunction3 kind 4, the boolean and select
            // CatalogCallbackHandlers, and FilterDialogHandler kind 1, which forwards a request to
            // see more options of a select filter.
            return new OptionsAdapter(new DispatchFunction3(this.fragment, 4), new CatalogCallbackHandler(this.fragment, 0), new CatalogCallbackHandler(this.fragment, 1), new FilterDialogHandler(this.fragment, 1));
        }

        BannerSection[] bannerSectionArr = CatalogFilterFragment.delegatedProperties;
        CatalogFilterFragment catalogFilterFragment = this.fragment;

        Object[] objArr = new Object[2];
        // The list given to Parameters holds the params at index 0 and the state at index 1, in
        // that order.
        objArr[0] = catalogFilterFragment.createFilterParams();
        objArr[1] = catalogFilterFragment.createFilterState();
        return new Parameters(ArrayUtil.toList(objArr));
    }
}
