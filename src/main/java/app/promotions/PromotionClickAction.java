/*
 * Callback the promotions adapter builds for a row and invokes on click, sending the captured item
 * to one of the adapter's two handler functions.
 */
package app.promotions;

import functions.Callback;

import kotlin.Unit;

/**
 * Kind 0 passes the item and its position to the advertising-label handler. Any other kind passes id to the item
 * click handler.
 */
public final class PromotionClickAction implements Callback {
    public final int kind;
    public final PromotionsAdapter owner;
    public final PromotionItem item;
    public final int position;

    public PromotionClickAction(final PromotionsAdapter owner,
                                final PromotionItem item,
                                final int position,
                                final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                final PromotionsAdapter promotionsAdapter = this.owner;
                // For kind 0 the adapter creates this action inside the click lambda, so position
                // is the holder's binding position at click time.
                promotionsAdapter.promoCodeHandler.invoke(this.item, this.position);
                return Unit.INSTANCE;
            default:
                // Only the id is forwarded; position is not read on this path.
                this.owner.itemClickHandler.invoke(this.item.id);
                return Unit.INSTANCE;
        }
    }
}
