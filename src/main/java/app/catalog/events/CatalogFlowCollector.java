/*
 * FlowCollector for the promotion-details view model, with its behavior chosen by the type given
 * at construction. Type 0 takes a list of product items and feeds each item's cart count into the
 * shared ItemListStore. Any other type takes a search text and, when a current query exists,
 * applies the query that adjustQuery returns for it. Both paths return Unit without suspending.
 */
package app.catalog.events;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import app.ui.holders.ProductItem;

import query.HierarchyItem;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery;

import app.state4.ChangeCount;
import app.state4.ItemListStore;
import app.state4.ProductChange;

public final class CatalogFlowCollector implements FlowCollector {
    public final int type;
    public final PromotionDetailsViewModel viewModel;

    public CatalogFlowCollector(PromotionDetailsViewModel promotionDetailsViewModel, int type) {
        this.type = type;
        this.viewModel = promotionDetailsViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.type) {
            case 0: {
                List list = (List) value;
                ItemListStore eventChannel = this.viewModel.getEventChannel();
                Iterable iterable = (Iterable) list;
                // Sized to the input when it is a Collection, otherwise 10; all ChangeCount values
                // are built before any is reduced, so every count is read from the incoming list
                // first.
                ArrayList changes = new ArrayList<>(iterable instanceof java.util.Collection ? ((java.util.Collection) iterable).size() : 10);
                for (ProductItem productItem : (Iterable<ProductItem>) iterable) {
                    productItem.getClass();
                    changes.add(new ChangeCount(productItem.getId(), productItem.getTotalItemsInCart()));
                }
                eventChannel.getClass();
                Iterator iterator = changes.iterator();
                while (iterator.hasNext()) {
                    // Changes are reduced one at a time in list order, so for a product listed
                    // twice the later entry is applied last.
                    eventChannel.reduce((ProductChange) iterator.next());
                }
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) value;
                PromotionDetailsViewModel viewModel = this.viewModel;
                PromotionDetailsState state = viewModel.getState();
                if (state != null) {
                    HierarchyItem node = CollectionsKt.lastOrNull(state.getHierarchy());
                    CatalogQuery query;
                    // Nothing is applied when there is no state, the hierarchy is empty, or its
                    // last node carries no query.
                    if (node != null) {
                        query = node.getQuery();
                    } else {
                        query = null;
                    }
                    if (query != null) {
                        viewModel.applyCatalogQuery(query.adjustQuery(text));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
