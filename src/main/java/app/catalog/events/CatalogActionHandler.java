/*
 * One Function1 for the promotion-details view model, with its job chosen by the integer type
 * given at construction. Type 0 turns a CatalogQuery into a combined product flow. Type 1 handles
 * an ErrorResult by re-posting the current query and hiding the state. Any other type routes a
 * CatalogIntent, and each branch casts its input, so type and argument must match.
 */
package app.catalog.events;

import androidx.lifecycle.a1_2;

import app.actions2.TaskAction;

import kotlin.Unit;

import app.catalog.CatalogIntent;
import catalog.ProductItem;

import catalogquery.QueryNode;
import catalogquery.QueryUpdate;

import kotlin.collections.EmptyList;
import app.collections2.ListUtils;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt;

import app.sheet.ViewState;

import app.network2.ErrorResult;

import paging.DateItem;
import paging.PagingStream;
import paging.ReceiptStore;
import app.paging.Stepper;

import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery;

import app.actions.SuspendTask;

import app.state4.ItemListStore;
import app.state4.ItemsMappingLambda;

public final class CatalogActionHandler implements Function1 {
    public final int type;
    public final PromotionDetailsViewModel viewModel;

    public CatalogActionHandler(PromotionDetailsViewModel promotionDetailsViewModel, int type) {
        this.type = type;
        this.viewModel = promotionDetailsViewModel;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.type) {
            case 0: {
                CatalogQuery query = (CatalogQuery) input;
                query.getClass();
                PromotionDetailsViewModel viewModel = this.viewModel;
                ItemListStore eventChannel = viewModel.eventChannel;
                // The shared item list is reset to empty before the new stream starts, so values
                // kept for a previous query do not leak into the combined output for this one.
                eventChannel.items.setValue(EmptyList.INSTANCE);
                Stepper stepper = new Stepper(10, 62);
                TaskAction taskAction = new TaskAction(26, query, viewModel);
                androidx.lifecycle.g_2 cachedFlow = DateItem.cacheIn(
                        a1_2.a(new PagingStream(new ReceiptStore(taskAction, null), stepper).flow), a1_2.k(viewModel));
                eventChannel.getClass();
                // The result re-emits whenever either the conflated paging data or the item list
                // changes, joining their latest values through ItemsMappingLambda; conflate lets a
                // slow collector skip stale values.
                return a1_2.a(FlowKt.flowCombine(FlowKt.conflate(FlowKt.callbackFlow(new SuspendTask(10, cachedFlow, null))),
                        eventChannel.items, new ItemsMappingLambda(eventChannel, null, 0)));
            }
            case 1: {
                ((ErrorResult) input).getClass();
                PromotionDetailsViewModel viewModel = this.viewModel;
                androidx.compose.ui.platform.c_2 catalogQueryStore = viewModel.catalogQueryStore;
                ViewState newState = null;
                PromotionDetailsState state;
                // Re-submits the last node of the current hierarchy as a QueryUpdate, or null when
                // there is no state or the hierarchy is empty.
                catalogQueryStore.v(new QueryUpdate((state = (PromotionDetailsState) viewModel.currentState) != null
                        ? (QueryNode) ListUtils.lastOrNull(state.hierarchy) : null));
                ViewState currentState = (PromotionDetailsState) viewModel.currentState;
                // The existing state object is marked invisible and passed back as is; with no
                // current state, setViewState receives null.
                if (currentState != null) {
                    currentState.visible = false;
                    newState = currentState;
                }
                viewModel.setViewState(newState);
                return Unit.INSTANCE;
            }
            default: {
                CatalogIntent intent = (CatalogIntent) input;
                intent.getClass();
                // Catalog-package intents are mapped to this package's ProductDetails,
                // ProductCountChange and Favorite; an intent of any other type is ignored and Unit
                // is still returned.
                boolean isProductItem = intent instanceof ProductItem;
                PromotionDetailsViewModel viewModel = this.viewModel;
                if (isProductItem) {
                    ProductItem productItem;
                    viewModel.postEvent(new ProductDetails((productItem = (ProductItem) intent).productId, productItem.isBundle));
                } else if (intent instanceof catalog.ProductCountChange) {
                    viewModel.handleIntent(new ProductCountChange(((catalog.ProductCountChange) intent).model));
                } else if (intent instanceof catalog.Favorite) {
                    catalog.Favorite favorite;
                    viewModel.handleIntent(new Favorite((favorite = (catalog.Favorite) intent).productId, favorite.isBundle,
                            favorite.value, favorite.price));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
