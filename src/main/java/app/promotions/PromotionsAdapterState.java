/*
 * View state whose public promotions field holds the PagingData shown by the list.
 */
package app.promotions;

import androidx.paging.PagingData;

import app.sheet.ViewState;

public final class PromotionsAdapterState extends ViewState {
    public PagingData<PromotionItem> promotions;
}
