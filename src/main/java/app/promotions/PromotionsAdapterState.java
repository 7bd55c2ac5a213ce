package app.promotions;

import paging.PagedItems;

import app.sheet.ViewState;

public final class PromotionsAdapterState extends ViewState {
    /**
     * The only addition to ViewState. It is null until assigned.
     */
    public PagedItems state;
}
