/*
 * Callback that turns one product into a single event and passes it to the sink function, with
 * kind, fixed at construction, choosing the event type. Each invoke builds a fresh event from the
 * product's current fields and returns Unit.
 */
package app.actions2;

import kotlin.jvm.functions.Function1;

import app.productdetails.Favorite;
import app.productdetails.ProductCard;
import app.productdetails.SelectBundleProduct;

import functions.Callback;

import kotlin.Unit;

import product.model.ProductDomainModel;

public final class ItemEventInvoker implements Callback {
    public final ProductDomainModel source;

    public final Function1 sink;
    public final int kind;

    public ItemEventInvoker(Function1 sink, ProductDomainModel source, int kind) {
        this.kind = kind;
        this.sink = sink;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                ProductCard event = new ProductCard(source.getId(), source.isBundle());
                sink.invoke(event);
                break;
            }
            case 1: {
                // The third argument is the negation of the current favorite flag, so a product
                // that is already a favorite yields an event carrying false.
                Favorite event = new Favorite(source.getId(), source.isBundle(), !source.isFavorite());
                sink.invoke(event);
                break;
            }
            default: {
                SelectBundleProduct event = new SelectBundleProduct(source.getId());
                sink.invoke(event);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
