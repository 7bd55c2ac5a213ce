/*
 * Two callbacks on one CatalogViewModel, chosen by kind. Kind 0 takes a new CatalogQuery, clears
 * the item store, and builds a paged flow for that query with a PageConfig of 10 and 62, loading
 * pages through a LambdaDispatcher. It returns that flow combined with the store's items. Any
 * other kind records a CatalogQueryChanged for the current query in the view model's cache, clears
 * isLoading and hands the state back through setState.
 */
package app.catalog;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.g_2;

import app.collections2.EmptyItems;
import app.coroutines.LiveDataCollector;
import app.dispatch3.LambdaDispatcher;
import app.paging.LiveDataBuilder;
import app.paging.PageConfig;
import app.paging.ReceiptStore;
import app.paging.Stepper;
import app.state4.ItemListStore;
import app.state4.ItemsMappingLambda;
import catalog.query.CatalogQueryChanged;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowKt;
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery;

public final class CatalogQueryHandler implements Function1 {
    public final int kind;

    public final CatalogViewModel viewModel;

    public CatalogQueryHandler(CatalogViewModel p1, int n) {
        kind = n;
        viewModel = p1;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                CatalogQuery query = (CatalogQuery) arg;
                CatalogViewModel viewModel = this.viewModel;
                ItemListStore store = viewModel.eventBus;
                // The items are emptied before paging starts, so the combined output begins from
                // an empty list rather than the previous query's items.
                store.items.setValue(EmptyItems.INSTANCE);
                PageConfig config = new PageConfig(10, 62);
                // The dispatcher captures both the query and the view model. Each new query gets
                // its own page source.
                LambdaDispatcher dispatcher = new LambdaDispatcher(26, query, viewModel);
                g_2 liveData = LiveDataBuilder.cache(a1_2.a(new Stepper(new ReceiptStore(dispatcher, null), config).flow), a1_2.k(viewModel));
                // загруженные страницы объединяются с текущим списком элементов
                return a1_2.a(FlowKt.flowCombine(FlowKt.conflate(FlowKt.callbackFlow(new LiveDataCollector(10, liveData, null))),
                        store.items, new ItemsMappingLambda(store, null, 0)));
            }
            default: {
                CatalogViewModel viewModel = this.viewModel;
                CatalogState state;
                // The state is read once into a local. The event is recorded first, then isLoading
                // is cleared on that same object before it is passed to setState.
                viewModel.cache.put(new CatalogQueryChanged((state = viewModel.state).currentQuery()));
                state.isLoading = false;
                viewModel.setState(state);
                return Unit.INSTANCE;
            }
        }
    }
}
