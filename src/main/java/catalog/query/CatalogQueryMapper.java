/*
 * Builds CatalogQuery objects for two cases: opening a category and filtering by a single facet
 * value. Each query is stamped with System.currentTimeMillis(), so two queries built from the same
 * input differ in that last argument.
 */
package catalog.query;

import java.util.Collections;

import catalog.CategoryDto;

import ru.zenvenix.ui.main.catalog.catalog.model.CatalogFilter;
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery;
import ru.zenvenix.ui.main.catalog.catalog.model.CategoryParam;
import ru.zenvenix.ui.main.catalog.catalog.model.FacetParam;
import ru.zenvenix.ui.main.catalog.catalog.model.OptionParam;
import ru.zenvenix.ui.main.catalog.catalog.model.SelectParam;

public final class CatalogQueryMapper {

    /**
     * Puts the category id and name into the filter, leaves the other optional slots null and the
     * flag false.
     */
    public static CatalogQuery toCatalogQuery(CategoryDto category) {
        return new CatalogQuery(
                new CatalogFilter(category.id, category.name),
                null,
                null,
                false,
                null,
                System.currentTimeMillis()
        );
    }

    /**
     * Uses the shared CategoryParam.INSTANCE filter plus one SelectParam named param with an empty
     * second argument, holding a single OptionParam for value marked true.
     */
    public static CatalogQuery buildFacetQuery(String param, String value) {
        return new CatalogQuery(CategoryParam.INSTANCE,
                null, null, false,
                new FacetParam(null,
                        Collections.singletonList(
                                new SelectParam(param, "", Collections.singletonList(new OptionParam(value, true)))
                        ), Collections.emptyList()
                ),
                System.currentTimeMillis()
        );
    }
}
