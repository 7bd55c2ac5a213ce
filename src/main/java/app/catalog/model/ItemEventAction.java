/*
 * Builds a ShowAll action from the source ProductsView's id on each invoke call. It passes that
 * action to the host adapter's dataSource, cast to a Kotlin Function1.
 */
package app.catalog.model;

import app.cards.CardsAdapter;
import app.checkout2.ShowAll;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ItemEventAction implements Function0<Unit> {

    public final int kind;
    public final CardsAdapter host;
    public final ProductsView source;

    public ItemEventAction(CardsAdapter host, ProductsView productsView, int kind) {
        this.kind = kind;
        this.host = host;
        this.source = productsView;
    }

    @Override
    public Unit invoke() {
        // Both branches do the same thing, so any kind gives ShowAll(source.getId()). The id is
        // read when invoke runs, not when the action is created.
        switch (kind) {
            case 0:
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) host.dataSource;
                ShowAll intent = new ShowAll(source.getId());
                callback.invoke(intent);
                return Unit.INSTANCE;

            default:
                kotlin.jvm.functions.Function1 pageWatcher = (kotlin.jvm.functions.Function1) host.dataSource;
                ShowAll intent2 = new ShowAll(source.getId());
                pageWatcher.invoke(intent2);
                return Unit.INSTANCE;
        }
    }
}
