package app.catalog.model;

import app.cards.CardsAdapter;
import app.checkout2.ShowAll;

import ck.a_2;

import qj.b0_2;

public final class ItemEventAction implements a_2 {

    public final int kind;
    public final CardsAdapter host;
    public final ProductsView source;

    public ItemEventAction(CardsAdapter host, ProductsView productsView, int kind) {
        this.kind = kind;
        this.host = host;
        this.source = productsView;
    }

    @Override
    public Object invoke() {
        // Every kind sends the same ShowAll. productsId is read when invoke runs, not when the
        // action is built.
        switch (kind) {
            case 0:
                androidx.room.m_2 callback = (androidx.room.m_2) host.dataSource;
                ShowAll intent = new ShowAll(source.productsId);
                callback.invoke(intent);
                return b0_2.a;

            default:
                androidx.room.m_2 pageWatcher = (androidx.room.m_2) host.dataSource;
                ShowAll intent2 = new ShowAll(source.productsId);
                pageWatcher.invoke(intent2);
                return b0_2.a;
        }
    }
}
