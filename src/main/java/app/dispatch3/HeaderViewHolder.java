/*
 * Binds a HeaderItem. The base bind runs first, then the item's button model goes into the header
 * view's setup. Any other item type fails the cast.
 */
package app.dispatch3;

import ru.zenvenix.ui.utils.design_components.header.HeaderView;

public final class HeaderViewHolder extends BaseViewHolder {

    public final HeaderView headerView;

    public HeaderViewHolder(final HeaderView headerView) {
        super(headerView);
        this.headerView = headerView;
    }

    @Override
    public final void bind(final ListItem item) {
        super.bind(item);
        HeaderItem headerItem = (HeaderItem) item;
        headerView.setup(headerItem.model);
    }
}
