package catalog.query;

import app.util.AppUtils;

import catalog.CategoryDto;

import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery;
import ru.zenvenix.ui.main.catalog.catalog.model.FacetParam;
import ru.zenvenix.ui.main.catalog.catalog.model.OptionParam;
import ru.zenvenix.ui.main.catalog.catalog.model.SelectParam;

public final class CatalogQueryMapper {

    /**
     * Query filtered only by the category's id and name, with the remaining options left empty.
     */
    public static CatalogQuery toCatalogQuery(CategoryDto category) {
        return new CatalogQuery(
                new CatalogFilter(category.id, category.name),
                null,
                null,
                false,
                null,
                0L,
                62,
                null
        );
    }

    /**
     * Query on the default filter with a single facet whose only option, the given value, is
     * selected.
     */
    public static CatalogQuery buildFacetQuery(String param, String value) {
        return new CatalogQuery(DefaultCatalogFilter.INSTANCE,
                null, null, false,
                new FacetParam(null,
                        AppUtils.singletonListOf(
                                new SelectParam(param, "", AppUtils.singletonListOf(new OptionParam(value, true)))
                        ), null, 5, null
                ),
                0L, 46, null
        );
    }
}
