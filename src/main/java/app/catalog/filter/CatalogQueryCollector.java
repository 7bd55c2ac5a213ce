/*
 * Collects two flows for the catalog filter view model, chosen by kind. Kind 0 receives query
 * results and rebuilds the whole filter list: one price filter, then the boolean filters, then the
 * select filters. Each group comes from the result's facets, or from the query's own facet
 * parameters when the facets give none. The list and the facet count become a new FilterListState.
 * Any other kind receives a PriceChange, rewrites the current query's price parameter with the
 * chosen range and applies the query. Both paths share the view model's state and its query flow.
 */
package app.catalog.filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.EmptyList;
import app.collections2.ListUtils;
import kotlin.Unit;
import app.filters.items.BooleanFilter;
import app.filters.items.OptionFilter;
import app.filters.items.PriceFilter;
import app.filters.items.SelectFilter;
import kotlin.collections.CollectionsKt;

import catalog.CatalogFacets;
import catalog.FacetItem;
import catalog.FacetOption;
import catalog.PriceFacet;
import catalog.query.QueryResult;
import catalog.query.QueryResultWrapper;

import ru.zenvenix.ui.main.catalog.catalog.model.BooleanParam;
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery;
import ru.zenvenix.ui.main.catalog.catalog.model.FacetParam;
import ru.zenvenix.ui.main.catalog.catalog.model.OptionParam;
import ru.zenvenix.ui.main.catalog.catalog.model.PriceParam;
import ru.zenvenix.ui.main.catalog.catalog.model.SelectParam;

public final class CatalogQueryCollector implements FlowCollector {

    /**
     * Target of setState and applyQuery, and the source of the current query flow.
     */
    public final CheckoutResult viewModel;
    /**
     * 0 collects query results; any other value collects price changes.
     */
    public final int kind;


    public CatalogQueryCollector(CheckoutResult checkoutResult, int kind) {
        this.viewModel = checkoutResult;
        this.kind = kind;
    }



    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                QueryResult queryResult = ((QueryResultWrapper) value).result;
                // Starts as the empty list and serves as the fallback for every empty group; by
                // the end it holds the select group before the final concatenation.
                List list = EmptyList.INSTANCE;
                if (queryResult != null) {
                    CatalogFacets catalogFacets = queryResult.facets;
                    CatalogQuery catalogQuery = queryResult.query;
                    PriceFacet priceFacet = catalogFacets.price;
                    PriceFilter priceFilter = null;
                    if (priceFacet != null) {
                        // A price range without spread is replaced by the query's own price facet
                        if (priceFacet.max == priceFacet.min) {
                            priceFacet = null;
                        }
                        // Example: a facet with min 100 and max 100 is dropped and falls through
                        // to the query's PriceParam, while min 100 and max 500 builds the filter
                        // here from the facet.
                        if (priceFacet != null) {
                            priceFilter = new PriceFilter(priceFacet.id, priceFacet.min, priceFacet.max, priceFacet.currentMin, priceFacet.currentMax);
                        }
                    }
                    // Also reached when the result has no price facet at all; the query's
                    // PriceParam is used without the equal-bounds check.
                    if (priceFilter == null) {
                        FacetParam facet = catalogQuery.getFacet();
                        PriceParam price = facet != null ? facet.getPrice() : null;
                        if (price != null) {
                            priceFilter = new PriceFilter(price.getId(), price.getMin(), price.getMax(), price.getCurrentMin(), price.getCurrentMax());
                        }
                    }
                    // The price group holds at most one filter.
                    List priceGroup = priceFilter != null ? CollectionsKt.listOf(priceFilter) : list;
                    List booleanItems = catalogFacets.booleans;
                    // collectionSizeOrDefault presizes the list with the collection's size, or 10
                    // when the size is unknown.
                    ArrayList booleanFilters = new ArrayList(CollectionsKt.collectionSizeOrDefault(booleanItems, 10));
                    Iterator it = booleanItems.iterator();
                    while (it.hasNext()) {
                        FacetItem facetItem = (FacetItem) it.next();
                        booleanFilters.add(new BooleanFilter(facetItem.id, facetItem.name, facetItem.isSelected()));
                    }
                    // An empty facet list counts as missing, so the query's boolean params are
                    // tried next; a non-empty facet list always takes precedence over the query.
                    List booleanGroup = booleanFilters.isEmpty() ? null : booleanFilters;
                    if (booleanGroup == null) {
                        FacetParam facet = catalogQuery.getFacet();
                        List<BooleanParam> booleans = facet != null ? facet.getBooleans() : null;
                        if (booleans != null) {
                            ArrayList queryBooleans = new ArrayList(CollectionsKt.collectionSizeOrDefault(booleans, 10));
                            Iterator paramIterator = booleans.iterator();
                            while (paramIterator.hasNext()) {
                                BooleanParam booleanParam = (BooleanParam) paramIterator.next();
                                queryBooleans.add(new BooleanFilter(booleanParam.getId(), booleanParam.getName(), booleanParam.isSelected()));
                            }
                            booleanGroup = queryBooleans;
                        } else {
                            booleanGroup = null;
                        }
                        // When neither source gives booleans, the group ends as the shared empty
                        // list, never null.
                        if (booleanGroup == null) {
                            booleanGroup = list;
                        }
                    }
                    List selectItems = catalogFacets.selects;
                    ArrayList selectFilters = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectItems, 10));
                    Iterator selectIterator = selectItems.iterator();
                    while (selectIterator.hasNext()) {
                        FacetItem selectItem = (FacetItem) selectIterator.next();
                        String id = selectItem.id;
                        String name = selectItem.name;
                        List facetOptions = selectItem.options;
                        // Each option becomes an OptionFilter of its title and selected flag, in
                        // facet order.
                        ArrayList optionFilters = new ArrayList(CollectionsKt.collectionSizeOrDefault(facetOptions, 10));
                        Iterator optionIterator = facetOptions.iterator();
                        while (optionIterator.hasNext()) {
                            FacetOption facetOption = (FacetOption) optionIterator.next();
                            optionFilters.add(new OptionFilter(facetOption.title, facetOption.selected));
                        }
                        selectFilters.add(new SelectFilter(id, name, optionFilters));
                    }
                    // Same rule as the booleans: facet selects take precedence, and an empty list
                    // falls back to the query's select params.
                    List selectGroup = selectFilters.isEmpty() ? null : selectFilters;
                    if (selectGroup == null) {
                        FacetParam facet = catalogQuery.getFacet();
                        List<SelectParam> selects = facet != null ? facet.getSelects() : null;
                        if (selects != null) {
                            ArrayList querySelects = new ArrayList(CollectionsKt.collectionSizeOrDefault(selects, 10));
                            Iterator selectParamIterator = selects.iterator();
                            while (selectParamIterator.hasNext()) {
                                SelectParam selectParam = (SelectParam) selectParamIterator.next();
                                Iterable<OptionParam> options = (Iterable) selectParam.getOptions();
                                ArrayList optionFilters = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));
                                Iterator optionIterator = options.iterator();
                                while (optionIterator.hasNext()) {
                                    OptionParam optionParam = (OptionParam) optionIterator.next();
                                    optionFilters.add(new OptionFilter(optionParam.getTitle(), optionParam.isSelected()));
                                }
                                querySelects.add(new SelectFilter(selectParam.getId(), selectParam.getName(), optionFilters));
                            }
                            selectGroup = querySelects;
                        } else {
                            selectGroup = null;
                        }
                        // When the query has no selects either, list keeps the empty list.
                        if (selectGroup != null) {
                            list = selectGroup;
                        }
                    } else {
                        list = selectGroup;
                    }
                    // The final order is price, booleans, selects; for example, one price facet,
                    // two booleans and one select give a four-item list.
                    list = ListUtils.plusLists(ListUtils.plusLists(priceGroup, booleanGroup), list);
                }
                // itemCount is the facets' count, or 0 when the wrapper carried no QueryResult, in
                // which case the list is empty.
                FilterListState filterListState = new FilterListState(list, queryResult != null ? queryResult.facets.count : 0);
                // Every rebuilt state has visible cleared before it replaces the view model's
                // state.
                filterListState.visible = false;
                this.viewModel.setState(filterListState);
                return Unit.INSTANCE;
            default:
                // The value must be a PriceChange; any other type fails the cast.
                PriceChange priceChange = (PriceChange) value;
                PriceFilter priceFilter = priceChange.getItem();
                CheckoutResult checkoutResult = this.viewModel;
                // The current query is read straight from the query state's MutableStateFlow.
                CatalogQuery catalogQuery = (CatalogQuery) ((MutableStateFlow) checkoutResult.queryState.queryFlow).getValue();
                // A null query means there is nothing to adjust, and the change is dropped.
                // Example: bounds 100 and 500 moved to 150..300 give PriceParam(id, 100, 500, 150,
                // 300).
                if (catalogQuery != null) {
                    // When adjustFacet returns null, the current query stays applied unchanged.
                    // The bounds stay the filter's, the chosen range is the change's.
                    CatalogQuery adjustFacet = catalogQuery.adjustFacet(facet -> facet.pricedAt(
                            new PriceParam(priceFilter.id, priceFilter.min, priceFilter.max, priceChange.getMin(), priceChange.getMax())));
                    if (adjustFacet != null) {
                        checkoutResult.applyQuery(adjustFacet);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
