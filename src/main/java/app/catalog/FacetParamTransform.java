/*
 * Builds a new FacetParam for one filter change. With flag set, the filter is turned on as a true
 * BooleanParam made from the filter's id and title. With flag clear, a SELECTABLE filter is
 * deselected by id and a filter of any other type is disabled by id.
 */
package app.catalog;

import app.filter.Filter;
import app.filter.FilterType;
import kotlin.jvm.functions.Function1;
import ru.zenvenix.ui.main.catalog.catalog.model.BooleanParam;
import ru.zenvenix.ui.main.catalog.catalog.model.FacetParam;

/**
 * Two transforms share this class. Kind 0 changes a FacetParam for a Filter. Any other kind sets
 * the has-next-page flag on a pagination update (in FacetParamTransform.2.java).
 */
public final class FacetParamTransform implements Function1 {
    public final int kind;

    /**
     * True adds the filter and false removes it. Only kind 0 reads it.
     */
    public final boolean flag;

    /**
     * A Filter for kind 0.
     */
    public final Object source;

    public FacetParamTransform(Object source, int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.source = source;
    }

    @Override
    public final Object invoke(Object arg) {
        FacetParam result;
        switch (this.kind) {
            case 0: {
                FacetParam param = (FacetParam) arg;
                if(flag) {
                    Filter filter = (Filter) source;
                    BooleanParam booleanParam = new BooleanParam(filter.getId(), filter.getTitle(), true);
                    result = param.enabling(booleanParam);
                    return result;
                }

                Filter filter = (Filter) source;
                FilterType filterType = filter.getFilterType();
                String id = filter.getId();
                // The filter type chooses between deselect and disabling. Both take only the id.
                result = filterType == FilterType.SELECTABLE ? param.deselect(id) : param.disabling(id);
                return result;
            }
            default:
                // Every kind other than 0 throws, and the message names the kind.
                throw new IllegalArgumentException("FacetParamTransform kind " + kind);
        }
    }
}
