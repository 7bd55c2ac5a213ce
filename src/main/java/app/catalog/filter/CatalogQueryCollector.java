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

/**
 * Kind 0 turns each query result into a FilterListState. Every other kind applies a PriceChange to
 * the current query.
 */
public final class CatalogQueryCollector implements FlowCollector {

    public final CheckoutResult viewModel;
    public final int kind;


    public CatalogQueryCollector(CheckoutResult checkoutResult, int i) {
        this.viewModel = checkoutResult;
        this.kind = i;
    }



    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // A null result yields an empty list and a count of 0, but the state is still
                // published.
                QueryResult queryResult = ((QueryResultWrapper) obj).result;
                // The shared empty list is the fallback for every group and the result when
                // nothing is found.
                List list = EmptyList.INSTANCE;
                if (queryResult != null) {
                    CatalogFacets catalogFacets = queryResult.facets;
                    CatalogQuery catalogQuery = queryResult.query;
                    PriceFacet priceFacet = catalogFacets.price;
                    PriceFilter priceFilter = null;
                    // A result price facet whose spread is zero yields no filter, so the query
                    // fallback below is used instead.
                    if (priceFacet != null) {
                        // A price range without spread is replaced by the query's own price facet
                        if (priceFacet.max == priceFacet.min) {
                            priceFacet = null;
                        }
                        if (priceFacet != null) {
                            // The current bounds travel with the limits. For example, min 100 and
                            // max 500 with current 150 to 300 keeps the user's chosen range.
                            priceFilter = new PriceFilter(priceFacet.id, priceFacet.min, priceFacet.max, priceFacet.currentMin, priceFacet.currentMax);
                        }
                    }
                    // The query's own price is used when the result gave no usable facet. This
                    // fallback does not check spread, so min equal to max still produces a filter.
                    if (priceFilter == null) {
                        FacetParam facet = catalogQuery.getFacet();
                        PriceParam price = facet != null ? facet.getPrice() : null;
                        if (price != null) {
                            priceFilter = new PriceFilter(price.getId(), price.getMin(), price.getMax(), price.getCurrentMin(), price.getCurrentMax());
                        }
                    }
                    // There is at most one price filter, and it always heads the final list.
                    List singletonListOf = priceFilter != null ? CollectionsKt.listOf(priceFilter) : list;
                    List list2 = catalogFacets.booleans;
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        FacetItem facetItem = (FacetItem) it.next();
                        arrayList.add(new BooleanFilter(facetItem.id, facetItem.name, facetItem.isSelected()));
                    }
                    // An empty boolean group from the result counts as absent, so the query's
                    // booleans replace it. If the query has none either, the group is empty.
                    List list3 = arrayList.isEmpty() ? null : arrayList;
                    if (list3 == null) {
                        FacetParam facet2 = catalogQuery.getFacet();
                        List<BooleanParam> booleans = facet2 != null ? facet2.getBooleans() : null;
                        if (booleans != null) {
                            List list4 = booleans;
                            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list4, 10));
                            Iterator it2 = list4.iterator();
                            while (it2.hasNext()) {
                                BooleanParam booleanParam = (BooleanParam) it2.next();
                                arrayList2.add(new BooleanFilter(booleanParam.getId(), booleanParam.getName(), booleanParam.isSelected()));
                            }
                            list3 = arrayList2;
                        } else {
                            list3 = null;
                        }
                        if (list3 == null) {
                            list3 = list;
                        }
                    }
                    // Select facets come from the result first. Each option keeps only its title
                    // and selected flag.
                    List list5 = catalogFacets.selects;
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list5, 10));
                    Iterator it3 = list5.iterator();
                    while (it3.hasNext()) {
                        FacetItem facetItem2 = (FacetItem) it3.next();
                        String id = facetItem2.id;
                        String name = facetItem2.name;
                        List list8 = facetItem2.options;
                        ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list8, 10));
                        Iterator it4 = list8.iterator();
                        while (it4.hasNext()) {
                            FacetOption facetOption = (FacetOption) it4.next();
                            arrayList4.add(new OptionFilter(facetOption.title, facetOption.selected));
                        }
                        arrayList3.add(new SelectFilter(id, name, arrayList4));
                    }
                    // The same fallback applies to selects. An empty result group is replaced by
                    // the query's selects, or left empty when the query has none.
                    List list6 = arrayList3.isEmpty() ? null : arrayList3;
                    if (list6 == null) {
                        FacetParam facet3 = catalogQuery.getFacet();
                        List<SelectParam> selects = facet3 != null ? facet3.getSelects() : null;
                        if (selects != null) {
                            List list7 = selects;
                            ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list7, 10));
                            Iterator it5 = list7.iterator();
                            while (it5.hasNext()) {
                                SelectParam selectParam = (SelectParam) it5.next();
                                Iterable<OptionParam> options = (Iterable) selectParam.getOptions();
                                ArrayList arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));
                                Iterator it6 = options.iterator();
                                while (it6.hasNext()) {
                                    OptionParam optionParam = (OptionParam) it6.next();
                                    arrayList6.add(new OptionFilter(optionParam.getTitle(), optionParam.isSelected()));
                                }
                                arrayList5.add(new SelectFilter(selectParam.getId(), selectParam.getName(), arrayList6));
                            }
                            list6 = arrayList5;
                        } else {
                            list6 = null;
                        }
                        if (list6 != null) {
                            list = list6;
                        }
                    } else {
                        list = list6;
                    }
                    // The final order is price, booleans, then selects. For example, 1 price, 2
                    // booleans and 3 selects give 6 items, with price at index 0.
                    list = ListUtils.plusLists(ListUtils.plusLists(singletonListOf, list3), list);
                }
                // The count comes from the result facets and is 0 when there is no result.
                FilterListState filterListState = new FilterListState(list, queryResult != null ? queryResult.facets.count : 0);
                // Every new list state starts hidden.
                filterListState.visible = false;
                this.viewModel.setState(filterListState);
                return Unit.INSTANCE;
            default:
                // Other kinds expect a PriceChange and fail the cast on anything else.
                PriceChange priceChange = (PriceChange) obj;
                PriceFilter priceFilter = priceChange.getItem();
                CheckoutResult checkoutResult = this.viewModel;
                // The change is dropped when no query has been set yet.
                CatalogQuery catalogQuery = (CatalogQuery) ((MutableStateFlow) checkoutResult.queryState.queryFlow).getValue();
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
